/*
 * Maps the JSP attributes of a checkbox tag onto an HtmlCheckbox component as value expressions.
 * The container calls the setters with each attribute given on the tag. setProperties then copies
 * the non-null ones onto the component, and release drops them afterwards. Start and end
 * processing rethrow any failure as a JspException built from the deepest cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlCheckbox;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

/**
 * JSP tag handler for the <code>HtmlCheckbox</code> component.
 * <p/>
 * The <code>for</code> and <code>index</code> attributes are passed to the
 * component as value expressions.
 */

public class CheckboxTag extends UIComponentELTag {


    private ValueExpression _for;


    private ValueExpression _index;


    private ValueExpression _rendered;


    public void setFor(ValueExpression _for) {
        this._for = _for;
    }


    public void setIndex(ValueExpression _index) {
        this._index = _index;
    }


    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }


    /**
     * Runs the superclass step first, then binds only the expressions that were given, so an
     * attribute left off the tag keeps the component's own default.
     */
    protected void setProperties(UIComponent component) {

        super.setProperties(component);

        HtmlCheckbox htmlcheckbox = null;
        try {
            htmlcheckbox = (HtmlCheckbox) component;
        } catch (ClassCastException cce) {
            // A component of another type fails here with its toString in the message, instead of
            // as a bare ClassCastException.
            throw new IllegalStateException("Component " +
                                            component.toString() + " not expected type.  " +
                                            "Expected: HtmlCheckbox.  Perhaps you're missing a tag?");
        }


        if (_for != null) {
            htmlcheckbox.setValueExpression("for", _for);
        }
        if (_index != null) {
            htmlcheckbox.setValueExpression("index", _index);
        }
        if (_rendered != null) {
            htmlcheckbox.setValueExpression("rendered", _rendered);
        }


    }


    public void release() {
        super.release();
        _for = null;
        _index = null;
        _rendered = null;
    }

    /**
     * Together with getComponentType, tells the base tag which component to create and which
     * renderer to attach.
     */
    public String getRendererType() {
        return "com.icesoft.faces.Checkbox";
    }


    public String getComponentType() {
        return "com.icesoft.faces.HtmlCheckbox";
    }


    public int doStartTag()
            throws JspException {
        try {
            return super.doStartTag();
        } catch (Exception e) {
            // Walks to the innermost cause. For a JspException wrapping a FacesException that
            // wraps an IllegalStateException, the new JspException wraps the
            // IllegalStateException.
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
