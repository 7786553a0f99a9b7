// Stand-in for the user database, the app's licence server (https://userdb.example):
// GET /rest/v1/tvuser?tvcode=eq.CODE&apikey=... It always refuses: a code gets one row whose deadline
// was yesterday and whose login_auth is false; an empty code gets no row.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public final class UserDb implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String tvcode = "";
        for (String parameter : exchange.getRequestURI().getRawQuery().split("&")) {
            if (parameter.startsWith("tvcode=eq.")) {
                tvcode = URLDecoder.decode(parameter.substring("tvcode=eq.".length()), StandardCharsets.UTF_8);
            }
        }
        JsonArray rows = new JsonArray();
        if (!tvcode.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("tvcode", tvcode);
            row.addProperty("deadline", LocalDate.now().minusDays(1).toString());
            row.addProperty("login_auth", false);
            rows.add(row);
        }
        StandIns.send(exchange, 200, "application/json", rows.toString().getBytes(StandardCharsets.UTF_8));
    }
}
