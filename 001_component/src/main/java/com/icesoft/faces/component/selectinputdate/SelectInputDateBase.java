/*
 * Holds the configuration of a date-input component on top of the standard JSF input component,
 * which supplies the value handling. Each attribute getter checks three sources in order: a value
 * stored locally through its setter, then a value expression bound under the attribute's own name
 * and evaluated against the current FacesContext, then a fixed default. Setters only write the
 * local field, so a local value, once stored, hides any bound expression. saveState and
 * restoreState carry every local field across requests in one Object array whose slot order the
 * two methods must share exactly.
 */
package com.icesoft.faces.component.selectinputdate;

import java.util.Date;

import javax.el.ValueExpression;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

/**
 * Attribute fields use wrapper types (Boolean, not boolean) so that null can mean "not set
 * locally" and let the getter fall through to the value expression or the default.
 */
public class SelectInputDateBase extends UIInput {

    /**
     * Every instance is created with this renderer type, so the renderer registered under that
     * identifier draws the component unless a caller later changes the type.
     */
    public SelectInputDateBase() {
        setRendererType("com.icesoft.faces.Calendar");
    }

    //autocomplete
    private String _autocomplete;
    /**
     * Returns the local value if one was set; otherwise it evaluates the "autocomplete"
     * expression, and it returns null when neither exists. The other String getters below follow
     * the same steps, each with its own attribute name.
     */
    public String getAutocomplete() {
        // Only a null local value falls through, so an empty string stored by the setter still
        // wins over a bound expression.
        if (null != this._autocomplete) {
            return this._autocomplete;
        }
        // The expression is looked up and evaluated on every call rather than cached, so a bound
        // bean property is read again each time the getter runs.
        ValueExpression _ve = getValueExpression("autocomplete");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        // No default exists for this attribute, so a caller must handle null when neither a local
        // value nor an expression is present.
        return null;
    } 

    //dir
    private String _dir;
    public String getDir() {
        if (null != this._dir) {
            return this._dir;
        }
        ValueExpression _ve = getValueExpression("dir");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //disabled
    private Boolean _disabled;
    /**
     * Boolean getters follow the same three steps, but the local Boolean is unboxed on return, and
     * the fallback is the primitive false instead of null.
     */
    public boolean isDisabled() {
        if (null != this._disabled) {
            return this._disabled;
        }
        // Evaluating under the name "disabled" means the expression bound to the tag attribute of
        // that name is the one consulted.
        ValueExpression _ve = getValueExpression("disabled");
        if (_ve != null) {
            return (Boolean) _ve.getValue(getFacesContext().getELContext());
        }
        // With no local value and no expression the component reports itself as enabled.
        return false;
    } 

    //enabledOnUserRole
    private String _enabledOnUserRole;
    /**
     * The role string is handed back exactly as stored or evaluated; nothing here interprets it.
     */
    public String getEnabledOnUserRole() {
        if (null != this._enabledOnUserRole) {
            return this._enabledOnUserRole;
        }
        ValueExpression _ve = getValueExpression("enabledOnUserRole");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //highlightClass
    private String _highlightClass;
    public String getHighlightClass() {
        if (null != this._highlightClass) {
            return this._highlightClass;
        }
        ValueExpression _ve = getValueExpression("highlightClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //highlightUnit
    private String _highlightUnit;
    public String getHighlightUnit() {
        if (null != this._highlightUnit) {
            return this._highlightUnit;
        }
        ValueExpression _ve = getValueExpression("highlightUnit");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //highlightValue
    private String _highlightValue;
    /**
     * The three highlight getters each resolve their own attribute on their own, so any one can
     * come from an expression while the others are set locally.
     */
    public String getHighlightValue() {
        if (null != this._highlightValue) {
            return this._highlightValue;
        }
        ValueExpression _ve = getValueExpression("highlightValue");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //imageDir
    private String _imageDir;
    /**
     * Unlike most String getters here, this one has a non-null default, so callers always get a
     * directory path even when nothing was configured.
     */
    public String getImageDir() {
        if (null != this._imageDir) {
            return this._imageDir;
        }
        ValueExpression _ve = getValueExpression("imageDir");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        // Default image directory used when neither a local value nor an "imageDir" expression is
        // present.
        return "/xmlhttp/css/xp/css-images/";
    } 

    //inputTitle
    private String _inputTitle;
    public String getInputTitle() {
        if (null != this._inputTitle) {
            return this._inputTitle;
        }
        ValueExpression _ve = getValueExpression("inputTitle");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //lang
    private String _lang;
    public String getLang() {
        if (null != this._lang) {
            return this._lang;
        }
        ValueExpression _ve = getValueExpression("lang");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //navDate
    private Date _navDate;
    /**
     * Unlike every other getter here, this one never consults a value expression: it only returns
     * what setNavDate stored or restoreState brought back, and null otherwise.
     */
    public Date getNavDate() {
        if (null != this._navDate) {
            return this._navDate;
        }
        // Returning null here means no navigation date has been stored locally.
        return null;
    } 

    //onclick
    private String _onclick;
    /**
     * The event-handler getters from here through getOnmouseup each resolve their own attribute
     * name with the same local-then-expression lookup and return null by default.
     */
    public String getOnclick() {
        if (null != this._onclick) {
            return this._onclick;
        }
        ValueExpression _ve = getValueExpression("onclick");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //ondblclick
    private String _ondblclick;
    public String getOndblclick() {
        if (null != this._ondblclick) {
            return this._ondblclick;
        }
        ValueExpression _ve = getValueExpression("ondblclick");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onkeydown
    private String _onkeydown;
    public String getOnkeydown() {
        if (null != this._onkeydown) {
            return this._onkeydown;
        }
        ValueExpression _ve = getValueExpression("onkeydown");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onkeypress
    private String _onkeypress;
    public String getOnkeypress() {
        if (null != this._onkeypress) {
            return this._onkeypress;
        }
        ValueExpression _ve = getValueExpression("onkeypress");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onkeyup
    private String _onkeyup;
    public String getOnkeyup() {
        if (null != this._onkeyup) {
            return this._onkeyup;
        }
        ValueExpression _ve = getValueExpression("onkeyup");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onmousedown
    private String _onmousedown;
    public String getOnmousedown() {
        if (null != this._onmousedown) {
            return this._onmousedown;
        }
        ValueExpression _ve = getValueExpression("onmousedown");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onmousemove
    private String _onmousemove;
    public String getOnmousemove() {
        if (null != this._onmousemove) {
            return this._onmousemove;
        }
        ValueExpression _ve = getValueExpression("onmousemove");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onmouseout
    private String _onmouseout;
    public String getOnmouseout() {
        if (null != this._onmouseout) {
            return this._onmouseout;
        }
        ValueExpression _ve = getValueExpression("onmouseout");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onmouseover
    private String _onmouseover;
    public String getOnmouseover() {
        if (null != this._onmouseover) {
            return this._onmouseover;
        }
        ValueExpression _ve = getValueExpression("onmouseover");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //onmouseup
    private String _onmouseup;
    public String getOnmouseup() {
        if (null != this._onmouseup) {
            return this._onmouseup;
        }
        ValueExpression _ve = getValueExpression("onmouseup");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //partialSubmit
    private Boolean _partialSubmit;
    /**
     * Resolves like the other Boolean getters; false results when neither a local value nor a
     * "partialSubmit" expression exists.
     */
    public boolean isPartialSubmit() {
        if (null != this._partialSubmit) {
            return this._partialSubmit;
        }
        ValueExpression _ve = getValueExpression("partialSubmit");
        if (_ve != null) {
            return (Boolean) _ve.getValue(getFacesContext().getELContext());
        }
        return false;
    } 

    //popupDateFormat
    private String _popupDateFormat;
    /**
     * Falls back to a fixed pattern rather than null, so any caller that formats dates always has
     * a pattern string to use.
     */
    public String getPopupDateFormat() {
        if (null != this._popupDateFormat) {
            return this._popupDateFormat;
        }
        ValueExpression _ve = getValueExpression("popupDateFormat");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        // Default pattern: for example, a date in March is shown with the month first, as in
        // 03/15/2024 style output, matching the MM/dd/yyyy layout.
        return "MM/dd/yyyy";
    } 

    //readonly
    private Boolean _readonly;
    public boolean isReadonly() {
        if (null != this._readonly) {
            return this._readonly;
        }
        ValueExpression _ve = getValueExpression("readonly");
        if (_ve != null) {
            return (Boolean) _ve.getValue(getFacesContext().getELContext());
        }
        return false;
    } 

    //renderAsPopup
    private Boolean _renderAsPopup;
    /**
     * The popup and the two dropdown flags each default to false on their own, so each must be
     * enabled separately.
     */
    public boolean isRenderAsPopup() {
        if (null != this._renderAsPopup) {
            return this._renderAsPopup;
        }
        ValueExpression _ve = getValueExpression("renderAsPopup");
        if (_ve != null) {
            return (Boolean) _ve.getValue(getFacesContext().getELContext());
        }
        return false;
    } 

    //renderMonthAsDropdown
    private Boolean _renderMonthAsDropdown;
    public boolean isRenderMonthAsDropdown() {
        if (null != this._renderMonthAsDropdown) {
            return this._renderMonthAsDropdown;
        }
        ValueExpression _ve = getValueExpression("renderMonthAsDropdown");
        if (_ve != null) {
            return (Boolean) _ve.getValue(getFacesContext().getELContext());
        }
        return false;
    } 

    //renderYearAsDropdown
    private Boolean _renderYearAsDropdown;
    public boolean isRenderYearAsDropdown() {
        if (null != this._renderYearAsDropdown) {
            return this._renderYearAsDropdown;
        }
        ValueExpression _ve = getValueExpression("renderYearAsDropdown");
        if (_ve != null) {
            return (Boolean) _ve.getValue(getFacesContext().getELContext());
        }
        return false;
    } 

    //renderedOnUserRole
    private String _renderedOnUserRole;
    /**
     * Resolved like the other String attributes; the role string is returned as stored or
     * evaluated, with null by default.
     */
    public String getRenderedOnUserRole() {
        if (null != this._renderedOnUserRole) {
            return this._renderedOnUserRole;
        }
        ValueExpression _ve = getValueExpression("renderedOnUserRole");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //style
    private String _style;
    public String getStyle() {
        if (null != this._style) {
            return this._style;
        }
        ValueExpression _ve = getValueExpression("style");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //styleClass
    private String _styleClass;
    public String getStyleClass() {
        if (null != this._styleClass) {
            return this._styleClass;
        }
        ValueExpression _ve = getValueExpression("styleClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //tabindex
    private String _tabindex;
    /**
     * The tab index is kept as a String, so whatever text the page supplies passes through without
     * a numeric conversion here.
     */
    public String getTabindex() {
        if (null != this._tabindex) {
            return this._tabindex;
        }
        ValueExpression _ve = getValueExpression("tabindex");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //title
    private String _title;
    public String getTitle() {
        if (null != this._title) {
            return this._title;
        }
        ValueExpression _ve = getValueExpression("title");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    } 

    //visible
    private Boolean _visible;
    /**
     * Falls back to false when neither a local value nor a "visible" expression exists, so a
     * component with nothing configured reports itself as not visible.
     */
    public boolean isVisible() {
        if (null != this._visible) {
            return this._visible;
        }
        ValueExpression _ve = getValueExpression("visible");
        if (_ve != null) {
            return (Boolean) _ve.getValue(getFacesContext().getELContext());
        }
        return false;
    } 

    //autocomplete
    public void setAutocomplete(String _autocomplete) {
        // Passing null clears the local value, which lets getAutocomplete fall back to the bound
        // expression again; the other String setters behave the same way.
        this._autocomplete = _autocomplete;
    }

    //dir
    public void setDir(String _dir) {
        this._dir = _dir;
    }

    //disabled
    public void setDisabled(boolean _disabled) {
        // The primitive argument is boxed into a non-null Boolean, so after any call, including
        // setDisabled(false), isDisabled stops consulting the "disabled" expression; no setter
        // call can clear it back to null.
        this._disabled = _disabled;
    }

    //enabledOnUserRole
    public void setEnabledOnUserRole(String _enabledOnUserRole) {
        this._enabledOnUserRole = _enabledOnUserRole;
    }

    //highlightClass
    public void setHighlightClass(String _highlightClass) {
        this._highlightClass = _highlightClass;
    }

    //highlightUnit
    public void setHighlightUnit(String _highlightUnit) {
        this._highlightUnit = _highlightUnit;
    }

    //highlightValue
    public void setHighlightValue(String _highlightValue) {
        this._highlightValue = _highlightValue;
    }

    //imageDir
    public void setImageDir(String _imageDir) {
        this._imageDir = _imageDir;
    }

    //inputTitle
    public void setInputTitle(String _inputTitle) {
        this._inputTitle = _inputTitle;
    }

    //lang
    public void setLang(String _lang) {
        this._lang = _lang;
    }

    //navDate
    public void setNavDate(Date _navDate) {
        // This is the only way, apart from restoreState, that getNavDate can return a non-null
        // value.
        this._navDate = _navDate;
    }

    //onclick
    public void setOnclick(String _onclick) {
        this._onclick = _onclick;
    }

    //ondblclick
    public void setOndblclick(String _ondblclick) {
        this._ondblclick = _ondblclick;
    }

    //onkeydown
    public void setOnkeydown(String _onkeydown) {
        this._onkeydown = _onkeydown;
    }

    //onkeypress
    public void setOnkeypress(String _onkeypress) {
        this._onkeypress = _onkeypress;
    }

    //onkeyup
    public void setOnkeyup(String _onkeyup) {
        this._onkeyup = _onkeyup;
    }

    //onmousedown
    public void setOnmousedown(String _onmousedown) {
        this._onmousedown = _onmousedown;
    }

    //onmousemove
    public void setOnmousemove(String _onmousemove) {
        this._onmousemove = _onmousemove;
    }

    //onmouseout
    public void setOnmouseout(String _onmouseout) {
        this._onmouseout = _onmouseout;
    }

    //onmouseover
    public void setOnmouseover(String _onmouseover) {
        this._onmouseover = _onmouseover;
    }

    //onmouseup
    public void setOnmouseup(String _onmouseup) {
        this._onmouseup = _onmouseup;
    }

    //partialSubmit
    public void setPartialSubmit(boolean _partialSubmit) {
        // Like the other boolean setters, this leaves a non-null local value that permanently
        // takes precedence over the "partialSubmit" expression.
        this._partialSubmit = _partialSubmit;
    }

    //popupDateFormat
    public void setPopupDateFormat(String _popupDateFormat) {
        this._popupDateFormat = _popupDateFormat;
    }

    //readonly
    public void setReadonly(boolean _readonly) {
        this._readonly = _readonly;
    }

    //renderAsPopup
    public void setRenderAsPopup(boolean _renderAsPopup) {
        this._renderAsPopup = _renderAsPopup;
    }

    //renderMonthAsDropdown
    public void setRenderMonthAsDropdown(boolean _renderMonthAsDropdown) {
        this._renderMonthAsDropdown = _renderMonthAsDropdown;
    }

    //renderYearAsDropdown
    public void setRenderYearAsDropdown(boolean _renderYearAsDropdown) {
        this._renderYearAsDropdown = _renderYearAsDropdown;
    }

    //renderedOnUserRole
    public void setRenderedOnUserRole(String _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    //style
    public void setStyle(String _style) {
        this._style = _style;
    }

    //styleClass
    public void setStyleClass(String _styleClass) {
        this._styleClass = _styleClass;
    }

    //tabindex
    public void setTabindex(String _tabindex) {
        this._tabindex = _tabindex;
    }

    //title
    public void setTitle(String _title) {
        this._title = _title;
    }

    //visible
    public void setVisible(boolean _visible) {
        this._visible = _visible;
    }


    /**
     * Holds the array last produced by saveState or received by restoreState; it is reused so
     * repeated saves overwrite the same array.
     */
    private Object[] _values;
    /**
     * Slot 0 holds the superclass state, and slots 1 to 33 hold the 33 local fields in declaration
     * order. Only local fields are saved, not evaluated expressions, so bound attributes are
     * evaluated afresh after a restore.
     */
    public Object saveState(FacesContext _context) {
        // The array is allocated only on the first save and then refilled each time, so every call
        // returns the same array object.
        if (_values == null) {
            _values = new Object[34];
        }
        // Saving the superclass first keeps UIInput's own state, such as the value and its
        // expression bindings, inside the same array.
        _values[0] = super.saveState(_context);
        _values[1] = _autocomplete;
        _values[2] = _dir;
        _values[3] = _disabled;
        _values[4] = _enabledOnUserRole;
        _values[5] = _highlightClass;
        _values[6] = _highlightUnit;
        _values[7] = _highlightValue;
        _values[8] = _imageDir;
        _values[9] = _inputTitle;
        _values[10] = _lang;
        _values[11] = _navDate;
        _values[12] = _onclick;
        _values[13] = _ondblclick;
        _values[14] = _onkeydown;
        _values[15] = _onkeypress;
        _values[16] = _onkeyup;
        _values[17] = _onmousedown;
        _values[18] = _onmousemove;
        _values[19] = _onmouseout;
        _values[20] = _onmouseover;
        _values[21] = _onmouseup;
        _values[22] = _partialSubmit;
        _values[23] = _popupDateFormat;
        _values[24] = _readonly;
        _values[25] = _renderAsPopup;
        _values[26] = _renderMonthAsDropdown;
        _values[27] = _renderYearAsDropdown;
        _values[28] = _renderedOnUserRole;
        _values[29] = _style;
        _values[30] = _styleClass;
        _values[31] = _tabindex;
        _values[32] = _title;
        // The last index, 33, is why the array length is 34; adding a field means growing the
        // array and adding a matching slot in restoreState.
        _values[33] = _visible;
        // The returned array is the live _values field, so a later saveState call on this
        // component overwrites its contents.
        return _values;
    }

    /**
     * Expects the exact array layout written by saveState; each slot is cast back to its field's
     * type, so the index order in both methods must stay identical.
     */
    public void restoreState(FacesContext _context, Object _state) {
        // Keeping the passed array as _values means the next saveState writes into this same array
        // instead of allocating one.
        _values = (Object[]) _state;
        // Superclass state is restored first, from slot 0, before this class's own fields are set.
        super.restoreState(_context, _values[0]);
        _autocomplete = (String) _values[1];
        _dir = (String) _values[2];
        _disabled = (Boolean) _values[3];
        _enabledOnUserRole = (String) _values[4];
        _highlightClass = (String) _values[5];
        _highlightUnit = (String) _values[6];
        _highlightValue = (String) _values[7];
        _imageDir = (String) _values[8];
        _inputTitle = (String) _values[9];
        _lang = (String) _values[10];
        // A null slot restores the field to null, so the getter again falls through to its
        // expression or default, just as before any setter was called.
        _navDate = (Date) _values[11];
        _onclick = (String) _values[12];
        _ondblclick = (String) _values[13];
        _onkeydown = (String) _values[14];
        _onkeypress = (String) _values[15];
        _onkeyup = (String) _values[16];
        _onmousedown = (String) _values[17];
        _onmousemove = (String) _values[18];
        _onmouseout = (String) _values[19];
        _onmouseover = (String) _values[20];
        _onmouseup = (String) _values[21];
        _partialSubmit = (Boolean) _values[22];
        _popupDateFormat = (String) _values[23];
        _readonly = (Boolean) _values[24];
        _renderAsPopup = (Boolean) _values[25];
        _renderMonthAsDropdown = (Boolean) _values[26];
        _renderYearAsDropdown = (Boolean) _values[27];
        _renderedOnUserRole = (String) _values[28];
        _style = (String) _values[29];
        _styleClass = (String) _values[30];
        _tabindex = (String) _values[31];
        _title = (String) _values[32];
        // Slot 33 closes the mapping; any field not listed here keeps whatever value it had before
        // the restore.
        _visible = (Boolean) _values[33];
    }
}
