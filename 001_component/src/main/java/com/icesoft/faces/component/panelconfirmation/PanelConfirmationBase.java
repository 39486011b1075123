/*
 * Defines the server-side state of a confirmation panel component. Each property getter resolves
 * its value in three steps: first a value set locally through the setter, then a value expression
 * bound under the property's name, then a fixed default. Because of this order, a value set with a
 * setter always wins over a binding from the page. saveState and restoreState carry the local
 * values between requests in an array whose slot order both methods must share. The constructor
 * and getFamily fix the renderer type and the family so the framework can pair the component with
 * its renderer.
 */
package com.icesoft.faces.component.panelconfirmation;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

public class PanelConfirmationBase extends UIComponentBase {
  
    public PanelConfirmationBase() {
       setRendererType("com.icesoft.faces.PanelConfirmationRenderer"); 
    }
  
    public String getFamily() {
       return "com.icesoft.faces.PanelConfirmation"; 
    }
  
    // <editor-fold defaultstate="collapsed" desc=" methods ">
  private String _acceptLabel;
  /**
   * Boolean wrappers rather than primitives, so null can mean "not set locally" and the getter
   * falls through to the binding or the default.
   */
  private Boolean _autoCentre;
  private String _cancelLabel;
  private Boolean _displayAtMouse;
  private Boolean _draggable;
  private String _message;
  private String _style;
  private String _styleClass;
  private String _title;
  private String _type;
  /**
   * Holder for the saved state, allocated on the first save and reused after that; slot 0 holds
   * the superclass state, and slots 1 to 10 hold the fields in declaration order.
   */
  private Object[] _values;

  public String getAcceptLabel() {
    if (null != _acceptLabel) {
        return (_acceptLabel);
    }
    // With no local value, the binding is evaluated on every call, so the result can change
    // between calls or requests.
    ValueExpression _ve = getValueExpression("acceptLabel");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    return null;
  }

  public boolean isAutoCentre() {
    if (null != _autoCentre) {
        return (_autoCentre);
    }
    ValueExpression _ve = getValueExpression("autoCentre");
    if (_ve != null) {
        // The expression result is cast to Boolean and unboxed to the primitive return type.
        return (Boolean) _ve.getValue(getFacesContext().getELContext());
    }
    // Neither a local value nor a binding exists, so the panel is not centred by default.
    return false;
  }

  public String getCancelLabel() {
    if (null != _cancelLabel) {
        return (_cancelLabel);
    }
    ValueExpression _ve = getValueExpression("cancelLabel");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    return null;
  }

  public boolean isDisplayAtMouse() {
    if (null != _displayAtMouse) {
        return (_displayAtMouse);
    }
    ValueExpression _ve = getValueExpression("displayAtMouse");
    if (_ve != null) {
        return (Boolean) _ve.getValue(getFacesContext().getELContext());
    }
    return false;
  }

  public boolean isDraggable() {
    if (null != _draggable) {
        return (_draggable);
    }
    ValueExpression _ve = getValueExpression("draggable");
    if (_ve != null) {
        return (Boolean) _ve.getValue(getFacesContext().getELContext());
    }
    return false;
  }

  public String getMessage() {
    if (null != _message) {
        return (_message);
    }
    ValueExpression _ve = getValueExpression("message");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    return null;
  }

  public String getStyle() {
    if (null != _style) {
        return (_style);
    }
    ValueExpression _ve = getValueExpression("style");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    return null;
  }

  public String getStyleClass() {
    if (null != _styleClass) {
        return (_styleClass);
    }
    ValueExpression _ve = getValueExpression("styleClass");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    return null;
  }

  public String getTitle() {
    if (null != _title) {
        return (_title);
    }
    ValueExpression _ve = getValueExpression("title");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    return null;
  }

  public String getType() {
    if (null != _type) {
        return (_type);
    }
    ValueExpression _ve = getValueExpression("type");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    // Unlike the other string properties, type falls back to "normal" rather than null.
    return "normal";
  }

  public void setAcceptLabel(String _acceptLabel) {
    this._acceptLabel = _acceptLabel;
  }

  public void setAutoCentre(boolean _autoCentre) {
    // Autoboxed into the wrapper, so after any call, even with false, the local value shadows a
    // bound expression.
    this._autoCentre = _autoCentre;
  }

  public void setCancelLabel(String _cancelLabel) {
    this._cancelLabel = _cancelLabel;
  }

  public void setDisplayAtMouse(boolean _displayAtMouse) {
    this._displayAtMouse = _displayAtMouse;
  }

  public void setDraggable(boolean _draggable) {
    this._draggable = _draggable;
  }

  public void setMessage(String _message) {
    this._message = _message;
  }

  public void setStyle(String _style) {
    this._style = _style;
  }

  public void setStyleClass(String _styleClass) {
    this._styleClass = _styleClass;
  }

  public void setTitle(String _title) {
    this._title = _title;
  }

  public void setType(String _type) {
    this._type = _type;
  }

  public Object saveState(FacesContext _context) {
    // Eleven slots: one for the superclass state plus ten properties.
    if (_values == null) {
      _values = new Object[11];
    }
    // The superclass state goes first so restoreState can hand slot 0 back to the superclass
    // unchanged.
    _values[0] = super.saveState(_context);
    _values[1] = _acceptLabel;
    _values[2] = _autoCentre;
    _values[3] = _cancelLabel;
    _values[4] = _displayAtMouse;
    _values[5] = _draggable;
    _values[6] = _message;
    _values[7] = _style;
    _values[8] = _styleClass;
    _values[9] = _title;
    _values[10] = _type;
    return _values;
  }

  public void restoreState(FacesContext _context, Object _state) {
    // The indices must match saveState exactly. To add a property, append a new slot in both
    // methods and enlarge the array.
    _values = (Object[]) _state;
    super.restoreState(_context, _values[0]);
    _acceptLabel = (String) _values[1];
    // A property that was never set is saved as null and restored as null, so its getter again
    // falls back to the binding or the default.
    _autoCentre = (Boolean) _values[2];
    _cancelLabel = (String) _values[3];
    _displayAtMouse = (Boolean) _values[4];
    _draggable = (Boolean) _values[5];
    _message = (String) _values[6];
    _style = (String) _values[7];
    _styleClass = (String) _values[8];
    _title = (String) _values[9];
    _type = (String) _values[10];
  }
  // </editor-fold>
  
}
