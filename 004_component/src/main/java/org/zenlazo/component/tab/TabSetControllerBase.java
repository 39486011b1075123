package org.zenlazo.component.tab;

import java.io.IOException;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * Controls the TabSet whose id For names. Placed in a form, it gives a TabSet that stands outside
 * any form that form to send its selected tab through: it writes the TabSet's index field there.
 */
public class TabSetControllerBase extends UIComponentBase {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.TabSetController";

    public TabSetControllerBase() {
        setRendererType(null);
    }

    public String getFamily() {
        return "com.icesoft.faces.TabSetController";
    }

    /**
     * Read under the key "For", as TabSetControllerTag binds it: a literal attribute or a value
     * expression.
     */
    public String getFor() {
        return (String) getAttributes().get("For");
    }

    /**
     * The TabSet that For names, looked up from this component's naming container, else from the
     * view root.
     */
    public TabSet getTabSet(FacesContext context) {
        String forId = getFor();
        if (forId == null) {
            throw new FacesException("Tab set controller " + getClientId(context) + " has no For attribute");
        }
        UIComponent target = findComponent(forId);
        if (target == null) {
            target = context.getViewRoot().findComponent(forId);
        }
        if (!(target instanceof TabSet)) {
            throw new FacesException("For \"" + forId + "\" of tab set controller " + getClientId(context) + " names no TabSet");
        }
        return (TabSet) target;
    }

    public void encodeEnd(FacesContext context) throws IOException {
        if (!isRendered()) {
            return;
        }
        TabSet tabSet = getTabSet(context);
        if (TabSet.findForm(tabSet) == null) {
            tabSet.encodeIndexField(context, this);
        }
    }
}
