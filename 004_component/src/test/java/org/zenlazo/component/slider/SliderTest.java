/*
 * Drives a SliderBase that sits under a UIViewRoot through the decode and validation phases, to
 * check when its value-change event fires and where the submitted value ends up. The mocked render
 * kit returns a SliderRenderer, and the bean defined as "bean" records what its listener saw.
 */
package org.zenlazo.component.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.when;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.zenlazo.component.MockFaces;
import org.zenlazo.component.MockFaces.Bean;

public class SliderTest {

    private FacesContext context;
    private Bean bean;
    private UIViewRoot root;
    private SliderBase slider;

    @Before
    public void setUp() {
        context = MockFaces.install();
        // The renderer is looked up by this family and renderer type, so with this stub
        // processDecodes reaches SliderRenderer.
        when(context.getRenderKit().getRenderer("com.icesoft.faces.Slider", SliderBase.RENDERER_TYPE))
                .thenReturn(new SliderRenderer());
        bean = new Bean();
        MockFaces.el.defineBean("bean", bean);
        root = new UIViewRoot();
        slider = new SliderBase();
        slider.setId("slider");
        slider.setRendererType(SliderBase.RENDERER_TYPE);
        root.getChildren().add(slider);
    }

    @After
    public void tearDown() {
        MockFaces.uninstall();
    }

    private void bind() {
        slider.setValueExpression("value", MockFaces.value("#{bean.visibleTab}", Integer.class));
        slider.setValueChangeListener(MockFaces.tabChanged());
    }

    @Test
    public void aSliderThatIsNotImmediateBroadcastsInTheValidationsPhase() {
        bind();
        // The slider sits directly under the view root, so its client id, and with it the
        // parameter key, is "slider".
        MockFaces.PARAMS.put("slider", "2");
        root.processDecodes(context);
        assertEquals(0, bean.listenerCalls);
        root.processValidators(context);
        // The listener saw the old 0, while the bean now holds 2 without any processUpdates call,
        // so the event runs before the new value reaches the model.
        assertEquals(Integer.valueOf(0), bean.seenByListener);
        assertEquals(2, bean.getVisibleTab());
    }

    @Test
    public void anImmediateSliderBroadcastsInApplyRequestValues() {
        bind();
        slider.setImmediate(true);
        MockFaces.PARAMS.put("slider", "1");
        root.processDecodes(context);
        assertEquals(1, bean.listenerCalls);
        assertEquals(1, bean.getVisibleTab());
    }

    @Test
    public void theCurrentValueOrNoValueQueuesNoEvent() {
        bind();
        bean.setVisibleTab(1);
        root.processDecodes(context);
        MockFaces.PARAMS.put("slider", "1");
        root.processDecodes(context);
        root.processValidators(context);
        assertNull(bean.seenByListener);
    }

    @Test
    public void withoutAValueExpressionTheValueIsStoredLocally() {
        MockFaces.PARAMS.put("slider", "2");
        root.processDecodes(context);
        root.processValidators(context);
        // assertEquals(Object, Object) is chosen here, so the local value must be the Integer 2
        // and not the string "2".
        assertEquals(2, slider.getValue());
    }
}
