/*
 * Checks how a TabSetControllerBase inside a form finds its TabSet through the For attribute, and
 * when it writes the TabSet's index field. setUp places the TabSet, holding index 1, directly
 * under the view root and the controller in a separate form. The mocked response writer records
 * what encodeEnd writes.
 */
package org.zenlazo.component.tab;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.faces.FacesException;
import javax.faces.component.UIForm;
import javax.faces.component.UIOutput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.zenlazo.component.MockFaces;

public class TabSetControllerTest {

    private FacesContext context;
    private ResponseWriter writer;
    private UIViewRoot root;
    private TabSet tabs;
    private UIForm form;
    private TabSetControllerBase controller;

    @Before
    public void setUp() {
        context = MockFaces.install();
        writer = mock(ResponseWriter.class);
        when(context.getResponseWriter()).thenReturn(writer);
        root = new UIViewRoot();
        when(context.getViewRoot()).thenReturn(root);
        tabs = new TabSet();
        tabs.setId("tabs");
        tabs.setValue(1);
        form = new UIForm();
        form.setId("form");
        controller = new TabSetControllerBase();
        form.getChildren().add(controller);
        root.getChildren().add(tabs);
        root.getChildren().add(form);
    }

    @After
    public void tearDown() {
        MockFaces.uninstall();
    }

    /**
     * Sets For the way a page does, through TabSetControllerTag, using a literal expression whose
     * value is the given id.
     */
    private void setFor(String forId) {
        TabSetControllerTag tag = new TabSetControllerTag();
        tag.setFor(MockFaces.value(forId, String.class));
        tag.setProperties(controller);
    }

    @Test
    public void forFromTheTagPutsTheFormlessTabSetsIndexFieldIntoTheControllersForm() throws Exception {
        // "tabs" is not inside the controller's form, so the search falls back to the view root
        // and finds it there. The TabSet has no form, so its field is written with the TabSet's
        // client id as the name and its index 1 as the value.
        setFor("tabs");
        controller.encodeEnd(context);
        verify(writer).writeAttribute("name", "tabs", null);
        verify(writer).writeAttribute("value", "1", null);
    }

    @Test
    public void aTabSetInAFormOfItsOwnGetsNoFieldFromTheController() throws Exception {
        root.getChildren().remove(tabs);
        UIForm own = new UIForm();
        own.setId("own");
        own.getChildren().add(tabs);
        root.getChildren().add(own);
        // The leading colon makes the search start at the view root and pass through the naming
        // container own.
        setFor(":own:tabs");
        controller.encodeEnd(context);
        verify(writer, never()).writeAttribute(eq("name"), anyString(), any());
    }

    @Test(expected = FacesException.class)
    public void aMissingForFails() {
        // No For was set, so getTabSet throws before any lookup.
        controller.getTabSet(context);
    }

    @Test(expected = FacesException.class)
    public void aForThatNamesNoTabSetFails() {
        UIOutput other = new UIOutput();
        other.setId("other");
        root.getChildren().add(other);
        // The view root finds other, but it is a UIOutput, so getTabSet throws.
        setFor("other");
        controller.getTabSet(context);
    }

    @Test(expected = IllegalStateException.class)
    public void theTagRejectsAComponentOfAnotherType() {
        TabSetControllerTag tag = new TabSetControllerTag();
        tag.setProperties(new UIOutput());
    }
}
