/*
 * JSP tag handler for the divider panel. The container passes each attribute to a setter as a
 * ValueExpression. setProperties then binds every non-null expression onto the PanelDivider
 * component under the same property name, so the component's getters evaluate them later. release
 * clears the expressions for reuse, and the tag lifecycle methods rethrow failures as a
 * JspException built from the root cause.
 */
package com.icesoft.faces.component.paneldivider;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class PanelDividerTag extends UIComponentELTag {
  // <editor-fold defaultstate="collapsed" desc=" methods ">
  private ValueExpression _dividerPosition;
  private ValueExpression _orientation;
  private ValueExpression _rendered;
  private ValueExpression _renderedOnUserRole;
  private ValueExpression _style;
  private ValueExpression _styleClass;

  public void setDividerPosition(ValueExpression _dividerPosition) {
    this._dividerPosition = _dividerPosition;
  }

  public void setOrientation(ValueExpression _orientation) {
    this._orientation = _orientation;
  }

  public void setRendered(ValueExpression _rendered) {
    this._rendered = _rendered;
  }

  public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
    this._renderedOnUserRole = _renderedOnUserRole;
  }

  public void setStyle(ValueExpression _style) {
    this._style = _style;
  }

  public void setStyleClass(ValueExpression _styleClass) {
    this._styleClass = _styleClass;
  }

  protected void setProperties(UIComponent component) {
    // The superclass configures the component first; the divider-specific bindings are added after
    // it.
    super.setProperties(component);
    PanelDivider paneldivider;
    try {
      // A component that is not a PanelDivider, which can happen when the component type does not
      // map to that class, is reported as an IllegalStateException instead of a
      // ClassCastException.
      paneldivider = (PanelDivider) component;
    } catch (ClassCastException cce) {
      throw new IllegalStateException("Component " + component.toString()
          + " not expected type.  Expected: PanelDivider.  " +
          "Perhaps you're missing a tag?");
    }
    // An expression is installed only if the tag supplied that attribute; otherwise the
    // component's local value or default applies.
    if (_dividerPosition != null) {
      paneldivider.setValueExpression("dividerPosition", _dividerPosition);
    }
    if (_orientation != null) {
      paneldivider.setValueExpression("orientation", _orientation);
    }
    if (_rendered != null) {
      paneldivider.setValueExpression("rendered", _rendered);
    }
    if (_renderedOnUserRole != null) {
      paneldivider.setValueExpression("renderedOnUserRole",
          _renderedOnUserRole);
    }
    if (_style != null) {
      paneldivider.setValueExpression("style", _style);
    }
    if (_styleClass != null) {
      paneldivider.setValueExpression("styleClass", _styleClass);
    }
  }

  public void release() {
    // Nulling every field after the superclass release keeps a pooled handler from leaking
    // attributes into its next use.
    super.release();
    _dividerPosition = null;
    _orientation = null;
    _rendered = null;
    _renderedOnUserRole = null;
    _style = null;
    _styleClass = null;
  }

  // </editor-fold>

  public String getRendererType() {
    // Must agree with the renderer type set in the PanelDividerBase constructor.
    return ("com.icesoft.faces.PanelDividerRenderer");
  }

  public String getComponentType() {
    return ("com.icesoft.faces.PanelDivider");
  }

  public int doStartTag() throws JspException {
    try {
      return super.doStartTag();
    }
    catch (Exception e) {
      // Walks getCause to the innermost throwable, so a chain from e to A to B is reported as B
      // alone.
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
    }
    catch (Exception e) {
      Throwable root = e;
      while (root.getCause() != null) {
        root = root.getCause();
      }
      throw new JspException(root);
    }
  }

  /**
   * Combines the handler's id with its runtime class name.
   */
  public String getDebugString() {
    return "id: " + getId() + " class: " + this.getClass().getName();
  }


}
