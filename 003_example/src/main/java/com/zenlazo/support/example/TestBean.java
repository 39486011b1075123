/*
 * Session-scoped JSF bean registered as "tabsetBean" that backs a three-tab page, keeping one
 * content page name per tab plus a bound TabSet component and a visible-tab index. Every tab
 * starts on the same blank page, and each tab's action listener swaps in its own fixed page. The
 * value-change listener and the close listener only print messages.
 */
package com.zenlazo.support.example;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import org.zenlazo.component.tab.TabSet;

@ManagedBean(name="tabsetBean")
@SessionScoped
public class TestBean implements Serializable{

    private static final long serialVersionUID = 1L;

    private TabSet tabSetBinding;
    /**
     * Session scope keeps these page names for the whole user session, so a swapped tab stays
     * swapped across requests.
     */
    private String tabOneContent = "blanktab.xhtml";
    private String tabTwoContent = "blanktab.xhtml";
    private String tabThreeContent = "blanktab.xhtml";

    /**
     * As an int field this starts at 0.
     */
    private int visibleTab;

    public String getTabOneContent() {
        return tabOneContent;
    }

    public void setTabOneContent(String tabOneContent) {
        this.tabOneContent = tabOneContent;
    }

    public String getTabThreeContent() {
        return tabThreeContent;
    }

    public void setTabThreeContent(String tabThreeContent) {
        this.tabThreeContent = tabThreeContent;
    }

    public String getTabTwoContent() {
        return tabTwoContent;
    }

    public void setTabTwoContent(String tabTwoContent) {
        this.tabTwoContent = tabTwoContent;
    }

    public TabSet getTabSetBinding() {
        return tabSetBinding;
    }

    public void setTabSetBinding(TabSet tabSetBinding) {
        this.tabSetBinding = tabSetBinding;
    }

    public int getVisibleTab()
    {
        return visibleTab;
    }

    public void setVisibleTab(int visibleTab) {
        this.visibleTab = visibleTab;
    }
    
    /**
     * The event is ignored, and repeat clicks leave the same page name in place.
     */
    public void updateTabOne(ActionEvent event){
        tabOneContent ="page1.xhtml";
    }
    
    public void updateTabTwo(ActionEvent event){
        tabTwoContent ="page2.xhtml";
    }
    
    public void updateTabThree(ActionEvent event){
        tabThreeContent ="page3.xhtml";
    }

    /**
     * This prints the stored field, not the event's new value.
     */
    public void tabChanged(ValueChangeEvent event){
        System.out.println("Tab Changed!");
        System.out.println("Visible Tab: " + visibleTab);
    }

    public void closeTab(ActionEvent event){
        System.out.println("Close Tab!");
    }
}
