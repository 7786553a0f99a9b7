/*
 * Builds POST calls on one shared OkHttpClient, so all calls reuse its connection pool; the
 * returned Call has not been executed yet.
 */
package k7;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpCalls {
    public static final OkHttpClient client = new OkHttpClient();

    public static Call post(String url, Headers headers, RequestBody body) {
        return client.newCall(new Request.Builder().url(url).headers(headers).post(body).build());
    }
}
