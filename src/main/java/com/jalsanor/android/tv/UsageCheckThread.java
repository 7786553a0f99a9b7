/*
 * Gates entry to the home screen on a date check that runs on its own thread, retrying up to 180
 * times. Each round reads a deadline from the owning LoginActivity and gets today's date as a
 * yyyyMMdd integer from a remote JSON time endpoint, or from the device clock when the request
 * fails. It combines that with LoginActivity.loginAuth to decide whether use is allowed. On
 * success it switches to HomeActivity on the UI thread and stops. Otherwise it sleeps and tries
 * again, and it finishes the activity once it is done.
 */
package com.jalsanor.android.tv;

import android.content.Intent;

import com.jalsanor.android.tv.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class UsageCheckThread extends Thread
{
    /**
     * The owning screen, used for the deadline lookup, for UI-thread navigation and for finish()
     * on every exit path.
     */
    public final LoginActivity activity;

    // Checks the online date against the deadline up to 180 times, 10 seconds apart.
    @Override
    public final void run() {
        // Counts failed rounds only, because a passing round breaks out, so 180 rounds of 10
        // seconds give up after roughly 30 minutes.
        int i = 0;

        while (i < 180) {

            String dateStr = null;
            // Fetched again every round, so a changed deadline takes effect on the next attempt.
            int deadline = this.activity.fetchDeadline(LoginActivity.tvCode);
            System.out.println("return deadline: " + deadline);

            OkHttpClient client;
            Request request;
            client = new OkHttpClient();
            request = new Request.Builder().url("https://f.m.suning.com/api/ct.do").build();

            try {
                Response response = client.newCall(request).execute();

                try {
                    String text;
                    JsonObject json;
                    if (response.isSuccessful()) {
                        json = JsonParser.parseString(response.body().string()).getAsJsonObject();

                        if (!json.isEmpty()) {
                            // currentTime is read as epoch milliseconds and formatted in the
                            // device's default time zone.
                            Date date= new Date(json.get("currentTime").getAsLong());
                            dateStr = new SimpleDateFormat("yyyyMMdd").format(date);
                        } else {
                            text = "조회 안될경우";
                            System.out.println(text);
                            // An empty JSON object falls back to a fixed date instead of the
                            // device clock.
                            dateStr = "20200202";
                        }
                    } else {
                        // A non-2xx response falls back to the device clock.
                        dateStr = (new SimpleDateFormat("yyyyMMdd")).format(new Date());
                    }
                } catch (Throwable e) {
                    // Closes the response on any failure, attaching a close error as suppressed,
                    // then rethrows, so an IOException still reaches the outer catch.
                    if (response != null) {
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                    }

                    throw e;
                }

                response.close();
            } catch (IOException e) {
                // Network failure also falls back to the device clock.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date();
                String today = sdf.format(date);

                dateStr = today;
            }

            int onlineDate = 0;
            String message="";
            // Fixed-width yyyyMMdd strings order the same as integers, e.g. 20240131 <= 20240201
            // passes.
            onlineDate = Integer.parseInt(dateStr);
            System.out.println("OnlineDate: " + onlineDate);
            int can_use = 0;
            if (onlineDate <= deadline) {
                if ( LoginActivity.loginAuth ==  true) {
                    message = "사용가능 합니다";
                    can_use = 1;
                    System.out.println(message);
                } else {
                    message = "사불가능 합니다-강제 로그인 금지";
                    System.out.println(message);
                }


            } else {
                message = "사불가능 합니다";
                System.out.println(message);
            }

            if (can_use == 0) {
                message = "不能正常使用";
                System.out.println(message);
                System.out.println("循环编号: " + i);

                try {
                    Thread.sleep((long) 10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ++i;
            } else {
                System.out.println("循环编号: " + i);
                message = "正常使用";
                System.out.println(message);
                // Navigation must run on the UI thread, and the loop breaks right after posting
                // it.
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Intent intent = new Intent(UsageCheckThread.this.activity, HomeActivity.class);
                        UsageCheckThread.this.activity.startActivity(intent);
                        UsageCheckThread.this.activity.finish();
                    }
                });
                break;
            }
        }

        // Reached both after the break and after all 180 failed rounds.
        this.activity.finish();
    }

    public UsageCheckThread(LoginActivity activity) {
        this.activity = activity;
    }
}
