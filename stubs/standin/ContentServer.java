/*
 * Stand-in for the servers the app talks to (its catalogue, wallpaper, search, feedback and
 * more-apps hosts). It runs inside the host's JVM on a loopback address; the hosts file that
 * build/resources.sh writes (the JVM setting jdk.net.hosts.file, see the README) points every host
 * of stubs/standin/hosts.txt at it, over http on port 80 and https on port 443 with a certificate
 * that the host's trust store holds. The app's URLs stay as they are. Each endpoint computes its
 * answer from the data folder stubs/standin/data and the request; any other path is served as the
 * file data/<host>/<path>.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    /** Answers one request. */
    public interface Endpoint {
        void handle(Exchange exchange) throws IOException;
    }

    /** The endpoints, by host and path. */
    static final Map<String, Endpoint> ENDPOINTS = new LinkedHashMap<>();

    static {
        ENDPOINTS.put("www.feedback-server.example/Wedding/index.php", new FeedbackEndpoint());
        ENDPOINTS.put("www.thevidmix.com/third_party_service/app_service.php", new MoreAppsEndpoint());
        ENDPOINTS.put("media-host.example/ax_set_callertune/sub_category.php", new SubCategoryEndpoint());
        ENDPOINTS.put("wallpaper-server.example/ax_set_callertune/ax_set_callertune.php", new WallpaperEndpoint());
        ENDPOINTS.put("media-api.example/ax_set_callertune/ax_set_callertune.php", new WallpaperEndpoint());
        ENDPOINTS.put("www.wallpaper-host.example/json_data/free_ringtone_maker.php", new RingtoneCategoryEndpoint());
        ENDPOINTS.put("media-host.example/ax_set_callertune/ax_set.php", new SearchEndpoint());
        ENDPOINTS.put("www.wallpaper-host.example/free_ringtone_maker/setcaller_wallpapercat.php", new HdWallpaperEndpoint());
        ENDPOINTS.put("www.wallpaper-host.example/free_ringtone_maker/setcaller_wallpaper.php", new HdWallpaperEndpoint());
    }

    /** Every request seen since the start, as "METHOD host/path?query". */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public static File data = new File(System.getProperty("standin.data", "stubs/standin/data"));

    private ContentServer() {
    }

    /** The loopback address that the hosts file gives the app's hosts. */
    public static String address() throws IOException {
        for (String line : Files.readAllLines(new File(System.getProperty("jdk.net.hosts.file")).toPath())) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length > 1 && !parts[1].equals("localhost")) {
                return parts[0];
            }
        }
        throw new IOException("no host in the hosts file");
    }

    /**
     * Starts the server, replacing one that an earlier start in this JVM left running (the
     * running servers are kept in the system properties, which every class loader shares).
     */
    @SuppressWarnings("unchecked")
    public static synchronized void start() throws Exception {
        stop();
        requests.clear();
        InetAddress address = InetAddress.getByName(address());
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", ContentServer::serve);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
        }
        List<HttpServer> running = new ArrayList<>();
        running.add(http);
        running.add(https);
        System.getProperties().put("standin.servers", running);
    }

    /** Stops the server: the app's hosts then refuse connections. */
    @SuppressWarnings("unchecked")
    public static synchronized void stop() {
        Object running = System.getProperties().remove("standin.servers");
        if (running != null) {
            for (HttpServer server : (List<HttpServer>) running) {
                server.stop(0);
            }
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpExchange http) throws IOException {
        try {
            Exchange exchange = new Exchange(http);
            requests.add(http.getRequestMethod() + " " + exchange.host + exchange.path
                    + (http.getRequestURI().getRawQuery() == null ? "" : "?" + http.getRequestURI().getRawQuery()));
            Endpoint endpoint = ENDPOINTS.get(exchange.host + exchange.path);
            if (endpoint != null) {
                endpoint.handle(exchange);
            } else {
                exchange.file(new File(new File(data, exchange.host), exchange.path));
            }
        } catch (RuntimeException e) {
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            http.sendResponseHeaders(500, body.length);
            http.getResponseBody().write(body);
        } finally {
            http.close();
        }
    }

    /** One request: its host, path and parameters (query and form body), and the answer. */
    public static final class Exchange {
        public final HttpExchange http;
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;

        Exchange(HttpExchange http) throws IOException {
            this.http = http;
            String hostHeader = http.getRequestHeaders().getFirst("Host");
            this.host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "");
            this.path = http.getRequestURI().getPath();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            http.getRequestBody().transferTo(bytes);
            this.body = bytes.toString(StandardCharsets.UTF_8);
            parse(http.getRequestURI().getRawQuery());
            String type = http.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** The base URL under which this host's files are served, e.g. https://host/dir/. */
        public String base(String dir) {
            return (http instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://") + host + "/" + dir;
        }

        public void send(int status, String type, byte[] body) throws IOException {
            http.getResponseHeaders().set("Content-Type", type);
            http.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = http.getResponseBody()) {
                out.write(body);
            }
        }

        public void json(int status, String json) throws IOException {
            send(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public void file(File file) throws IOException {
            if (!file.isFile() || !file.getCanonicalPath().startsWith(data.getCanonicalPath())) {
                send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = Files.probeContentType(file.toPath());
            send(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }
    }

    /** Reads a data file as text. */
    public static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

}
