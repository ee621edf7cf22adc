<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ page import="com.ibm.evo.util.UserSession, com.ibm.tsm.gui.authentication.ITsmUserAuthInfo" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- Warning that the LDAP password expires soon. SetLDAPPasswordHandler (/setLDAPPassword) reads
     submitButton ("changePassword" changes it, any other value goes on without a change),
     newPassword, tzoffset, lofi and xtoken. --%>
<%!
    private static final String[][] FLAGS = {
        {"badLogin", "The password could not be changed. Check the new password and try again."},
        {"networkProblem", "The server could not be reached. Check the network connection to the server."}
    };
%>
<tsm:setSecurityToken/>
<tsm:logText jspName="setLDAPPassword.jsp" text="render"/>
<%
    UserSession userSession = UserSession.getInstance();
    ITsmUserAuthInfo info = userSession == null ? null : (ITsmUserAuthInfo) userSession.getUserAuthInfo();
    int days = info == null ? 0 : info.getDaysTillPassExp();
%>
<!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<title>Password expires soon</title>
<style>.error { color: #b00; }</style>
</head>
<body>
<h1>Your password expires soon</h1>
<p id="daysTillPassExp">Your password expires in <%= days %> day(s). You can change it now or continue.</p>
<% for (String[] flag : FLAGS) { if (request.getAttribute(flag[0]) != null) { %>
<p class="error" id="<%= flag[0] %>"><%= flag[1] %></p>
<% } } %>
<form method="post" action="setLDAPPassword" autocomplete="off"
      onsubmit="this.tzoffset.value = new Date().getTimezoneOffset(); document.cookie = 'lofi=' + (this.lofi.checked ? 'true' : 'false');">
  <input type="hidden" name="xtoken" value="${sessionScope.xtoken}">
  <input type="hidden" name="tzoffset" value="0">
  <p><label for="newPassword">New password</label><br>
     <input type="password" id="newPassword" name="newPassword" autofocus></p>
  <p><label><input type="checkbox" name="lofi" value="1"> Use the basic view</label></p>
  <p><button type="submit" name="submitButton" value="changePassword">Change the password</button>
     <button type="submit" name="submitButton" value="continue">Continue without a change</button></p>
</form>
</body>
</html>
