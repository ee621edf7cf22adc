<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ page import="com.ibm.tsm.gui.utils.TsmStringUtils" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- Password change for an expired account. SetPasswordHandler (/setPassword) shows this page while
     the expired account is in the session and reads newPassword, tzoffset, lofi and xtoken. --%>
<%!
    private static final String[][] FLAGS = {
        {"badLogin", "The request could not be verified. Enter the new password again."},
        {"unauthorizedLogin", "The administrator is not authorized to sign in."},
        {"networkProblem", "The server could not be reached. Check the network connection to the server."},
        {"newPasswordTooShort", "The new password is too short."},
        {"newPasswordTooYoung", "The password was changed too recently to be changed again."},
        {"badLogin_inHistory", "The new password was used before. Choose a different password."},
        {"newPasswordNotComplex", "The new password does not meet the password rules."}
    };
%>
<tsm:setSecurityToken/>
<tsm:setExpiredID/>
<tsm:logText jspName="setPassword.jsp" text="render"/>
<!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<title>Change the password</title>
<style>.error { color: #b00; }</style>
</head>
<body>
<h1>Change the password</h1>
<p>The password of <strong id="expiredID"><%= pageContext.getAttribute("expiredID") == null ? "" : TsmStringUtils.escapeHTML((String) pageContext.getAttribute("expiredID")) %></strong> has expired. Enter a new password.</p>
<% for (String[] flag : FLAGS) { if (request.getAttribute(flag[0]) != null) { %>
<p class="error" id="<%= flag[0] %>"><%= flag[1] %></p>
<% } } %>
<form method="post" action="setPassword" autocomplete="off"
      onsubmit="this.tzoffset.value = new Date().getTimezoneOffset(); document.cookie = 'lofi=' + (this.lofi.checked ? 'true' : 'false');">
  <input type="hidden" name="xtoken" value="${sessionScope.xtoken}">
  <input type="hidden" name="tzoffset" value="0">
  <p><label for="newPassword">New password</label><br>
     <input type="password" id="newPassword" name="newPassword" required autofocus></p>
  <p><label><input type="checkbox" name="lofi" value="1"> Use the basic view</label></p>
  <p><input type="submit" value="Change the password"></p>
</form>
<p><a href="login">Back to sign in</a></p>
</body>
</html>
