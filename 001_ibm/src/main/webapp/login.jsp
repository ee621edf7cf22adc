<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- Sign-in page. AuthenticationHandler (/login) forwards here and reads login, password,
     tzoffset, lofi and xtoken from the post; the flags it sets come back as request attributes. --%>
<%!
    private static final String[][] FLAGS = {
        {"badLogin", "The administrator name or password is not correct."},
        {"badLogin_lock", "The administrator ID is locked."},
        {"badLogin_inHistory", "The new password was used before. Choose a different password."},
        {"unauthorizedLogin", "The administrator is not authorized to sign in."},
        {"networkProblem", "The server could not be reached. Check the network connection to the server."},
        {"TRUSTSTOREError", "The trust store for secure connections was not found."},
        {"SSLCERTError", "The certificate of the server could not be verified."},
        {"VMRFError", "The version of the server is not supported."},
        {"CREDCERTError", "The credentials or the certificate of the server are not valid."},
        {"MonIdNotAllowedError", "The monitoring administrator ID cannot be used to sign in."},
        {"newPasswordTooShort", "The new password is too short."},
        {"newPasswordTooYoung", "The password was changed too recently to be changed again."},
        {"newPasswordNotComplex", "The new password does not meet the password rules."}
    };
%>
<tsm:setSecurityToken/>
<tsm:logText jspName="login.jsp" text="render"/>
<!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<title>Sign in</title>
<style>.error { color: #b00; }</style>
</head>
<body>
<h1>Sign in</h1>
<tsm:showLoginText/>
<% for (String[] flag : FLAGS) { if (request.getAttribute(flag[0]) != null) { %>
<p class="error" id="<%= flag[0] %>"><%= flag[1] %></p>
<% } } %>
<form method="post" action="login" autocomplete="off"
      onsubmit="this.tzoffset.value = new Date().getTimezoneOffset(); document.cookie = 'lofi=' + (this.lofi.checked ? 'true' : 'false');">
  <input type="hidden" name="xtoken" value="${sessionScope.xtoken}">
  <input type="hidden" name="tzoffset" value="0">
  <p><label for="login">Administrator name</label><br>
     <input type="text" id="login" name="login" value="<tsm:getRequestParm parmName="login" default=""/>" required autofocus></p>
  <p><label for="password">Password</label><br>
     <input type="password" id="password" name="password" required></p>
  <p><label><input type="checkbox" name="lofi" value="1"> Use the basic view</label></p>
  <p><input type="submit" value="Sign in"></p>
</form>
</body>
</html>
