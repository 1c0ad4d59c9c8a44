/*
 * Stand-in for the app's config server, which can't be had: a plain JDK HTTP server that answers the two GETs of
 * ServerService (buttpublisher/ads and buttpublisher/upgrade) with the "ads" and "upgrade" objects of a JSON file,
 * read on every request, in the envelope BaseResponse parses. A missing file or entry answers HTTP 500.
 * Run: java -cp <classes> configserver.ConfigServer PORT FILE, then start the app with
 * -Dfitness.api.url=http://127.0.0.1:PORT/api/ (README: "Server config").
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ConfigServer {
    private final File file;
    private HttpServer server;

    public ConfigServer(File file) {
        this.file = file;
    }

    /** Starts on the loopback address; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.endsWith("buttpublisher/ads") ? "ads" : path.endsWith("buttpublisher/upgrade") ? "upgrade" : null;
        JsonElement data = null;
        if (key != null && file.isFile()) {
            try (Reader reader = new FileReader(file)) {
                data = new JsonParser().parse(reader).getAsJsonObject().get(key);
            }
        }
        int status = 500;
        String body = "{\"code\":500,\"msg\":\"no config\"}";
        if (data != null) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data);
            status = 200;
            body = envelope.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new ConfigServer(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("config server on http://127.0.0.1:" + port + "/api/");
    }
}
