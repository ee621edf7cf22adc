/*
 * Manual driver that builds a POST request with header and payload parameters, runs it through
 * RestClient and prints the response body.
 */
package com.ibm.tsm.rest.client;

import java.util.concurrent.ExecutionException;

public class RestTest {

    public static void main(String[] args) {
        String serverAddress="https://dmserver.example:9081/DpVe/api/";
        RequestParams pathParams = new RequestParams();
        RequestParams queryParams = new RequestParams();
        RequestParams payload = new RequestParams();
        payload.put("nodeAdminId","exampleuser");
        payload.put("password","<PASSWORD>");
        payload.put("httpPort","1581");
        payload.put("nodeId","testnode");
        queryParams.put("api-version", "1.1.0");
        RequestParams headerParams = new RequestParams();
        headerParams.put("Referer","https://guiserver.example:11090/bagui/");

        // Fresh parameter sets for the log search request built below.
        pathParams = new RequestParams();
        queryParams = new RequestParams();
        payload = new RequestParams();
        payload.put("node","testnode");
        payload.put("infoType","DMERRORLOG");
        payload.put("lines","2");
        payload.put("startLine","0");
        payload.put("searchString","Error");
        HttpRequest request = new HttpRequest(serverAddress,
                RestClient.HTTP_METHOD.POST,
                "CMS/GetDMLogSearch", pathParams, queryParams, payload);
        // Header params reach the connection only when both key and value are Strings, which these
        // are.
        request.addHeaderParam("Referer", "https://guiserver.example:11090/bagui/");
        request.addHeaderParam("X-FLR-contextId", "<CONTEXT_ID>" );

        runRequest(request);

        pathParams = new RequestParams();
        queryParams = new RequestParams();
        payload = new RequestParams();

    }

    /**
     * Chooses the synchronous or asynchronous path by request.isAsync. The async path blocks on
     * get, so both paths return only once the response or failure is known.
     */
    private static String runRequest(HttpRequest request) {
        try {
            HttpResponse result;
            if (request.isAsync()) {
                 // Failures thrown inside the pool task arrive here wrapped in ExecutionException.
                 result = RestClient.sendAsyncHttpRequest(request).get();
            } else {
                result = RestClient.sendHttpRequest(request);
            }
            System.out.println(result.getResult());
            return result.getResult();
        } catch (CommunicationException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
       // Any caught failure yields the same empty string that a 204 response body would.
       return "";
    }

}
