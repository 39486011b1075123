/*
 * STAND-IN for the ICEfaces compat panel confirmation renderer, which refuses JSP views. Not the
 * real renderer: it draws the plainest markup from the properties the tags set.
 */
package org.zenlazo.stubs;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Draws the confirmation panel as a box: its title, its message, and an accept and a cancel
 * button that close the box.
 */
public class PanelConfirmationRenderer extends Renderer {

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        Map<String, Object> attributes = component.getAttributes();
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", component);
        writer.writeAttribute("id", component.getClientId(context), null);
        writeIfSet(writer, "class", attributes.get("styleClass"));
        writeIfSet(writer, "style", attributes.get("style"));
        writer.startElement("div", component);
        writer.writeAttribute("class", "confirmation-title", null);
        writer.writeText(attributes.get("title") == null ? "" : attributes.get("title"), null);
        writer.endElement("div");
        writer.startElement("p", component);
        writer.writeText(attributes.get("message") == null ? "" : attributes.get("message"), null);
        writer.endElement("p");
        for (String label : new String[]{"acceptLabel", "cancelLabel"}) {
            writer.startElement("input", component);
            writer.writeAttribute("type", "button", null);
            writer.writeAttribute("value", attributes.get(label) == null ? "" : attributes.get(label), null);
            writer.writeAttribute("onclick", "this.parentNode.style.display='none';", null);
            writer.endElement("input");
        }
        writer.endElement("div");
    }

    static void writeIfSet(ResponseWriter writer, String name, Object value) throws IOException {
        if (value != null) {
            writer.writeAttribute(name, value, null);
        }
    }
}
