/*
 * Holds the slider's settings in the JSF state helper, and each getter returns a default when no
 * local value was set and no expression is bound. Every setter writes the state helper and then
 * calls handleAttribute, which keeps the shared attributesThatAreSet list in step with the
 * properties that hold a non-null local value. broadcast runs the superclass listeners and then
 * the valueChangeListener expression before it stores the new value, either through the "value"
 * expression or through setValue. saveState and restoreState wrap the superclass state in a
 * one-element array.
 */
package org.zenlazo.component.slider;

import java.util.ArrayList;
import java.util.List;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;
import javax.faces.event.ValueChangeEvent;

/**
 * Created under COMPONENT_TYPE; SliderTag asks for this type and names RENDERER_TYPE as its
 * renderer.
 */
public class SliderBase extends UIComponentBase {

    public static final String COMPONENT_TYPE = "org.icesoft.faces.Slider";
    public static final String RENDERER_TYPE = "org.icesoft.faces.SliderRenderer";

    /**
     * The family and the renderer type together select the renderer.
     */
    public String getFamily() {
        return "com.icesoft.faces.Slider";
    }

    /**
     * Keys for the state helper; each constant's name matches the attribute name passed to
     * handleAttribute and the name SliderTag uses with setValueExpression.
     */
    protected enum PropertyKeys {
        axis
                , min
                , max
                , styleClass
                , tabindex
                , singleSubmit
                , immediate
                , valueChangeListener
                , slideInterval
                , style
                , value
                , length
                , thumbUrl
                , submitOn
                , clickableRail
        ;

        /**
         * Optional replacement text, but every constant here uses the no-argument constructor, so
         * toString falls back to the enum name.
         */
        String toString;

        PropertyKeys(String toString) {
            this.toString = toString;
        }

        PropertyKeys() {
        }

        public String toString() {
            return ((this.toString != null) ? this.toString : super.toString());
        }
    }

    public void setAxis(String axis) {
        getStateHelper().put(PropertyKeys.axis, axis);
        handleAttribute("axis", axis);
    }


    public String getAxis() {
        // eval returns the local value if one was set, else the value of a bound "axis"
        // expression, else "x".
        return (String) getStateHelper().eval(PropertyKeys.axis, "x");
    }

    public void setMin(int min) {
        getStateHelper().put(PropertyKeys.min, min);
        handleAttribute("min", min);
    }


    public int getMin() {
        // The cast unboxes, so a bound "min" expression must yield an Integer, or a
        // ClassCastException follows.
        return (Integer) getStateHelper().eval(PropertyKeys.min, 0);
    }

    public void setMax(int max) {
        getStateHelper().put(PropertyKeys.max, max);
        handleAttribute("max", max);
    }


    public int getMax() {
        return (Integer) getStateHelper().eval(PropertyKeys.max, 100);
    }

    public void setStyleClass(String styleClass) {
        getStateHelper().put(PropertyKeys.styleClass, styleClass);
        handleAttribute("styleClass", styleClass);
    }


    public String getStyleClass() {
        // No default is given, so this returns null when styleClass is neither set nor bound.
        return (String) getStateHelper().eval(PropertyKeys.styleClass);
    }

    public void setTabindex(int tabindex) {
        getStateHelper().put(PropertyKeys.tabindex, tabindex);
        handleAttribute("tabindex", tabindex);
    }


    public int getTabindex() {
        return (Integer) getStateHelper().eval(PropertyKeys.tabindex, 0);
    }

    public void setSingleSubmit(boolean singleSubmit) {
        getStateHelper().put(PropertyKeys.singleSubmit, singleSubmit);
        handleAttribute("singleSubmit", singleSubmit);
    }


    public boolean isSingleSubmit() {
        // The same eval order applies; with no local value and no expression the result is false.
        return (Boolean) getStateHelper().eval(PropertyKeys.singleSubmit, false);
    }

    public void setImmediate(boolean immediate) {
        getStateHelper().put(PropertyKeys.immediate, immediate);
        handleAttribute("immediate", immediate);
    }


    public boolean isImmediate() {
        return (Boolean) getStateHelper().eval(PropertyKeys.immediate, false);
    }

    public void setValueChangeListener(MethodExpression valueChangeListener) {
        getStateHelper().put(PropertyKeys.valueChangeListener, valueChangeListener);
        handleAttribute("valueChangeListener", valueChangeListener);
    }


    public MethodExpression getValueChangeListener() {
        return (MethodExpression) getStateHelper().eval(PropertyKeys.valueChangeListener);
    }

    public void setSlideInterval(int slideInterval) {
        getStateHelper().put(PropertyKeys.slideInterval, slideInterval);
        handleAttribute("slideInterval", slideInterval);
    }


    public int getSlideInterval() {
        return (Integer) getStateHelper().eval(PropertyKeys.slideInterval, 500);
    }

    public void setStyle(String style) {
        getStateHelper().put(PropertyKeys.style, style);
        handleAttribute("style", style);
    }


    public String getStyle() {
        return (String) getStateHelper().eval(PropertyKeys.style);
    }

    public void setValue(int value) {
        getStateHelper().put(PropertyKeys.value, value);
        handleAttribute("value", value);
    }


    public int getValue() {
        // Defaults to 0 until a value is set, bound, or stored by broadcast.
        return (Integer) getStateHelper().eval(PropertyKeys.value, 0);
    }

    public void setLength(String length) {
        getStateHelper().put(PropertyKeys.length, length);
        handleAttribute("length", length);
    }


    public String getLength() {
        return (String) getStateHelper().eval(PropertyKeys.length, "150px");
    }

    public void setThumbUrl(String thumbUrl) {
        getStateHelper().put(PropertyKeys.thumbUrl, thumbUrl);
        handleAttribute("thumbUrl", thumbUrl);
    }


    public String getThumbUrl() {
        // The default is a fixed absolute image address, used when neither a local value nor an
        // expression is given.
        return (String) getStateHelper().eval(PropertyKeys.thumbUrl, "http://yui.yahooapis.com/3.1.1/build/slider/assets/skins/sam/thumb-x.png");
    }

    public void setSubmitOn(String submitOn) {
        getStateHelper().put(PropertyKeys.submitOn, submitOn);
        handleAttribute("submitOn", submitOn);
    }


    public String getSubmitOn() {
        return (String) getStateHelper().eval(PropertyKeys.submitOn, "slideEnd");
    }

    public void setClickableRail(boolean clickableRail) {
        getStateHelper().put(PropertyKeys.clickableRail, clickableRail);
        handleAttribute("clickableRail", clickableRail);
    }


    public boolean isClickableRail() {
        // Unlike the other boolean properties, this one defaults to true.
        return (Boolean) getStateHelper().eval(PropertyKeys.clickableRail, true);
    }

    /**
     * A ValueChangeEvent queued by the renderer's decode reaches the valueChangeListener first; the
     * new value is then stored through the "value" expression when one is bound, else locally.
     */
    public void broadcast(FacesEvent event) throws AbortProcessingException {
        // Listeners added to the component are notified by the superclass before the
        // method-expression listener runs.
        super.broadcast(event);
        if (event instanceof ValueChangeEvent) {
            FacesContext context = getFacesContext();
            MethodExpression listener = getValueChangeListener();
            if (listener != null) {
                // The event is passed as the single argument, so the bound method must accept one
                // parameter.
                listener.invoke(context.getELContext(), new Object[]{event});
            }
            // The cast requires the decoded new value to be an Integer.
            Integer newValue = (Integer) ((ValueChangeEvent) event).getNewValue();
            ValueExpression ve = getValueExpression("value");
            // With a bound expression the model gets the value and the local state is left alone;
            // for example, with value bound to a bean property and a new value of 42, the property
            // becomes 42.
            if (ve != null) {
                ve.setValue(context.getELContext(), newValue);
            } else {
                // The Integer is unboxed into setValue, which stores it locally and lists "value"
                // as set.
                setValue(newValue);
            }
        }
    }

    /**
     * Allocated on the first save and then reused, so each saveState call refills and returns the
     * same array.
     */
    private Object[] values;

    public Object saveState(FacesContext context) {
        if (context == null) {
            // JSF requires a NullPointerException for a null context.
            throw new NullPointerException();
        }
        if (values == null) {
            values = new Object[1];
        }
        // The superclass state includes the state helper data that holds every property above.
        values[0] = super.saveState(context);
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (state == null) {
            // A null state leaves the component as it is.
            return;
        }
        // Expects the array that saveState produced, with the superclass state in slot 0.
        values = (Object[]) state;
        super.restoreState(context, values[0]);
    }

    /**
     * Keeps the list of property names set on this component, stored in the attribute map under
     * the key that UIComponentBase uses for attributes that are set.
     */
    private void handleAttribute(String name, Object value) {
        List<String> setAttributes = (List<String>) this.getAttributes().get("javax.faces.component.UIComponentBase.attributesThatAreSet");
        if (setAttributes == null) {
            // Created on first use with room for six names and grown by ArrayList as needed.
            setAttributes = new ArrayList(6);
            this.getAttributes().put("javax.faces.component.UIComponentBase.attributesThatAreSet", setAttributes);
        }
        // A null value drops the name only when no expression is bound; for example,
        // setStyle(null) with no "style" expression removes "style", but with one bound it stays
        // listed.
        if (value == null) {
            ValueExpression ve = getValueExpression(name);
            if (ve == null) {
                setAttributes.remove(name);
            }
        } else if (!setAttributes.contains(name)) {
            setAttributes.add(name);
        }
    }
}
