// Stand-in for the app's own server (not here): a small HTTP server on this machine's loopback
// that implements the endpoints the app's jobs call, one handler per endpoint, keeping its state in
// memory (State). Requests and answers use the app's a/b envelope (Envelope). Runs map the host
// names the app uses to 127.0.0.1 (stubs/hosts, -Djdk.net.hosts.file); the ports are the ones the
// app's addresses name. Started in-process by the tests and by the README's start command.
package com.zalderix.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ServerStandIn {
    /** Port of the app's main server (okhttp.Constant: https://police-app.example:28080). */
    public static final int POLICE_PORT = 28080;

    private static ServerStandIn running;

    /**
     * Held by a run while the app's main thread starts a screen (Screens.start): on a device that
     * takes no time next to a network answer, so answers are sent once it is done.
     */
    public static final ReentrantLock HOLD = new ReentrantLock();

    public final State state = new State();
    private final Map<Integer, HttpServer> servers = new LinkedHashMap<>();

    /** An endpoint: gets the request, returns the answer body (JSON text). */
    public interface Handler {
        String handle(Request request) throws Exception;
    }

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized ServerStandIn start() {
        if (running == null) {
            ServerStandIn server = new ServerStandIn();
            AuthApi.register(server);
            WalkieApi.register(server);
            DetectApi.register(server);
            HomeApi.register(server);
            MineApi.register(server);
            BoxApi.register(server);
            PayApi.register(server);
            PosthouseApi.register(server);
            WalkieRelay.start(server);
            WalkieKtRelay.start(server);
            WalkieMember.start(server);
            running = server;
        }
        return running;
    }

    public static synchronized ServerStandIn get() {
        return running;
    }

    /** Registers {@code handler} for {@code path} (exact) on the server of {@code port} (the app's main server and the box service speak HTTPS). */
    public void route(int port, String path, Handler handler) {
        route(port, port == POLICE_PORT || port == BoxApi.BOX_PORT, path, handler);
    }

    /**
     * Registers {@code handler} for {@code path} (exact) on the server of {@code port}, speaking
     * HTTPS when {@code tls} (for the app's https:// addresses; the certificate is in stubs/server/tls,
     * and runs trust it through javax.net.ssl.trustStore).
     */
    public void route(int port, boolean tls, String path, Handler handler) {
        HttpServer server = servers.computeIfAbsent(port, p -> open(p, tls));
        server.createContext(path, exchange -> {
            byte[] body;
            int status = 200;
            try {
                if (!exchange.getRequestURI().getPath().equals(path)) {
                    status = 404;
                    body = "{\"code\":404,\"msg\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8);
                } else {
                    Request request = new Request(exchange.getRequestMethod(), path,
                            exchange.getRequestURI().getRawQuery(), readAll(exchange.getRequestBody()),
                            exchange.getRequestHeaders().getFirst("Content-Type"));
                    request.headers.putAll(exchange.getRequestHeaders());
                    body = handler.handle(request).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                status = 500;
                body = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            HOLD.lock();
            HOLD.unlock();
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private HttpServer open(int port, boolean tls) {
        try {
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
            HttpServer server;
            if (tls) {
                HttpsServer https = HttpsServer.create(address, 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                server = https;
            } else {
                server = HttpServer.create(address, 0);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "server-stand-in-" + port);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in can't listen on port " + port, e);
        }
    }

    private static SSLContext sslContext() {
        try {
            char[] password = "standin".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            String dir = System.getProperty("server.tls.dir", "stubs/server/tls");
            try (InputStream in = Files.newInputStream(Paths.get(dir, "server.p12"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in has no TLS certificate", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("server stand-in listening on 127.0.0.1 ports " + running.servers.keySet()
                + ", UDP " + WalkieRelay.PORT + " and " + WalkieKtRelay.PORT + "; SMS codes are printed as \"[server stand-in] SMS code for <phone>: <code>\"");
        Thread.currentThread().join();
    }
}
