<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://zenlazo.org/component" prefix="z" %>
<f:view>
<html>
<head><title>Slider example</title></head>
<body>
    <h:form id="sliderForm">
        <z:slider id="slider" value="#{tabsetBean.visibleTab}" min="0" max="2"
                  valueChangeListener="#{tabsetBean.tabChanged}"
                  thumbUrl="#{facesContext.externalContext.requestContextPath}/webjars/yui/3.18.1/slider-base/assets/skins/sam/thumb-x.png"/>
        visibleTab = <h:outputText id="visibleTab" value="#{tabsetBean.visibleTab}"/>
    </h:form>
</body>
</html>
</f:view>
