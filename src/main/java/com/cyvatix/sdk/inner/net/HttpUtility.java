/*
 * Sends a form-encoded body over HttpURLConnection and returns the status with the whole response
 * text, and reads single values out of JSON answers. request writes the body, reads the status
 * code, then reads either the normal stream or the error stream, and disconnects in finally on
 * success and on failure alike.
 */
package com.cyvatix.sdk.inner.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtility {

    public enum HttpMethod {
        POST
    }

    // 发送表单请求，返回状态码与响应内容
    public HttpResponse request(String url, String charset, String content, HttpMethod method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method.name());
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            OutputStream out = conn.getOutputStream();
            // The body is encoded in the same charset that the Content-Type header names.
            out.write(content.getBytes(charset));
            out.close();

            HttpResponse response = new HttpResponse();
            response.code = conn.getResponseCode();
            // Codes of 400 and up read the error stream, which can be null; a null stream leaves
            // the body empty instead of failing.
            InputStream in = response.code < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            // The response is decoded with the request's charset, whatever the server declares.
            response.body = body.toString(charset);
            return response;
        } finally {
            conn.disconnect();
        }
    }

    // 取 Json 文本中某个键的值；嵌套对象返回其 Json 文本
    public static String getJsonValue(String json, String key) throws JSONException {
        // A missing key makes getString throw JSONException, as does text that is not a JSON
        // object.
        return new JSONObject(json).getString(key);
    }
}
