/*
 * Performs one blocking HttpURLConnection exchange per call against a fixed URL and packs the
 * outcome into a Response. The four public verbs all funnel into request, and only POST and PUT
 * pass a payload. The headers map must be non-null because request iterates it directly; Resource
 * always supplies one. A fresh connection is opened and disconnected on every call, so requests
 * share no state besides the URL.
 */
package com.torberia.socialidapi.rest;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Rest client for communicating with social id API.
 *
 */
public class RestClient {
    private URL mUrl;

    public RestClient(URL url) {
        mUrl = url;
    }

    public Response get(Map<String, String> headers) throws IOException {
        return request(HttpMethod.GET, null, headers);
    }

    public Response post(Map<String, String> headers, String payload) throws IOException {
        return request(HttpMethod.POST, payload, headers);
    }

    public Response put(Map<String, String> headers, String payload) throws IOException {
        return request(HttpMethod.PUT, payload, headers);
    }

    public Response delete(Map<String, String> headers) throws IOException {
        return request(HttpMethod.DELETE, null, headers);
    }

    private Response request(HttpMethod method, String payload, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
        conn.setRequestMethod(method.toString());

        Response response = null;

        // Headers are applied before any stream is opened, because HttpURLConnection rejects
        // request-property changes once it is connected.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            conn.addRequestProperty(header.getKey(), header.getValue());
        }

        try {
            if (payload != null) {
                conn.setDoOutput(true);
                // Declares the exact UTF-8 byte count so the body streams without buffering. It
                // must match what writeStream sends, and it does, since writeStream encodes the
                // same string the same way. For example, "é" counts as 2 bytes, not 1 character.
                conn.setFixedLengthStreamingMode(payload.getBytes("UTF-8").length);

                writeStream(new DataOutputStream(conn.getOutputStream()), payload);

                int responseCode = conn.getResponseCode();

                // When a write gets a status outside 2xx, the Response takes the status message as
                // its body instead of reading the input stream. For example, a 409 yields code 409
                // and its reason phrase.
                if (responseCode / 100 != 2) {
                    response = new Response(responseCode, conn.getResponseMessage(), conn.getHeaderFields());
                }
            }

            // Response body is there in successful request only.
            if (response == null) {
                // Reached for GET and DELETE, and for writes that got a 2xx status. getInputStream
                // throws IOException on an error status, and the catch block turns that into a
                // Response or rethrows it.
                String body = readStream(new BufferedInputStream(conn.getInputStream()));

                response = new Response(conn.getResponseCode(), body, conn.getHeaderFields());
            }
        } catch (IOException e) {
            // Only the listed statuses become a Response whose body is the reason phrase. Any
            // other status, for example a GET answered with 409, rethrows the original
            // IOException. If no response was received at all, getResponseCode itself throws here.
            int responseCode = conn.getResponseCode();

            switch (responseCode) {
                case 422:
                case 503:
                case 500:
                case 400:
                case 401:
                case 403:
                case 404:
                    response = new Response(responseCode, conn.getResponseMessage(), conn.getHeaderFields());

                    break;
                default:
                    throw e;
            }
        } finally {
            // Runs on every path, including a rethrow, so each call shuts down its own connection.
            conn.disconnect();
        }

        return response;
    }

    /**
     * Writes the payload as UTF-8 bytes, matching the length declared in request, then flushes and
     * closes. Closing also closes the connection's output stream before the response code is read.
     */
    private void writeStream(OutputStream out, String payload) throws IOException {
        DataOutputStream writer = new DataOutputStream(out);
        writer.write(payload.getBytes("UTF-8"));
        writer.flush();
        writer.close();
    }

    private String readStream(InputStream in) throws IOException {
        return convert(in);
    }

    /**
     * Reads the whole stream as UTF-8 text.
     */
    private String convert(InputStream is) throws IOException {
        // Reads in chunks of up to 1024 chars until read returns -1, appending only the rsz chars
        // actually filled. A 2500-char body can take reads of 1024, 1024 and 452.
        char[] buffer = new char[1024];
        StringBuilder out = new StringBuilder();

        Reader in = new InputStreamReader(is, "UTF-8");

        try {
            for (;;) {
                int rsz = in.read(buffer, 0, buffer.length);

                if (rsz < 0) {
                    break;
                }

                out.append(buffer, 0, rsz);
            }
        } finally {
            // Closing the reader also closes the wrapped connection input stream, even when a read
            // throws.
            in.close();
        }

        return out.toString();
    }
}
