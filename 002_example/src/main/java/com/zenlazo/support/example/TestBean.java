/*
 * Session-scoped JSF backing bean holding an item list and an ICEfaces menu model. The constructor
 * seeds two items and a Navigation menu whose Add New Tab child calls addItem through an EL method
 * binding, appending to the list that getItemList exposes.
 */
package com.zenlazo.support.example;

import com.icesoft.faces.component.menubar.MenuItem;

import java.util.ArrayList;
import java.util.List;

import javax.el.MethodExpression;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;

@ManagedBean
@SessionScoped
public class TestBean {

    /**
     * Raw list shared by the page getter and addItem.
     */
    private ArrayList itemList;
    private List<MenuItem> menuModel;

    public TestBean() {
        itemList = new ArrayList();

        itemList.add(new Item("A", "1"));
        itemList.add(new Item("B", "2"));

        menuModel = new ArrayList<MenuItem>();

        MenuItem topLevel1 = new MenuItem();
        topLevel1.setIcon("xmlhttp/css/xp/css-images/menuitem.gif");
        topLevel1.setValue("Navigation");

        menuModel.add(topLevel1);

        MenuItem newTab = new MenuItem();
        newTab.setIcon("xmlhttp/css/xp/css-images/menuitem.gif");
        newTab.setValue("Add New Tab");

        // Needs a current FacesContext, so the bean must be built during a JSF request; testBean
        // is resolved by name on each click.
        newTab.addActionListener(getActionListenerExp("#{testBean.addItem}"));

        topLevel1.getChildren().add(newTab);

    }

    /**
     * Use to create a MethodExpressionActionListener.
     *
     * @param actionListenerName , EL expression of the actionListener in the
     * backing bean you want called
     * @return ActionListener that will invoke the back bean method.
     */
    public MethodExpressionActionListener getActionListenerExp(String actionListenerName) {

        FacesContext context = FacesContext.getCurrentInstance();

        // A null expected return type accepts any return type; the single ActionEvent parameter
        // type must match addItem's signature.
        MethodExpression mExp = context.getApplication().getExpressionFactory().createMethodExpression(context.getELContext(), actionListenerName, null, new Class[]{ActionEvent.class});

        return new MethodExpressionActionListener(mExp);
    }

    public ArrayList getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList itemList) {
        this.itemList = itemList;
    }

    public List<MenuItem> getMenuModel() {
        return menuModel;
    }

    /**
     * Duplicates are not checked: after two clicks the list holds four items.
     */
    public void addItem(ActionEvent event) {
        System.out.println("addItem Called!");
        itemList.add(new Item("Test", "Test"));
    }
}
