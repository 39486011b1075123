/*
 * Holds the settings of a divider panel as a UIPanel subclass. Each getter returns a local value
 * if one is set, otherwise it evaluates a bound expression, otherwise it returns a default. The
 * defaults are a divider position of 50 and a "vertical" orientation. saveState and restoreState
 * move the five locals plus the superclass state through a six-slot array in a fixed order.
 */
package com.icesoft.faces.component.paneldivider;

import javax.el.ValueExpression;
import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;

public class PanelDividerBase extends UIPanel {
    /**
     * Integer rather than int, so null means "not set locally" and getDividerPosition falls
     * through to the binding or the default.
     */
    private Integer _dividerPosition;
  private String _orientation;
  private String _renderedOnUserRole;
  private String _style;
  private String _styleClass;
  private Object[] _values;

    public PanelDividerBase() {
        setRendererType("com.icesoft.faces.PanelDividerRenderer"); 
    }

  // <editor-fold defaultstate="collapsed" desc=" methods ">
  public int getDividerPosition() {
    if (null != _dividerPosition) {
        return (_dividerPosition);
    }
    ValueExpression _ve = getValueExpression("dividerPosition");
    if (_ve != null) {
        // The expression result is cast to Integer and unboxed to the int return type.
        return (Integer) _ve.getValue(getFacesContext().getELContext());
    }
    // Returned when neither a local value nor a binding exists; no unit is defined here.
    return 50;
  }

  public String getOrientation() {
    if (null != _orientation) {
        return (_orientation);
    }
    ValueExpression _ve = getValueExpression("orientation");
    if (_ve != null) {
        return (String) _ve.getValue(getFacesContext().getELContext());
    }
    // The orientation falls back to "vertical" when it is neither set nor bound.
    return "vertical";
  }

  public String getRenderedOnUserRole() {
    if (null != _renderedOnUserRole) {
        return (_renderedOnUserRole);
    }
    ValueExpression _ve = getValueExpression("renderedOnUserRole");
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

  public void setDividerPosition(int _dividerPosition) {
    // Autoboxed, so once called, the local value shadows any dividerPosition binding.
    this._dividerPosition = _dividerPosition;
  }

  public void setOrientation(String _orientation) {
    this._orientation = _orientation;
  }

  public void setRenderedOnUserRole(String _renderedOnUserRole) {
    this._renderedOnUserRole = _renderedOnUserRole;
  }

  public void setStyle(String _style) {
    this._style = _style;
  }

  public void setStyleClass(String _styleClass) {
    this._styleClass = _styleClass;
  }

  public Object saveState(FacesContext _context) {
    if (_values == null) {
      // Six slots: the superclass state plus the five properties, in declaration order.
      _values = new Object[6];
    }
    _values[0] = super.saveState(_context);
    _values[1] = _dividerPosition;
    _values[2] = _orientation;
    _values[3] = _renderedOnUserRole;
    _values[4] = _style;
    _values[5] = _styleClass;
    return _values;
  }

  public void restoreState(FacesContext _context, Object _state) {
    // Slot indices mirror saveState. Slot 0 goes back to the superclass before the properties are
    // read.
    _values = (Object[]) _state;
    super.restoreState(_context, _values[0]);
    _dividerPosition = (Integer) _values[1];
    _orientation = (String) _values[2];
    _renderedOnUserRole = (String) _values[3];
    _style = (String) _values[4];
    _styleClass = (String) _values[5];
  }
  // </editor-fold>

}
