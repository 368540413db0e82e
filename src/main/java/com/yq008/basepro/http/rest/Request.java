/*
 * perform opens an HttpURLConnection, writes the whole body from memory with a fixed length, and
 * parses a 200 reply with the subclass's parseResponse. Without files the form is url-encoded;
 * with one or more files it becomes multipart, with the text fields first and then each file as
 * image/jpeg. Any status other than 200 throws IOException before parseResponse is reached. The
 * connection is disconnected whether perform returns or throws.
 */
package com.yq008.basepro.http.rest;

import com.yq008.basepro.http.Logger;
import com.yq008.basepro.http.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request: a form, sent url-encoded, or multipart once it has a file. perform() blocks, so
 * it runs off the UI thread; the reply body is turned into T by parseResponse.
 */
public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    /**
     * Kept in insertion order; adding an existing key replaces its value but keeps its first
     * place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /**
     * Keys already present are overwritten by the new form's values.
     */
    public void add(Map<String, String> form) {
        params.putAll(form);
    }

    public void addFile(String name, File file) {
        files.put(name, file);
    }

    protected abstract T parseResponse(String body) throws Exception;

    public T perform() throws Exception {
        Logger.d(method + " " + url + " " + params + (files.isEmpty() ? "" : " " + files));
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 seconds to connect and 30 seconds for each wait on reading.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(method.name());
            conn.setDoOutput(true);
            byte[] body;
            if (files.isEmpty()) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                body = formBody();
            } else {
                String boundary = "----basepro" + System.currentTimeMillis();
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                body = multipartBody(boundary);
            }
            // The body is built completely first, so its exact length can be declared and it is
            // streamed without being buffered again.
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            // Every code other than 200, including other 2xx codes, is treated as a failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            String reply;
            try (InputStream in = conn.getInputStream()) {
                // The reply is decoded as UTF-8 whatever charset the server declares.
                reply = new String(readAll(in), StandardCharsets.UTF_8);
            }
            Logger.d("reply " + reply);
            return parseResponse(reply);
        } finally {
            conn.disconnect();
        }
    }

    private byte[] formBody() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            // Example: method "a b" and x "é" encode to "method=a+b&x=%C3%A9"; a null value is
            // sent as an empty one.
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] multipartBody(String boundary) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Each part is a boundary line, its headers, a blank line, the content and a CRLF.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write((e.getValue() == null ? "" : e.getValue()).getBytes(StandardCharsets.UTF_8));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            // The file's own name is sent as filename, and the content type is always image/jpeg.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + e.getValue().getName()
                    + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            try (InputStream in = new FileInputStream(e.getValue())) {
                // Each file is read whole into memory, so the body's size is about the sum of the
                // files plus the form.
                out.write(readAll(in));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing boundary ends with two extra dashes.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return buf.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        // read returns -1 at the end; each pass copies only the n bytes it actually read.
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
