/*
 * Sets up a Mockito FacesContext for component tests and makes it current, backed by a real EL
 * context in which tests define beans and build expressions. install must run before the other
 * members, since tabChanged and value read the el field it sets, and tests stub more calls on the
 * mocks it returns; uninstall clears the current instance afterwards. PARAMS is the request
 * parameter map that the mocked external context hands out, so tests put submitted values there.
 */
package org.zenlazo.component;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.HashMap;
import java.util.Map;

import javax.el.ELManager;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.PartialViewContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.render.RenderKit;

/**
 * A mocked FacesContext, made current, with a real EL context in which tests define their beans.
 */
public abstract class MockFaces extends FacesContext {

    /** A bean with a visible tab index and a value-change listener that notes what it saw. */
    public static class Bean {
        private int visibleTab;
        public Integer seenByListener;
        public int listenerCalls;

        public int getVisibleTab() {
            return visibleTab;
        }

        public void setVisibleTab(int visibleTab) {
            this.visibleTab = visibleTab;
        }

        /**
         * Records visibleTab as it stands when the listener runs, so a test can tell whether the
         * model changed before or after the event: a 0 here with 2 in the bean afterwards means
         * the listener saw the old value.
         */
        public void tabChanged(ValueChangeEvent event) {
            listenerCalls++;
            seenByListener = visibleTab;
        }
    }

    /**
     * Static and shared across tests; install clears it, so values put by one test do not reach
     * the next.
     */
    public static final Map<String, String> PARAMS = new HashMap<String, String>();
    public static ELManager el;

    public static FacesContext install() {
        PARAMS.clear();
        el = new ELManager();
        FacesContext context = mock(FacesContext.class);
        ExternalContext external = mock(ExternalContext.class);
        Application application = mock(Application.class);
        when(context.getExternalContext()).thenReturn(external);
        when(context.getApplication()).thenReturn(application);
        when(context.getPartialViewContext()).thenReturn(mock(PartialViewContext.class));
        when(context.getRenderKit()).thenReturn(mock(RenderKit.class));
        when(context.getAttributes()).thenReturn(new HashMap<Object, Object>());
        when(context.getELContext()).thenReturn(el.getELContext());
        when(application.getExpressionFactory()).thenReturn(ELManager.getExpressionFactory());
        when(external.getRequestParameterMap()).thenReturn(PARAMS);
        // setCurrentInstance is protected in FacesContext, so this class extends FacesContext to
        // be able to call it.
        setCurrentInstance(context);
        return context;
    }

    public static void uninstall() {
        setCurrentInstance(null);
    }

    /** The bean's value-change listener, #{bean.tabChanged}. */
    public static MethodExpression tabChanged() {
        return ELManager.getExpressionFactory().createMethodExpression(el.getELContext(), "#{bean.tabChanged}", null,
                new Class[]{ValueChangeEvent.class});
    }

    public static ValueExpression value(String expression, Class<?> type) {
        return ELManager.getExpressionFactory().createValueExpression(el.getELContext(), expression, type);
    }
}
