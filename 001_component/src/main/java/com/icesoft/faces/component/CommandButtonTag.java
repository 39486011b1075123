package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlCommandButton;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.MethodExpressionActionListener;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

/**
 * JSP tag handler for the <code>HtmlCommandButton</code> component, which
 * renders itself as an HTML button element.
 * <p/>
 * All attributes except <code>action</code> and <code>actionListener</code>
 * are passed to the component as value expressions.
 */

public class CommandButtonTag extends UIComponentELTag {


    /**
     * Access key that, when pressed, transfers focus to the rendered element.
     */
    private ValueExpression _accesskey;


    /**
     * Application action to take when this component is activated.
     */

    private MethodExpression _action;


    /**
     * Method expression invoked with the ActionEvent when this component is
     * activated.
     */

    private MethodExpression _actionListener;


    /**
     * Alternate textual description of the element rendered by this component.
     */
    private ValueExpression _alt;


    /**
     * Directionality of the text rendered by this component; valid values are ltr and rtl.
     */
    private ValueExpression _dir;


    /**
     * Passed to the component under the property name "disabled".
     */
    private ValueExpression _disabled;


    /**
     * Effect to apply to the component.
     */
    private ValueExpression _effect;


    /**
     * Role the user must have in order to have command actions activated.
     */
    private ValueExpression _enabledOnUserRole;


    /**
     * URI of a custom graphic to display for the button.
     */
    private ValueExpression _image;


    /**
     * Flag indicating that action events should be processed during the
     * Apply Request Values phase.
     */
    private ValueExpression _immediate;


    /**
     * Label of the component.
     */
    private ValueExpression _label;


    /**
     * Language code used to render the component's value.
     */
    private ValueExpression _lang;


    /**
     * JavaScript code executed when this element loses focus.
     */
    private ValueExpression _onblur;


    /**
     * JavaScript code executed when this element loses focus and has been
     * modified since gaining focus.
     */
    private ValueExpression _onchange;


    /**
     * JavaScript code executed when a pointer button is clicked over this element.
     */
    private ValueExpression _onclick;


    /**
     * Effect triggered when an onclick event occurs.
     */
    private ValueExpression _onclickeffect;


    /**
     * JavaScript code executed when a pointer button is double clicked over this element.
     */
    private ValueExpression _ondblclick;


    /**
     * Effect triggered when an ondblclick event occurs.
     */
    private ValueExpression _ondblclickeffect;


    /**
     * JavaScript code executed when this element receives focus.
     */
    private ValueExpression _onfocus;


    /**
     * JavaScript code executed when a key is pressed down over this element.
     */
    private ValueExpression _onkeydown;


    /**
     * Effect triggered when an onkeydown event occurs.
     */
    private ValueExpression _onkeydowneffect;


    /**
     * JavaScript code executed when a key is pressed and released over this element.
     */
    private ValueExpression _onkeypress;


    /**
     * Effect triggered when an onkeypress event occurs.
     */
    private ValueExpression _onkeypresseffect;


    /**
     * JavaScript code executed when a key is released over this element.
     */
    private ValueExpression _onkeyup;


    /**
     * Effect triggered when an onkeyup event occurs.
     */
    private ValueExpression _onkeyupeffect;


    /**
     * JavaScript code executed when a pointer button is pressed down over this element.
     */
    private ValueExpression _onmousedown;


    /**
     * Effect triggered when an onmousedown event occurs.
     */
    private ValueExpression _onmousedowneffect;


    /**
     * JavaScript code executed when a pointer button is moved within this element.
     */
    private ValueExpression _onmousemove;


    /**
     * Effect triggered when an onmousemove event occurs.
     */
    private ValueExpression _onmousemoveeffect;


    /**
     * JavaScript code executed when a pointer button is moved away from this element.
     */
    private ValueExpression _onmouseout;


    /**
     * Effect triggered when an onmouseout event occurs.
     */
    private ValueExpression _onmouseouteffect;


    /**
     * JavaScript code executed when a pointer button is moved onto this element.
     */
    private ValueExpression _onmouseover;


    /**
     * Effect triggered when an onmouseover event occurs.
     */
    private ValueExpression _onmouseovereffect;


    /**
     * JavaScript code executed when a pointer button is released over this element.
     */
    private ValueExpression _onmouseup;


    /**
     * Effect triggered when an onmouseup event occurs.
     */
    private ValueExpression _onmouseupeffect;


    /**
     * JavaScript code executed when text within this element is selected by the user.
     */
    private ValueExpression _onselect;


    /**
     * <code>PanelConfirmation</code> where a confirm panel should be rendered.
     */
    private ValueExpression _panelConfirmation;


    /**
     * <code>true</code> if the button submit has to be submitted through AJAX.
     */
    private ValueExpression _partialSubmit;


    /**
     * Flag indicating that this element is read-only.
     */
    private ValueExpression _readonly;


    /**
     * Flag indicating whether or not this component should be rendered.
     */
    private ValueExpression _rendered;


    /**
     * Role the user must have in order to have this component rendered.
     */
    private ValueExpression _renderedOnUserRole;


    /**
     * CSS styles to apply to the rendered element.
     */
    private ValueExpression _style;


    /**
     * CSS style classes to apply to the rendered element.
     */
    private ValueExpression _styleClass;


    /**
     * The position of this element in the tabbing order for the current document.
     */
    private ValueExpression _tabindex;


    /**
     * Advisory text rendered as part of the HTML title property.
     */
    private ValueExpression _title;


    /**
     * Type of button used by this component.
     */
    private ValueExpression _type;


    /**
     * Passed to the component under the property name "value".
     */
    private ValueExpression _value;


    /**
     * Flag indicating whether this element is visible.
     */
    private ValueExpression _visible;

    /**
     * Setters only store the expression handed over by the container. Nothing is evaluated until
     * setProperties copies it to the component.
     */
    public void setAccesskey(ValueExpression _accesskey) {
        this._accesskey = _accesskey;
    }


    /**
     * Unlike the other attributes, action and actionListener arrive as method expressions.
     */
    public void setAction(MethodExpression _action) {
        this._action = _action;
    }


    public void setActionListener(MethodExpression _actionListener) {
        this._actionListener = _actionListener;
    }


    public void setAlt(ValueExpression _alt) {
        this._alt = _alt;
    }


    public void setDir(ValueExpression _dir) {
        this._dir = _dir;
    }


    public void setDisabled(ValueExpression _disabled) {
        this._disabled = _disabled;
    }


    public void setEffect(ValueExpression _effect) {
        this._effect = _effect;
    }


    public void setEnabledOnUserRole(ValueExpression _enabledOnUserRole) {
        this._enabledOnUserRole = _enabledOnUserRole;
    }


    public void setImage(ValueExpression _image) {
        this._image = _image;
    }


    public void setImmediate(ValueExpression _immediate) {
        this._immediate = _immediate;
    }


    public void setLabel(ValueExpression _label) {
        this._label = _label;
    }


    public void setLang(ValueExpression _lang) {
        this._lang = _lang;
    }


    public void setOnblur(ValueExpression _onblur) {
        this._onblur = _onblur;
    }


    public void setOnchange(ValueExpression _onchange) {
        this._onchange = _onchange;
    }


    public void setOnclick(ValueExpression _onclick) {
        this._onclick = _onclick;
    }


    public void setOnclickeffect(ValueExpression _onclickeffect) {
        this._onclickeffect = _onclickeffect;
    }


    public void setOndblclick(ValueExpression _ondblclick) {
        this._ondblclick = _ondblclick;
    }


    public void setOndblclickeffect(ValueExpression _ondblclickeffect) {
        this._ondblclickeffect = _ondblclickeffect;
    }


    public void setOnfocus(ValueExpression _onfocus) {
        this._onfocus = _onfocus;
    }


    public void setOnkeydown(ValueExpression _onkeydown) {
        this._onkeydown = _onkeydown;
    }


    public void setOnkeydowneffect(ValueExpression _onkeydowneffect) {
        this._onkeydowneffect = _onkeydowneffect;
    }


    public void setOnkeypress(ValueExpression _onkeypress) {
        this._onkeypress = _onkeypress;
    }


    public void setOnkeypresseffect(ValueExpression _onkeypresseffect) {
        this._onkeypresseffect = _onkeypresseffect;
    }


    public void setOnkeyup(ValueExpression _onkeyup) {
        this._onkeyup = _onkeyup;
    }


    public void setOnkeyupeffect(ValueExpression _onkeyupeffect) {
        this._onkeyupeffect = _onkeyupeffect;
    }


    public void setOnmousedown(ValueExpression _onmousedown) {
        this._onmousedown = _onmousedown;
    }


    public void setOnmousedowneffect(ValueExpression _onmousedowneffect) {
        this._onmousedowneffect = _onmousedowneffect;
    }


    public void setOnmousemove(ValueExpression _onmousemove) {
        this._onmousemove = _onmousemove;
    }


    public void setOnmousemoveeffect(ValueExpression _onmousemoveeffect) {
        this._onmousemoveeffect = _onmousemoveeffect;
    }


    public void setOnmouseout(ValueExpression _onmouseout) {
        this._onmouseout = _onmouseout;
    }


    public void setOnmouseouteffect(ValueExpression _onmouseouteffect) {
        this._onmouseouteffect = _onmouseouteffect;
    }


    public void setOnmouseover(ValueExpression _onmouseover) {
        this._onmouseover = _onmouseover;
    }


    public void setOnmouseovereffect(ValueExpression _onmouseovereffect) {
        this._onmouseovereffect = _onmouseovereffect;
    }


    public void setOnmouseup(ValueExpression _onmouseup) {
        this._onmouseup = _onmouseup;
    }


    public void setOnmouseupeffect(ValueExpression _onmouseupeffect) {
        this._onmouseupeffect = _onmouseupeffect;
    }


    public void setOnselect(ValueExpression _onselect) {
        this._onselect = _onselect;
    }


    public void setPanelConfirmation(ValueExpression _panelConfirmation) {
        this._panelConfirmation = _panelConfirmation;
    }


    public void setPartialSubmit(ValueExpression _partialSubmit) {
        this._partialSubmit = _partialSubmit;
    }


    public void setReadonly(ValueExpression _readonly) {
        this._readonly = _readonly;
    }


    /**
     * Replaces the superclass setter; the superclass never receives this expression, so
     * setProperties below must apply it.
     */
    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }


    public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }


    public void setStyle(ValueExpression _style) {
        this._style = _style;
    }


    public void setStyleClass(ValueExpression _styleClass) {
        this._styleClass = _styleClass;
    }


    public void setTabindex(ValueExpression _tabindex) {
        this._tabindex = _tabindex;
    }


    public void setTitle(ValueExpression _title) {
        this._title = _title;
    }


    public void setType(ValueExpression _type) {
        this._type = _type;
    }


    public void setValue(ValueExpression _value) {
        this._value = _value;
    }


    public void setVisible(ValueExpression _visible) {
        this._visible = _visible;
    }


    /**
     * Runs the superclass first, then copies each attribute given in the page onto the component.
     * The order of the blocks below does not matter, because each writes a different property;
     * only action and actionListener are not stored as value expressions.
     */
    protected void setProperties(UIComponent component) {

        super.setProperties(component);

        // A component of any other type, for instance one returned through a binding, stops setup
        // here with an IllegalStateException instead of a bare ClassCastException.
        HtmlCommandButton htmlcommandbutton = null;
        try {
            htmlcommandbutton = (HtmlCommandButton) component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " +
                                            component.toString() + " not expected type.  " +
                                            "Expected: HtmlCommandButton.  Perhaps you're missing a tag?");
        }


        // Each attribute is copied only when the page supplied it. A null field leaves that
        // property on the component untouched rather than clearing it.
        if (_accesskey != null) {
            htmlcommandbutton
                    .setValueExpression("accesskey", _accesskey);
        }
        // The action is a method expression, so it goes through setActionExpression and not
        // through setValueExpression like the other attributes.
        if (_action != null) {

            // Replaces any action expression the component already had, so calling this twice
            // leaves one action.
            htmlcommandbutton.setActionExpression(_action);
        }
        // addActionListener appends, so every run of setProperties on the same component adds one
        // more listener wrapping the same method expression.
        if (_actionListener != null) {
            // The wrapper invokes the method expression with the ActionEvent when the button is
            // activated.
            htmlcommandbutton.addActionListener(
                    new MethodExpressionActionListener(
                            _actionListener));
        }
        if (_alt != null) {
            htmlcommandbutton.setValueExpression("alt", _alt);
        }
        if (_dir != null) {
            htmlcommandbutton.setValueExpression("dir", _dir);
        }
        if (_disabled != null) {
            htmlcommandbutton.setValueExpression("disabled", _disabled);
        }
        if (_effect != null) {
            htmlcommandbutton.setValueExpression("effect", _effect);
        }
        if (_enabledOnUserRole != null) {
            htmlcommandbutton.setValueExpression("enabledOnUserRole",
                                                 _enabledOnUserRole);
        }
        if (_image != null) {
            htmlcommandbutton.setValueExpression("image", _image);
        }
        // Immediate is stored as an expression, so its value is read when the component asks for
        // it, not when the tag runs.
        if (_immediate != null) {
            htmlcommandbutton.setValueExpression("immediate", _immediate);
        }
        if (_label != null) {
            htmlcommandbutton.setValueExpression("label", _label);
        }
        if (_lang != null) {
            htmlcommandbutton.setValueExpression("lang", _lang);
        }
        if (_onblur != null) {
            htmlcommandbutton.setValueExpression("onblur", _onblur);
        }
        if (_onchange != null) {
            htmlcommandbutton.setValueExpression("onchange", _onchange);
        }
        if (_onclick != null) {
            htmlcommandbutton.setValueExpression("onclick", _onclick);
        }
        // Each effect attribute is stored beside its matching event script, under its own property
        // name; setting one does not set the other.
        if (_onclickeffect != null) {
            htmlcommandbutton.setValueExpression("onclickeffect", _onclickeffect);
        }
        if (_ondblclick != null) {
            htmlcommandbutton.setValueExpression("ondblclick",
                                                 _ondblclick);
        }
        if (_ondblclickeffect != null) {
            htmlcommandbutton.setValueExpression("ondblclickeffect",
                                                 _ondblclickeffect);
        }
        if (_onfocus != null) {
            htmlcommandbutton.setValueExpression("onfocus", _onfocus);
        }
        if (_onkeydown != null) {
            htmlcommandbutton.setValueExpression("onkeydown",
                                                 _onkeydown);
        }
        if (_onkeydowneffect != null) {
            htmlcommandbutton.setValueExpression("onkeydowneffect",
                                                 _onkeydowneffect);
        }
        if (_onkeypress != null) {
            htmlcommandbutton.setValueExpression("onkeypress",
                                                 _onkeypress);
        }
        if (_onkeypresseffect != null) {
            htmlcommandbutton.setValueExpression("onkeypresseffect",
                                                 _onkeypresseffect);
        }
        if (_onkeyup != null) {
            htmlcommandbutton.setValueExpression("onkeyup", _onkeyup);
        }
        if (_onkeyupeffect != null) {
            htmlcommandbutton.setValueExpression("onkeyupeffect",
                                                 _onkeyupeffect);
        }
        if (_onmousedown != null) {
            htmlcommandbutton.setValueExpression("onmousedown",
                                                 _onmousedown);
        }
        if (_onmousedowneffect != null) {
            htmlcommandbutton.setValueExpression("onmousedowneffect",
                                                 _onmousedowneffect);
        }
        if (_onmousemove != null) {
            htmlcommandbutton.setValueExpression("onmousemove",
                                                 _onmousemove);
        }
        if (_onmousemoveeffect != null) {
            htmlcommandbutton.setValueExpression("onmousemoveeffect",
                                                 _onmousemoveeffect);
        }
        if (_onmouseout != null) {
            htmlcommandbutton.setValueExpression("onmouseout",
                                                 _onmouseout);
        }
        if (_onmouseouteffect != null) {
            htmlcommandbutton.setValueExpression("onmouseouteffect",
                                                 _onmouseouteffect);
        }
        if (_onmouseover != null) {
            htmlcommandbutton.setValueExpression("onmouseover",
                                                 _onmouseover);
        }
        if (_onmouseovereffect != null) {
            htmlcommandbutton.setValueExpression("onmouseovereffect",
                                                 _onmouseovereffect);
        }
        if (_onmouseup != null) {
            htmlcommandbutton.setValueExpression("onmouseup", _onmouseup);
        }
        if (_onmouseupeffect != null) {
            htmlcommandbutton.setValueExpression("onmouseupeffect",
                                                 _onmouseupeffect);
        }
        if (_onselect != null) {
            htmlcommandbutton.setValueExpression("onselect", _onselect);
        }
        // Passed on as an expression only; this tag does not look up or check the panel it names.
        if (_panelConfirmation != null) {
            htmlcommandbutton.setValueExpression("panelConfirmation",
                                                 _panelConfirmation);
        }
        // Stored as an expression like the rest; whether the button submits partially is decided
        // by the component when it reads this value.
        if (_partialSubmit != null) {
            htmlcommandbutton.setValueExpression("partialSubmit",
                                                 _partialSubmit);
        }
        if (_readonly != null) {
            htmlcommandbutton.setValueExpression("readonly", _readonly);
        }
        // This expression is held here instead of in the superclass field, because setRendered
        // below replaces the superclass setter.
        if (_rendered != null) {
            htmlcommandbutton.setValueExpression("rendered", _rendered);
        }
        if (_renderedOnUserRole != null) {
            htmlcommandbutton.setValueExpression("renderedOnUserRole",
                                                 _renderedOnUserRole);
        }
        if (_style != null) {
            htmlcommandbutton.setValueExpression("style", _style);
        }
        if (_styleClass != null) {
            htmlcommandbutton.setValueExpression("styleClass",
                                                 _styleClass);
        }
        if (_tabindex != null) {
            htmlcommandbutton.setValueExpression("tabindex", _tabindex);
        }
        if (_title != null) {
            htmlcommandbutton.setValueExpression("title", _title);
        }
        if (_type != null) {
            htmlcommandbutton.setValueExpression("type", _type);
        }
        // The value expression becomes the component's value, whether it is a literal label or an
        // expression read on each render.
        if (_value != null) {
            htmlcommandbutton.setValueExpression("value", _value);
        }
        if (_visible != null) {
            htmlcommandbutton.setValueExpression("visible", _visible);
        }


    }


    /**
     * Calls the superclass release first, then clears every attribute so that a reused handler
     * instance does not apply stale expressions to its next component. A field added above must
     * also be cleared here.
     */
    public void release() {
        super.release();
        _accesskey = null;
        // Both method expression fields are cleared as well, or a reused handler would attach the
        // old action and listener again.
        _action = null;
        _actionListener = null;
        _alt = null;
        _dir = null;
        _disabled = null;
        _effect = null;
        _enabledOnUserRole = null;
        _image = null;
        _immediate = null;
        _label = null;
        _lang = null;
        _onblur = null;
        _onchange = null;
        _onclick = null;
        _onclickeffect = null;
        _ondblclick = null;
        _ondblclickeffect = null;
        _onfocus = null;
        _onkeydown = null;
        _onkeydowneffect = null;
        _onkeypress = null;
        _onkeypresseffect = null;
        _onkeyup = null;
        _onkeyupeffect = null;
        _onmousedown = null;
        _onmousedowneffect = null;
        _onmousemove = null;
        _onmousemoveeffect = null;
        _onmouseout = null;
        _onmouseouteffect = null;
        _onmouseover = null;
        _onmouseovereffect = null;
        _onmouseup = null;
        _onmouseupeffect = null;
        _onselect = null;
        _panelConfirmation = null;
        _partialSubmit = null;
        _readonly = null;
        _rendered = null;
        _renderedOnUserRole = null;
        _style = null;
        _styleClass = null;
        _tabindex = null;
        _title = null;
        _type = null;
        _value = null;
        _visible = null;
    }

    /**
     * Paired with getComponentType below: the renderer type is set on each component this tag
     * creates.
     */
    public String getRendererType() {
        return "com.icesoft.faces.Button";
    }


    /**
     * The type name the superclass uses to create the component; setProperties requires the result
     * to be an HtmlCommandButton.
     */
    public String getComponentType() {
        return "com.icesoft.faces.HtmlCommandButton";
    }


    /**
     * Any exception from the superclass, checked or unchecked, comes out as a JspException.
     */
    public int doStartTag()
            throws JspException {
        try {
            return super.doStartTag();
        } catch (Exception e) {
            // Follows getCause until it returns null, so the loop stops at the innermost
            // exception; an exception with no cause is used as it is.
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            // Only that root is kept, so the messages of the exceptions that wrapped it are lost.
            throw new JspException(root);
        }
    }


    /**
     * Same unwrapping as doStartTag, applied to the end of the tag.
     */
    public int doEndTag()
            throws JspException {
        try {
            return super.doEndTag();
        } catch (Exception e) {
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }

    /**
     * Gives the id and the runtime class name; the id may be null before the superclass has
     * assigned one.
     */
    public String getDebugString() {
        return "id: " + getId() +
               " class: " + this.getClass().getName();
    }


}
