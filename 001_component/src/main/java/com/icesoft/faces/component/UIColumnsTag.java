/*
 * Tag handler that applies the attributes of a columns tag to a UIColumns component.
 * setProperties, called by the base class when it creates the component, casts it and binds each
 * non-null expression field under the attribute's name, while var is passed through as a plain
 * string. release clears all fields for reuse, and start- and end-tag failures are rethrown as
 * JspExceptions holding the innermost cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.UIColumns;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class UIColumnsTag extends UIComponentELTag {
    private ValueExpression _first;

    public void setFirst(ValueExpression _first) {
        this._first = _first;
    }

    private ValueExpression _rendered;

    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }

    private ValueExpression _rows;

    public void setRows(ValueExpression _rows) {
        this._rows = _rows;
    }

    private ValueExpression _value;

    public void setValue(ValueExpression _value) {
        this._value = _value;
    }

    /**
     * Unlike the other attributes this one is kept as a plain String, not an expression, and is
     * handed straight to setVar.
     */
    private String _var;

    public void setVar(String _var) {
        this._var = _var;
    }

    private ValueExpression _varStatus;

    public void setVarStatus(ValueExpression _varStatus) {
        this._varStatus = _varStatus;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        UIColumns uicolumns;
        try {
            // A component of another type stops the method here with an IllegalStateException
            // naming it, and no attribute is applied.
            uicolumns = (UIColumns)component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected: UIColumns.  Perhaps you're missing a tag?");
        }
        if (_first != null) {
            uicolumns.setValueExpression("first", _first);
        }
        if (_rendered != null) {
            uicolumns.setValueExpression("rendered", _rendered);
        }
        if (_rows != null) {
            uicolumns.setValueExpression("rows", _rows);
        }
        if (_value != null) {
            uicolumns.setValueExpression("value", _value);
        }
        // setVar is called on every pass, with no null check, so when the tag gave no var the
        // component receives null for it.
        uicolumns.setVar(_var);
        if (_varStatus != null) {
            uicolumns.setValueExpression("varStatus", _varStatus);
        }
    }

    @Override
    public void release() {
        super.release();
        _first = null;
        _rendered = null;
        _rows = null;
        _value = null;
        // Clearing _var along with the expressions means a reused handler passes null to setVar
        // unless the next tag sets var again.
        _var = null;
        _varStatus = null;
    }

    public String getRendererType() {
        return "null";
    }

    public String getComponentType() {
        return "com.icesoft.faces.Columns";
    }

    @Override
    public int doStartTag() throws JspException {
        try {
            return super.doStartTag();
        } catch (Exception e) {
            // The deepest cause, reached by following getCause until it is null, is what the
            // JspException carries, for example a NumberFormatException under an ELException.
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

    public String getDebugString() {
        return "id: " + this.getId() + " class: " + this.getClass().getName();
    }
}
