/*
 * JSP tag handler that builds and configures the confirmation panel component. The container
 * passes each tag attribute to a setter as a ValueExpression. setProperties then installs every
 * non-null expression on the component as a binding under the same property name, and the
 * component's getters evaluate these bindings later. release clears the stored expressions so the
 * handler can be reused. doStartTag and doEndTag rethrow any failure as a JspException built from
 * the innermost cause.
 */
package com.icesoft.faces.component.panelconfirmation;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class PanelConfirmationTag extends UIComponentELTag {

  // <editor-fold defaultstate="collapsed" desc=" methods ">
  private ValueExpression _acceptLabel;
  private ValueExpression _autoCentre;
  private ValueExpression _cancelLabel;
  private ValueExpression _displayAtMouse;
  private ValueExpression _draggable;
  private ValueExpression _message;
  /**
   * Has no matching field on the component; it is bound under the standard rendered property,
   * which the component framework evaluates itself.
   */
  private ValueExpression _rendered;
  private ValueExpression _style;
  private ValueExpression _styleClass;
  private ValueExpression _title;
  private ValueExpression _type;

  public void setAcceptLabel(ValueExpression _acceptLabel) {
    this._acceptLabel = _acceptLabel;
  }

  public void setAutoCentre(ValueExpression _autoCentre) {
    this._autoCentre = _autoCentre;
  }

  public void setCancelLabel(ValueExpression _cancelLabel) {
    this._cancelLabel = _cancelLabel;
  }

  public void setDisplayAtMouse(ValueExpression _displayAtMouse) {
    this._displayAtMouse = _displayAtMouse;
  }

  public void setDraggable(ValueExpression _draggable) {
    this._draggable = _draggable;
  }

  public void setMessage(ValueExpression _message) {
    this._message = _message;
  }

  public void setRendered(ValueExpression _rendered) {
    this._rendered = _rendered;
  }

  public void setStyle(ValueExpression _style) {
    this._style = _style;
  }

  public void setStyleClass(ValueExpression _styleClass) {
    this._styleClass = _styleClass;
  }

  public void setTitle(ValueExpression _title) {
    this._title = _title;
  }

  public void setType(ValueExpression _type) {
    this._type = _type;
  }

  protected void setProperties(UIComponent component) {
    // The superclass applies its own handling first, and the component-specific bindings are added
    // after it.
    super.setProperties(component);
    PanelConfirmation panelconfirmation;
    try {
      // The cast fails if the component created for getComponentType is not a PanelConfirmation;
      // the failure is reported as an IllegalStateException.
      panelconfirmation = (PanelConfirmation) component;
    } catch (ClassCastException cce) {
      throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected: PanelConfirmation.  Perhaps you're missing a tag?");
    }
    // An attribute missing from the tag stays null and is skipped, so the component keeps its
    // local value or its getter default.
    if (_acceptLabel != null) {
      panelconfirmation.setValueExpression("acceptLabel", _acceptLabel);
    }
    if (_autoCentre != null) {
      panelconfirmation.setValueExpression("autoCentre", _autoCentre);
    }
    if (_cancelLabel != null) {
      panelconfirmation.setValueExpression("cancelLabel", _cancelLabel);
    }
    if (_displayAtMouse != null) {
      panelconfirmation.setValueExpression("displayAtMouse", _displayAtMouse);
    }
    if (_draggable != null) {
      panelconfirmation.setValueExpression("draggable", _draggable);
    }
    if (_message != null) {
      panelconfirmation.setValueExpression("message", _message);
    }
    if (_rendered != null) {
      panelconfirmation.setValueExpression("rendered", _rendered);
    }
    if (_style != null) {
      panelconfirmation.setValueExpression("style", _style);
    }
    if (_styleClass != null) {
      panelconfirmation.setValueExpression("styleClass", _styleClass);
    }
    if (_title != null) {
      panelconfirmation.setValueExpression("title", _title);
    }
    if (_type != null) {
      panelconfirmation.setValueExpression("type", _type);
    }
  }

  public void release() {
    // Each field is nulled after the superclass release, so a reused handler carries no attributes
    // over from an earlier use.
    super.release();
    _acceptLabel = null;
    _autoCentre = null;
    _cancelLabel = null;
    _displayAtMouse = null;
    _draggable = null;
    _message = null;
    _rendered = null;
    _style = null;
    _styleClass = null;
    _title = null;
    _type = null;
  }
  // </editor-fold>

  public String getRendererType() {
    // Must match the renderer type set in the component's constructor, or the component and its
    // renderer will disagree.
    return ("com.icesoft.faces.PanelConfirmationRenderer");
  }

  public String getComponentType() {
    return ("com.icesoft.faces.PanelConfirmation");
  }

  public int doStartTag() throws JspException {
    try {
      return super.doStartTag();
    } catch (Exception e) {
      // Follows getCause to the end of the chain; if e wraps A and A wraps B, root ends at B, and
      // only B is passed to the JspException.
      Throwable root = e;
      while (root.getCause() != null) {
        root = root.getCause();
      }
      throw new JspException(root);
    }
  }

  public int doEndTag() throws JspException {
    try {
      return super.doEndTag();
    } catch (Exception e) {
      Throwable root = e;
      while (root.getCause() != null) {
        root = root.getCause();
      }
      throw new JspException(root);
    }
  }

  /**
   * Identifies the handler by its id and its runtime class name.
   */
  public String getDebugString() {
    return "id: " + getId() + " class: " + this.getClass().getName();
  }
}
