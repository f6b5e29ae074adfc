/*
 * Stand-in for the parking backend that the app reaches at https://(HOST)/... : an HTTPS server on
 * 127.0.0.1 serving only the endpoints the app calls, from in-memory state seeded by
 * stubs/server/seed.json. IDs arrive encrypted by the app's AESEncryptionUtil; they are decrypted
 * here with the same key. Every endpoint but the token request wants a Bearer token that this
 * server handed out.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = Integer.getInteger("backend.port", 8443);
    static final Gson GSON = new Gson();

    private static BackendServer instance;

    private final HttpsServer server;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    /** Access and refresh tokens handed out, each mapped to its operator's LoginID. */
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The seeded data and everything the app stored since. */
    JsonObject state;

    interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    /** Starts the server once per JVM (later calls return the running one). */
    public static synchronized BackendServer start() throws Exception {
        if (instance == null) {
            instance = new BackendServer();
        }
        return instance;
    }

    private BackendServer() throws Exception {
        reset();
        new LoginApi(this);
        new ReportsApi(this);
        new TariffApi(this);
        new SettingsApi(this);
        new PassApi(this);
        GateController.start();
        server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Drops what the app stored and the tokens, and loads the seed again. */
    public synchronized void reset() throws Exception {
        String seed = new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
        state = JsonParser.parseString(seed).getAsJsonObject();
        accessTokens.clear();
        refreshTokens.clear();
    }

    /** A test's own call: gives the operator a subscription that runs for the given days. */
    public synchronized void activateSubscription(String loginId, int days) {
        LoginApi.activateSubscription(this, loginId, days);
    }

    /** The host:port the app's server setting points at. */
    public static String address() {
        return HOST + ":" + PORT;
    }

    void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) {
        Reply reply;
        try {
            Call call = new Call(this, exchange);
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
            if (endpoint == null) {
                reply = Reply.error(404, "No such endpoint");
            } else if (!(endpoint instanceof LoginApi.Open) && call.loginId() == null) {
                reply = Reply.error(401, "Authorization has been denied for this request.");
            } else {
                synchronized (this) {
                    reply = endpoint.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        try {
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.code, body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** The operator record of a LoginID, or null. */
    JsonObject operator(String loginId) {
        for (JsonElement element : array("operators")) {
            JsonObject operator = element.getAsJsonObject();
            if (operator.get("LoginID").getAsString().equalsIgnoreCase(loginId)) {
                return operator;
            }
        }
        return null;
    }

    JsonArray array(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    String newToken(Map<String, String> tokens, String loginId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, loginId);
        return token;
    }

    /** The dd-MM-yyyy day a time begins with (a day or month below 10 with or without its leading zero), or null. */
    static Date day(String time) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Undoes AESEncryptionUtil.encrypt: Base64 text of AES (ECB, PKCS5) under the app's key. */
    static String decrypt(String encrypted) throws Exception {
        byte[] key = Arrays.copyOf(GlobalConstant.SECRET_KEY.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
    }

    /** The key pair the build made with keytool (target/backend.p12), which the JVM is told to trust. */
    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /** One request: its query, form or JSON body, and the operator its token names. */
    static class Call {
        final BackendServer backend;
        final String method;
        final Map<String, String> query;
        final String body;
        private final String authorization;

        Call(BackendServer backend, HttpExchange exchange) throws Exception {
            this.backend = backend;
            method = exchange.getRequestMethod();
            query = parse(exchange.getRequestURI().getRawQuery());
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(out);
            body = out.toString(StandardCharsets.UTF_8.name());
        }

        /** The LoginID of the Bearer token, or null when there is none or it isn't known. */
        String loginId() {
            if (authorization == null || !authorization.startsWith("Bearer ")) {
                return null;
            }
            return backend.accessTokens.get(authorization.substring(7).trim());
        }

        Map<String, String> form() throws Exception {
            return parse(body);
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** A query value that the app encrypted. */
        String decrypted(String name) throws Exception {
            String value = query.get(name);
            return value == null ? null : decrypt(value);
        }

        static Map<String, String> parse(String text) throws Exception {
            Map<String, String> values = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) {
                return values;
            }
            for (String pair : text.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
            return values;
        }
    }

    /** A status code and a JSON body; ok() wraps data in the app's {status, message, data} envelope. */
    static class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }

        static Reply ok(String message, Object data) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", 0);
            envelope.addProperty("message", message);
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return new Reply(200, envelope.toString());
        }

        static Reply error(int code, String message) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", 1);
            envelope.addProperty("message", message);
            return new Reply(code, envelope.toString());
        }
    }
}
