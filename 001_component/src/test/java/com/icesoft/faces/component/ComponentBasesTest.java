/*
 * Checks five component base classes from two sides. Each precedence test reads a property's
 * default, then the value of a bound ValueExpression, then a local value set over that binding.
 * Each round-trip test hands its class to assertRoundTrip, which fills every setter the class
 * declares by reflection, passes the state through saveState and restoreState into a fresh
 * instance and compares each getter. All tests run against the mocked FacesContext that
 * TagTesting.install makes current in setUp and that tearDown clears.
 */
package com.icesoft.faces.component;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icesoft.faces.component.ext.HtmlInputTextareaBase;
import com.icesoft.faces.component.ext.HtmlMessageBase;
import com.icesoft.faces.component.panelconfirmation.PanelConfirmationBase;
import com.icesoft.faces.component.paneldivider.PanelDividerBase;
import com.icesoft.faces.component.selectinputdate.SelectInputDateBase;
import com.icesoft.faces.context.effects.Highlight;

/**
 * The five component bases: a local value wins over a bound expression, which wins over the
 * default; and every local value survives saveState / restoreState.
 */
public class ComponentBasesTest {

    /**
     * Kept from install for the saveState and restoreState calls in assertRoundTrip.
     */
    private FacesContext context;

    @Before
    public void setUp() {
        context = TagTesting.install();
    }

    @After
    public void tearDown() {
        TagTesting.uninstall();
    }

    /**
     * Sets every property that the class itself declares to a value of its own, saves the state,
     * restores it into a new instance and reads each property back.
     */
    private void assertRoundTrip(Class<? extends UIComponent> type) throws Exception {
        UIComponent original = type.newInstance();
        Map<Method, Object> set = new HashMap<Method, Object>();
        // One counter feeds String, int and Date values alike, so no two setters get the same
        // value. The first String setter reached gets "v0", and an int setter after it gets 1. A
        // property restored into another property's slot therefore cannot match by accident.
        int n = 0;
        for (Method setter : type.getDeclaredMethods()) {
            // Only setters the class declares itself are filled, not inherited ones, and only
            // those with exactly one parameter.
            if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> parameter = setter.getParameterTypes()[0];
            // Every boolean gets TRUE. Any parameter type not listed gets a Highlight, so every
            // other declared setter must accept one or invoke throws.
            Object value = parameter == String.class ? "v" + n++
                    : parameter == boolean.class ? Boolean.TRUE
                    : parameter == int.class ? Integer.valueOf(n++)
                    : parameter == Date.class ? new Date(n++)
                    : new Highlight("#00000" + n++);
            setter.invoke(original, value);
            String property = setter.getName().substring(3);
            // A boolean property is read through is..., others through get.... A setter with no
            // matching public getter makes getMethod throw NoSuchMethodException, which fails the
            // test.
            Method getter = parameter == boolean.class ? type.getMethod("is" + property) : type.getMethod("get" + property);
            set.put(getter, value);
        }
        // The state comes from one instance and is restored into a new one, so a value passes only
        // if saveState writes it and restoreState reads it back.
        Object state = original.saveState(context);
        UIComponent restored = type.newInstance();
        restored.restoreState(context, state);
        for (Map.Entry<Method, Object> entry : set.entrySet()) {
            // The getter's name is the failure message, naming the property whose value did not
            // survive.
            assertEquals(entry.getKey().getName(), entry.getValue(), entry.getKey().invoke(restored));
        }
    }

    @Test
    public void panelDividerPrecedence() {
        PanelDividerBase divider = new PanelDividerBase();
        assertEquals("vertical", divider.getOrientation());
        assertEquals(50, divider.getDividerPosition());
        // Text with no #{} is a literal expression that evaluates to itself, here "horizontal",
        // which replaces the default "vertical".
        divider.setValueExpression("orientation", TagTesting.value("horizontal"));
        assertEquals("horizontal", divider.getOrientation());
        // A local value set after the binding wins over it.
        divider.setOrientation("local");
        assertEquals("local", divider.getOrientation());
    }

    @Test
    public void panelDividerRoundTrip() throws Exception {
        assertRoundTrip(PanelDividerBase.class);
    }

    @Test
    public void panelConfirmationPrecedence() {
        PanelConfirmationBase confirmation = new PanelConfirmationBase();
        assertEquals("normal", confirmation.getType());
        // The expression "#{'bound'}" evaluates to the string bound.
        confirmation.setValueExpression("type", TagTesting.value("#{'bound'}"));
        assertEquals("bound", confirmation.getType());
        confirmation.setType("local");
        assertEquals("local", confirmation.getType());
    }

    @Test
    public void panelConfirmationRoundTrip() throws Exception {
        assertRoundTrip(PanelConfirmationBase.class);
    }

    @Test
    public void inputTextareaPrecedence() {
        HtmlInputTextareaBase textarea = new HtmlInputTextareaBase();
        // The default is false, "#{true}" turns it on, and a local false then wins. This shows a
        // local false is kept rather than treated as unset.
        assertEquals(false, textarea.isPartialSubmit());
        textarea.setValueExpression("partialSubmit", TagTesting.value("#{true}"));
        assertEquals(true, textarea.isPartialSubmit());
        textarea.setPartialSubmit(false);
        assertEquals(false, textarea.isPartialSubmit());
    }

    @Test
    public void inputTextareaRoundTrip() throws Exception {
        assertRoundTrip(HtmlInputTextareaBase.class);
    }

    @Test
    public void messagePrecedence() {
        HtmlMessageBase message = new HtmlMessageBase();
        assertEquals(true, message.isShowDetail());
        // Here showDetail defaults to true while visible defaults to false, so the binding is
        // tested on the false one.
        assertEquals(false, message.isVisible());
        message.setValueExpression("visible", TagTesting.value("#{true}"));
        assertEquals(true, message.isVisible());
        message.setVisible(false);
        assertEquals(false, message.isVisible());
    }

    @Test
    public void messageRoundTrip() throws Exception {
        assertRoundTrip(HtmlMessageBase.class);
    }

    @Test
    public void selectInputDatePrecedence() {
        SelectInputDateBase date = new SelectInputDateBase();
        assertEquals("MM/dd/yyyy", date.getPopupDateFormat());
        date.setValueExpression("popupDateFormat", TagTesting.value("#{'yyyy-MM-dd'}"));
        assertEquals("yyyy-MM-dd", date.getPopupDateFormat());
        date.setPopupDateFormat("dd.MM.yyyy");
        assertEquals("dd.MM.yyyy", date.getPopupDateFormat());
    }

    @Test
    public void selectInputDateRoundTrip() throws Exception {
        assertRoundTrip(SelectInputDateBase.class);
    }
}
