package org.zenlazo.component.tab;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.ValueChangeListener;

/**
 * A tab set. Its children are the tabs, and each child's "label" attribute is the tab's title. Its
 * value is the index of the selected tab: one header is drawn per tab, and only the selected tab's
 * content. Choosing a header submits the new index in a hidden field named after this component's
 * client id, through the enclosing form, or, when the tab set stands in no form, through the form
 * that holds its TabSetControllerBase. The index then goes through the normal input lifecycle.
 */
public class TabSet extends UIInput {

    public static final String COMPONENT_TYPE = "org.zenlazo.component.tab.TabSet";

    public TabSet() {
        // The component draws itself.
        setRendererType(null);
    }

    /**
     * The selected tab index, 0 when no value is set or bound.
     */
    public int getSelectedIndex() {
        Object value = getValue();
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /**
     * A tab set bound to a session-scoped bean is the same instance in the view of every request,
     * and Facelets adds the page's valueChangeListener to it again each time it builds the view:
     * a listener equal to one already added (same class and saved state) is added only once.
     */
    public void addValueChangeListener(ValueChangeListener listener) {
        FacesContext context = getFacesContext();
        for (ValueChangeListener present : getValueChangeListeners()) {
            if (present.getClass() == listener.getClass() && listener instanceof StateHolder
                    && Arrays.deepEquals(new Object[]{((StateHolder) present).saveState(context)},
                            new Object[]{((StateHolder) listener).saveState(context)})) {
                return;
            }
        }
        super.addValueChangeListener(listener);
    }

    public void decode(FacesContext context) {
        String submitted = context.getExternalContext().getRequestParameterMap().get(getClientId(context));
        if (submitted != null) {
            setSubmittedValue(submitted);
        }
    }

    protected Object getConvertedValue(FacesContext context, Object newSubmittedValue) {
        return Integer.valueOf((String) newSubmittedValue);
    }

    public boolean getRendersChildren() {
        return true;
    }

    public void encodeBegin(FacesContext context) throws IOException {
        if (!isRendered()) {
            return;
        }
        ResponseWriter writer = context.getResponseWriter();
        String clientId = getClientId(context);
        int selected = getSelectedIndex();
        writer.startElement("div", this);
        writer.writeAttribute("id", clientId, "id");
        writer.writeAttribute("class", "tabset", null);
        writer.startElement("div", this);
        writer.writeAttribute("class", "tabset-headers", null);
        List<UIComponent> tabs = getChildren();
        for (int i = 0; i < tabs.size(); i++) {
            writer.startElement("a", this);
            writer.writeAttribute("href", "#", null);
            writer.writeAttribute("class", i == selected ? "tabset-header tabset-selected" : "tabset-header", null);
            writer.writeAttribute("onclick", "var f=document.getElementsByName('" + clientId + "')[0];"
                    + "if(f){f.value='" + i + "';f.form.submit();}return false;", null);
            Object label = tabs.get(i).getAttributes().get("label");
            writer.writeText(label == null ? "" : label, null);
            writer.endElement("a");
        }
        writer.endElement("div");
        if (findForm(this) != null) {
            encodeIndexField(context, this);
        }
    }

    public void encodeChildren(FacesContext context) throws IOException {
        if (!isRendered()) {
            return;
        }
        int selected = getSelectedIndex();
        if (selected >= 0 && selected < getChildCount()) {
            ResponseWriter writer = context.getResponseWriter();
            writer.startElement("div", this);
            writer.writeAttribute("class", "tabset-content", null);
            getChildren().get(selected).encodeAll(context);
            writer.endElement("div");
        }
    }

    public void encodeEnd(FacesContext context) throws IOException {
        if (isRendered()) {
            context.getResponseWriter().endElement("div");
        }
    }

    /**
     * Writes the hidden field that carries the selected index when a header is chosen; it lies in
     * the form of the given component.
     */
    void encodeIndexField(FacesContext context, UIComponent owner) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("input", owner);
        writer.writeAttribute("type", "hidden", null);
        writer.writeAttribute("name", getClientId(context), null);
        writer.writeAttribute("value", String.valueOf(getSelectedIndex()), null);
        writer.endElement("input");
    }

    static UIForm findForm(UIComponent component) {
        UIComponent parent = component.getParent();
        while (parent != null && !(parent instanceof UIForm)) {
            parent = parent.getParent();
        }
        return (UIForm) parent;
    }
}
