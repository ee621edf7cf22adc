<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ page import="com.ibm.tsm.gui.utils.TsmStringUtils" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- Passcode entry for an administrator who must use multifactor authentication. The handler that
     forwarded here left its URL in the session under "configPath" (login, configuration or
     setPassword); the passcode goes back to it as otpInput, with xtoken, and for the
     configuration sign-in with the connectto value kept in the session. --%>
<tsm:setSecurityToken/>
<tsm:logText jspName="mfaLogin.jsp" text="render"/>
<%
    Object configPath = session.getAttribute("configPath");
    String action = configPath == null ? "login" : TsmStringUtils.escapeHTML(configPath.toString());
    Object connectTo = session.getAttribute("connectto");
    boolean lofi = "1".equals(session.getAttribute("lofi"));
%>
<!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<title>Enter the passcode</title>
</head>
<body>
<h1>Enter the passcode</h1>
<p>Enter the one-time passcode that your authenticator app shows.</p>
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
