<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ page import="com.ibm.tsm.gui.utils.TsmStringUtils" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- Multifactor authentication setup. The server asked the administrator to enrol: the key URI it
     sent is in the session under "totpUri". After adding it to an authenticator app, the
     administrator sends the first passcode as otpInput to the URL kept under "configPath"
     (login, configuration or setPassword), with xtoken and, for the configuration sign-in,
     connectto. --%>
<tsm:setSecurityToken/>
<tsm:logText jspName="mfaConfig.jsp" text="render"/>
<%
    Object configPath = session.getAttribute("configPath");
    String action = configPath == null ? "login" : TsmStringUtils.escapeHTML(configPath.toString());
    Object connectTo = session.getAttribute("connectto");
    Object totpUri = session.getAttribute("totpUri");
    boolean lofi = "1".equals(session.getAttribute("lofi"));
%>
<!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<title>Set up multifactor authentication</title>
</head>
<body>
<h1>Set up multifactor authentication</h1>
<p>Your administrator ID must use multifactor authentication. Add this key to an authenticator app:</p>
<p><code id="totpUri"><%= totpUri == null ? "" : TsmStringUtils.escapeHTML(totpUri.toString()) %></code></p>
<p>Then enter the passcode that the app shows.</p>
<form method="post" action="<%= action %>" autocomplete="off"
      onsubmit="this.tzoffset.value = new Date().getTimezoneOffset();">
  <input type="hidden" name="xtoken" value="${sessionScope.xtoken}">
  <input type="hidden" name="tzoffset" value="0">
<% if (lofi) { %>
  <input type="hidden" name="lofi" value="1">
<% } %>
<% if ("configuration".equals(configPath) && connectTo != null) { %>
  <input type="hidden" name="connectto" value="<%= TsmStringUtils.escapeHTML(connectTo.toString()) %>">
<% } %>
  <p><label for="otpInput">Passcode</label><br>
     <input type="text" id="otpInput" name="otpInput" inputmode="numeric" maxlength="6" required autofocus></p>
  <p><input type="submit" value="Sign in"></p>
</form>
<p><a href="login">Back to sign in</a></p>
</body>
</html>
