package cydemex.com.communications.clicks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

import cydemex.com.networkmanager.RequestQueueManager;

/**
 * stream and body are static, so every instance and call shares them. A failed request or read
 * gives null, never an earlier call's body.
 */
public class HttpFetcher {
    static InputStream stream;
    static String body = "";
    public String fetch(String url) {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The request is a POST with no body, sent to the server_url setting like the Volley queue.
            HttpPost httpPost = new HttpPost(RequestQueueManager.rewriteUrl(url));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            stream = httpEntity.getContent();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // The response is decoded as UTF-8 whatever charset the server declares, through
            // an 8-character buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Every line gets a trailing newline: "a" and "b" come back as "a\nb\n".
                sb.append(line + "\n");
            }
            body =  sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return body;
    }
}
