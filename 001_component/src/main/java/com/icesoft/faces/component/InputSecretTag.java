/*
 * Tag handler that carries the JSP attributes of an input-secret tag onto an HtmlInputSecret
 * component. The JSP container first calls one setter for each attribute written on the tag, and
 * each setter only stores the parsed expression in its field. When the base class creates the
 * component of type getComponentType, it calls setProperties, which copies every non-null field
 * onto the component. release clears all fields so a pooled handler starts empty on its next use.
 * doStartTag and doEndTag rethrow any failure as a JspException built from the deepest cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlInputSecret;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.MethodExpressionActionListener;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class InputSecretTag extends UIComponentELTag
{

    /**
     * Each field holds an attribute exactly as the container parsed it, and null means the
     * attribute was absent from the tag; the four MethodExpression fields (_action,
     * _actionListener, _validator, _valueChangeListener) need special handling in setProperties,
     * while all the rest are stored on the component as value expressions.
     */
    private ValueExpression _accesskey;
    private MethodExpression _action;
    private MethodExpression _actionListener;
    private ValueExpression _alt;
    private ValueExpression _autocomplete;
    private ValueExpression _converter;
    private ValueExpression _converterMessage;
    private ValueExpression _dir;
    private ValueExpression _disabled;
    /**
     * The effect, role-based, visibility and partial-submit fields are passed to the component the
     * same way as the standard HTML attributes, under the same attribute names, so the renderer
     * reads them from the component's expression map.
     */
    private ValueExpression _effect;
    private ValueExpression _enabledOnUserRole;
    private ValueExpression _immediate;
    private ValueExpression _label;
    private ValueExpression _lang;
    private ValueExpression _maxlength;
    private ValueExpression _onblur;
    private ValueExpression _onchange;
    private ValueExpression _onclick;
    private ValueExpression _onclickeffect;
    private ValueExpression _ondblclick;
    private ValueExpression _ondblclickeffect;
    private ValueExpression _onfocus;
    private ValueExpression _onkeydown;
    private ValueExpression _onkeydowneffect;
    private ValueExpression _onkeypress;
    private ValueExpression _onkeypresseffect;
    private ValueExpression _onkeyup;
    private ValueExpression _onkeyupeffect;
    private ValueExpression _onmousedown;
    private ValueExpression _onmousedowneffect;
    private ValueExpression _onmousemove;
    private ValueExpression _onmousemoveeffect;
    private ValueExpression _onmouseout;
    private ValueExpression _onmouseouteffect;
    private ValueExpression _onmouseover;
    private ValueExpression _onmouseovereffect;
    private ValueExpression _onmouseup;
    private ValueExpression _onmouseupeffect;
    private ValueExpression _onselect;
    private ValueExpression _partialSubmit;
    private ValueExpression _readonly;
    private ValueExpression _redisplay;
    private ValueExpression _rendered;
    private ValueExpression _renderedOnUserRole;
    private ValueExpression _required;
    private ValueExpression _requiredMessage;
    private ValueExpression _size;
    private ValueExpression _style;
    private ValueExpression _styleClass;
    private ValueExpression _tabindex;
    private ValueExpression _title;
    private MethodExpression _validator;
    private ValueExpression _validatorMessage;
    private ValueExpression _value;
    private MethodExpression _valueChangeListener;
    private ValueExpression _visible;

    /**
     * Setters only store the expression and never evaluate it, so an expression such as
     * "#{bean.key}" is evaluated later by the component, once per render, not at tag time.
     */
    public void setAccesskey(ValueExpression accesskey)
    {
        this._accesskey = accesskey;
    }

    public void setAction(MethodExpression action)
    {
        this._action = action;
    }

    public void setActionListener(MethodExpression actionListener)
    {
        this._actionListener = actionListener;
    }

    public void setAlt(ValueExpression alt)
    {
        this._alt = alt;
    }

    public void setAutocomplete(ValueExpression autocomplete)
    {
        this._autocomplete = autocomplete;
    }

    public void setConverter(ValueExpression converter)
    {
        this._converter = converter;
    }

    public void setConverterMessage(ValueExpression converterMessage)
    {
        this._converterMessage = converterMessage;
    }

    public void setDir(ValueExpression dir)
    {
        this._dir = dir;
    }

    public void setDisabled(ValueExpression disabled)
    {
        this._disabled = disabled;
    }

    public void setEffect(ValueExpression effect)
    {
        this._effect = effect;
    }

    public void setEnabledOnUserRole(ValueExpression enabledOnUserRole)
    {
        this._enabledOnUserRole = enabledOnUserRole;
    }

    public void setImmediate(ValueExpression immediate)
    {
        this._immediate = immediate;
    }

    public void setLabel(ValueExpression label)
    {
        this._label = label;
    }

    public void setLang(ValueExpression lang)
    {
        this._lang = lang;
    }

    public void setMaxlength(ValueExpression maxlength)
    {
        this._maxlength = maxlength;
    }

    public void setOnblur(ValueExpression onblur)
    {
        this._onblur = onblur;
    }

    public void setOnchange(ValueExpression onchange)
    {
        this._onchange = onchange;
    }

    public void setOnclick(ValueExpression onclick)
    {
        this._onclick = onclick;
    }

    public void setOnclickeffect(ValueExpression onclickeffect)
    {
        this._onclickeffect = onclickeffect;
    }

    public void setOndblclick(ValueExpression ondblclick)
    {
        this._ondblclick = ondblclick;
    }

    public void setOndblclickeffect(ValueExpression ondblclickeffect)
    {
        this._ondblclickeffect = ondblclickeffect;
    }

    public void setOnfocus(ValueExpression onfocus)
    {
        this._onfocus = onfocus;
    }

    public void setOnkeydown(ValueExpression onkeydown)
    {
        this._onkeydown = onkeydown;
    }

    public void setOnkeydowneffect(ValueExpression onkeydowneffect)
    {
        this._onkeydowneffect = onkeydowneffect;
    }

    public void setOnkeypress(ValueExpression onkeypress)
    {
        this._onkeypress = onkeypress;
    }

    public void setOnkeypresseffect(ValueExpression onkeypresseffect)
    {
        this._onkeypresseffect = onkeypresseffect;
    }

    public void setOnkeyup(ValueExpression onkeyup)
    {
        this._onkeyup = onkeyup;
    }

    public void setOnkeyupeffect(ValueExpression onkeyupeffect)
    {
        this._onkeyupeffect = onkeyupeffect;
    }

    public void setOnmousedown(ValueExpression onmousedown)
    {
        this._onmousedown = onmousedown;
    }

    public void setOnmousedowneffect(ValueExpression onmousedowneffect)
    {
        this._onmousedowneffect = onmousedowneffect;
    }

    public void setOnmousemove(ValueExpression onmousemove)
    {
        this._onmousemove = onmousemove;
    }

    public void setOnmousemoveeffect(ValueExpression onmousemoveeffect)
    {
        this._onmousemoveeffect = onmousemoveeffect;
    }

    public void setOnmouseout(ValueExpression onmouseout)
    {
        this._onmouseout = onmouseout;
    }

    public void setOnmouseouteffect(ValueExpression onmouseouteffect)
    {
        this._onmouseouteffect = onmouseouteffect;
    }

    public void setOnmouseover(ValueExpression onmouseover)
    {
        this._onmouseover = onmouseover;
    }

    public void setOnmouseovereffect(ValueExpression onmouseovereffect)
    {
        this._onmouseovereffect = onmouseovereffect;
    }

    public void setOnmouseup(ValueExpression onmouseup)
    {
        this._onmouseup = onmouseup;
    }

    public void setOnmouseupeffect(ValueExpression onmouseupeffect)
    {
        this._onmouseupeffect = onmouseupeffect;
    }

    public void setOnselect(ValueExpression onselect)
    {
        this._onselect = onselect;
    }

    public void setPartialSubmit(ValueExpression partialSubmit)
    {
        this._partialSubmit = partialSubmit;
    }

    public void setReadonly(ValueExpression readonly)
    {
        this._readonly = readonly;
    }

    public void setRedisplay(ValueExpression redisplay)
    {
        this._redisplay = redisplay;
    }

    public void setRendered(ValueExpression rendered)
    {
        this._rendered = rendered;
    }

    public void setRenderedOnUserRole(ValueExpression renderedOnUserRole)
    {
        this._renderedOnUserRole = renderedOnUserRole;
    }

    public void setRequired(ValueExpression required)
    {
        this._required = required;
    }

    public void setRequiredMessage(ValueExpression requiredMessage)
    {
        this._requiredMessage = requiredMessage;
    }

    public void setSize(ValueExpression size)
    {
        this._size = size;
    }

    public void setStyle(ValueExpression style)
    {
        this._style = style;
    }

    public void setStyleClass(ValueExpression styleClass)
    {
        this._styleClass = styleClass;
    }

    public void setTabindex(ValueExpression tabindex)
    {
        this._tabindex = tabindex;
    }

    public void setTitle(ValueExpression title)
    {
        this._title = title;
    }

    public void setValidator(MethodExpression validator)
    {
        this._validator = validator;
    }

    public void setValidatorMessage(ValueExpression validatorMessage)
    {
        this._validatorMessage = validatorMessage;
    }

    public void setValue(ValueExpression value)
    {
        this._value = value;
    }

    public void setValueChangeListener(MethodExpression valueChangeListener)
    {
        this._valueChangeListener = valueChangeListener;
    }

    public void setVisible(ValueExpression visible)
    {
        this._visible = visible;
    }

    /**
     * The base class calls this only after it has obtained a component, and super.setProperties
     * runs first so base-class properties, including the renderer type from getRendererType, are
     * in place before the attributes are copied.
     */
    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        HtmlInputSecret htmlinputsecret;
        try
        {
            // The cast fails when the component found or created for this tag is some other type,
            // for example through a binding that returns a different component; the failure is
            // rethrown as an IllegalStateException naming the component's toString.
            htmlinputsecret = (HtmlInputSecret)component;
        }
        catch(ClassCastException cce)
        {
            throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected: HtmlInputSecret.  Perhaps you're missing a tag?");
        }
        // Each attribute is written only when its field is non-null, so attributes absent from the
        // tag leave the component's own defaults in effect instead of being overwritten with null.
        if(_accesskey != null)
            htmlinputsecret.setValueExpression("accesskey", _accesskey);
        // Method expressions are not stored with setValueExpression. HtmlInputSecret is a JSF 1.1
        // ActionSource, so action becomes the component's action method binding, and the listener
        // and validator expressions are wrapped in the standard JSF adapter classes.
        if(_action != null)
            htmlinputsecret.setAction(FacesContext.getCurrentInstance().getApplication().createMethodBinding(_action.getExpressionString(), null));
        // addActionListener appends, so this listener sits alongside any others registered on the
        // component instead of replacing them.
        if(_actionListener != null)
            htmlinputsecret.addActionListener(new MethodExpressionActionListener(_actionListener));
        if(_alt != null)
            htmlinputsecret.setValueExpression("alt", _alt);
        if(_autocomplete != null)
            htmlinputsecret.setValueExpression("autocomplete", _autocomplete);
        // A literal converter attribute is a converter id, anything else a binding
        if(_converter != null)
            if(!_converter.isLiteralText())
            {
                // A deferred expression such as "#{bean.converter}" is stored as the "converter"
                // value expression, so the converter object is looked up from the bean each time
                // it is needed.
                htmlinputsecret.setValueExpression("converter", _converter);
            } else
            {
                // Here the literal text is passed to Application.createConverter as a converter
                // id, for example "javax.faces.Number"; under the JSF Application contract an id
                // with no registered converter raises a FacesException out of setProperties.
                Converter conv = FacesContext.getCurrentInstance().getApplication().createConverter(_converter.getExpressionString());
                // setConverter installs a fixed converter instance, unlike the expression branch
                // above, which resolves one on each use.
                htmlinputsecret.setConverter(conv);
            }
        if(_converterMessage != null)
            htmlinputsecret.setValueExpression("converterMessage", _converterMessage);
        if(_dir != null)
            htmlinputsecret.setValueExpression("dir", _dir);
        if(_disabled != null)
            htmlinputsecret.setValueExpression("disabled", _disabled);
        if(_effect != null)
            htmlinputsecret.setValueExpression("effect", _effect);
        if(_enabledOnUserRole != null)
            htmlinputsecret.setValueExpression("enabledOnUserRole", _enabledOnUserRole);
        if(_immediate != null)
            htmlinputsecret.setValueExpression("immediate", _immediate);
        if(_label != null)
            htmlinputsecret.setValueExpression("label", _label);
        if(_lang != null)
            htmlinputsecret.setValueExpression("lang", _lang);
        if(_maxlength != null)
            htmlinputsecret.setValueExpression("maxlength", _maxlength);
        if(_onblur != null)
            htmlinputsecret.setValueExpression("onblur", _onblur);
        if(_onchange != null)
            htmlinputsecret.setValueExpression("onchange", _onchange);
        if(_onclick != null)
            htmlinputsecret.setValueExpression("onclick", _onclick);
        if(_onclickeffect != null)
            htmlinputsecret.setValueExpression("onclickeffect", _onclickeffect);
        if(_ondblclick != null)
            htmlinputsecret.setValueExpression("ondblclick", _ondblclick);
        if(_ondblclickeffect != null)
            htmlinputsecret.setValueExpression("ondblclickeffect", _ondblclickeffect);
        if(_onfocus != null)
            htmlinputsecret.setValueExpression("onfocus", _onfocus);
        if(_onkeydown != null)
            htmlinputsecret.setValueExpression("onkeydown", _onkeydown);
        if(_onkeydowneffect != null)
            htmlinputsecret.setValueExpression("onkeydowneffect", _onkeydowneffect);
        if(_onkeypress != null)
            htmlinputsecret.setValueExpression("onkeypress", _onkeypress);
        if(_onkeypresseffect != null)
            htmlinputsecret.setValueExpression("onkeypresseffect", _onkeypresseffect);
        if(_onkeyup != null)
            htmlinputsecret.setValueExpression("onkeyup", _onkeyup);
        if(_onkeyupeffect != null)
            htmlinputsecret.setValueExpression("onkeyupeffect", _onkeyupeffect);
        if(_onmousedown != null)
            htmlinputsecret.setValueExpression("onmousedown", _onmousedown);
        if(_onmousedowneffect != null)
            htmlinputsecret.setValueExpression("onmousedowneffect", _onmousedowneffect);
        if(_onmousemove != null)
            htmlinputsecret.setValueExpression("onmousemove", _onmousemove);
        if(_onmousemoveeffect != null)
            htmlinputsecret.setValueExpression("onmousemoveeffect", _onmousemoveeffect);
        if(_onmouseout != null)
            htmlinputsecret.setValueExpression("onmouseout", _onmouseout);
        if(_onmouseouteffect != null)
            htmlinputsecret.setValueExpression("onmouseouteffect", _onmouseouteffect);
        if(_onmouseover != null)
            htmlinputsecret.setValueExpression("onmouseover", _onmouseover);
        if(_onmouseovereffect != null)
            htmlinputsecret.setValueExpression("onmouseovereffect", _onmouseovereffect);
        if(_onmouseup != null)
            htmlinputsecret.setValueExpression("onmouseup", _onmouseup);
        if(_onmouseupeffect != null)
            htmlinputsecret.setValueExpression("onmouseupeffect", _onmouseupeffect);
        if(_onselect != null)
            htmlinputsecret.setValueExpression("onselect", _onselect);
        if(_partialSubmit != null)
            htmlinputsecret.setValueExpression("partialSubmit", _partialSubmit);
        if(_readonly != null)
            htmlinputsecret.setValueExpression("readonly", _readonly);
        if(_redisplay != null)
            htmlinputsecret.setValueExpression("redisplay", _redisplay);
        // rendered is taken here as one more value expression on the component, so a false result
        // hides the field and its children during rendering.
        if(_rendered != null)
            htmlinputsecret.setValueExpression("rendered", _rendered);
        if(_renderedOnUserRole != null)
            htmlinputsecret.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
        if(_required != null)
            htmlinputsecret.setValueExpression("required", _required);
        if(_requiredMessage != null)
            htmlinputsecret.setValueExpression("requiredMessage", _requiredMessage);
        if(_size != null)
            htmlinputsecret.setValueExpression("size", _size);
        if(_style != null)
            htmlinputsecret.setValueExpression("style", _style);
        if(_styleClass != null)
            htmlinputsecret.setValueExpression("styleClass", _styleClass);
        if(_tabindex != null)
            htmlinputsecret.setValueExpression("tabindex", _tabindex);
        if(_title != null)
            htmlinputsecret.setValueExpression("title", _title);
        // Like action listeners, validators accumulate: the wrapper is added next to any
        // validators already attached, and it invokes the method expression with the context,
        // component and value during validation.
        if(_validator != null)
            htmlinputsecret.addValidator(new MethodExpressionValidator(_validator));
        if(_validatorMessage != null)
            htmlinputsecret.setValueExpression("validatorMessage", _validatorMessage);
        // The value expression is the binding the submitted password is written to after
        // conversion and validation.
        if(_value != null)
            htmlinputsecret.setValueExpression("value", _value);
        // The wrapper calls the method expression with the ValueChangeEvent raised when the
        // submitted value differs from the previous one.
        if(_valueChangeListener != null)
            htmlinputsecret.addValueChangeListener(new MethodExpressionValueChangeListener(_valueChangeListener));
        if(_visible != null)
            htmlinputsecret.setValueExpression("visible", _visible);
    }

    /**
     * Containers may reuse one handler for several tags, so every field is reset to null here;
     * without that, an attribute set on an earlier tag would still be non-null and be copied onto
     * the next component by setProperties.
     */
    public void release()
    {
        super.release();
        _accesskey = null;
        _action = null;
        _actionListener = null;
        _alt = null;
        _autocomplete = null;
        _converter = null;
        _converterMessage = null;
        _dir = null;
        _disabled = null;
        _effect = null;
        _enabledOnUserRole = null;
        _immediate = null;
        _label = null;
        _lang = null;
        _maxlength = null;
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
        _redisplay = null;
        _rendered = null;
        _renderedOnUserRole = null;
        _required = null;
        _requiredMessage = null;
        _size = null;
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
     * This renderer type is handed to the component by the base class, and it must match a
     * renderer registered for the component's family, or the component cannot be rendered.
     */
    public String getRendererType()
    {
        return "com.icesoft.faces.Secret";
    }

    /**
     * The base class passes this type to the application's component factory when it has to create
     * the component, and the class registered for it must be an HtmlInputSecret or the cast in
     * setProperties fails.
     */
    public String getComponentType()
    {
        return "com.icesoft.faces.HtmlInputSecret";
    }

    /**
     * Any exception from the base class's start processing, including component creation and the
     * work of setProperties, leaves this method only as a JspException.
     */
    public int doStartTag()
        throws JspException
    {
        try
        {
            return super.doStartTag();
        }
        catch(Exception e)
        {
            // Report the innermost cause
            Throwable root;
            // The empty-bodied loop follows getCause until it returns null; for a FacesException
            // wrapping an ELException wrapping a NumberFormatException, root ends as the
            // NumberFormatException.
            for(root = e; root.getCause() != null; root = root.getCause());
            // Only the deepest cause is kept, so the intermediate wrappers and their messages are
            // not part of the JspException's cause chain.
            throw new JspException(root);
        }
    }

    public int doEndTag()
        throws JspException
    {
        try
        {
            // End-tag processing gets the same treatment as doStartTag, so failures raised while
            // the base class finishes the component also surface with their deepest cause.
            return super.doEndTag();
        }
        catch(Exception e)
        {
            // Report the innermost cause
            Throwable root;
            for(root = e; root.getCause() != null; root = root.getCause());
            throw new JspException(root);
        }
    }

    public String getDebugString()
    {
        // getId returns the tag's id attribute, so a tag written without an id gives "id: null"
        // followed by the runtime class name of this handler.
        return "id: " + getId() + " class: " + getClass().getName();
    }
}
