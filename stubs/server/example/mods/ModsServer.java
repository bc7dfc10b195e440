package example.mods;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's stats and version server at http://mods.example, which can't be had
 * here. It runs with the JDK alone on 127.0.0.1:
 * <ul>
 * <li>mod_count.php?mod=KEY&amp;mode=view answers the count kept for that mod;</li>
 * <li>mod_count.php?mod=KEY adds one download and answers the new count;</li>
 * <li>version.php answers the line in the version file, "version|mode|devMsgMode|devMsgId|devMsg".</li>
 * </ul>
 * Start it from the project's root, as root for port 80: {@code java stubs/server/example/mods/ModsServer.java}
 */
public class ModsServer {
    public final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Path versionFile;
    private final HttpServer server;

    public ModsServer(int port, Path versionFile) throws IOException {
        this.versionFile = versionFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mod_count.php", this::modCount);
        server.createContext("/version.php", this::version);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void modCount(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        String mod = query.get("mod");
        if (mod == null || mod.isEmpty()) {
            reply(exchange, 400, "no mod given");
        } else if ("view".equals(query.get("mode"))) {
            reply(exchange, 200, Integer.toString(counts.getOrDefault(mod, 0)));
        } else {
            reply(exchange, 200, Integer.toString(counts.merge(mod, 1, Integer::sum)));
        }
    }

    private void version(HttpExchange exchange) throws IOException {
        reply(exchange, 200, new String(Files.readAllBytes(versionFile), StandardCharsets.UTF_8).trim());
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new ModsServer(80, Paths.get("stubs/server/version.txt")).start();
        System.out.println("Serving http://mods.example on 127.0.0.1:80");
    }
}
