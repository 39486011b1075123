/*
 * Connects a JSP textarea tag to its JSF component by keeping each attribute's expression until
 * the component exists. It then binds each expression under the same-named component property, or
 * turns it into a converter, validator or listener object. The component is chosen by the type and
 * renderer strings this class returns. Exceptions from tag start and end are reduced to their
 * deepest cause before they reach the JSP page. Between uses, every stored attribute is cleared so
 * that attributes from one tag use cannot carry over to the next.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlInputTextarea;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

/**
 * JSP tag handler for the ZenlaZo textarea. The container stores each tag attribute through a
 * setter, setProperties copies them onto a newly created HtmlInputTextarea, and release clears
 * them so a reused handler starts empty.
 */
public class InputTextareaTag extends UIComponentELTag {
    /**
     * Each field holds the expression for the attribute of the same name, or null when the page
     * left that attribute out. setProperties treats null as absent and leaves that component
     * property at its default.
     */
    private ValueExpression _accesskey;
    private ValueExpression _autocomplete;
    private ValueExpression _cols;
    private ValueExpression _converter;
    private ValueExpression _converterMessage;
    private ValueExpression _dir;
    private ValueExpression _disabled;
    private ValueExpression _effect;
    private ValueExpression _enabledOnUserRole;
    private ValueExpression _immediate;
    private ValueExpression _label;
    private ValueExpression _lang;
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
    private ValueExpression _rendered;
    private ValueExpression _renderedOnUserRole;
    private ValueExpression _required;
    private ValueExpression _requiredMessage;
    private ValueExpression _rows;
    private ValueExpression _style;
    private ValueExpression _styleClass;
    private ValueExpression _tabindex;
    private ValueExpression _title;
    /**
     * Unlike the other attributes, this one holds a method expression, because it names a method
     * to call rather than a value to read. setProperties wraps it in a validator object instead of
     * binding it.
     */
    private MethodExpression _validator;
    private ValueExpression _validatorMessage;
    private ValueExpression _value;
    /**
     * Also a method expression, so setProperties wraps it as a listener rather than binding it as
     * a property.
     */
    private MethodExpression _valueChangeListener;
    private ValueExpression _visible;
    
    /**
     * Each setter only stores the expression it is given and evaluates nothing. A later call
     * replaces the earlier value, and a null argument makes the attribute count as absent again.
     */
    public void setAccesskey(ValueExpression _accesskey){
         this._accesskey = _accesskey;
    }
    
    public void setAutocomplete(ValueExpression _autocomplete){
         this._autocomplete = _autocomplete;
    }
    
    public void setCols(ValueExpression _cols){
         this._cols = _cols;
    }
    
    public void setConverter(ValueExpression _converter){
         this._converter = _converter;
    }
    
    public void setConverterMessage(ValueExpression _converterMessage){
         this._converterMessage = _converterMessage;
    }
    
    public void setDir(ValueExpression _dir){
         this._dir = _dir;
    }
    
    public void setDisabled(ValueExpression _disabled){
         this._disabled = _disabled;
    }
    
    public void setEffect(ValueExpression _effect){
         this._effect = _effect;
    }
    
    public void setEnabledOnUserRole(ValueExpression _enabledOnUserRole){
         this._enabledOnUserRole = _enabledOnUserRole;
    }
    
    public void setImmediate(ValueExpression _immediate){
         this._immediate = _immediate;
    }
    
    public void setLabel(ValueExpression _label){
         this._label = _label;
    }
    
    public void setLang(ValueExpression _lang){
         this._lang = _lang;
    }
    
    public void setOnblur(ValueExpression _onblur){
         this._onblur = _onblur;
    }
    
    public void setOnchange(ValueExpression _onchange){
         this._onchange = _onchange;
    }
    
    public void setOnclick(ValueExpression _onclick){
         this._onclick = _onclick;
    }
    
    public void setOnclickeffect(ValueExpression _onclickeffect){
         this._onclickeffect = _onclickeffect;
    }
    
    public void setOndblclick(ValueExpression _ondblclick){
         this._ondblclick = _ondblclick;
    }
    
    public void setOndblclickeffect(ValueExpression _ondblclickeffect){
         this._ondblclickeffect = _ondblclickeffect;
    }
    
    public void setOnfocus(ValueExpression _onfocus){
         this._onfocus = _onfocus;
    }
    
    public void setOnkeydown(ValueExpression _onkeydown){
         this._onkeydown = _onkeydown;
    }
    
    public void setOnkeydowneffect(ValueExpression _onkeydowneffect){
         this._onkeydowneffect = _onkeydowneffect;
    }
    
    public void setOnkeypress(ValueExpression _onkeypress){
         this._onkeypress = _onkeypress;
    }
    
    public void setOnkeypresseffect(ValueExpression _onkeypresseffect){
         this._onkeypresseffect = _onkeypresseffect;
    }
    
    public void setOnkeyup(ValueExpression _onkeyup){
         this._onkeyup = _onkeyup;
    }
    
    public void setOnkeyupeffect(ValueExpression _onkeyupeffect){
         this._onkeyupeffect = _onkeyupeffect;
    }
    
    public void setOnmousedown(ValueExpression _onmousedown){
         this._onmousedown = _onmousedown;
    }
    
    public void setOnmousedowneffect(ValueExpression _onmousedowneffect){
         this._onmousedowneffect = _onmousedowneffect;
    }
    
    public void setOnmousemove(ValueExpression _onmousemove){
         this._onmousemove = _onmousemove;
    }
    
    public void setOnmousemoveeffect(ValueExpression _onmousemoveeffect){
         this._onmousemoveeffect = _onmousemoveeffect;
    }
    
    public void setOnmouseout(ValueExpression _onmouseout){
         this._onmouseout = _onmouseout;
    }
    
    public void setOnmouseouteffect(ValueExpression _onmouseouteffect){
         this._onmouseouteffect = _onmouseouteffect;
    }
    
    public void setOnmouseover(ValueExpression _onmouseover){
         this._onmouseover = _onmouseover;
    }
    
    public void setOnmouseovereffect(ValueExpression _onmouseovereffect){
         this._onmouseovereffect = _onmouseovereffect;
    }
    
    public void setOnmouseup(ValueExpression _onmouseup){
         this._onmouseup = _onmouseup;
    }
    
    public void setOnmouseupeffect(ValueExpression _onmouseupeffect){
         this._onmouseupeffect = _onmouseupeffect;
    }
    
    public void setOnselect(ValueExpression _onselect){
         this._onselect = _onselect;
    }
    
    public void setPartialSubmit(ValueExpression _partialSubmit){
         this._partialSubmit = _partialSubmit;
    }
    
    public void setReadonly(ValueExpression _readonly){
         this._readonly = _readonly;
    }
    
    public void setRendered(ValueExpression _rendered){
         this._rendered = _rendered;
    }
    
    public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole){
         this._renderedOnUserRole = _renderedOnUserRole;
    }
    
    public void setRequired(ValueExpression _required){
         this._required = _required;
    }
    
    public void setRequiredMessage(ValueExpression _requiredMessage){
         this._requiredMessage = _requiredMessage;
    }
    
    public void setRows(ValueExpression _rows){
         this._rows = _rows;
    }
    
    public void setStyle(ValueExpression _style){
         this._style = _style;
    }
    
    public void setStyleClass(ValueExpression _styleClass){
         this._styleClass = _styleClass;
    }
    
    public void setTabindex(ValueExpression _tabindex){
         this._tabindex = _tabindex;
    }
    
    public void setTitle(ValueExpression _title){
         this._title = _title;
    }
    
    /**
     * Takes a MethodExpression, not a ValueExpression, to match the field it fills.
     */
    public void setValidator(MethodExpression _validator){
         this._validator = _validator;
    }
    
    public void setValidatorMessage(ValueExpression _validatorMessage){
         this._validatorMessage = _validatorMessage;
    }
    
    public void setValue(ValueExpression _value){
         this._value = _value;
    }
    
    public void setValueChangeListener(MethodExpression _valueChangeListener){
         this._valueChangeListener = _valueChangeListener;
    }
    
    public void setVisible(ValueExpression _visible){
         this._visible = _visible;
    }
    
    /**
     * Runs when the tag's component is created, after the setters have filled the fields. It
     * copies every non-null field onto that component, so the fields must be set before this point
     * to have any effect.
     */
    protected void setProperties(UIComponent component) {
        // The base class applies its own settings first, such as the renderer type from
        // getRendererType. The bindings below are then added on top of those settings.
        super.setProperties(component);
        HtmlInputTextarea htmlinputtextarea = null; 
        try { 
             // The component comes from getComponentType, so any other type means the page and
             // component setup do not match.
             htmlinputtextarea = (HtmlInputTextarea) component; 
        } 
        catch (ClassCastException cce) { 
            // The ClassCastException is replaced by an IllegalStateException whose message names
            // the component that arrived and the type that was expected.
            throw new IllegalStateException("Component " + 
                                             component.toString() + 
                                             " not expected type.  Expected: HtmlInputTextarea.  Perhaps you're missing a tag?");
        } 
        // Each binding is stored under a string property name that must match the component's own
        // attribute name. A misspelled key is still stored but is not the property the component
        // reads. The component evaluates the expression when it needs the value, not here.
        if (_accesskey != null){
            htmlinputtextarea.setValueExpression("accesskey", _accesskey);
        }
        if (_autocomplete != null){
            htmlinputtextarea.setValueExpression("autocomplete", _autocomplete);
        }
        if (_cols != null){
            htmlinputtextarea.setValueExpression("cols", _cols);
        }
        if (_converter != null){
            // A deferred expression such as #{bean.conv} is bound, so the component resolves the
            // converter object each time it needs one.
            if (!_converter.isLiteralText()){
                htmlinputtextarea.setValueExpression("converter", _converter);
            }else{
                // Literal text is taken as a converter id. For example,
                // converter="javax.faces.Integer" becomes createConverter("javax.faces.Integer"),
                // and the resulting converter object is set directly instead of being bound.
                Converter conv = FacesContext.getCurrentInstance().getApplication().createConverter(_converter.getExpressionString());
                htmlinputtextarea.setConverter(conv);
            }
        }
        if (_converterMessage != null){
            htmlinputtextarea.setValueExpression("converterMessage", _converterMessage);
        }
        if (_dir != null){
            htmlinputtextarea.setValueExpression("dir", _dir);
        }
        if (_disabled != null){
            htmlinputtextarea.setValueExpression("disabled", _disabled);
        }
        if (_effect != null){
            htmlinputtextarea.setValueExpression("effect", _effect);
        }
        if (_enabledOnUserRole != null){
            htmlinputtextarea.setValueExpression("enabledOnUserRole", _enabledOnUserRole);
        }
        if (_immediate != null){
            htmlinputtextarea.setValueExpression("immediate", _immediate);
        }
        if (_label != null){
            htmlinputtextarea.setValueExpression("label", _label);
        }
        if (_lang != null){
            htmlinputtextarea.setValueExpression("lang", _lang);
        }
        if (_onblur != null){
            htmlinputtextarea.setValueExpression("onblur", _onblur);
        }
        if (_onchange != null){
            htmlinputtextarea.setValueExpression("onchange", _onchange);
        }
        if (_onclick != null){
            htmlinputtextarea.setValueExpression("onclick", _onclick);
        }
        if (_onclickeffect != null){
            htmlinputtextarea.setValueExpression("onclickeffect", _onclickeffect);
        }
        if (_ondblclick != null){
            htmlinputtextarea.setValueExpression("ondblclick", _ondblclick);
        }
        if (_ondblclickeffect != null){
            htmlinputtextarea.setValueExpression("ondblclickeffect", _ondblclickeffect);
        }
        if (_onfocus != null){
            htmlinputtextarea.setValueExpression("onfocus", _onfocus);
        }
        if (_onkeydown != null){
            htmlinputtextarea.setValueExpression("onkeydown", _onkeydown);
        }
        if (_onkeydowneffect != null){
            htmlinputtextarea.setValueExpression("onkeydowneffect", _onkeydowneffect);
        }
        if (_onkeypress != null){
            htmlinputtextarea.setValueExpression("onkeypress", _onkeypress);
        }
        if (_onkeypresseffect != null){
            htmlinputtextarea.setValueExpression("onkeypresseffect", _onkeypresseffect);
        }
        if (_onkeyup != null){
            htmlinputtextarea.setValueExpression("onkeyup", _onkeyup);
        }
        if (_onkeyupeffect != null){
            htmlinputtextarea.setValueExpression("onkeyupeffect", _onkeyupeffect);
        }
        if (_onmousedown != null){
            htmlinputtextarea.setValueExpression("onmousedown", _onmousedown);
        }
        if (_onmousedowneffect != null){
            htmlinputtextarea.setValueExpression("onmousedowneffect", _onmousedowneffect);
        }
        if (_onmousemove != null){
            htmlinputtextarea.setValueExpression("onmousemove", _onmousemove);
        }
        if (_onmousemoveeffect != null){
            htmlinputtextarea.setValueExpression("onmousemoveeffect", _onmousemoveeffect);
        }
        if (_onmouseout != null){
            htmlinputtextarea.setValueExpression("onmouseout", _onmouseout);
        }
        if (_onmouseouteffect != null){
            htmlinputtextarea.setValueExpression("onmouseouteffect", _onmouseouteffect);
        }
        if (_onmouseover != null){
            htmlinputtextarea.setValueExpression("onmouseover", _onmouseover);
        }
        if (_onmouseovereffect != null){
            htmlinputtextarea.setValueExpression("onmouseovereffect", _onmouseovereffect);
        }
        if (_onmouseup != null){
            htmlinputtextarea.setValueExpression("onmouseup", _onmouseup);
        }
        if (_onmouseupeffect != null){
            htmlinputtextarea.setValueExpression("onmouseupeffect", _onmouseupeffect);
        }
        if (_onselect != null){
            htmlinputtextarea.setValueExpression("onselect", _onselect);
        }
        if (_partialSubmit != null){
            htmlinputtextarea.setValueExpression("partialSubmit", _partialSubmit);
        }
        if (_readonly != null){
            htmlinputtextarea.setValueExpression("readonly", _readonly);
        }
        if (_rendered != null){
            htmlinputtextarea.setValueExpression("rendered", _rendered);
        }
        if (_renderedOnUserRole != null){
            htmlinputtextarea.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
        }
        if (_required != null){
            htmlinputtextarea.setValueExpression("required", _required);
        }
        if (_requiredMessage != null){
            htmlinputtextarea.setValueExpression("requiredMessage", _requiredMessage);
        }
        if (_rows != null){
            htmlinputtextarea.setValueExpression("rows", _rows);
        }
        if (_style != null){
            htmlinputtextarea.setValueExpression("style", _style);
        }
        if (_styleClass != null){
            htmlinputtextarea.setValueExpression("styleClass", _styleClass);
        }
        if (_tabindex != null){
            htmlinputtextarea.setValueExpression("tabindex", _tabindex);
        }
        if (_title != null){
            htmlinputtextarea.setValueExpression("title", _title);
        }
        if (_validator != null){
            // The method expression is wrapped so the component can run it like any other
            // validator. The validator is added to the component's list instead of replacing
            // anything already on it.
            htmlinputtextarea.addValidator(new MethodExpressionValidator(_validator));
        }
        if (_validatorMessage != null){
            htmlinputtextarea.setValueExpression("validatorMessage", _validatorMessage);
        }
        if (_value != null){
            // The value binding is the link the component reads its displayed text from and writes
            // submitted input back to.
            htmlinputtextarea.setValueExpression("value", _value);
        }
        if (_valueChangeListener != null){
            // Wrapping lets the component call the named method for each value change, as it does
            // for any listener. The listener is added alongside any others already on the
            // component.
            htmlinputtextarea.addValueChangeListener(new MethodExpressionValueChangeListener(_valueChangeListener));
        }
        if (_visible != null){
            htmlinputtextarea.setValueExpression("visible", _visible);
        }
    }

    /**
     * The container may reuse a handler for other tags, so every field is reset to null. Without
     * this, an attribute from an earlier use would be applied again when this one was left out.
     */
    public void release() { 
        // The base class clears its own state first, and then the attribute fields of this class
        // are cleared.
        super.release();
        _accesskey = null;
        _autocomplete = null;
        _cols = null;
        _converter = null;
        _converterMessage = null;
        _dir = null;
        _disabled = null;
        _effect = null;
        _enabledOnUserRole = null;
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
        _partialSubmit = null;
        _readonly = null;
        _rendered = null;
        _renderedOnUserRole = null;
        _required = null;
        _requiredMessage = null;
        _rows = null;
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
     * The base setProperties puts this renderer type on the component, and together with the
     * component family it selects the renderer.
     */
    public String getRendererType() { 
        return "com.icesoft.faces.Textarea";
    }

    /**
     * Used by the base class to create the component, so setProperties expects this id to produce
     * an HtmlInputTextarea.
     */
    public String getComponentType() { 
        return "com.icesoft.faces.HtmlInputTextarea";
    }

    /**
     * Any exception from the base start-tag processing, checked or unchecked, is reduced to its
     * root cause. That root is then rethrown inside a JspException. For example, a FacesException
     * wrapping an ELException wrapping a NumberFormatException becomes a JspException whose cause
     * is the NumberFormatException, and the outer wrappers and their messages are dropped.
     */
    public int doStartTag() throws JspException {
        try{
            return super.doStartTag();
        }catch (Exception e){
            Throwable root = e;

            // Follows getCause until reaching a throwable with none. An exception with no cause is
            // its own root.
            while (root.getCause() != null){ 
                root = root.getCause();
            }
            // A JspException thrown by the base class is also caught here, so when it has no cause
            // it ends up nested as the cause of a new JspException.
            throw new JspException(root);
        
        }
    }

    /**
     * Handles exceptions from end-tag processing the same way as doStartTag: the page sees a
     * JspException that wraps only the deepest cause.
     */
    public int doEndTag() throws JspException {
        try{
            return super.doEndTag();
        }catch (Exception e){
            Throwable root = e;
            
            while (root.getCause() != null){ 
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }

   public String getDebugString(){
       // When no id is set, getId may return null, and the concatenation then prints "id: null".
       // For example, the result could be "id: null class:
       // com.icesoft.faces.component.InputTextareaTag".
       String id = getId();
       return "id: "+id+" class: "+getClass().getName();
   }
}
