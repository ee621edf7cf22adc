<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ page import="java.net.URLDecoder, com.ibm.tsm.gui.utils.TsmStringUtils" %>
<%@ taglib uri="/WEB-INF/tsm.tld" prefix="tsm" %>
<%-- After a sign-in, takes the browser on to the page it asked for before. The handler passes that
     address, read from the "_redirect" cookie that redirectToLogin.html writes (URI-encoded), in
     the request attribute "referrer". --%>
<tsm:logText jspName="redirectFromLogin.jsp" text="render"/>
<%
    String referrer = (String) request.getAttribute("referrer");
    String target = "gui";
    if (referrer != null && referrer.length() > 0) {
        try {
            target = URLDecoder.decode(referrer, "UTF-8");
        } catch (IllegalArgumentException e) {
            target = referrer;
        }
    }
    target = TsmStringUtils.escapeHTML(target);
%>
<!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<meta http-equiv="refresh" content="0; url=<%= target %>">
<title>Signed in</title>
</head>
<body>
<p>Signed in. <a id="referrer" href="<%= target %>">Continue</a></p>
</body>
</html>
