/*
 * Stand-in for the HTTP client of the backup client's REST provider (com.ibm.cms.client); not the
 * real library. It makes its calls with the JDK's HTTP client.
 */
package com.ibm.cms.client;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * GETs JSON resources, with basic authentication when a user is given.
 */
public class Client
{
    private static final int NO_ANSWER = -1;

    private final String user;
    private final String password;
    private final HttpClient http = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();

    public Client()
    {
        this(null, null);
    }

    /**
     * @param password the password, or a handstamp in its place
     */
    public Client(String user, String password)
    {
        this.user = user;
        this.password = password;
    }

    public URL buildURL(String uri) throws MalformedURLException
    {
        return new URL(uri);
    }

    /** Returns the URI with the query parameters added, URL-encoded. */
    public URL buildURL(String uri, HashMap<String, String> query) throws MalformedURLException
    {
        StringBuilder sb = new StringBuilder(uri);
        char sep = (uri.indexOf('?') < 0) ? '?' : '&';
        for (Map.Entry<String, String> e : query.entrySet())
        {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            sep = '&';
        }
        return new URL(sb.toString());
    }

    /**
     * Returns the body of the answer to a GET of the URL.
     *
     * @throws ClientException for an answer other than 2xx (with its status and body), or when no
     *         answer came
     */
    public String httpGet(URL url) throws ClientException
    {
        HttpResponse<String> response;
        try
        {
            HttpRequest.Builder request = HttpRequest.newBuilder(url.toURI()).GET().header("Accept", "application/json");
            if (user != null)
            {
                String credentials = user + ":" + password;
                request.header("Authorization",
                        "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            }
            response = http.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        }
        catch (URISyntaxException | IOException e)
        {
            throw new ClientException(NO_ANSWER, String.valueOf(e.getMessage()));
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new ClientException(NO_ANSWER, "Interrupted: " + url);
        }
        if (response.statusCode() / 100 != 2)
        {
            throw new ClientException(response.statusCode(), response.body());
        }
        return response.body();
    }
}
