/*
 * Stand-in for the internet: one HTTP server on 127.0.0.1:80 and one HTTPS server on 127.0.0.1:443 that
 * hand each request to the handler registered for its Host header. Internet names reach them through the
 * JVM's hosts file (-Djdk.net.hosts.file=stubs/standin/hosts). The HTTPS certificate names every host in
 * that file; keytool makes it on first start beside the trust store the run uses
 * (-Djavax.net.ssl.trustStore=.../truststore.p12, password "standin"), as keystore.p12.
 */
package standin.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.Http;

public final class WebHosts {
    public static final String PASSWORD = "standin";
    private static final Map<String, HttpHandler> HANDLERS = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static HttpsServer https;

    private WebHosts() {
    }

    public static void register(String hostName, HttpHandler handler) {
        HANDLERS.put(hostName.toLowerCase(), handler);
    }

    /** Registers a handler only for a host nobody has claimed. */
    public static void registerDefault(String hostName, HttpHandler handler) {
        HANDLERS.putIfAbsent(hostName.toLowerCase(), handler);
    }

    public static synchronized void start() throws IOException {
        if (http != null) return;
        https = HttpsServer.create(new InetSocketAddress(Http.LOOPBACK, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        Http.serve(https, WebHosts::dispatch);
        http = Http.serve(HttpServer.create(new InetSocketAddress(Http.LOOPBACK, 80), 0), WebHosts::dispatch);
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        http = null;
        https = null;
    }

    static void dispatch(HttpExchange ex) throws IOException {
        HttpHandler handler = HANDLERS.get(Http.host(ex));
        if (handler == null) Http.error(ex, 404, "no stand-in for host " + Http.host(ex));
        else handler.handle(ex);
    }

    static SSLContext sslContext() throws IOException {
        Path trust = Paths.get(System.getProperty("javax.net.ssl.trustStore", "target/standin-tls/truststore.p12")).toAbsolutePath();
        Path keys = trust.resolveSibling("keystore.p12");
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/standin/hosts"));
        if (!Files.exists(trust) || !Files.exists(keys) || Files.getLastModifiedTime(hosts).compareTo(Files.getLastModifiedTime(keys)) > 0) {
            makeStores(hosts, keys, trust);
        }
        try (InputStream in = Files.newInputStream(keys)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IOException("stand-in TLS: " + e, e);
        }
    }

    /** Makes the certificate files before a test run starts (the build calls it): args = trust store path, hosts file. */
    public static void main(String[] args) throws IOException {
        Path trust = Paths.get(args[0]).toAbsolutePath();
        makeStores(Paths.get(args[1]), trust.resolveSibling("keystore.p12"), trust);
    }

    /** A self-signed certificate naming every host of the hosts file; the trust store holds just that certificate. */
    static void makeStores(Path hosts, Path keys, Path trust) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hosts)) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            names.addAll(Arrays.asList(f).subList(Math.min(1, f.length), f.length));
        }
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        names.forEach(n -> san.append(",dns:").append(n));
        Files.createDirectories(keys.getParent());
        Files.deleteIfExists(keys);
        Files.deleteIfExists(trust);
        Path cert = keys.resolveSibling("standin.crt");
        // The certificate is self-signed, so clients accept it only through the generated trust
        // store and not through the platform's default CA certificates that real sites chain to.
        keytool("-genkeypair", "-keystore", keys.toString(), "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stand-in internet", "-ext", san.toString());
        keytool("-exportcert", "-keystore", keys.toString(), "-alias", "standin", "-file", cert.toString());
        keytool("-importcert", "-noprompt", "-keystore", trust.toString(), "-alias", "standin", "-file", cert.toString());
    }

    static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool"));
        cmd.addAll(Arrays.asList(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", PASSWORD));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
