/*
 * Copies the rendered and renderedOnUserRole attributes of a column-group tag onto a ColumnGroup
 * component as value expressions. The setters store the expressions, setProperties binds each
 * non-null one after the superclass step, and release clears both. Failures in start or end
 * processing are rethrown as a JspException carrying the innermost cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.ColumnGroup;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

/**
 * JSP tag handler for the <code>ColumnGroup</code> component, used inside a
 * <code>dataTable</code> to group columns.
 */

public class ColumnGroupTag extends UIComponentELTag {

    /**
     * Flag indicating whether or not this component should be rendered.
     */
    private ValueExpression _rendered;


    /**
     * Role the user must have in order to have this component rendered.
     */
    private ValueExpression _renderedOnUserRole;


    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }


    public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }


    protected void setProperties(UIComponent component) {

        super.setProperties(component);

        ColumnGroup columngroup = null;
        try {
            columngroup = (ColumnGroup) component;
        } catch (ClassCastException cce) {
            // Reports a component of the wrong type by its toString, turning the cast failure into
            // an IllegalStateException.
            throw new IllegalStateException("Component " +
                                            component.toString() + " not expected type.  " +
                                            "Expected: ColumnGroup.  Perhaps you're missing a tag?");
        }


        if (_rendered != null) {
            columngroup.setValueExpression("rendered", _rendered);
        }
        // A null expression is skipped, so a tag without renderedOnUserRole leaves that property
        // unset on the component.
        if (_renderedOnUserRole != null) {
            columngroup.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
        }


    }


    public void release() {
        super.release();
        _rendered = null;
        _renderedOnUserRole = null;
    }

    public String getRendererType() {
        return "null";
    }


    public String getComponentType() {
        // The base tag uses this type to create the ColumnGroup when no component exists yet for
        // this tag.
        return "com.icesoft.faces.ColumnGroup";
    }


    public int doStartTag()
            throws JspException {
        try {
            return super.doStartTag();
        } catch (Exception e) {
            // Follows getCause until it returns null, so only the deepest exception reaches the
            // JspException and the chain above it is not kept as its cause.
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }


    public int doEndTag()
            throws JspException {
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

    public String getDebugString() {
        return "id: " + getId() +
               " class: " + this.getClass().getName();
    }

}
