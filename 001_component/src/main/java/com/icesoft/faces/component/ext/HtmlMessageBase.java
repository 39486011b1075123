/*
 * Extends the standard JSF message component with an effect and gives it its own renderer type. It
 * adds a class and a style string for each of the error, fatal, info and warn levels, a
 * rendered-on-role string, a style class, visibility, and its own showDetail and showSummary
 * flags. Every getter checks the value stored by its setter, then a value expression of the same
 * name, then a fixed default. saveState and restoreState move the superclass state and all
 * fourteen local fields through one Object array, and the slot order must match in both methods.
 */
package com.icesoft.faces.component.ext;

import com.icesoft.faces.context.effects.Effect;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

public class HtmlMessageBase
        extends javax.faces.component.html.HtmlMessage {
    /**
     * A null field means no value was set here, so its getter evaluates the value expression of
     * the same name.
     */
    private Effect _effect;
    private String _errorClass;
    private String _errorStyle;
    private String _fatalClass;
    private String _fatalStyle;
    private String _infoClass;
    private String _infoStyle;
    private String _renderedOnUserRole;
    /**
     * Boolean so that null can mean unset. isShowDetail, isShowSummary and their setters override
     * the inherited accessors, so callers of those methods see these two fields, not the
     * superclass's own flags.
     */
    private Boolean _showDetail;
    private Boolean _showSummary;
    private String _styleClass;
    private Boolean _visible;
    private String _warnClass;
    private String _warnStyle;

    /**
     * saveState reuses this array across calls; restoreState replaces it with the array it
     * receives.
     */
    private Object[] _values;

    public HtmlMessageBase() {
        super();
        // Set after super() so the renderer type chosen by the standard message constructor is
        // replaced for every instance.
        setRendererType("com.icesoft.faces.Message");
    }

    /**
     * A stored Effect wins; otherwise the "effect" expression result is cast to Effect, and with
     * neither the result is null.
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

    /**
     * The class and style getters for each level, from here through getWarnStyle, use the same
     * lookup and return null when neither a stored value nor an expression exists.
     */
    public String getErrorClass() {
        if (null != _errorClass) {
            return _errorClass;
        }
        ValueExpression _ve = getValueExpression("errorClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getErrorStyle() {
        if (null != _errorStyle) {
            return _errorStyle;
        }
        ValueExpression _ve = getValueExpression("errorStyle");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getFatalClass() {
        if (null != _fatalClass) {
            return _fatalClass;
        }
        ValueExpression _ve = getValueExpression("fatalClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getFatalStyle() {
        if (null != _fatalStyle) {
            return _fatalStyle;
        }
        ValueExpression _ve = getValueExpression("fatalStyle");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getInfoClass() {
        if (null != _infoClass) {
            return _infoClass;
        }
        ValueExpression _ve = getValueExpression("infoClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getInfoStyle() {
        if (null != _infoStyle) {
            return _infoStyle;
        }
        ValueExpression _ve = getValueExpression("infoStyle");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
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

    /**
     * A value set here, true or false, hides any "showDetail" expression. With neither a value nor
     * an expression, the result is true, as for the standard message.
     */
    public boolean isShowDetail() {
        if (null != _showDetail) {
            return  _showDetail;
        }
        ValueExpression _ve = getValueExpression("showDetail");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext()
                    .getELContext())).booleanValue();
        }
        return true;
    }

    /**
     * Same rule as isShowDetail, for the "showSummary" expression. The default is false.
     */
    public boolean isShowSummary() {
        if (null != _showSummary) {
            return  _showSummary;
        }
        ValueExpression _ve = getValueExpression("showSummary");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext()
                    .getELContext())).booleanValue();
        }
        // So with nothing configured, isShowDetail answers true and isShowSummary false.
        return false;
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
     * With no stored value and no "visible" expression the answer is false.
     */
    public boolean isVisible() {
        if (null != _visible) {
            return _visible;
        }
        ValueExpression _ve = getValueExpression("visible");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext()
                    .getELContext())).booleanValue();
        }
        return false;
    }

    public String getWarnClass() {
        if (null != _warnClass) {
            return _warnClass;
        }
        ValueExpression _ve = getValueExpression("warnClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public String getWarnStyle() {
        if (null != _warnStyle) {
            return _warnStyle;
        }
        ValueExpression _ve = getValueExpression("warnStyle");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext()
                    .getELContext());
        }
        return null;
    }

    public void setEffect(Effect _effect) {
      this._effect = _effect;
    }

    public void setErrorClass(String _errorClass) {
        this._errorClass = _errorClass;
    }

    public void setErrorStyle(String _errorStyle) {
        this._errorStyle = _errorStyle;
    }

    public void setFatalClass(String _fatalClass) {
        this._fatalClass = _fatalClass;
    }

    public void setFatalStyle(String _fatalStyle) {
        this._fatalStyle = _fatalStyle;
    }

    public void setInfoClass(String _infoClass) {
        this._infoClass = _infoClass;
    }

    public void setInfoStyle(String _infoStyle) {
        this._infoStyle = _infoStyle;
    }

    public void setRenderedOnUserRole(String _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    /**
     * The argument is boxed, so the field stays non-null from now on. After setShowDetail(false),
     * isShowDetail returns false even if a "showDetail" expression would give true.
     */
    public void setShowDetail(boolean _showDetail) {
        this._showDetail = _showDetail;
    }

    public void setShowSummary(boolean _showSummary) {
        this._showSummary = _showSummary;
    }

    public void setStyleClass(String _styleClass) {
        this._styleClass = _styleClass;
    }

    /**
     * Boxed the same way, so a later "visible" expression is no longer consulted.
     */
    public void setVisible(boolean _visible) {
       this._visible = _visible;
    }
    public void setWarnClass(String _warnClass) {
        this._warnClass = _warnClass;
    }

    public void setWarnStyle(String _warnStyle) {
        this._warnStyle = _warnStyle;
    }
    /**
     * One slot for the superclass state plus one for each of the fourteen fields gives 15. A new
     * field needs a larger array and a matching index in restoreState.
     */
    public Object saveState(FacesContext _context) {
        if (_values == null) {
            _values = new Object[15];
        }
        _values[0] = super.saveState(_context);
        _values[1] = _effect;
        _values[2] = _errorClass;
        _values[3] = _errorStyle;
        _values[4] = _fatalClass;
        _values[5] = _fatalStyle;
        _values[6] = _infoClass;
        _values[7] = _infoStyle;
        _values[8] = _renderedOnUserRole;
        // The Boolean is stored as is, so a null flag survives the round trip and its getter still
        // falls back to the expression or the default.
        _values[9] = _showDetail;
        _values[10] = _showSummary;
        _values[11] = _styleClass;
        _values[12] =  _visible;
        _values[13] = _warnClass;
        _values[14] = _warnStyle;
        return _values;
    }

    /**
     * The slot positions and types must match saveState. Slot 0 goes back to the superclass first,
     * and the received array becomes _values for the next save.
     */
    public void restoreState(FacesContext _context, Object _state) {
        _values = (Object[]) _state;
        super.restoreState(_context, _values[0]);
        _effect = (Effect) _values[1];
        _errorClass = (String) _values[2];
        _errorStyle = (String) _values[3];
        _fatalClass = (String) _values[4];
        _fatalStyle = (String) _values[5];
        _infoClass = (String) _values[6];
        _infoStyle = (String) _values[7];
        _renderedOnUserRole = (String) _values[8];
        _showDetail = (Boolean) _values[9];
        _showSummary = (Boolean) _values[10];
        _styleClass = (String) _values[11];
        _visible = (Boolean) _values[12];
        _warnClass = (String) _values[13];
        _warnStyle = (String) _values[14];
    }
}
