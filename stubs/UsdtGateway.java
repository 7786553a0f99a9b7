// Stand-in for the USDT payment gateway, a billing service (http://usdt.streamhost.example):
// POST /api/v1/order/create-transaction checks the order's MD5 signature with the signing secret
// (setting stubs.signSecret) and answers the USDT to pay at the rate of setting stubs.usdtRate.
// Orders stay unpaid.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UsdtGateway implements HttpHandler {
    static final String SIGN_SECRET = System.getProperty("stubs.signSecret", "SIGN_SECRET_PLACEHOLDER");
    static final BigDecimal USDT_RATE = new BigDecimal(System.getProperty("stubs.usdtRate", "7.0"));

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            JsonObject order = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String amount = order.get("amount").getAsString();
            String orderId = order.get("order_id").getAsString();
            String signed = "amount=" + amount + "&notify_url=" + order.get("notify_url").getAsString() + "&order_id=" + orderId
                    + "&redirect_url=" + order.get("redirect_url").getAsString() + SIGN_SECRET;
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))));
            if (!md5.equals(order.get("signature").getAsString())) {
                answer.addProperty("status_code", 400);
                answer.addProperty("message", "signature verification failed");
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("order_id", orderId);
                data.addProperty("amount", new BigDecimal(amount));
                data.addProperty("actual_amount", new BigDecimal(amount).divide(USDT_RATE, 2, RoundingMode.HALF_UP));
                data.addProperty("status", "unpaid");
                answer.addProperty("status_code", 200);
                answer.add("data", data);
            }
        } catch (RuntimeException e) {
            answer.addProperty("status_code", 400);
            answer.addProperty("message", "bad order: " + e);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        StandIns.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
