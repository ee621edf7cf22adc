<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ page import="com.ibm.evo.util.UserSession, com.ibm.tsm.gui.authentication.ITsmUserAuthInfo, com.ibm.tsm.gui.utils.TsmStringUtils" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- Main page, shown by PageEntrypoint (/gui) to a signed-in administrator. The security token set
     here is sent back by the client as the xtoken header or parameter. --%>
<tsm:setSecurityToken/>
<tsm:setAttributes/>
<tsm:logText jspName="master.jsp" text="render"/>
<%!
    private static String html(Object value) {
        return value == null ? "" : TsmStringUtils.escapeHTML(value.toString());
    }
%>
<%
    UserSession userSession = UserSession.getInstance();
    ITsmUserAuthInfo info = userSession == null ? null : (ITsmUserAuthInfo) userSession.getUserAuthInfo();
    String user = info == null ? "" : info.getUsername();
    Object days = pageContext.getAttribute("daysTillPassExp");
%>
<!DOCTYPE html>
<html lang="<%= html(pageContext.getAttribute("effectiveLocale")) %>">
<head>
<meta charset="UTF-8">
<title>Operations Center</title>
</head>
<body>
<h1>Operations Center</h1>
<p>Signed in as <strong id="user"><%= html(user) %></strong>
<% if (info != null && info.isConfigurationUser()) { %>
   to configure the hub server
<% } %>
   - <a href="logout">Sign out</a></p>
<p>Roles: <span id="userRoles"><%= html(pageContext.getAttribute("userRoles")) %></span></p>
<% if (days instanceof Integer && ((Integer) days).intValue() > 0) { %>
<p id="daysTillPassExp">Your password expires in <%= days %> day(s).</p>
<% } %>
<input type="hidden" id="xtoken" name="xtoken" value="${sessionScope.xtoken}">
<input type="hidden" id="version" value="<%= html(pageContext.getAttribute("version")) %>">
<input type="hidden" id="toggles" value="<%= html(pageContext.getAttribute("toggles")) %>">
</body>
</html>
