/*
 * Drives two pages' components through a postback against a mocked FacesContext and a real EL
 * context, in which tabsetBean is a TestBean. Each test builds a view, puts request parameters
 * into the map the external context returns, and runs the decode, validation and update phases.
 * The value-change event is broadcast at the end of validation, and the model is written only in
 * the update phase. tabChanged therefore sees the previous visibleTab. System.out is captured to
 * read what it prints, then the new index is checked on the bean.
 */
package com.zenlazo.support.example;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELManager;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.component.UIForm;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.PartialViewContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.event.ValueChangeEvent;
import javax.faces.render.RenderKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.zenlazo.component.slider.SliderBase;
import org.zenlazo.component.slider.SliderRenderer;
import org.zenlazo.component.tab.TabSet;
import org.zenlazo.component.tab.TabSetControllerBase;

/**
 * The tab set page and the slider page, as the pages join tabsetBean: the index chosen in the
 * request reaches tabChanged while visibleTab still holds the previous one, then visibleTab.
 */
public class TestBeanTest {

    /** Makes a mocked FacesContext, with a real EL context, the current one. */
    abstract static class CurrentContext extends FacesContext {
        static void set(FacesContext context) {
            setCurrentInstance(context);
        }
    }

    /**
     * Backs getRequestParameterMap, so tests post values by putting them here before postback.
     */
    private final Map<String, String> params = new HashMap<String, String>();
    private final ExpressionFactory factory = ELManager.getExpressionFactory();
    /**
     * Collects what the bean prints. out keeps the real stream so tearDown can restore it.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream out;
    private ELManager el;
    private FacesContext context;
    private TestBean bean;
    private UIViewRoot root;

    @Before
    public void setUp() {
        el = new ELManager();
        context = mock(FacesContext.class);
        Application application = mock(Application.class);
        ExternalContext external = mock(ExternalContext.class);
        when(context.getApplication()).thenReturn(application);
        when(context.getExternalContext()).thenReturn(external);
        when(context.getPartialViewContext()).thenReturn(mock(PartialViewContext.class));
        when(context.getRenderKit()).thenReturn(mock(RenderKit.class));
        when(context.getAttributes()).thenReturn(new HashMap<Object, Object>());
        when(context.getELContext()).thenReturn(el.getELContext());
        when(application.getExpressionFactory()).thenReturn(factory);
        when(external.getRequestParameterMap()).thenReturn(params);
        CurrentContext.set(context);
        bean = new TestBean();
        el.defineBean("tabsetBean", bean);
        root = new UIViewRoot();
        when(context.getViewRoot()).thenReturn(root);
        out = System.out;
        // Autoflush is on, so each printed line reaches log before the assertions read it.
        System.setOut(new PrintStream(log, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
        CurrentContext.set(null);
    }

    /**
     * Stops after the update phase, which is where the bound value is written.
     */
    private void postback() {
        root.processDecodes(context);
        root.processValidators(context);
        root.processUpdates(context);
    }

    @Test
    public void choosingTabThreeThroughTheControllersFormTellsTheListenerTheOldIndex() throws Exception {
        TabSet tabs = new TabSet();
        tabs.setId("tabs");
        // The tab set's value is bound to visibleTab, so the update phase writes the chosen index
        // there.
        tabs.setValueExpression("value", factory.createValueExpression(el.getELContext(), "#{tabsetBean.visibleTab}", Object.class));
        tabs.addValueChangeListener(new MethodExpressionValueChangeListener(factory.createMethodExpression(
                el.getELContext(), "#{tabsetBean.tabChanged}", null, new Class[]{ValueChangeEvent.class})));
        UIForm form = new UIForm();
        form.setId("controlForm");
        TabSetControllerBase controller = new TabSetControllerBase();
        // "For" names the tab set by id. tabs sits directly under the root, so its client id is
        // "tabs".
        controller.getAttributes().put("For", "tabs");
        form.getChildren().add(controller);
        root.getChildren().add(tabs);
        root.getChildren().add(form);

        ResponseWriter writer = mock(ResponseWriter.class);
        when(context.getResponseWriter()).thenReturn(writer);
        controller.encodeEnd(context);
        // The controller writes the index field for the tab set, named by the tab set's client id.
        Mockito.verify(writer).writeAttribute("name", "tabs", null);

        params.put("controlForm", "controlForm");
        // Posts index 2 under the tab set's client id, as the hidden field would. TabSet.decode
        // takes it as the submitted value, and getConvertedValue makes it Integer 2.
        params.put("tabs", "2");
        postback();
        // "Visible Tab: 0" shows the listener ran during validation, before the update wrote 2.
        // Carriage returns are dropped so the check holds with either line separator.
        assertEquals("Tab Changed!\nVisible Tab: 0\n", log.toString().replace("\r", ""));
        assertEquals(2, bean.getVisibleTab());
    }

    @Test
    public void draggingTheSliderToTheEndTellsTheListenerTheOldIndex() {
        // The stubbed render kit returns a real SliderRenderer for this family and renderer type,
        // so decoding reaches it.
        when(context.getRenderKit().getRenderer("com.icesoft.faces.Slider", SliderBase.RENDERER_TYPE)).thenReturn(new SliderRenderer());
        // Starting at 1 makes the posted 2 a change; SliderRenderer.decode queues no event when
        // old and new values are equal.
        bean.setVisibleTab(1);
        SliderBase slider = new SliderBase();
        slider.setId("slider");
        slider.setRendererType(SliderBase.RENDERER_TYPE);
        slider.setValueExpression("value", factory.createValueExpression(el.getELContext(), "#{tabsetBean.visibleTab}", Integer.class));
        slider.setValueChangeListener(factory.createMethodExpression(
                el.getELContext(), "#{tabsetBean.tabChanged}", null, new Class[]{ValueChangeEvent.class}));
        root.getChildren().add(slider);

        params.put("slider", "2");
        postback();
        // The old value 1 is printed while the event is broadcast, and the bean then holds 2.
        assertEquals("Tab Changed!\nVisible Tab: 1\n", log.toString().replace("\r", ""));
        assertEquals(2, bean.getVisibleTab());
    }
}
