/*
 * Sends one HTTP request per call to a fixed URL and packs the status code, body text and header
 * fields into a Response. The get, post, put and delete methods all go through request, which
 * opens a fresh connection, adds the caller's headers, streams any body, then reads either the
 * normal or the error stream. Listed error statuses come back as a Response while other I/O
 * failures are rethrown, and the connection is disconnected in a finally block.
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

// A very simple REST client
public class RestClient {
    private URL mUrl;

    public RestClient(URL url) {
        this.mUrl = url;
    }

    public Response get(Map<String, String> headers) throws IOException {
        return request(HttpMethod.GET, null, headers);
    }

    public Response post(Map<String, String> headers, String body) throws IOException {
        return request(HttpMethod.POST, body, headers);
    }

    public Response put(Map<String, String> headers, String body) throws IOException {
        return request(HttpMethod.PUT, body, headers);
    }

    public Response delete(Map<String, String> headers) throws IOException {
        return request(HttpMethod.DELETE, null, headers);
    }

    /**
     * The headers map must not be null, since its entries are iterated.
     */
    private Response request(HttpMethod httpMethod, String body, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
        conn.setRequestMethod(httpMethod.toString());

        Response response = null;

        for (Map.Entry<String, String> header : headers.entrySet()) {
            conn.addRequestProperty(header.getKey(), header.getValue());
        }

        try {
            if (body != null) {
                conn.setDoOutput(true);

                // The fixed length must equal the bytes writeStream sends, which come from the
                // same getBytes call.
                conn.setFixedLengthStreamingMode(body.getBytes().length);
                writeStream(new DataOutputStream(conn.getOutputStream()), body);

                // GUARD: if we have a success then don't check for error stream

                if (conn.getResponseCode() / 100 != 2) {
                    // Integer division groups statuses by class: 201 / 100 = 2 skips this, while
                    // 404 / 100 = 4 reads the error stream instead.
                    response = errorResponse(conn);
                }
            }

            if (response == null) {
                // For a status of 400 or more getInputStream throws, which moves control to the
                // catch below.
                String responseBody = readStream(new BufferedInputStream(conn.getInputStream()));
                response = new Response(conn.getResponseCode(), responseBody, conn.getHeaderFields());
            }
        } catch (IOException ioe) {
            // Only 400, 401, 403, 404, 422, 500 and 503 become a Response built from the error
            // stream; any other status rethrows the caught exception.
            switch (conn.getResponseCode()) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_NOT_FOUND:
                case 422: // unprocessable entity
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    response = errorResponse(conn);
                    break;
                default:
                    throw ioe;
            }
        } finally {
            conn.disconnect();
        }

        return response;
    }

    private void writeStream(OutputStream out, String body) throws IOException {
        DataOutputStream writer = new DataOutputStream(out);
        // same encoding as the fixed streaming length
        writer.write(body.getBytes());
        writer.flush();
        writer.close();
    }

    private String readStream(InputStream in) throws IOException {
        return convert(in);
    }

    /**
     * Decodes as UTF-8 in 1024-char chunks until read returns -1, closing the reader even if a
     * read fails.
     */
    private String convert(InputStream is) throws IOException {
        char[] buffer = new char[1024];
        StringBuilder out = new StringBuilder();
        Reader in = new InputStreamReader(is, "UTF-8");

        try {
            for ( ; ; ) {
                int rsz = in.read(buffer, 0, buffer.length);
                if (rsz < 0)
                    break;
                out.append(buffer, 0, rsz);
            }
        } finally {
            in.close();
        }
        return out.toString();
    }

    /**
     * The reason phrase serves as the body unless the server sent an error stream, whose full text
     * replaces it.
     */
    private Response errorResponse(HttpURLConnection conn) throws IOException {
        String body = conn.getResponseMessage();

        InputStream errorStream = conn.getErrorStream();
        if (errorStream != null) {
            body = readStream(new BufferedInputStream(errorStream));
        }

        return new Response(conn.getResponseCode(), body, conn.getHeaderFields());
    }
}
