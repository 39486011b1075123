/*
 * Runs a TabSet bound to bean.visibleTab through decode, validation and update, to check when its
 * value-change listener runs. postback walks the three phases in request order, and each test puts
 * the submitted index under "tabs", the TabSet's client id.
 */
package org.zenlazo.component.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.MethodExpressionValueChangeListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.zenlazo.component.MockFaces;
import org.zenlazo.component.MockFaces.Bean;

public class TabSetTest {

    private FacesContext context;
    private Bean bean;
    private UIViewRoot root;
    private TabSet tabs;

    @Before
    public void setUp() {
        context = MockFaces.install();
        bean = new Bean();
        MockFaces.el.defineBean("bean", bean);
        root = new UIViewRoot();
        tabs = new TabSet();
        tabs.setId("tabs");
        root.getChildren().add(tabs);
        tabs.setValueExpression("value", MockFaces.value("#{bean.visibleTab}", Object.class));
    }

    @After
    public void tearDown() {
        MockFaces.uninstall();
    }

    private MethodExpressionValueChangeListener listener() {
        return new MethodExpressionValueChangeListener(MockFaces.tabChanged());
    }

    private void postback() {
        root.processDecodes(context);
        root.processValidators(context);
        root.processUpdates(context);
    }

    @Test
    public void theSameIndexOrNoIndexChangesNothing() {
        tabs.addValueChangeListener(listener());
        postback();
        // The first postback submits nothing and the second submits "0", which equals the bean's
        // value, so neither may run the listener or change the model.
        MockFaces.PARAMS.put("tabs", "0");
        postback();
        assertNull(bean.seenByListener);
        assertEquals(0, bean.getVisibleTab());
    }

    @Test
    public void anEqualListenerAddedByEachViewBuildRunsOnce() {
        tabs.addValueChangeListener(listener());
        // Two separately built but equal listeners are added, as happens when the view is built
        // again, and the test expects only one call.
        tabs.addValueChangeListener(listener());
        MockFaces.PARAMS.put("tabs", "1");
        postback();
        assertEquals(1, bean.listenerCalls);
    }
}
