/*
 * Stand-in for the boom-barrier controller on the car park's LAN, which the boom barrier screens
 * reach at http://<address typed in the screen>/gatecontrol and /wificonfig: plain HTTP on
 * 127.0.0.1 (port from -Dgate.port, else a free one). It keeps the gate's state and its Wi-Fi
 * configuration, and answers in the status line, which is what the screens show.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class GateController {
    private static GateController instance;

    private final HttpServer server;
    /** The last command the gate carried out, and until when the gate stays open. */
    private String command = "Reset";
    private long openUntil;
    /** The Wi-Fi configuration last stored: ssid, pass, hostname. */
    private JsonObject wifiConfig = new JsonObject();

    /** Starts the controller once per JVM (later calls return the running one). */
    public static synchronized GateController start() throws Exception {
        if (instance == null) {
            instance = new GateController();
            System.out.println("gate controller stand-in on http://" + instance.address());
        }
        return instance;
    }

    private GateController() throws Exception {
        server = HttpServer.create(new InetSocketAddress(BackendServer.HOST, Integer.getInteger("gate.port", 0)), 0);
        server.createContext("/gatecontrol", this::gateControl);
        server.createContext("/wificonfig", this::wifiConfig);
        server.start();
    }

    /** The host:port to type into the boom barrier screens. */
    public String address() {
        return BackendServer.HOST + ":" + server.getAddress().getPort();
    }

    /** "OPEN" while an Open command's off-delay runs, else "CLOSED". */
    public synchronized String gate() {
        return System.currentTimeMillis() < openUntil ? "OPEN" : "CLOSED";
    }

    public synchronized String lastCommand() {
        return command;
    }

    public synchronized JsonObject wifiConfig() {
        return wifiConfig.deepCopy();
    }

    /** {command: Open|Close|Reset, offdelay: milliseconds the gate stays open}. */
    private void gateControl(HttpExchange exchange) {
        int code = 400;
        try {
            JsonObject body = body(exchange);
            String asked = body.get("command").getAsString();
            long offDelay = Long.parseLong(body.get("offdelay").getAsString().trim());
            synchronized (this) {
                if (offDelay >= 0 && asked.equalsIgnoreCase("Open")) {
                    openUntil = System.currentTimeMillis() + offDelay;
                    code = 200;
                } else if (offDelay >= 0 && (asked.equalsIgnoreCase("Close") || asked.equalsIgnoreCase("Reset"))) {
                    openUntil = 0;
                    code = 200;
                }
                if (code == 200) {
                    command = asked;
                }
            }
        } catch (Exception e) {
            code = 400;
        }
        answer(exchange, code);
    }

    /** {ssid, pass, hostname}: stored when the SSID and host name are given. */
    private void wifiConfig(HttpExchange exchange) {
        int code = 400;
        try {
            JsonObject body = body(exchange);
            if (!body.get("ssid").getAsString().isEmpty() && !body.get("hostname").getAsString().isEmpty() && body.has("pass")) {
                synchronized (this) {
                    wifiConfig = body;
                }
                code = 200;
            }
        } catch (Exception e) {
            code = 400;
        }
        answer(exchange, code);
    }

    private static JsonObject body(HttpExchange exchange) throws Exception {
        if (!exchange.getRequestMethod().equals("POST")) {
            throw new IllegalArgumentException("POST only");
        }
        try (InputStream in = exchange.getRequestBody()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void answer(HttpExchange exchange, int code) {
        try {
            exchange.sendResponseHeaders(code, -1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }
}
