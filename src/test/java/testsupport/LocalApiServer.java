package testsupport;

import app.httpclient.HttpClientManager2;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * The app's server for a test: a local HTTP server on 127.0.0.1 that the app's requests to
 * "https://api.example/" reach (HttpClientManager2.urlReplacements) until {@link #close()}.
 */
public final class LocalApiServer implements AutoCloseable {
    private final HttpServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<String> paths = new CopyOnWriteArrayList<>();

    /** Answers each request with status 200 and the body answer gives for its path, or 404 where it gives null. */
    public LocalApiServer(Function<String, String> answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            asked.add(uri.toString());
            paths.add(uri.getPath());
            String body = answer.apply(uri.getPath());
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        HttpClientManager2.getInstance().urlReplacements = Collections.singletonMap("https://api.example/", baseUrl());
    }

    /** "http://127.0.0.1:port/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Each request's path and query, in the order they came. */
    public List<String> asked() {
        return asked;
    }

    /** Each request's path, in the order they came. */
    public List<String> paths() {
        return paths;
    }

    @Override
    public void close() {
        HttpClientManager2.getInstance().urlReplacements = null;
        server.stop(0);
    }
}
