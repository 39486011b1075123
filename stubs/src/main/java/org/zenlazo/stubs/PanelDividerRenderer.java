/*
 * STAND-IN for the ICEfaces compat panel divider renderer, which refuses JSP views. Not the real
 * renderer: it draws the plainest markup from the properties the tags set, with no dragging.
 */
package org.zenlazo.stubs;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Draws the facets "first" and "second" as two panes split at dividerPosition percent: side by
 * side when the orientation is "vertical", else one above the other.
 */
public class PanelDividerRenderer extends Renderer {

    public boolean getRendersChildren() {
        return true;
    }

    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        Map<String, Object> attributes = component.getAttributes();
        boolean vertical = "vertical".equals(attributes.get("orientation"));
        int position = (Integer) attributes.get("dividerPosition");
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", component);
        writer.writeAttribute("id", component.getClientId(context), null);
        PanelConfirmationRenderer.writeIfSet(writer, "class", attributes.get("styleClass"));
        PanelConfirmationRenderer.writeIfSet(writer, "style", attributes.get("style"));
        String size = vertical ? "display:inline-block;vertical-align:top;width:" : "height:";
        writePane(context, component, "first", size + position + "%");
        writePane(context, component, "second", size + (100 - position) + "%");
        writer.endElement("div");
    }

    private static void writePane(FacesContext context, UIComponent divider, String facet, String style) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", divider);
        writer.writeAttribute("style", "overflow:auto;box-sizing:border-box;border:1px solid #999;" + style, null);
        UIComponent content = divider.getFacet(facet);
        if (content != null) {
            content.encodeAll(context);
        }
        writer.endElement("div");
    }
}
