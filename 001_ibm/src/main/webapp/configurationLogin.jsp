<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ page import="com.ibm.tsm.gui.utils.TsmStringUtils" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- First sign-in, made before the hub server is configured. ConfigurationLoginHandler
     (/configuration) reads connectto, login, password, useSSL, useTLS12Only and xtoken. A
     "serverAddress" request parameter is kept in the session and fills the server field. --%>
<%!
    private static final String[][] FLAGS = {
        {"badLogin", "The administrator name or password is not correct."},
        {"badLogin_lock", "The administrator ID is locked."},
        {"unauthorizedLogin", "The administrator does not have the system authority needed to configure the hub server."},
        {"networkProblem", "The server could not be reached. Check the address, the port and the network connection."},
        {"SSLError", "A secure connection to the server could not be made."},
        {"badPort", "The port number is not valid."},
        {"badAddress", "The server address is not valid."},
        {"badAddressPort", "The server address and the port number are not valid."},
        {"VMRFError", "The version of the server is not supported."},
        {"STGAGENTError", "The address belongs to a storage agent, not to a server."},
        {"TRUSTSTOREError", "The trust store for secure connections was not found."},
        {"SSLCERTError", "The certificate of the server could not be verified."},
        {"CREDCERTError", "The credentials or the certificate of the server are not valid."},
        {"OCConfigError", "The hub server is already configured, or another administrator is configuring it."}
    };
%>
<tsm:setSecurityToken/>
<tsm:logText jspName="configurationLogin.jsp" text="render"/>
<%
    Object serverAddress = session.getAttribute("serverAddress");
    String defaultConnectTo = serverAddress == null ? "" : TsmStringUtils.escapeHTML(serverAddress.toString());
%>
<!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<title>Configure the hub server</title>
<style>.error { color: #b00; }</style>
</head>
<body>
<h1>Connect to the hub server</h1>
<p>Sign in with an administrator ID that has system authority on the server to configure as the hub.</p>
<% for (String[] flag : FLAGS) { if (request.getAttribute(flag[0]) != null) { %>
<p class="error" id="<%= flag[0] %>"><%= flag[1] %></p>
<% } } %>
<form method="post" action="configuration" autocomplete="off">
  <input type="hidden" name="xtoken" value="${sessionScope.xtoken}">
  <p><label for="connectto">Server address and port (host:port, [IPv6 address]:port, or a port on this host)</label><br>
     <input type="text" id="connectto" name="connectto" value="<tsm:getRequestParm parmName="connectto" default="<%= defaultConnectTo %>"/>" required autofocus></p>
  <p><label for="login">Administrator name</label><br>
     <input type="text" id="login" name="login" value="<tsm:getRequestParm parmName="login" default=""/>" required></p>
  <p><label for="password">Password</label><br>
     <input type="password" id="password" name="password" required></p>
  <p><label for="useSSL">Use a secure (SSL) connection</label>
     <select id="useSSL" name="useSSL"><option value="true">Yes</option><option value="false"<%= "false".equals(request.getParameter("useSSL")) ? " selected" : "" %>>No</option></select></p>
  <p><label for="useTLS12Only">Use TLS 1.2 only</label>
     <select id="useTLS12Only" name="useTLS12Only"><option value="true">Yes</option><option value="false"<%= "false".equals(request.getParameter("useTLS12Only")) ? " selected" : "" %>>No</option></select></p>
  <p><input type="submit" value="Sign in"></p>
</form>
</body>
</html>
