/*
 * Tag handler that carries the attributes written on a JSP radio-group tag into an
 * HtmlSelectOneRadio component. The JSP container calls one setter per attribute given, and each
 * setter stores that attribute's expression in a field. When the base class creates the component
 * it calls setProperties, which casts the component and copies every non-null field onto it,
 * mostly as value-expression bindings under the attribute's own name. The converter, validator and
 * value-change-listener attributes are handled differently there. release empties all fields so
 * the handler can serve another tag, and doStartTag and doEndTag rethrow any failure as a
 * JspException carrying the innermost cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlSelectOneRadio;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class SelectOneRadioTag extends UIComponentELTag {
    /**
     * Each attribute field holds the expression the container passed for the attribute of the same
     * name, or null when the tag left that attribute out; setProperties reads these fields and
     * release sets them back to null.
     */
    private ValueExpression _accesskey;

    public void setAccesskey(ValueExpression _accesskey) {
        this._accesskey = _accesskey;
    }

    private ValueExpression _autocomplete;

    public void setAutocomplete(ValueExpression _autocomplete) {
        this._autocomplete = _autocomplete;
    }

    private ValueExpression _border;

    public void setBorder(ValueExpression _border) {
        this._border = _border;
    }

    /**
     * May hold either literal text naming a converter id or an expression that evaluates to a
     * converter; setProperties tells the two apart with isLiteralText.
     */
    private ValueExpression _converter;

    public void setConverter(ValueExpression _converter) {
        this._converter = _converter;
    }

    private ValueExpression _converterMessage;

    public void setConverterMessage(ValueExpression _converterMessage) {
        this._converterMessage = _converterMessage;
    }

    private ValueExpression _dir;

    public void setDir(ValueExpression _dir) {
        this._dir = _dir;
    }

    private ValueExpression _disabled;

    public void setDisabled(ValueExpression _disabled) {
        this._disabled = _disabled;
    }

    private ValueExpression _disabledClass;

    public void setDisabledClass(ValueExpression _disabledClass) {
        this._disabledClass = _disabledClass;
    }

    private ValueExpression _effect;

    public void setEffect(ValueExpression _effect) {
        this._effect = _effect;
    }

    private ValueExpression _enabledClass;

    public void setEnabledClass(ValueExpression _enabledClass) {
        this._enabledClass = _enabledClass;
    }

    private ValueExpression _enabledOnUserRole;

    public void setEnabledOnUserRole(ValueExpression _enabledOnUserRole) {
        this._enabledOnUserRole = _enabledOnUserRole;
    }

    private ValueExpression _immediate;

    public void setImmediate(ValueExpression _immediate) {
        this._immediate = _immediate;
    }

    private ValueExpression _label;

    public void setLabel(ValueExpression _label) {
        this._label = _label;
    }

    private ValueExpression _lang;

    public void setLang(ValueExpression _lang) {
        this._lang = _lang;
    }

    private ValueExpression _layout;

    public void setLayout(ValueExpression _layout) {
        this._layout = _layout;
    }

    private ValueExpression _onblur;

    public void setOnblur(ValueExpression _onblur) {
        this._onblur = _onblur;
    }

    private ValueExpression _onchange;

    public void setOnchange(ValueExpression _onchange) {
        this._onchange = _onchange;
    }

    private ValueExpression _onclick;

    public void setOnclick(ValueExpression _onclick) {
        this._onclick = _onclick;
    }

    private ValueExpression _onclickeffect;

    public void setOnclickeffect(ValueExpression _onclickeffect) {
        this._onclickeffect = _onclickeffect;
    }

    private ValueExpression _ondblclick;

    public void setOndblclick(ValueExpression _ondblclick) {
        this._ondblclick = _ondblclick;
    }

    private ValueExpression _ondblclickeffect;

    public void setOndblclickeffect(ValueExpression _ondblclickeffect) {
        this._ondblclickeffect = _ondblclickeffect;
    }

    private ValueExpression _onfocus;

    public void setOnfocus(ValueExpression _onfocus) {
        this._onfocus = _onfocus;
    }

    private ValueExpression _onkeydown;

    public void setOnkeydown(ValueExpression _onkeydown) {
        this._onkeydown = _onkeydown;
    }

    private ValueExpression _onkeydowneffect;

    public void setOnkeydowneffect(ValueExpression _onkeydowneffect) {
        this._onkeydowneffect = _onkeydowneffect;
    }

    private ValueExpression _onkeypress;

    public void setOnkeypress(ValueExpression _onkeypress) {
        this._onkeypress = _onkeypress;
    }

    private ValueExpression _onkeypresseffect;

    public void setOnkeypresseffect(ValueExpression _onkeypresseffect) {
        this._onkeypresseffect = _onkeypresseffect;
    }

    private ValueExpression _onkeyup;

    public void setOnkeyup(ValueExpression _onkeyup) {
        this._onkeyup = _onkeyup;
    }

    private ValueExpression _onkeyupeffect;

    public void setOnkeyupeffect(ValueExpression _onkeyupeffect) {
        this._onkeyupeffect = _onkeyupeffect;
    }

    private ValueExpression _onmousedown;

    public void setOnmousedown(ValueExpression _onmousedown) {
        this._onmousedown = _onmousedown;
    }

    private ValueExpression _onmousedowneffect;

    public void setOnmousedowneffect(ValueExpression _onmousedowneffect) {
        this._onmousedowneffect = _onmousedowneffect;
    }

    private ValueExpression _onmousemove;

    public void setOnmousemove(ValueExpression _onmousemove) {
        this._onmousemove = _onmousemove;
    }

    private ValueExpression _onmousemoveeffect;

    public void setOnmousemoveeffect(ValueExpression _onmousemoveeffect) {
        this._onmousemoveeffect = _onmousemoveeffect;
    }

    private ValueExpression _onmouseout;

    public void setOnmouseout(ValueExpression _onmouseout) {
        this._onmouseout = _onmouseout;
    }

    private ValueExpression _onmouseouteffect;

    public void setOnmouseouteffect(ValueExpression _onmouseouteffect) {
        this._onmouseouteffect = _onmouseouteffect;
    }

    private ValueExpression _onmouseover;

    public void setOnmouseover(ValueExpression _onmouseover) {
        this._onmouseover = _onmouseover;
    }

    private ValueExpression _onmouseovereffect;

    public void setOnmouseovereffect(ValueExpression _onmouseovereffect) {
        this._onmouseovereffect = _onmouseovereffect;
    }

    private ValueExpression _onmouseup;

    public void setOnmouseup(ValueExpression _onmouseup) {
        this._onmouseup = _onmouseup;
    }

    private ValueExpression _onmouseupeffect;

    public void setOnmouseupeffect(ValueExpression _onmouseupeffect) {
        this._onmouseupeffect = _onmouseupeffect;
    }

    private ValueExpression _onselect;

    public void setOnselect(ValueExpression _onselect) {
        this._onselect = _onselect;
    }

    private ValueExpression _partialSubmit;

    public void setPartialSubmit(ValueExpression _partialSubmit) {
        this._partialSubmit = _partialSubmit;
    }

    private ValueExpression _readonly;

    public void setReadonly(ValueExpression _readonly) {
        this._readonly = _readonly;
    }

    private ValueExpression _rendered;

    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }

    private ValueExpression _renderedOnUserRole;

    public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    private ValueExpression _required;

    public void setRequired(ValueExpression _required) {
        this._required = _required;
    }

    private ValueExpression _requiredMessage;

    public void setRequiredMessage(ValueExpression _requiredMessage) {
        this._requiredMessage = _requiredMessage;
    }

    private ValueExpression _style;

    public void setStyle(ValueExpression _style) {
        this._style = _style;
    }

    private ValueExpression _styleClass;

    public void setStyleClass(ValueExpression _styleClass) {
        this._styleClass = _styleClass;
    }

    private ValueExpression _tabindex;

    public void setTabindex(ValueExpression _tabindex) {
        this._tabindex = _tabindex;
    }

    private ValueExpression _title;

    public void setTitle(ValueExpression _title) {
        this._title = _title;
    }

    /**
     * Held as a MethodExpression rather than a ValueExpression, because setProperties turns it
     * into a validator object added to the component instead of a property binding.
     */
    private MethodExpression _validator;

    public void setValidator(MethodExpression _validator) {
        this._validator = _validator;
    }

    private ValueExpression _validatorMessage;

    public void setValidatorMessage(ValueExpression _validatorMessage) {
        this._validatorMessage = _validatorMessage;
    }

    private ValueExpression _value;

    public void setValue(ValueExpression _value) {
        this._value = _value;
    }

    /**
     * Also a MethodExpression; setProperties wraps it in a listener object and adds it to the
     * component rather than binding it as a property.
     */
    private MethodExpression _valueChangeListener;

    public void setValueChangeListener(MethodExpression _valueChangeListener) {
        this._valueChangeListener = _valueChangeListener;
    }

    private ValueExpression _visible;

    public void setVisible(ValueExpression _visible) {
        this._visible = _visible;
    }

    @Override
    protected void setProperties(UIComponent component) {
        // The base class applies its own settings first and the bindings below come after, so
        // where one of them uses the same property name its expression is the one the component
        // keeps, since setValueExpression replaces a binding of that name.
        super.setProperties(component);
        HtmlSelectOneRadio htmlselectoneradio;
        // A component that is not an HtmlSelectOneRadio ends the method here: the
        // ClassCastException becomes an IllegalStateException naming the component and the
        // expected type, and none of the attributes below is applied.
        try {
            htmlselectoneradio = (HtmlSelectOneRadio)component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected: HtmlSelectOneRadio.  Perhaps you're missing a tag?");
        }
        // The same rule runs through the whole method: a null field means the tag left that
        // attribute out, so the component's own value for it is left as it was; otherwise the
        // expression is stored on the component under the attribute name.
        if (_accesskey != null) {
            htmlselectoneradio.setValueExpression("accesskey", _accesskey);
        }
        if (_autocomplete != null) {
            htmlselectoneradio.setValueExpression("autocomplete", _autocomplete);
        }
        if (_border != null) {
            htmlselectoneradio.setValueExpression("border", _border);
        }
        if (_converter != null) {
            // An expression such as #{bean.converter} is bound like any other attribute, so the
            // component gets its converter by evaluating it.
            if (!_converter.isLiteralText()) {
                htmlselectoneradio.setValueExpression("converter", _converter);
            }
            else {
                // Literal text is taken as a converter id: Application.createConverter(String)
                // returns a new converter registered under it, so converter="javax.faces.Integer"
                // sets the standard integer converter directly. An id with no registered converter
                // makes that call throw a FacesException. This branch needs a current
                // FacesContext.
                Converter conv = FacesContext.getCurrentInstance().getApplication().createConverter(_converter.getExpressionString());
                htmlselectoneradio.setConverter(conv);
            }
        }
        if (_converterMessage != null) {
            htmlselectoneradio.setValueExpression("converterMessage", _converterMessage);
        }
        if (_dir != null) {
            htmlselectoneradio.setValueExpression("dir", _dir);
        }
        if (_disabled != null) {
            htmlselectoneradio.setValueExpression("disabled", _disabled);
        }
        if (_disabledClass != null) {
            htmlselectoneradio.setValueExpression("disabledClass", _disabledClass);
        }
        if (_effect != null) {
            htmlselectoneradio.setValueExpression("effect", _effect);
        }
        if (_enabledClass != null) {
            htmlselectoneradio.setValueExpression("enabledClass", _enabledClass);
        }
        if (_enabledOnUserRole != null) {
            htmlselectoneradio.setValueExpression("enabledOnUserRole", _enabledOnUserRole);
        }
        if (_immediate != null) {
            htmlselectoneradio.setValueExpression("immediate", _immediate);
        }
        if (_label != null) {
            htmlselectoneradio.setValueExpression("label", _label);
        }
        if (_lang != null) {
            htmlselectoneradio.setValueExpression("lang", _lang);
        }
        if (_layout != null) {
            htmlselectoneradio.setValueExpression("layout", _layout);
        }
        if (_onblur != null) {
            htmlselectoneradio.setValueExpression("onblur", _onblur);
        }
        if (_onchange != null) {
            htmlselectoneradio.setValueExpression("onchange", _onchange);
        }
        if (_onclick != null) {
            htmlselectoneradio.setValueExpression("onclick", _onclick);
        }
        if (_onclickeffect != null) {
            htmlselectoneradio.setValueExpression("onclickeffect", _onclickeffect);
        }
        if (_ondblclick != null) {
            htmlselectoneradio.setValueExpression("ondblclick", _ondblclick);
        }
        if (_ondblclickeffect != null) {
            htmlselectoneradio.setValueExpression("ondblclickeffect", _ondblclickeffect);
        }
        if (_onfocus != null) {
            htmlselectoneradio.setValueExpression("onfocus", _onfocus);
        }
        if (_onkeydown != null) {
            htmlselectoneradio.setValueExpression("onkeydown", _onkeydown);
        }
        if (_onkeydowneffect != null) {
            htmlselectoneradio.setValueExpression("onkeydowneffect", _onkeydowneffect);
        }
        if (_onkeypress != null) {
            htmlselectoneradio.setValueExpression("onkeypress", _onkeypress);
        }
        if (_onkeypresseffect != null) {
            htmlselectoneradio.setValueExpression("onkeypresseffect", _onkeypresseffect);
        }
        if (_onkeyup != null) {
            htmlselectoneradio.setValueExpression("onkeyup", _onkeyup);
        }
        if (_onkeyupeffect != null) {
            htmlselectoneradio.setValueExpression("onkeyupeffect", _onkeyupeffect);
        }
        if (_onmousedown != null) {
            htmlselectoneradio.setValueExpression("onmousedown", _onmousedown);
        }
        if (_onmousedowneffect != null) {
            htmlselectoneradio.setValueExpression("onmousedowneffect", _onmousedowneffect);
        }
        if (_onmousemove != null) {
            htmlselectoneradio.setValueExpression("onmousemove", _onmousemove);
        }
        if (_onmousemoveeffect != null) {
            htmlselectoneradio.setValueExpression("onmousemoveeffect", _onmousemoveeffect);
        }
        if (_onmouseout != null) {
            htmlselectoneradio.setValueExpression("onmouseout", _onmouseout);
        }
        if (_onmouseouteffect != null) {
            htmlselectoneradio.setValueExpression("onmouseouteffect", _onmouseouteffect);
        }
        if (_onmouseover != null) {
            htmlselectoneradio.setValueExpression("onmouseover", _onmouseover);
        }
        if (_onmouseovereffect != null) {
            htmlselectoneradio.setValueExpression("onmouseovereffect", _onmouseovereffect);
        }
        if (_onmouseup != null) {
            htmlselectoneradio.setValueExpression("onmouseup", _onmouseup);
        }
        if (_onmouseupeffect != null) {
            htmlselectoneradio.setValueExpression("onmouseupeffect", _onmouseupeffect);
        }
        if (_onselect != null) {
            htmlselectoneradio.setValueExpression("onselect", _onselect);
        }
        if (_partialSubmit != null) {
            htmlselectoneradio.setValueExpression("partialSubmit", _partialSubmit);
        }
        if (_readonly != null) {
            htmlselectoneradio.setValueExpression("readonly", _readonly);
        }
        if (_rendered != null) {
            htmlselectoneradio.setValueExpression("rendered", _rendered);
        }
        if (_renderedOnUserRole != null) {
            htmlselectoneradio.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
        }
        if (_required != null) {
            htmlselectoneradio.setValueExpression("required", _required);
        }
        if (_requiredMessage != null) {
            htmlselectoneradio.setValueExpression("requiredMessage", _requiredMessage);
        }
        if (_style != null) {
            htmlselectoneradio.setValueExpression("style", _style);
        }
        if (_styleClass != null) {
            htmlselectoneradio.setValueExpression("styleClass", _styleClass);
        }
        if (_tabindex != null) {
            htmlselectoneradio.setValueExpression("tabindex", _tabindex);
        }
        if (_title != null) {
            htmlselectoneradio.setValueExpression("title", _title);
        }
        if (_validator != null) {
            // The validator method is wrapped in a MethodExpressionValidator and appended to the
            // component's validators; the method itself is only invoked when the component is
            // validated, not here.
            htmlselectoneradio.addValidator(new MethodExpressionValidator(_validator));
        }
        if (_validatorMessage != null) {
            htmlselectoneradio.setValueExpression("validatorMessage", _validatorMessage);
        }
        if (_value != null) {
            htmlselectoneradio.setValueExpression("value", _value);
        }
        if (_valueChangeListener != null) {
            // The listener method is wrapped in a MethodExpressionValueChangeListener and added to
            // the component's listeners, so it runs when the component fires a value change event.
            htmlselectoneradio.addValueChangeListener(new MethodExpressionValueChangeListener(_valueChangeListener));
        }
        if (_visible != null) {
            htmlselectoneradio.setValueExpression("visible", _visible);
        }
    }

    /**
     * Calls the base release first and then nulls every attribute field, so a handler reused for
     * another tag does not apply expressions left over from the previous one; any attribute field
     * added above must also be cleared here.
     */
    @Override
    public void release() {
        super.release();
        _accesskey = null;
        _autocomplete = null;
        _border = null;
        _converter = null;
        _converterMessage = null;
        _dir = null;
        _disabled = null;
        _disabledClass = null;
        _effect = null;
        _enabledClass = null;
        _enabledOnUserRole = null;
        _immediate = null;
        _label = null;
        _lang = null;
        _layout = null;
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
        _partialSubmit = null;
        _readonly = null;
        _rendered = null;
        _renderedOnUserRole = null;
        _required = null;
        _requiredMessage = null;
        _style = null;
        _styleClass = null;
        _tabindex = null;
        _title = null;
        _validator = null;
        _validatorMessage = null;
        _value = null;
        _valueChangeListener = null;
        _visible = null;
    }

    /**
     * Together with getComponentType this selects what the base class builds: the component type
     * is used to create the component that setProperties then expects to be an HtmlSelectOneRadio,
     * and this renderer type is the one set on it.
     */
    public String getRendererType() {
        return "com.icesoft.faces.Radio";
    }

    public String getComponentType() {
        return "com.icesoft.faces.HtmlSelectOneRadio";
    }

    @Override
    public int doStartTag() throws JspException {
        try {
            // On success the base class's return code is passed through unchanged; only the
            // failure path differs from the inherited method.
            return super.doStartTag();
        } catch (Exception e) {
            Throwable root = e;
            // The loop follows getCause until it returns null: a FacesException wrapping an
            // ELException wrapping a NumberFormatException leaves root set to the
            // NumberFormatException, and only that throwable goes into the new JspException. A
            // JspException thrown by the base is caught too and replaced by one around its own
            // root cause.
            while ((null != root.getCause()))
                root = root.getCause();
            throw new JspException(root); 
        }
    }

    @Override
    public int doEndTag() throws JspException {
        try {
            return super.doEndTag();
        } catch (Exception e) {
            Throwable root = e;
            while ((null != root.getCause()))
                root = root.getCause();
            throw new JspException(root); 
        }
    }

    /**
     * Builds a one-line label from the tag's id and this handler's class name. An id of j_id5
     * gives "id: j_id5 class: com.icesoft.faces.component.SelectOneRadioTag", and a tag with no id
     * yields "id: null" through string concatenation.
     */
    public String getDebugString() {
        return "id: " + this.getId() + " class: " + this.getClass().getName();
    }
}
