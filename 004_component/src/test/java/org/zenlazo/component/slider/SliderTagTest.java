/*
 * Checks that SliderTag.setProperties passes every attribute's value expression and the
 * value-change listener on to a SliderBase as the same instances, sets the slider renderer type,
 * and throws IllegalStateException for a component that is not a slider.
 */
package org.zenlazo.component.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIOutput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.zenlazo.component.MockFaces;

public class SliderTagTest {

    /**
     * Each name needs a setter on SliderTag that takes a ValueExpression and is named by
     * capitalising the first letter, so "tabindex" needs setTabindex; if one is missing, getMethod
     * throws and the test fails.
     */
    private static final String[] VALUE_ATTRIBUTES = {"axis", "min", "max", "styleClass", "tabindex", "singleSubmit",
            "immediate", "slideInterval", "style", "value", "length", "thumbUrl", "submitOn", "clickableRail"};

    @Before
    public void setUp() {
        MockFaces.install();
    }

    @After
    public void tearDown() {
        MockFaces.uninstall();
    }

    @Test
    public void everyAttributeReachesTheSliderAsAnExpression() throws Exception {
        SliderTag tag = new SliderTag();
        SliderBase slider = new SliderBase();
        ValueExpression[] expressions = new ValueExpression[VALUE_ATTRIBUTES.length];
        for (int i = 0; i < VALUE_ATTRIBUTES.length; i++) {
            String name = VALUE_ATTRIBUTES[i];
            expressions[i] = MockFaces.value("#{bean." + name + "}", Object.class);
            SliderTag.class.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), ValueExpression.class)
                    .invoke(tag, expressions[i]);
        }
        MethodExpression listener = MockFaces.tabChanged();
        tag.setValueChangeListener(listener);
        tag.setProperties(slider);
        for (int i = 0; i < VALUE_ATTRIBUTES.length; i++) {
            // assertSame requires the very expression object handed to the tag, and the attribute
            // name given as the message shows which one failed.
            assertSame(VALUE_ATTRIBUTES[i], expressions[i], slider.getValueExpression(VALUE_ATTRIBUTES[i]));
        }
        assertSame(listener, slider.getValueChangeListener());
        assertEquals(SliderBase.RENDERER_TYPE, slider.getRendererType());
    }

    @Test(expected = IllegalStateException.class)
    public void aComponentOfAnotherTypeIsRejected() {
        new SliderTag().setProperties(new UIOutput());
    }
}
