// Replacement for the app's own server (config, store and mail endpoints), which can't be had:
// it serves the files of a data folder by path (GET /android/audiences -> DATA/android/audiences,
// or that path plus ".json"), and records each POST body in memory and in DATA/posted/<path>,
// answering with DATA/<path> (or <path>.json) when that file exists, else 404.
// Start: java -cp target/classes server.ReplacementServer DATA_DIR [PORT]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReplacementServer implements AutoCloseable {
    private final HttpServer http;
    private final Path data;
    /** Each POST as "path body", in arrival order. */
    public final List<String> posted = Collections.synchronizedList(new ArrayList<>());

    public ReplacementServer(Path data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL, for the app's "statussaver.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        if (path.contains("..")) {
            answer(exchange, 400, new byte[0]);
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            posted.add(path + " " + new String(body, "UTF-8"));
            Path record = data.resolve("posted").resolve(path);
            Files.createDirectories(record.getParent());
            Files.write(record, body, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            Files.write(record, "\n".getBytes(), StandardOpenOption.APPEND);
        }
        Path file = data.resolve(path);
        if (!Files.isRegularFile(file)) file = data.resolve(path + ".json");
        if (Files.isRegularFile(file)) answer(exchange, 200, Files.readAllBytes(file));
        else answer(exchange, 404, new byte[0]);
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " at " + server.url());
    }
}
