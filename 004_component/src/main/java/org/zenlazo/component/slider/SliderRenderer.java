package org.zenlazo.component.slider;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.PhaseId;
import javax.faces.event.ValueChangeEvent;
import javax.faces.render.Renderer;

/**
 * Draws a SliderBase as a YUI 3 Slider, with YUI 3 loaded from the org.webjars:yui web jar under
 * the context path. The value travels in a hidden field named after the slider's client id; when
 * the event named by submitOn fires, and no other has followed within slideInterval milliseconds,
 * the slider alone is submitted by JSF Ajax (singleSubmit) or else its form.
 */
public class SliderRenderer extends Renderer {

    static final String YUI_BASE = "/webjars/yui/3.18.1/";

    /**
     * A submitted value that differs from the current one queues a ValueChangeEvent (old, new):
     * for the apply-request-values phase when the slider is immediate, else for the validations
     * phase. SliderBase.broadcast hands it on and stores the new value.
     */
    public void decode(FacesContext context, UIComponent component) {
        SliderBase slider = (SliderBase) component;
        String submitted = context.getExternalContext().getRequestParameterMap().get(slider.getClientId(context));
        if (submitted == null) {
            return;
        }
        int newValue = Integer.parseInt(submitted);
        int oldValue = slider.getValue();
        if (newValue == oldValue) {
            return;
        }
        ValueChangeEvent event = new ValueChangeEvent(slider, oldValue, newValue);
        event.setPhaseId(slider.isImmediate() ? PhaseId.APPLY_REQUEST_VALUES : PhaseId.PROCESS_VALIDATIONS);
        slider.queueEvent(event);
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        SliderBase slider = (SliderBase) component;
        if (!slider.isRendered()) {
            return;
        }
        ResponseWriter writer = context.getResponseWriter();
        String clientId = slider.getClientId(context);
        String base = context.getExternalContext().getRequestContextPath() + YUI_BASE;

        writer.startElement("span", slider);
        writer.writeAttribute("id", clientId + "_slider", null);
        String styleClass = slider.getStyleClass();
        writer.writeAttribute("class", styleClass == null ? "yui3-skin-sam" : "yui3-skin-sam " + styleClass, "styleClass");
        if (slider.getStyle() != null) {
            writer.writeAttribute("style", slider.getStyle(), "style");
        }
        writer.writeAttribute("tabindex", slider.getTabindex(), "tabindex");
        writer.startElement("input", slider);
        writer.writeAttribute("type", "hidden", null);
        writer.writeAttribute("id", clientId, "id");
        writer.writeAttribute("name", clientId, null);
        writer.writeAttribute("value", slider.getValue(), "value");
        writer.endElement("input");
        writer.endElement("span");

        if (slider.isSingleSubmit()) {
            writeScriptFile(writer, slider, context.getApplication().getResourceHandler()
                    .createResource("jsf.js", "javax.faces").getRequestPath());
        }
        writeScriptFile(writer, slider, base + "yui/yui-min.js");

        String submit = slider.isSingleSubmit()
                ? "jsf.ajax.request(input,null,{execute:" + quote(clientId) + ",render:'@form'});"
                : "input.form.submit();";
        writer.startElement("script", slider);
        writer.writeAttribute("type", "text/javascript", null);
        writer.write("YUI({base:" + quote(base) + "}).use('slider',function(Y){"
                + "var input=document.getElementById(" + quote(clientId) + "),timer;"
                + "var slider=new Y.Slider({axis:" + quote(slider.getAxis())
                + ",min:" + slider.getMin() + ",max:" + slider.getMax() + ",value:" + slider.getValue()
                + ",length:" + quote(slider.getLength()) + ",thumbUrl:" + quote(slider.getThumbUrl())
                + ",clickableRail:" + slider.isClickableRail() + "});"
                + "slider.after('valueChange',function(e){input.value=e.newVal;});"
                + "slider.after(" + quote(slider.getSubmitOn()) + ",function(){clearTimeout(timer);"
                + "timer=setTimeout(function(){" + submit + "}," + slider.getSlideInterval() + ");});"
                + "slider.render(Y.one(document.getElementById(" + quote(clientId + "_slider") + ")));});");
        writer.endElement("script");
    }

    private static void writeScriptFile(ResponseWriter writer, UIComponent slider, String src) throws IOException {
        writer.startElement("script", slider);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeURIAttribute("src", src, null);
        writer.endElement("script");
    }

    private static String quote(String text) {
        return "'" + text.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }
}
