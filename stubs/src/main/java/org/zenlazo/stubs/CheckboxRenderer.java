/*
 * STAND-IN for the ICEfaces compat checkbox renderer, which refuses JSP views. Not the real
 * renderer: it draws the plainest markup from the properties the tags set.
 */
package org.zenlazo.stubs;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectMany;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;

import com.sun.faces.renderkit.RenderKitUtils;
import com.sun.faces.renderkit.html_basic.SelectManyCheckboxListRenderer;

/**
 * A select-many checkbox list with layout "spread" draws nothing itself (its checkboxes are the
 * checkbox components that name it in "for") and decodes as the standard list; any other layout is
 * the standard list. A checkbox component draws item "index" of the list named by "for", as an
 * input of that list, so the list decodes it.
 */
public class CheckboxRenderer extends SelectManyCheckboxListRenderer {

    public void decode(FacesContext context, UIComponent component) {
        if (component instanceof UISelectMany) {
            super.decode(context, component);
        }
    }

    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        if (component instanceof UISelectMany && !isSpread(component)) {
            super.encodeBegin(context, component);
        }
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        if (component instanceof UISelectMany) {
            if (!isSpread(component)) {
                super.encodeEnd(context, component);
            }
            return;
        }
        UIComponent list = component.findComponent((String) component.getAttributes().get("for"));
        int index = (Integer) component.getAttributes().get("index");
        Iterator<SelectItem> items = RenderKitUtils.getSelectItems(context, list);
        for (int i = 0; i < index; i++) {
            items.next();
        }
        SelectItem item = items.next();
        String value = String.valueOf(item.getValue());
        String id = component.getClientId(context);
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("input", component);
        writer.writeAttribute("type", "checkbox", null);
        writer.writeAttribute("id", id, null);
        writer.writeAttribute("name", list.getClientId(context), null);
        writer.writeAttribute("value", value, null);
        if (isSelected(((UISelectMany) list).getValue(), value)) {
            writer.writeAttribute("checked", "checked", null);
        }
        writer.endElement("input");
        writer.startElement("label", component);
        writer.writeAttribute("for", id, null);
        writer.writeText(item.getLabel(), null);
        writer.endElement("label");
    }

    private static boolean isSpread(UIComponent component) {
        return "spread".equals(component.getAttributes().get("layout"));
    }

    private static boolean isSelected(Object selected, String value) {
        if (selected instanceof Collection) {
            selected = ((Collection<?>) selected).toArray();
        }
        for (int i = 0; selected != null && i < Array.getLength(selected); i++) {
            if (value.equals(String.valueOf(Array.get(selected, i)))) {
                return true;
            }
        }
        return false;
    }
}
