// Starts the stand-ins of the app's four servers on 127.0.0.1: the user database and the time server
// over https on port 443 (with the certificate in the store named by javax.net.ssl.trustStore),
// the USDT payment gateway and the image host over http on port 80. They run in a JVM of their own:
// the app's host, Robolectric, puts Conscrypt before the JDK's providers, and the JDK's TLS server fails on it.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {

    public static void main(String[] args) throws Exception {
        start();
    }

    // Runs main in a new JVM, unless both ports answer already, and waits until both answer.
    public static synchronized void launch() throws Exception {
        if (listening(80) && listening(443)) {
            return;
        }
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"),
                "-Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore"),
                "-Djavax.net.ssl.trustStorePassword=" + System.getProperty("javax.net.ssl.trustStorePassword"),
                StandIns.class.getName())
                .redirectErrorStream(true).redirectOutput(new File("target/stand-ins.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        while (!listening(80) || !listening(443)) {
            if (!process.isAlive()) {
                throw new IllegalStateException("the stand-ins stopped: see target/stand-ins.log");
            }
            Thread.sleep(100);
        }
    }

    static boolean listening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Starts both servers in this JVM.
    public static void start() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/api/v1/order/create-transaction", new UsdtGateway());
        http.createContext("/img/", new ImageHost());
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/rest/v1/tvuser", new UserDb());
        https.createContext("/api/ct.do", new TimeServer());
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
