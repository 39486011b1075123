/*
 * Sets up the JSF context that tag and component tests need and drives classic JSP tags by
 * reflection. install builds an ELManager and a Mockito FacesContext whose application hands out
 * the standard expression factory and whose EL context is the manager's, then makes that context
 * current. value and method compile expressions against the same manager, so install must run
 * first and uninstall after each test. assertValueAttributesReach gives a tag one expression per
 * ValueExpression setter, then calls setProperties, which reaches the tag's protected method.
 */
package com.icesoft.faces.component;

import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELManager;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.render.RenderKit;
import javax.faces.webapp.UIComponentClassicTagBase;

/**
 * A mocked FacesContext, made current, with a real EL context; and a tag's setProperties run on a
 * component as the JSP runtime runs it.
 */
public abstract class TagTesting extends FacesContext {

    /**
     * Replaced on each install and shared by the tests, which define beans on it. value and method
     * read its EL context, so they need install to have run.
     */
    public static ELManager el;

    public static FacesContext install() {
        el = new ELManager();
        FacesContext context = mock(FacesContext.class);
        Application application = mock(Application.class);
        when(context.getApplication()).thenReturn(application);
        when(context.getExternalContext()).thenReturn(mock(ExternalContext.class));
        when(context.getRenderKit()).thenReturn(mock(RenderKit.class));
        when(context.getAttributes()).thenReturn(new HashMap<Object, Object>());
        when(context.getELContext()).thenReturn(el.getELContext());
        when(application.getExpressionFactory()).thenReturn(ELManager.getExpressionFactory());
        // setCurrentInstance is protected static on FacesContext, which is why this class extends
        // it.
        setCurrentInstance(context);
        return context;
    }

    public static void uninstall() {
        // Clears the current instance so the next test starts with none.
        setCurrentInstance(null);
    }

    public static ValueExpression value(String expression) {
        return ELManager.getExpressionFactory().createValueExpression(el.getELContext(), expression, Object.class);
    }

    public static MethodExpression method(String expression, Class<?>... parameters) {
        // A null expected return type leaves the method's return type unchecked.
        return ELManager.getExpressionFactory().createMethodExpression(el.getELContext(), expression, null, parameters);
    }

    /**
     * Gives the tag an expression for every ValueExpression attribute it declares, runs
     * setProperties on the component, and checks that each expression reached the component under
     * its attribute's name.
     */
    public static void assertValueAttributesReach(UIComponentClassicTagBase tag, UIComponent component) throws Exception {
        Map<String, ValueExpression> given = new HashMap<String, ValueExpression>();
        // Only setters the tag class declares itself are used, so attributes inherited from a
        // superclass tag are not checked.
        for (Method setter : tag.getClass().getDeclaredMethods()) {
            if (setter.getName().startsWith("set") && setter.getParameterTypes().length == 1
                    && setter.getParameterTypes()[0] == ValueExpression.class) {
                // Derives the attribute name from the setter, e.g. setPartialSubmit gives
                // partialSubmit.
                String name = Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4);
                // The expression only has to be a distinct instance; it is never evaluated here.
                ValueExpression expression = value("#{bean." + name + "}");
                setter.invoke(tag, expression);
                given.put(name, expression);
            }
        }
        setProperties(tag, component);
        for (Map.Entry<String, ValueExpression> entry : given.entrySet()) {
            // assertSame: the component must hold the tag's very instance, not an equal copy.
            assertSame(entry.getKey(), entry.getValue(), component.getValueExpression(entry.getKey()));
        }
    }

    /** Runs the tag's protected setProperties, rethrowing what it throws. */
    public static void setProperties(UIComponentClassicTagBase tag, UIComponent component) throws Exception {
        // Looked up on the base class because the tag may not declare it; invoke still dispatches
        // to the tag's override.
        Method method = UIComponentClassicTagBase.class.getDeclaredMethod("setProperties", UIComponent.class);
        method.setAccessible(true);
        try {
            method.invoke(tag, component);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers can catch the tag's own exception, such as
            // the IllegalStateException that TagsTest expects.
            throw (Exception) e.getCause();
        }
    }
}
