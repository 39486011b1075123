/*
 * Checks the example's TestBean with a mocked FacesContext made current. Its item list starts with
 * two rows. Running every action listener of the Add New Tab item under Navigation stands for a
 * click, and each click adds one Test/Test row. rows flattens the list to text, so a single
 * assertion covers both order and content.
 */
package com.zenlazo.support.example;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.HashMap;
import java.util.List;

import javax.el.ELManager;
import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import org.junit.After;
import org.junit.Test;

import com.icesoft.faces.component.menubar.MenuItem;

public class TestBeanTest {

    /** Makes a mocked FacesContext, with a real EL context, the current one. */
    abstract static class CurrentContext extends FacesContext {
        /**
         * setCurrentInstance is protected on FacesContext, so a nested subclass exposes it.
         */
        static void set(FacesContext context) {
            setCurrentInstance(context);
        }
    }

    @After
    public void tearDown() {
        CurrentContext.set(null);
    }

    /**
     * Joins rows as name/value separated by spaces, e.g. A/1 B/2. The cast requires every element
     * to be an Item.
     */
    private static String rows(List<?> items) {
        StringBuilder text = new StringBuilder();
        for (Object o : items) {
            Item item = (Item) o;
            text.append(item.getName()).append('/').append(item.getValue()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void addNewTabUnderNavigationAddsATestRowEachClick() {
        ELManager el = new ELManager();
        FacesContext context = mock(FacesContext.class);
        Application application = mock(Application.class);
        when(context.getApplication()).thenReturn(application);
        when(context.getExternalContext()).thenReturn(mock(ExternalContext.class));
        when(context.getAttributes()).thenReturn(new HashMap<Object, Object>());
        when(context.getELContext()).thenReturn(el.getELContext());
        when(application.getExpressionFactory()).thenReturn(ELManager.getExpressionFactory());
        // Made current before TestBean is built and cleared again in tearDown.
        CurrentContext.set(context);

        TestBean bean = new TestBean();
        el.defineBean("testBean", bean);
        assertEquals("A/1 B/2", rows(bean.getItemList()));

        MenuItem navigation = bean.getMenuModel().get(0);
        assertEquals("Navigation", navigation.getValue());
        UIComponent addNewTab = navigation.getChildren().get(0);
        assertEquals("Add New Tab", ((MenuItem) addNewTab).getValue());
        // Two clicks, each firing every listener once, yield the two Test/Test rows.
        for (int click = 0; click < 2; click++) {
            for (ActionListener listener : ((MenuItem) addNewTab).getActionListeners()) {
                listener.processAction(new ActionEvent(addNewTab));
            }
        }
        assertEquals("A/1 B/2 Test/Test Test/Test", rows(bean.getItemList()));
    }
}
