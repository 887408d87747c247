// Stands in for the multipart upload request the app's build took from a Volley add-on library
// (not part of com.android.volley itself): a Volley Request that sends files added with
// addFile(name, path) as a multipart/form-data body. Subclasses parse the reply.
package com.android.volley.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SimpleMultiPartRequest<T> extends Request<T> {

    private static final String BOUNDARY = "----VolleyMultiPart" + Long.toHexString(System.nanoTime());

    private final Response.Listener<T> listener;
    private final Map<String, String> files = new LinkedHashMap<>();

    public SimpleMultiPartRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Adds the file at path as the form part called name. */
    public void addFile(String name, String path) {
        files.put(name, path);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> file : files.entrySet()) {
                File f = new File(file.getValue());
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(f)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException("Cannot read the file to upload", e); // Volley reports it to the ErrorListener
        }
        return out.toByteArray();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
