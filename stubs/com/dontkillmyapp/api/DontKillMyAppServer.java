package com.dontkillmyapp.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in host for dontkillmyapp.com's JSON API (the network is no host here): a small HTTP
 * server on this machine's loopback address and a free port that answers GET /api/v2/&lt;maker&gt;.json
 * with the JSON it holds beside it, in v2/ (the general instructions and Samsung's; 404 for a maker
 * it does not hold). Told to be down, it answers 503 to every request. Point the Doki stand-in at it
 * with the system property doki.baseUrl = {@link #baseUrl()}.
 */
public final class DontKillMyAppServer implements Closeable {
    private static final String PATH = "/api/v2/";

    private final HttpServer server;
    private volatile boolean down;

    private DontKillMyAppServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the loopback address and a free port. */
    public static DontKillMyAppServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        DontKillMyAppServer host = new DontKillMyAppServer(http);
        http.createContext(PATH, host::answer);
        http.start();
        return host;
    }

    /** The API's address on this server: the maker's name + ".json" follows it. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + PATH;
    }

    /** While down, every request is answered with 503 Service Unavailable. */
    public void setDown(boolean down) {
        this.down = down;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (down) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            byte[] body = name.matches("[a-z0-9-]+\\.json") ? read("v2/" + name) : null;
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        }
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream input = DontKillMyAppServer.class.getResourceAsStream(resource)) {
            if (input == null) {
                return null;
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            input.transferTo(output);
            return output.toByteArray();
        }
    }
}
