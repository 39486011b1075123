/*
 * Runs each classic JSP tag's setProperties against its component. Every test uses
 * assertValueAttributesReach to check that each ValueExpression attribute lands on the component
 * under its own name. It then uses assertRejectsOtherTypes, which expects IllegalStateException
 * when the component is a plain UIOutput. Method attributes point at the Bean registered as "bean"
 * in setUp, so actions, listeners and validators can be counted. One test broadcasts an
 * ActionEvent to see the action reach Bean.go through a stubbed MethodBinding.
 */
package com.icesoft.faces.component;

import static com.icesoft.faces.component.TagTesting.assertValueAttributesReach;
import static com.icesoft.faces.component.TagTesting.method;
import static com.icesoft.faces.component.TagTesting.setProperties;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.el.MethodExpression;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.convert.IntegerConverter;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.webapp.UIComponentClassicTagBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.faces.application.ActionListenerImpl;

import com.icesoft.faces.component.ext.ColumnGroup;
import com.icesoft.faces.component.ext.HtmlCheckbox;
import com.icesoft.faces.component.ext.HtmlCommandButton;
import com.icesoft.faces.component.ext.HtmlInputSecret;
import com.icesoft.faces.component.ext.HtmlInputTextarea;
import com.icesoft.faces.component.ext.HtmlSelectOneRadio;
import com.icesoft.faces.component.ext.UIColumn;
import com.icesoft.faces.component.ext.UIColumns;
import com.icesoft.faces.component.panelconfirmation.PanelConfirmation;
import com.icesoft.faces.component.panelconfirmation.PanelConfirmationTag;
import com.icesoft.faces.component.paneldivider.PanelDivider;
import com.icesoft.faces.component.paneldivider.PanelDividerTag;

public class TagsTest {

    /** The bean that the method attributes name. */
    public static class Bean {
        /**
         * Counts calls to go, so a test can prove the action ran.
         */
        public int actions;

        public String go() {
            actions++;
            // Returns no outcome.
            return null;
        }

        /**
         * The parameters fit the value-change listener and validator signatures that the method
         * expressions name. The bodies are empty because only registration is checked.
         */
        public void listen(Object event) {
        }

        public void check(FacesContext context, UIComponent component, Object value) {
        }
    }

    private FacesContext context;
    private Bean bean;

    @Before
    public void setUp() {
        context = TagTesting.install();
        bean = new Bean();
        // Registering the bean under "bean" lets #{bean.go} and the other method expressions
        // resolve.
        TagTesting.el.defineBean("bean", bean);
    }

    @After
    public void tearDown() {
        TagTesting.uninstall();
    }

    private static void assertRejectsOtherTypes(UIComponentClassicTagBase tag) throws Exception {
        // Only IllegalStateException passes. Any other exception propagates and fails the test,
        // and no exception at all ends in the AssertionError below.
        try {
            setProperties(tag, new UIOutput());
        } catch (IllegalStateException expected) {
            return;
        }
        throw new AssertionError(tag.getClass().getSimpleName() + " took a UIOutput");
    }

    @Test
    public void checkbox() throws Exception {
        assertValueAttributesReach(new CheckboxTag(), new HtmlCheckbox());
        assertRejectsOtherTypes(new CheckboxTag());
    }

    @Test
    public void columnGroup() throws Exception {
        assertValueAttributesReach(new ColumnGroupTag(), new ColumnGroup());
        assertRejectsOtherTypes(new ColumnGroupTag());
    }

    @Test
    public void column() throws Exception {
        assertValueAttributesReach(new UIColumnTag(), new UIColumn());
        assertRejectsOtherTypes(new UIColumnTag());
    }

    @Test
    public void columns() throws Exception {
        UIColumnsTag tag = new UIColumnsTag();
        // var is a plain String setter, so it is set directly and checked on its own, apart from
        // the expression attributes.
        tag.setVar("column");
        UIColumns columns = new UIColumns();
        assertValueAttributesReach(tag, columns);
        assertEquals("column", columns.getVar());
        assertRejectsOtherTypes(new UIColumnsTag());
    }

    @Test
    public void panelConfirmation() throws Exception {
        assertValueAttributesReach(new PanelConfirmationTag(), new PanelConfirmation());
        assertRejectsOtherTypes(new PanelConfirmationTag());
    }

    @Test
    public void panelDivider() throws Exception {
        assertValueAttributesReach(new PanelDividerTag(), new PanelDivider());
        assertRejectsOtherTypes(new PanelDividerTag());
    }

    @Test
    public void commandButton() throws Exception {
        CommandButtonTag tag = new CommandButtonTag();
        MethodExpression action = method("#{bean.go}");
        tag.setAction(action);
        tag.setActionListener(method("#{bean.listen}", ActionEvent.class));
        HtmlCommandButton button = new HtmlCommandButton();
        assertValueAttributesReach(tag, button);
        // The action keeps its MethodExpression instance. The listener is registered as a listener
        // object, so only the count is checked.
        assertSame(action, button.getActionExpression());
        assertEquals(1, button.getActionListeners().length);
        assertRejectsOtherTypes(new CommandButtonTag());
    }

    @Test
    public void inputSecretTakesItsActionAsAMethodBindingThatRuns() throws Exception {
        // When the tag asks the application for a MethodBinding of "#{bean.go}" with no parameter
        // types, it gets one that evaluates that expression through the real EL context, so
        // invoking it calls Bean.go.
        when(context.getApplication().createMethodBinding(eq("#{bean.go}"), isNull())).thenReturn(new MethodBinding() {
            public Object invoke(FacesContext facesContext, Object[] parameters) {
                return method("#{bean.go}").invoke(TagTesting.el.getELContext(), parameters);
            }

            public Class getType(FacesContext facesContext) {
                return Object.class;
            }
        });
        // The JSF implementation's default action listener runs a JSF 1.1 ActionSource's action.
        when(context.getApplication().getActionListener()).thenReturn(new ActionListenerImpl());
        // A mocked handler gives the default action listener somewhere to send the action's
        // outcome.
        when(context.getApplication().getNavigationHandler()).thenReturn(mock(NavigationHandler.class));
        InputSecretTag tag = new InputSecretTag();
        tag.setAction(method("#{bean.go}"));
        tag.setValidator(method("#{bean.check}", FacesContext.class, UIComponent.class, Object.class));
        tag.setValueChangeListener(method("#{bean.listen}", ValueChangeEvent.class));
        HtmlInputSecret secret = new HtmlInputSecret();
        assertValueAttributesReach(tag, secret);
        // The event reaches the default action listener, which runs the binding. bean.actions
        // reaching 1 proves the path from tag to bean.
        secret.broadcast(new ActionEvent(secret));
        assertEquals(1, bean.actions);
        assertEquals(1, secret.getValidators().length);
        assertEquals(1, secret.getValueChangeListeners().length);
        assertRejectsOtherTypes(new InputSecretTag());
    }

    @Test
    public void aLiteralConverterIsAConverterIdResolvedAtOnce() throws Exception {
        IntegerConverter converter = new IntegerConverter();
        when(context.getApplication().createConverter("javax.faces.Integer")).thenReturn(converter);
        InputSecretTag tag = new InputSecretTag();
        // Text without #{} is a literal, so the tag treats it as a converter id and asks
        // createConverter at once. The assertSame checks that the stub's instance was set.
        tag.setConverter(TagTesting.value("javax.faces.Integer"));
        HtmlInputSecret secret = new HtmlInputSecret();
        setProperties(tag, secret);
        assertSame(converter, secret.getConverter());
    }

    @Test
    public void inputTextarea() throws Exception {
        InputTextareaTag tag = new InputTextareaTag();
        tag.setValidator(method("#{bean.check}", FacesContext.class, UIComponent.class, Object.class));
        tag.setValueChangeListener(method("#{bean.listen}", ValueChangeEvent.class));
        HtmlInputTextarea textarea = new HtmlInputTextarea();
        assertValueAttributesReach(tag, textarea);
        // One validator and one value-change listener, each from the tag's method attribute.
        assertEquals(1, textarea.getValidators().length);
        assertEquals(1, textarea.getValueChangeListeners().length);
        assertRejectsOtherTypes(new InputTextareaTag());
    }

    @Test
    public void selectOneRadio() throws Exception {
        SelectOneRadioTag tag = new SelectOneRadioTag();
        tag.setValidator(method("#{bean.check}", FacesContext.class, UIComponent.class, Object.class));
        tag.setValueChangeListener(method("#{bean.listen}", ValueChangeEvent.class));
        HtmlSelectOneRadio radio = new HtmlSelectOneRadio();
        assertValueAttributesReach(tag, radio);
        assertEquals(1, radio.getValidators().length);
        assertEquals(1, radio.getValueChangeListeners().length);
        assertRejectsOtherTypes(new SelectOneRadioTag());
    }
}
