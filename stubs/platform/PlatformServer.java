/*
 * STAND-IN for the platform server at https://sdk.platform.example, a sign-in and billing
 * service that can't be had here. Written from the SDK's own requests, not from the real
 * server: it answers the same form bodies (service, appid, data, sign, extends) with the same
 * JSON ({"state":{"code","msg"},"data":{...}}, code 1 is success) and keeps its accounts,
 * sessions and orders in memory. As a billing stand-in its pay page always answers unpaid.
 * The SDK's address stays: the JVM's https.proxyHost/https.proxyPort point it at this server,
 * which answers the proxy's CONNECT and then speaks TLS with a certificate for that host that
 * the JDK's keytool makes on the first start.
 * Alone: see README.md.
 */
package platform;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformServer implements Runnable {

    private static final String HOST = "sdk.platform.example";
    private static final String STORE_PASSWORD = "platform";
    private static File store;
    private static SSLContext tls;

    /** Every form that reached the server, in order. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> passwords = new ConcurrentHashMap<>(); // username -> password hash
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // sid -> username
    private final Map<String, String> orders = new ConcurrentHashMap<>(); // order id -> username
    private final AtomicInteger lastOrder = new AtomicInteger(10000);
    private final ServerSocket socket;

    public PlatformServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "platform-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** Sends the JVM's HTTPS requests, the SDK's among them, to this server, and trusts its certificate. */
    public void useAsProxy() throws Exception {
        System.setProperty("https.proxyHost", socket.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls().getSocketFactory());
    }

    /** A self-signed certificate for the platform's host, made once, that serves and is trusted. */
    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            store = File.createTempFile("platform", ".p12");
            store.delete();
            store.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "platform", "-keyalg", "RSA", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", STORE_PASSWORD)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, STORE_PASSWORD.toCharArray());
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        }
        return tls;
    }

    public void close() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handle(Socket client) throws Exception {
        InputStream in = new BufferedInputStream(client.getInputStream());
        String[] requestLine = readLine(in).split(" ");
        int length = 0;
        for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        if (requestLine[0].equals("CONNECT")) {
            // the proxy's tunnel to the host: open it, then answer the request inside it over TLS
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            try (SSLSocket tunnel = (SSLSocket) tls().getSocketFactory().createSocket(client, HOST, client.getPort(), true)) {
                tunnel.setUseClientMode(false);
                handle(tunnel);
            }
            return;
        }
        String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
        String target = requestLine.length > 1 ? requestLine[1] : "";
        boolean payPage = target.contains("/pay?");
        String answer = payPage ? payPage(target) : answer(parseForm(body));

        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (payPage ? "text/html" : "application/json")
                + "; charset=utf-8\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** The form's fields, each value URL-decoded. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String part : body.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private String answer(Map<String, String> form) {
        received.add(form);
        try {
            JSONObject data = new JSONObject(form.getOrDefault("data", "{}"));
            String username = data.optString("username");
            switch (form.getOrDefault("service", "")) {
                case "sdk.game.initsdk":
                    return reply(1, "ok", new JSONObject());
                case "sdk.user.reg":
                    if (username.isEmpty() || passwords.putIfAbsent(username, data.getString("passwd")) != null) {
                        return reply(0, "该账号已被注册", new JSONObject());
                    }
                    return reply(1, "注册成功", new JSONObject());
                case "sdk.user.login":
                    if (!data.optString("passwd").equals(passwords.get(username))) {
                        return reply(0, "账号或密码错误", new JSONObject());
                    }
                    String sid = UUID.randomUUID().toString();
                    sessions.put(sid, username);
                    return reply(1, "登录成功", new JSONObject().put("sid", sid));
                case "sdk.game.checkenter":
                    if (!signedIn(username, data)) {
                        return reply(0, "请先登录", new JSONObject());
                    }
                    return reply(1, "ok", new JSONObject());
                case "sdk.pay.fororder":
                    if (!signedIn(username, data)) {
                        return reply(0, "请先登录", new JSONObject());
                    }
                    String orderId = String.valueOf(lastOrder.incrementAndGet());
                    orders.put(orderId, username);
                    return reply(1, "ok", new JSONObject().put("order_id", orderId)
                            .put("pay_url", "https://" + HOST + "/pay?order_id=" + orderId));
                default:
                    return reply(0, "未知服务", new JSONObject());
            }
        } catch (JSONException e) {
            return reply(0, "请求格式错误", new JSONObject());
        }
    }

    private boolean signedIn(String username, JSONObject data) {
        return !username.isEmpty() && username.equals(sessions.get(data.optString("sid")));
    }

    private String payPage(String target) {
        String orderId = target.substring(target.indexOf("order_id=") + 9);
        String state = orders.containsKey(orderId) ? "未支付" : "订单不存在";
        return "<html><body><p>订单 " + orderId + "：" + state + "</p></body></html>";
    }

    private static String reply(int code, String msg, JSONObject data) {
        try {
            return new JSONObject().put("state", new JSONObject().put("code", code).put("msg", msg))
                    .put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        PlatformServer server = new PlatformServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        String address = server.socket.getInetAddress().getHostAddress();
        int port = server.socket.getLocalPort();
        tls();
        System.out.println("platform stand-in on " + address + ":" + port
                + "; point the SDK at it with -Dhttps.proxyHost=" + address + " -Dhttps.proxyPort=" + port
                + " -Djavax.net.ssl.trustStore=" + store + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD);
        Thread.currentThread().join();
    }
}
