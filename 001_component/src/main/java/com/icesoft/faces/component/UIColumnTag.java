/*
 * Tag handler that applies the attributes of a column tag to a UIColumn component. The container
 * calls a setter for each attribute given; when the base class creates the component it calls
 * setProperties, which casts it and stores every non-null field as a value-expression binding
 * under the attribute's name. release clears the fields for reuse, and start- and end-tag failures
 * are rethrown as JspExceptions holding the innermost cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.UIColumn;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class UIColumnTag extends UIComponentELTag {
    /**
     * Each field holds the expression for the attribute of the same name, or null if the tag left
     * that attribute out.
     */
    private ValueExpression _colspan;

    public void setColspan(ValueExpression _colspan) {
        this._colspan = _colspan;
    }

    private ValueExpression _groupOn;

    public void setGroupOn(ValueExpression _groupOn) {
        this._groupOn = _groupOn;
    }

    private ValueExpression _rendered;

    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }

    private ValueExpression _renderedOnUserRole;

    public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    private ValueExpression _rowspan;

    public void setRowspan(ValueExpression _rowspan) {
        this._rowspan = _rowspan;
    }

    private ValueExpression _style;

    public void setStyle(ValueExpression _style) {
        this._style = _style;
    }

    private ValueExpression _styleClass;

    public void setStyleClass(ValueExpression _styleClass) {
        this._styleClass = _styleClass;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        UIColumn uicolumn;
        try {
            // A component of any other type stops the method with an IllegalStateException naming
            // it, before any attribute is applied.
            uicolumn = (UIColumn)component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected: UIColumn.  Perhaps you're missing a tag?");
        }
        // Only attributes the tag actually gave become bindings; a null field leaves the
        // component's existing value alone.
        if (_colspan != null) {
            uicolumn.setValueExpression("colspan", _colspan);
        }
        if (_groupOn != null) {
            uicolumn.setValueExpression("groupOn", _groupOn);
        }
        if (_rendered != null) {
            uicolumn.setValueExpression("rendered", _rendered);
        }
        if (_renderedOnUserRole != null) {
            uicolumn.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
        }
        if (_rowspan != null) {
            uicolumn.setValueExpression("rowspan", _rowspan);
        }
        if (_style != null) {
            uicolumn.setValueExpression("style", _style);
        }
        if (_styleClass != null) {
            uicolumn.setValueExpression("styleClass", _styleClass);
        }
    }

    @Override
    public void release() {
        // Every field is nulled after the base release so a reused handler starts with no
        // attributes from the previous tag.
        super.release();
        _colspan = null;
        _groupOn = null;
        _rendered = null;
        _renderedOnUserRole = null;
        _rowspan = null;
        _style = null;
        _styleClass = null;
    }

    public String getRendererType() {
        return "null";
    }

    public String getComponentType() {
        return "com.icesoft.faces.Column";
    }

    @Override
    public int doStartTag() throws JspException {
        // Failures from the base start-tag processing are unwrapped to their deepest cause, found
        // by following getCause until it is null, and rethrown inside a JspException.
        try {
            return super.doStartTag();
        } catch (Exception e) {
            Throwable root = e;
            while ((null != root.getCause()))
                root = root.getCause();
            throw new JspException(root); 
        }
    }

    @Override
    public int doEndTag() throws JspException {
        try {
            return super.doEndTag();
        } catch (Exception e) {
            Throwable root = e;
            while ((null != root.getCause()))
                root = root.getCause();
            throw new JspException(root); 
        }
    }

    /**
     * Returns "id: " plus the tag id, then " class: " plus this handler's class name; a missing id
     * prints as null.
     */
    public String getDebugString() {
        return "id: " + this.getId() + " class: " + this.getClass().getName();
    }
}
