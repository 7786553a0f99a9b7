// Stand-in for the image host (http://streamhost.example): GET /img/qr.png and /img/usdt.jpg serve the two
// placeholder images kept beside this file; anything else is 404.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ImageHost implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        switch (exchange.getRequestURI().getPath()) {
            case "/img/qr.png":
                StandIns.send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs", "qr.png")));
                break;
            case "/img/usdt.jpg":
                StandIns.send(exchange, 200, "image/jpeg", Files.readAllBytes(Paths.get("stubs", "usdt.jpg")));
                break;
            default:
                StandIns.send(exchange, 404, "text/plain", "not found".getBytes());
        }
    }
}
