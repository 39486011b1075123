<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.icesoft.com/icefaces/component" prefix="ice" %>
<%@ taglib uri="http://zenlazo.org/component/compat" prefix="z" %>
<f:view>
<html>
<head><title>JSP tags</title></head>
<body>
<h:form id="form">
    <h:messages id="messages" style="color: red"/>
    <h:panelGrid columns="3">
        <h:outputLabel for="pin" value="PIN (a number)"/>
        <z:inputSecret id="pin" value="#{sessionScope.pin}" converter="javax.faces.Integer" label="PIN"/>
        <h:outputText id="pinValue" value="#{sessionScope.pin}"/>
        <h:outputLabel for="note" value="Note"/>
        <z:inputTextarea id="note" value="#{sessionScope.note}" rows="#{3}" cols="#{20}"/>
        <h:outputText id="noteValue" value="#{sessionScope.note}"/>
        <h:outputText value="Choice"/>
        <z:selectOneRadio id="choice" value="#{sessionScope.choice}">
            <f:selectItem itemValue="one" itemLabel="One"/>
            <f:selectItem itemValue="two" itemLabel="Two"/>
        </z:selectOneRadio>
        <h:outputText id="choiceValue" value="#{sessionScope.choice}"/>
        <h:outputText value="Colours"/>
        <h:panelGroup>
            <ice:selectManyCheckbox id="colours" layout="spread" value="#{sessionScope.colours}">
                <f:selectItem itemValue="red" itemLabel="Red"/>
                <f:selectItem itemValue="green" itemLabel="Green"/>
            </ice:selectManyCheckbox>
            <z:checkbox id="red" for="colours" index="#{0}"/>
            <z:checkbox id="green" for="colours" index="#{1}"/>
        </h:panelGroup>
        <h:outputText id="colourValue" value="#{sessionScope.colours[0]} #{sessionScope.colours[1]}"/>
    </h:panelGrid>
    <z:commandButton id="add" value="Submit and add an item" actionListener="#{testBean.addItem}"/>
    <h:dataTable id="items" value="#{testBean.itemList}" var="item" border="1">
        <f:facet name="header">
            <z:columnGroup id="group">
                <h:outputText value="Items"/>
            </z:columnGroup>
        </f:facet>
        <z:column id="name">
            <f:facet name="header"><h:outputText value="Name"/></f:facet>
            <h:outputText value="#{item.name}"/>
        </z:column>
        <z:column id="value">
            <f:facet name="header"><h:outputText value="Value"/></f:facet>
            <h:outputText value="#{item.value}"/>
        </z:column>
        <z:columns id="extra" value="#{testBean.itemList}" var="column">
            <h:outputText value="#{column.name}"/>
        </z:columns>
    </h:dataTable>
    <z:panelDivider id="divider" orientation="vertical" dividerPosition="#{30}" style="width: 400px">
        <f:facet name="first"><h:outputText value="First pane"/></f:facet>
        <f:facet name="second"><h:outputText value="Second pane"/></f:facet>
    </z:panelDivider>
    <z:panelConfirmation id="confirm" title="Confirm" message="Add an item?" acceptLabel="Yes" cancelLabel="No"/>
</h:form>
</body>
</html>
</f:view>
