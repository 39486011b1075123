/*
 * Extends the standard JSF textarea with extra attributes and gives it its own renderer type. The
 * extras are a general effect, one effect each for the click, double-click, key and mouse events,
 * two user-role strings, autocomplete, a style class, partial submit and visibility. Each getter
 * returns the value stored by its setter if there is one. Otherwise it evaluates a value
 * expression of the same name in the current EL context, and with neither it returns null or
 * false. saveState packs the superclass state and every local field into one Object array at fixed
 * positions, and restoreState reads them back from the same positions, so the two methods must
 * change together.
 */
package com.icesoft.faces.component.ext;

import com.icesoft.faces.context.effects.Effect;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

public class HtmlInputTextareaBase
        extends javax.faces.component.html.HtmlInputTextarea {
    /**
     * Each field holds the value given to its setter; null means none was given, which sends the
     * getter on to the value expression of the same name.
     */
    private String _autocomplete;
    private Effect _effect;
    private String _enabledOnUserRole;
    private Effect _onclickeffect;
    private Effect _ondblclickeffect;
    private Effect _onkeydowneffect;
    private Effect _onkeypresseffect;
    private Effect _onkeyupeffect;
    private Effect _onmousedowneffect;
    private Effect _onmousemoveeffect;
    private Effect _onmouseouteffect;
    private Effect _onmouseovereffect;
    private Effect _onmouseupeffect;
    /**
     * _partialSubmit and _visible are Boolean rather than boolean so that null can mean unset.
     */
    private Boolean _partialSubmit;
    private String _renderedOnUserRole;
    private String _styleClass;
    private Boolean _visible;

    /**
     * saveState fills this array and reuses it across calls; restoreState replaces it with the
     * array it receives. Index 0 always holds the superclass state.
     */
    private Object[] _values;

    public HtmlInputTextareaBase() {
        super();
        // Set after super() so every instance starts with this renderer type instead of the one
        // chosen by the standard textarea constructor.
        setRendererType("com.icesoft.faces.Textarea");
    }

    /**
     * A stored value wins over an expression: after setAutocomplete("off") any "autocomplete"
     * expression is ignored, while after setAutocomplete(null) the expression is evaluated again
     * on every call.
     */
    public String getAutocomplete() {
        if (null != _autocomplete) {
            return _autocomplete;
        }
        ValueExpression _ve = getValueExpression("autocomplete");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    /**
     * Same lookup as getAutocomplete; the expression result is cast to Effect, so the expression
     * must yield an Effect or null.
     */
    public Effect getEffect() {
        if (null != _effect) {
            return _effect;
        }
        ValueExpression _ve = getValueExpression("effect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getEnabledOnUserRole() {
        if (null != _enabledOnUserRole) {
            return _enabledOnUserRole;
        }
        ValueExpression _ve = getValueExpression("enabledOnUserRole");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    /**
     * This getter and the per-event effect getters after it, through getOnmouseupeffect, use the
     * same three-step lookup, each keyed by its own attribute name.
     */
    public Effect getOnclickeffect() {
        if (null != _onclickeffect) {
            return _onclickeffect;
        }
        ValueExpression _ve = getValueExpression("onclickeffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOndblclickeffect() {
        if (null != _ondblclickeffect) {
            return _ondblclickeffect;
        }
        ValueExpression _ve = getValueExpression("ondblclickeffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnkeydowneffect() {
        if (null != _onkeydowneffect) {
            return _onkeydowneffect;
        }
        ValueExpression _ve = getValueExpression("onkeydowneffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnkeypresseffect() {
        if (null != _onkeypresseffect) {
            return _onkeypresseffect;
        }
        ValueExpression _ve = getValueExpression("onkeypresseffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnkeyupeffect() {
        if (null != _onkeyupeffect) {
            return _onkeyupeffect;
        }
        ValueExpression _ve = getValueExpression("onkeyupeffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnmousedowneffect() {
        if (null != _onmousedowneffect) {
            return _onmousedowneffect;
        }
        ValueExpression _ve = getValueExpression("onmousedowneffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnmousemoveeffect() {
        if (null != _onmousemoveeffect) {
            return _onmousemoveeffect;
        }
        ValueExpression _ve = getValueExpression("onmousemoveeffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnmouseouteffect() {
        if (null != _onmouseouteffect) {
            return _onmouseouteffect;
        }
        ValueExpression _ve = getValueExpression("onmouseouteffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnmouseovereffect() {
        if (null != _onmouseovereffect) {
            return _onmouseovereffect;
        }
        ValueExpression _ve = getValueExpression("onmouseovereffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public Effect getOnmouseupeffect() {
        if (null != _onmouseupeffect) {
            return _onmouseupeffect;
        }
        ValueExpression _ve = getValueExpression("onmouseupeffect");
        if (_ve != null) {
            return (Effect) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    /**
     * A stored Boolean is unboxed directly. Otherwise the "partialSubmit" expression result is
     * cast to Boolean and unboxed, and with neither the answer is false.
     */
    public boolean isPartialSubmit() {
        if (null != _partialSubmit) {
            return  _partialSubmit;
        }
        ValueExpression _ve = getValueExpression("partialSubmit");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext()
                    .getELContext())).booleanValue();
        }
        return false;
    }

    public String getRenderedOnUserRole() {
        if (null != _renderedOnUserRole) {
            return _renderedOnUserRole;
        }
        ValueExpression _ve = getValueExpression("renderedOnUserRole");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getStyleClass() {
        if (null != _styleClass) {
            return _styleClass;
        }
        ValueExpression _ve = getValueExpression("styleClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    /**
     * Same lookup as isPartialSubmit; with no stored value and no "visible" expression the answer
     * is false.
     */
    public boolean isVisible() {
        if (null != _visible) {
            return  _visible;
        }
        ValueExpression _ve = getValueExpression("visible");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext()
                    .getELContext())).booleanValue();
        }
        return false;
    }

    /**
     * The setters only store the value and leave any value expression in place, so a stored value
     * hides the expression only while it is non-null.
     */
    public void setAutocomplete(String _autocomplete) {
        this._autocomplete = _autocomplete;
    }

    public void setEffect(Effect _effect) {
      this._effect = _effect;
    }

    public void setEnabledOnUserRole(String _enabledOnUserRole) {
        this._enabledOnUserRole = _enabledOnUserRole;
    }

    public void setOnclickeffect(Effect _onclickeffect) {
      this._onclickeffect = _onclickeffect;
    }

    public void setOndblclickeffect(Effect _ondblclickeffect) {
      this._ondblclickeffect = _ondblclickeffect;
    }

    public void setOnkeydowneffect(Effect _onkeydowneffect) {
      this._onkeydowneffect = _onkeydowneffect;
    }

    public void setOnkeypresseffect(Effect _onkeypresseffect) {
      this._onkeypresseffect = _onkeypresseffect;
    }

    public void setOnkeyupeffect(Effect _onkeyupeffect) {
      this._onkeyupeffect = _onkeyupeffect;
    }

    public void setOnmousedowneffect(Effect _onmousedowneffect) {
      this._onmousedowneffect = _onmousedowneffect;
    }

    public void setOnmousemoveeffect(Effect _onmousemoveeffect) {
      this._onmousemoveeffect = _onmousemoveeffect;
    }

    public void setOnmouseouteffect(Effect _onmouseouteffect) {
      this._onmouseouteffect = _onmouseouteffect;
    }

    public void setOnmouseovereffect(Effect _onmouseovereffect) {
      this._onmouseovereffect = _onmouseovereffect;
    }

    public void setOnmouseupeffect(Effect _onmouseupeffect) {
      this._onmouseupeffect = _onmouseupeffect;
    }

    /**
     * The primitive argument is boxed, so this setter can never make the field null again. After
     * setPartialSubmit(false), isPartialSubmit returns false even when the expression would give
     * true.
     */
    public void setPartialSubmit(boolean _partialSubmit) {
        this._partialSubmit = _partialSubmit;
    }

    public void setRenderedOnUserRole(String _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    public void setStyleClass(String _styleClass) {
        this._styleClass = _styleClass;
    }

    /**
     * Boxed like setPartialSubmit: once called, isVisible no longer looks at a "visible"
     * expression.
     */
    public void setVisible(boolean _visible) {
        this._visible = _visible;
    }

    /**
     * The array has one slot for the superclass state plus one for each of the seventeen fields,
     * 18 in all. A new field needs a larger array and the same new index here and in restoreState.
     */
    public Object saveState(FacesContext _context) {
        if (_values == null) {
            _values = new Object[18];
        }
        // The superclass state goes first so restoreState can hand slot 0 to super.restoreState
        // before it reads the local fields.
        _values[0] = super.saveState(_context);
        _values[1] = _autocomplete;
        _values[2] = _effect;
        _values[3] = _enabledOnUserRole;
        _values[4] = _onclickeffect;
        _values[5] = _ondblclickeffect;
        _values[6] = _onkeydowneffect;
        _values[7] = _onkeypresseffect;
        _values[8] = _onkeyupeffect;
        _values[9] = _onmousedowneffect;
        _values[10] = _onmousemoveeffect;
        _values[11] = _onmouseouteffect;
        _values[12] = _onmouseovereffect;
        _values[13] = _onmouseupeffect;
        // Stores the Boolean itself, which may be null, so an unset flag stays unset after a save
        // and restore and its getter still falls back to the expression.
        _values[14] =  _partialSubmit;
        _values[15] = _renderedOnUserRole;
        _values[16] = _styleClass;
        _values[17] =  _visible;
        return _values;
    }

    /**
     * Expects the array built by saveState; each cast relies on its slot holding the type written
     * at that index. The received array becomes _values, so the next saveState writes into it.
     */
    public void restoreState(FacesContext _context, Object _state) {
        _values = (Object[]) _state;
        super.restoreState(_context, _values[0]);
        _autocomplete = (String) _values[1];
        _effect = (Effect) _values[2];
        _enabledOnUserRole = (String) _values[3];
        _onclickeffect = (Effect) _values[4];
        _ondblclickeffect = (Effect) _values[5];
        _onkeydowneffect = (Effect) _values[6];
        _onkeypresseffect = (Effect) _values[7];
        _onkeyupeffect = (Effect) _values[8];
        _onmousedowneffect = (Effect) _values[9];
        _onmousemoveeffect = (Effect) _values[10];
        _onmouseouteffect = (Effect) _values[11];
        _onmouseovereffect = (Effect) _values[12];
        _onmouseupeffect = (Effect) _values[13];
        _partialSubmit = (Boolean) _values[14];
        _renderedOnUserRole = (String) _values[15];
        _styleClass = (String) _values[16];
        _visible = (Boolean) _values[17];
    }
}
