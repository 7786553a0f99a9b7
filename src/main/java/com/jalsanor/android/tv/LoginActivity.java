/*
 * Runs a login and payment screen: it styles the system bars for the API level and dark mode,
 * loads two images, shows the saved tvcode and starts background threads. Four order threads each
 * sign an order, post it and send the returned amount to uiHandler, which writes it into the view
 * picked by the message code. fetchDeadline looks up the user row for a tvcode and updates the
 * static deadlineDate and loginAuth. The static URL and secret fields are set in onCreate before
 * the createPaymentOrder calls, because the threads read them when they run.
 */
package com.jalsanor.android.tv;

import a0.UrlUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import c.DarkModeCheck;
import c.DarkModeParams;
import c.ThemeState;
import c.LegacySystemBarStyler;
import c.Api26SystemBarStyler;
import c.Api29SystemBarStyler;
import c.SystemBarStyler;
import c.Api23SystemBarStyler;

import c7.ImageLoadTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import k7.HttpCalls;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import f6.ContextWorkerThread;
import h.BaseActivity;

public class LoginActivity extends BaseActivity {
    public static String notifyUrl;
    public static String redirectUrl;
    public static String signSecret;
    public static String tvCode;
    public TextView deadlineView;
    public TextView halfYearCodeView;
    public TextView monthCodeView;
    public TextView threeMonthCodeView;
    public TextView yearCodeView;
    /**
     * A date held as a yyyyMMdd integer; 20200202 is what it holds until a row is read and what
     * fetchDeadline sets when no row matches or the request throws IOException.
     */
    public static int deadlineDate = 20200202;
    /**
     * Within this class only fetchDeadline changes it, and only from a matched row's login_auth
     * field.
     */
    public static Boolean loginAuth = false;
    /**
     * Lets worker threads update views: what selects the view (1 deadline, 2 to 5 the four payment
     * amounts) and the string form of obj becomes its text.
     */
    @SuppressLint({"HandlerLeak"})
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TextView target;
            switch (msg.what) {
                case 1:
                    target = LoginActivity.this.deadlineView;
                    break;
                case 2:
                    target = LoginActivity.this.monthCodeView;
                    break;
                case 3:
                    target = LoginActivity.this.threeMonthCodeView;
                    break;
                case 4:
                    target = LoginActivity.this.halfYearCodeView;
                    break;
                case 5:
                    target = LoginActivity.this.yearCodeView;
                    break;
                default:
                    // Any other code is ignored.
                    return;
            }
            // Payment messages carry a Double, so the view shows its string form, for example 12.5
            // or 0.0.
            target.setText(msg.obj.toString());
        }
    };

    /**
     * Blocking network call, so it can't run on the main thread. It filters the user table with
     * tvcode=eq. plus the code, reads the first row and removes dashes from a yyyy-MM-dd deadline
     * to get the yyyyMMdd integer. It returns the static field, which keeps its earlier value when
     * the HTTP status is not successful.
     */
    public final int fetchDeadline(String tvcode) {
        String url = UrlUtils.join("https://userdb.example/rest/v1/tvuser?", UrlUtils.concat("tvcode=eq.", tvcode),
                "&apikey=YOUR_SUPABASE_ANON_KEY");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            response.body();
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                JsonParser parser = new JsonParser();
                JsonArray jsonArray = parser.parse(responseBody).getAsJsonArray();
                // An empty array means no row for this tvcode; only the deadline is reset, while
                // loginAuth keeps its earlier value.
                if (!jsonArray.isEmpty()) {
                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                    String deadline = jsonObject.get("deadline").getAsString();
                    loginAuth = Boolean.valueOf(jsonObject.get("login_auth").getAsBoolean());
                    deadlineDate = Integer.parseInt(deadline.replace("-", ""));
                } else {
                    System.out.println("조회 안될경우");
                    deadlineDate = 20200202;
                }
            } else {
                System.out.println("error");
            }
        } catch (IOException e) {
            // The default is restored before the exception is rethrown as unchecked, so the field
            // is reset even though the caller gets no return value.
            deadlineDate = 20200202;
            throw new RuntimeException(e);
        }
        return deadlineDate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkModeCheck detectDarkMode = DarkModeCheck.INSTANCE;
        Intrinsics.checkNotNullParameter(detectDarkMode, "detectDarkMode");
        DarkModeParams statusBarParams = new DarkModeParams(0, 0, detectDarkMode);
        int scrimColor = ThemeState.defaultLightScrim;
        int darkScrimColor = ThemeState.defaultDarkScrim;
        DarkModeParams navigationBarParams = new DarkModeParams(scrimColor, darkScrimColor, detectDarkMode);
        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // Both bars use the same dark-mode result, taken from the decor view's resources.
        boolean statusBarDark = detectDarkMode.invoke(resources);
        boolean navigationBarDark = detectDarkMode.invoke(resources);
        SystemBarStyler systemBarStyler = ThemeState.cachedStyler;
        // Pick the styler for this API level; only the legacy one is cached.
        if (systemBarStyler == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.Q) {
                systemBarStyler = new Api29SystemBarStyler();
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                systemBarStyler = new Api26SystemBarStyler();
            } else if (sdkInt >= Build.VERSION_CODES.M) {
                systemBarStyler = new Api23SystemBarStyler();
            } else {
                systemBarStyler = new LegacySystemBarStyler();
                ThemeState.cachedStyler = systemBarStyler;
            }
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Applies the status-bar and navigation-bar parameter sets to this window with the chosen
        // styler.
        systemBarStyler.apply(statusBarParams, navigationBarParams, window, view, statusBarDark, navigationBarDark);
        setContentView(R.layout.activity_login);
        ImageView imageView = findViewById(R.id.image_view);
        new ImageLoadTask(imageView).execute("http://streamhost.example/img/qr.png");
        ImageView imageView1 = findViewById(R.id.image_usdt);
        new ImageLoadTask(imageView1).execute("http://streamhost.example/img/usdt.jpg");
        TextView tvCodeMain = findViewById(R.id.tv_code);
        // Shows an empty string when no tvcode has been saved.
        tvCodeMain.setText(getSharedPreferences("UserInfo", 0).getString("tvcode", ""));
        this.deadlineView = findViewById(R.id.tv_deadline);
        this.monthCodeView = findViewById(R.id.month_code);
        this.threeMonthCodeView = findViewById(R.id.threemonth_code);
        this.halfYearCodeView = findViewById(R.id.halfyear_code);
        this.yearCodeView = findViewById(R.id.year_code);
        // The order threads read this when they build order ids; if it is empty, an id is only the
        // random number.
        tvCode = getSharedPreferences("UserInfo", 0).getString("tvcode", "");
        new ContextWorkerThread(this).start();
        // These statics have to be assigned before the createPaymentOrder calls below, because
        // each order thread reads them for its signature and body.
        notifyUrl = "http://notify.streamhost.example/pay.php";
        redirectUrl = "http://notify.streamhost.example/pay.php";
        signSecret = "SIGN_SECRET_PLACEHOLDER";
        // Each call runs on its own thread; the second argument is the uiHandler code, so the
        // returned amount for 4 goes to the month view, 10 to three-month, 22 to half-year and 36
        // to year.
        createPaymentOrder("4", 2);
        createPaymentOrder("10", 3);
        createPaymentOrder("22", 4);
        createPaymentOrder("36", 5);
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is missing it defaults to false, so UsageCheckThread starts unless
            // the screen was opened with settingPage true.
            boolean b = intent.getBooleanExtra("settingPage", false);
            System.out.println("intent1 ");
            if (!b) {
                System.out.println("不是settingPage ");
                new UsageCheckThread(this).start();
            }
        }
    }

    /**
     * amount has to be an integer string: the raw text goes into the signature and
     * Integer.parseInt of it goes into the body. Whatever happens, one message with the parsed
     * amount, or 0.0, reaches uiHandler.
     */
    public final void createPaymentOrder(String amount, int whatHandler) {
        new Thread() {
            @Override
            public void run() {
                // The suffix is 0 to 9998 with no padding, so tvCode ABC and a draw of 42 give
                // ABC42.
                String tempOrderId = LoginActivity.tvCode + String.valueOf(new Random().nextInt(9999));
                System.out.println("order_id: " + tempOrderId);
                // Keys appear in alphabetical order and the secret is appended directly after
                // redirect_url's value, with no separator.
                String rawSignature = "amount=" + amount + "&notify_url=" + LoginActivity.notifyUrl + "&order_id=" + tempOrderId + "&redirect_url=" + LoginActivity.redirectUrl + LoginActivity.signSecret;
                try {
                    byte[] hash = MessageDigest.getInstance("MD5").digest(rawSignature.getBytes());
                    // Signum 1 makes the digest a non-negative number, so toString(16) gives
                    // lowercase hex with no minus sign.
                    BigInteger number = new BigInteger(1, hash);
                    String md5Str = number.toString(16);
                    // toString drops leading zeros, so this pads back to the 32 hex digits of a
                    // 16-byte MD5; a digest whose first byte is 0x0a would otherwise give 31
                    // digits.
                    while (md5Str.length() < 32) {
                        md5Str = "0".concat(md5Str);
                    }
                    System.out.println("after_md5Str: " + md5Str);
                    String response;
                    try {
                        Headers headers = new Headers.Builder().add("Content-Type", "application/json").build();
                        JSONObject body = new JSONObject();
                        body.put("order_id", tempOrderId);
                        // A NumberFormatException here is caught below and leaves response empty.
                        body.put("amount", Integer.parseInt(amount));
                        body.put("notify_url", LoginActivity.notifyUrl);
                        body.put("redirect_url", LoginActivity.redirectUrl);
                        body.put("signature", md5Str);
                        Response httpResponse = HttpCalls.post("http://usdt.streamhost.example/api/v1/order/create-transaction", headers,
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                                .execute();
                        if (httpResponse.body() != null) {
                            response = httpResponse.body().string();
                        } else {
                            response = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        response = "";
                    }
                    double paymentUsdtAmount = 0.0d;
                    try {
                        // An empty or non-object response throws here and is caught, keeping 0.0.
                        JsonElement jsonElement = new JsonParser().parse(response);
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int statusCode = jsonObject.get("status_code").getAsInt();
                        // actual_amount is read from data only when status_code is 200; any other
                        // code keeps 0.0.
                        if (statusCode == 200) {
                            JsonObject data = jsonObject.getAsJsonObject("data");
                            paymentUsdtAmount = data.get("actual_amount").getAsDouble();
                            System.out.println("Actual amount: " + paymentUsdtAmount);
                        } else {
                            System.out.println("Transaction failed with status code: " + statusCode);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    System.out.println("Need to pay USDT: " + paymentUsdtAmount);
                    // A message is always sent once the digest is made, so the target view shows
                    // 0.0 whenever the order fails.
                    Message msg = new Message();
                    msg.what = whatHandler;
                    msg.obj = Double.valueOf(paymentUsdtAmount);
                    LoginActivity.this.uiHandler.sendMessage(msg);
                } catch (NoSuchAlgorithmException nsae) {
                    throw new RuntimeException(nsae);
                }
            }
        }.start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Calling finish after the default handling makes sure the activity closes.
        finish();
    }
}
