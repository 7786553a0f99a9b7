// Stand-in for the time server (https://f.m.suning.com): GET /api/ct.do answers this machine's time in ms.
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class TimeServer implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject time = new JsonObject();
        time.addProperty("currentTime", System.currentTimeMillis());
        StandIns.send(exchange, 200, "application/json", time.toString().getBytes(StandardCharsets.UTF_8));
    }
}
