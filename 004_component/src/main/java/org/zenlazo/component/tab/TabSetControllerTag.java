/*
 * JSP tag handler that creates a component of TabSetControllerBase's component type with no
 * renderer and passes on a single attribute. The container stores that attribute's expression
 * through setFor, and setProperties copies it to the component when it is present. The start and
 * end tags rethrow failures as a JspException around the innermost cause, and release clears the
 * field.
 */
package org.zenlazo.component.tab;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class TabSetControllerTag extends UIComponentELTag {

    private javax.el.ValueExpression For;

    public TabSetControllerTag() {
    }

    public String getRendererType() {
        // A null renderer type leaves the encoding to the component itself.
        return null;
    }

    public String getComponentType() {
        return TabSetControllerBase.COMPONENT_TYPE;
    }

    public void setFor(javax.el.ValueExpression For) {

        this.For = For;

    }

    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        TabSetControllerBase _component = null;
        try {
            _component = (TabSetControllerBase) component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected:org.zenlazo.component.tab.TabSetControllerBase");
        }

        if (For != null) {
            // The expression is registered under the key "For", so the component reads it by that
            // exact name.
            _component.setValueExpression("For", For);
        }

    }

    public int doStartTag() throws JspException {
        int result = SKIP_BODY;
        try {
            result = super.doStartTag();
        } catch (Exception e) {
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
        return result;
    }

    public int doEndTag() throws JspException {
        int result = EVAL_PAGE;
        try {
            result = super.doEndTag();
        } catch (Exception e) {
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
        return result;
    }

    public void release() {
        super.release();
        // Cleared so a reused handler does not keep an earlier page's expression.
        For = null;
    }

}
