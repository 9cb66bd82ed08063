package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers (prayer-app.example, backend.example and the other hosts the app
 * names), answering on 127.0.0.1 (the test JVM maps the host names there with
 * -Djdk.net.hosts.file). Its answers are built from the JSON files in stubs/server/data; a run may
 * replace one file's text with the system property "stubs.data.NAME", and "stubs.down=true" makes
 * every answer a 503, as from a server that is down.
 *
 * In a test JVM:     StubServer.ensureRunning()   (once per JVM, across Robolectric's class loaders)
 * As a process:      mvn -q test-compile exec:java
 */
public final class StubServer {
    static final String KEYSTORE = System.getProperty("stubs.keystore", "target/stub-tls/server.p12");
    static final String PASSWORD = System.getProperty("stubs.password", "changeit");
    static final String DATA = System.getProperty("stubs.dataDir", "stubs/server/data");
    static final int[] PORTS = {443, 9943, 9999};

    private final List<HttpsServer> servers = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1 ports 443, 9943, 9999");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; uses one already listening on 443 (a separate process). */
    public static void ensureRunning() throws Exception {
        synchronized ("stubs.StubServer.lock".intern()) {
            if (System.getProperty("stubs.running") != null) return;
            if (listening(PORTS[0])) {
                System.setProperty("stubs.running", "external");
                return;
            }
            java.util.concurrent.FutureTask<StubServer> task = new java.util.concurrent.FutureTask<>(StubServer::start);
            Thread t = new Thread(task, "stub-start");
            t.setDaemon(true);
            t.start();
            StubServer s = task.get();
            Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
            System.setProperty("stubs.running", "in-jvm");
        }
    }

    static StubServer start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", tlsProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        StubServer s = new StubServer();
        for (int port : PORTS) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-" + port);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            s.servers.add(server);
        }
        return s;
    }

    /** Inside Robolectric, Conscrypt is the first provider; the server then needs its TLS engine too. */
    private static Provider tlsProvider() {
        try {
            return (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return java.security.Security.getProvider("SunJSSE");
        }
    }

    void stop() {
        servers.forEach(x -> x.stop(0));
    }

    static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        byte[] form = ex.getRequestBody().readAllBytes();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String json = Boolean.getBoolean("stubs.down") ? null : answer(host, path, query, new String(form, StandardCharsets.UTF_8));
            if (json != null) {
                body = json.getBytes(StandardCharsets.UTF_8);
            } else if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
                body = png(path.hashCode());
                type = "image/png";
            } else {
                status = Boolean.getBoolean("stubs.down") ? 503 : 404;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The JSON answer of one request, or null when nothing here serves it. Each area's routes live
     * in a class of their own (XxxRoutes.answer with this signature), asked in turn.
     */
    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        { String x = SubRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = CoinRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = WebRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = NewsRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = PushRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = WorshipRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = CentreRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = ListsRoutes.answer(host, path, query, form); if (x != null) return x; }
        { String x = AccountRoutes.answer(host, path, query, form); if (x != null) return x; }
        if (path.endsWith("/data_return_json.php")) {
            String request = query.getOrDefault("request", "");
            switch (request) {
                case "status_and_version":
                    return data("status_and_version");
                default:
                    return null;
            }
        }
        if (host.equals("backend.example") && path.equals("/api/status_sdk")) {
            return data("status_sdk");
        }
        return null;
    }

    /** The text of data/NAME.json, or the property stubs.data.NAME when a run has set it. */
    static String data(String name) throws IOException {
        String override = System.getProperty("stubs.data." + name);
        if (override != null) return override;
        return Files.readString(Path.of(DATA, name + ".json"));
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A 32x32 one-colour PNG, its colour taken from seed. */
    static byte[] png(int seed) throws IOException {
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (0x40 | seed);
                raw[i++] = (byte) (0x40 | seed >> 8);
                raw[i++] = (byte) (0x40 | seed >> 16);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
