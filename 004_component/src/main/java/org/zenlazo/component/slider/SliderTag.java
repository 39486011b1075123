/*
 * JSP tag handler that creates a slider component and copies the expressions given as tag
 * attributes onto it. The container calls the setters, which only keep each expression in a field.
 * setProperties runs when the superclass creates the component. It passes each non-null field on,
 * as a value expression under its property name or, for the listener, through
 * setValueChangeListener. doStartTag and doEndTag rethrow any failure as a JspException that wraps
 * the innermost cause, and release clears every field so a reused handler starts empty.
 */
package org.zenlazo.component.slider;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class SliderTag extends UIComponentELTag {

    /**
     * @see org.zenlazo.component.slider.SliderBase#getAxis
     */
    private javax.el.ValueExpression axis;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getMin
     */
    private javax.el.ValueExpression min;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getMax
     */
    private javax.el.ValueExpression max;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getStyleClass
     */
    private javax.el.ValueExpression styleClass;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getTabindex
     */
    private javax.el.ValueExpression tabindex;
    /**
     * @see org.zenlazo.component.slider.SliderBase#isSingleSubmit
     */
    private javax.el.ValueExpression singleSubmit;
    /**
     * @see org.zenlazo.component.slider.SliderBase#isImmediate
     */
    private javax.el.ValueExpression immediate;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getValueChangeListener
     */
    private javax.el.MethodExpression valueChangeListener;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getSlideInterval
     */
    private javax.el.ValueExpression slideInterval;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getStyle
     */
    private javax.el.ValueExpression style;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getValue
     */
    private javax.el.ValueExpression value;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getLength
     */
    private javax.el.ValueExpression length;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getThumbUrl
     */
    private javax.el.ValueExpression thumbUrl;
    /**
     * @see org.zenlazo.component.slider.SliderBase#getSubmitOn
     */
    private javax.el.ValueExpression submitOn;
    /**
     * @see org.zenlazo.component.slider.SliderBase#isClickableRail
     */
    private javax.el.ValueExpression clickableRail;

    public SliderTag() {
    }

    /**
     * This renderer type is paired with the component's family to choose the renderer.
     */
    public String getRendererType() {
        return SliderBase.RENDERER_TYPE;
    }

    /**
     * Any other component type would be rejected by the cast in setProperties.
     */
    public String getComponentType() {
        return SliderBase.COMPONENT_TYPE;
    }

    public void setAxis(javax.el.ValueExpression axis) {

        // Only stored here; nothing reaches the component until setProperties runs.
        this.axis = axis;

    }

    public void setMin(javax.el.ValueExpression min) {

        this.min = min;

    }

    public void setMax(javax.el.ValueExpression max) {

        this.max = max;

    }

    public void setStyleClass(javax.el.ValueExpression styleClass) {

        this.styleClass = styleClass;

    }

    public void setTabindex(javax.el.ValueExpression tabindex) {

        this.tabindex = tabindex;

    }

    public void setSingleSubmit(javax.el.ValueExpression singleSubmit) {

        this.singleSubmit = singleSubmit;

    }

    public void setImmediate(javax.el.ValueExpression immediate) {

        this.immediate = immediate;

    }

    public void setValueChangeListener(javax.el.MethodExpression valueChangeListener) {

        // Kept as a method expression because the component invokes it in broadcast instead of
        // evaluating it.
        this.valueChangeListener = valueChangeListener;

    }

    public void setSlideInterval(javax.el.ValueExpression slideInterval) {

        this.slideInterval = slideInterval;

    }

    public void setStyle(javax.el.ValueExpression style) {

        this.style = style;

    }

    public void setValue(javax.el.ValueExpression value) {

        this.value = value;

    }

    public void setLength(javax.el.ValueExpression length) {

        this.length = length;

    }

    public void setThumbUrl(javax.el.ValueExpression thumbUrl) {

        this.thumbUrl = thumbUrl;

    }

    public void setSubmitOn(javax.el.ValueExpression submitOn) {

        this.submitOn = submitOn;

    }

    public void setClickableRail(javax.el.ValueExpression clickableRail) {

        this.clickableRail = clickableRail;

    }

    protected void setProperties(UIComponent component) {
        // The superclass applies its own attributes, such as rendered and the renderer type,
        // first.
        super.setProperties(component);
        SliderBase _component = null;
        try {
            // A component of another class, for example one returned through a binding, ends in an
            // IllegalStateException that names it.
            _component = (SliderBase) component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected:org.zenlazo.component.slider.SliderBase");
        }

        // An attribute left off the tag stays null and is skipped, so the component's getter
        // default applies; without axis, getAxis returns "x".
        if (axis != null) {
            // Stored as a value expression rather than through setAxis, so it is evaluated on each
            // read, and handleAttribute does not run on this path.
            _component.setValueExpression("axis", axis);
        }

        if (min != null) {
            _component.setValueExpression("min", min);
        }

        if (max != null) {
            _component.setValueExpression("max", max);
        }

        if (styleClass != null) {
            _component.setValueExpression("styleClass", styleClass);
        }

        if (tabindex != null) {
            _component.setValueExpression("tabindex", tabindex);
        }

        if (singleSubmit != null) {
            _component.setValueExpression("singleSubmit", singleSubmit);
        }

        if (immediate != null) {
            _component.setValueExpression("immediate", immediate);
        }

        if (valueChangeListener != null) {
            // The listener goes through the component's setter, which also records
            // "valueChangeListener" in the list of attributes that are set.
            _component.setValueChangeListener(valueChangeListener);
        }

        if (slideInterval != null) {
            _component.setValueExpression("slideInterval", slideInterval);
        }

        if (style != null) {
            _component.setValueExpression("style", style);
        }

        if (value != null) {
            // Binding value here makes broadcast write later slider changes back through this
            // expression.
            _component.setValueExpression("value", value);
        }

        if (length != null) {
            _component.setValueExpression("length", length);
        }

        if (thumbUrl != null) {
            _component.setValueExpression("thumbUrl", thumbUrl);
        }

        if (submitOn != null) {
            _component.setValueExpression("submitOn", submitOn);
        }

        if (clickableRail != null) {
            _component.setValueExpression("clickableRail", clickableRail);
        }

    }

    public int doStartTag() throws JspException {
        int result = SKIP_BODY;
        try {
            result = super.doStartTag();
        } catch (Exception e) {
            // Walks to the innermost cause so the JspException carries the first error; for
            // example, an exception A caused by B, which is caused by C, is rethrown as a
            // JspException around C.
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
            // Same unwrapping as in doStartTag, applied to failures while the end tag is
            // processed.
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
        return result;
    }

    public void release() {
        // Superclass fields are reset first, then this tag's fields, so attributes from an earlier
        // use do not leak into the next one.
        super.release();
        axis = null;
        min = null;
        max = null;
        styleClass = null;
        tabindex = null;
        singleSubmit = null;
        immediate = null;
        valueChangeListener = null;
        slideInterval = null;
        style = null;
        value = null;
        length = null;
        thumbUrl = null;
        submitOn = null;
        clickableRail = null;
    }

}
