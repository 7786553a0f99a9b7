/*
 * Asserts nothing, so it fails only when a step throws, and its result is read from the console.
 * It seeds the stored TV code, opens LoginActivity through its launcher intent, runs the main
 * looper for about three seconds, and then prints the code, the deadline, the four plan code
 * fields, whether the QR and USDT images are set, and any screen the activity started.
 */
package com.jalsanor.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandIns;

// Starts the app in Robolectric, its host here, as a launcher would: the TV code of -Dtvcode saved where the app
// reads it, LoginActivity opened with the launcher's intent, the stand-ins of stubs/ answering for the servers.
// After the screen's background work has had time to answer, it prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class LoginLauncher {

    @Test
    public void launch() throws Exception {
        // The servers are started before the activity exists so that they are already listening
        // when its background work begins; launch returns at once when ports 80 and 443 already
        // answer.
        StandIns.launch();
        Application app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. commit writes the value synchronously, so the code is in place
        // before the activity is created. Without -Dtvcode an empty code is stored.
        app.getSharedPreferences("UserInfo", 0).edit().putString("tvcode", System.getProperty("tvcode", "")).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LoginActivity.class);
        // setup() takes the activity through create, start, resume and visible, so whatever those
        // steps start is already running when the loop below begins.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Polls for 3000 ms of wall time and idles the main looper every 50 ms. This lets results
        // posted back from background threads run; a single idle() would run only what is queued
        // at that moment.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Read after the wait, so an activity started by a late response is caught; it is null
        // when none was started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println("\n==== login screen ====");
        System.out.println("TV code:         " + ((TextView) activity.findViewById(R.id.tv_code)).getText());
        System.out.println("deadline:        " + activity.deadlineView.getText());
        System.out.println("1 month (4):     " + activity.monthCodeView.getText());
        System.out.println("3 months (10):   " + activity.threeMonthCodeView.getText());
        System.out.println("half year (22):  " + activity.halfYearCodeView.getText());
        System.out.println("year (36):       " + activity.yearCodeView.getText());
        // A non-null drawable shows only that some image was set, not which one.
        System.out.println("QR image:        " + (((ImageView) activity.findViewById(R.id.image_view)).getDrawable() != null ? "shown" : "none"));
        System.out.println("USDT image:      " + (((ImageView) activity.findViewById(R.id.image_usdt)).getDrawable() != null ? "shown" : "none"));
        System.out.println("usage check:     " + (opened == null ? "no other screen opened" : "opened " + opened.getComponent().getClassName()));
    }
}
