/*
 * Drives LoginActivity under Robolectric after StandIns.launch has run once for the class. Each
 * test stores a TV code in the UserInfo preferences and builds the activity through setup with the
 * settingPage extra. For work that finishes off the main thread, it polls with waitFor. The tests
 * cover the shown code, bar styling by day and by night, two downloaded images, the deadline, the
 * payment amounts, the usage check thread and the back key.
 */
package com.jalsanor.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import c.ThemeState;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.launch();
    }

    // Saves the TV code where the app reads it and opens the login screen, with the settingPage extra given.
    static LoginActivity open(String tvcode, boolean settingPage) {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the code is stored before setup lets the activity read
        // it.
        app.getSharedPreferences("UserInfo", 0).edit().putString("tvcode", tvcode).commit();
        Intent intent = new Intent(app, LoginActivity.class).putExtra("settingPage", settingPage);
        // setup takes the activity through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    // Runs the main looper until the background work has answered.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs every task queued on the main looper, such as handler messages from
            // background threads, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // With a 20000 ms deadline and 20 ms sleeps, the condition is tried about a thousand
            // times before "timed out" fails the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsSavedTvCode() {
        LoginActivity activity = open("TV1234", true);
        assertEquals("TV1234", text(activity.findViewById(R.id.tv_code)));
    }

    @Test
    public void stylesBarsForDayAndNight() {
        Window window = open("TV1234", true).getWindow();
        // By day, the status bar colour is 0, while the navigation bar gets the default light
        // scrim.
        assertEquals(0, window.getStatusBarColor());
        assertEquals(ThemeState.defaultLightScrim, window.getNavigationBarColor());
        int lightIcons = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // Both light-icon bits are the ones that Api23SystemBarStyler and Api26SystemBarStyler set
        // when a bar is not dark.
        assertEquals(lightIcons, window.getDecorView().getSystemUiVisibility() & lightIcons);
        // Api29SystemBarStyler is what turns this off.
        assertFalse(window.isNavigationBarContrastEnforced());

        // The night qualifier puts later activities' configuration in night mode, the condition
        // that DarkModeCheck tests.
        RuntimeEnvironment.setQualifiers("+night");
        window = open("TV1234", true).getWindow();
        assertEquals(ThemeState.defaultDarkScrim, window.getNavigationBarColor());
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & lightIcons);
    }

    @Test
    public void loadsBothImagesFromImageHost() throws InterruptedException {
        LoginActivity activity = open("TV1234", true);
        ImageView qr = activity.findViewById(R.id.image_view);
        ImageView usdt = activity.findViewById(R.id.image_usdt);
        // Both downloads finish in the background, so the test polls until both views hold
        // drawables.
        waitFor(() -> qr.getDrawable() != null && usdt.getDrawable() != null);
        // The different widths, 96 and 80, show that each image landed in its own view.
        assertEquals(96, qr.getDrawable().getIntrinsicWidth());
        assertEquals(80, usdt.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void showsDeadlineFromUserDatabase() throws InterruptedException {
        LoginActivity activity = open("TV1234", true);
        // The deadline comes from background work, so the test waits until the view has text.
        waitFor(() -> !text(activity.deadlineView).isEmpty());
        // The expected text is yesterday as eight digits, year then month then day, with no
        // separators.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), text(activity.deadlineView));
        assertEquals(20200202, activity.fetchDeadline(""));
    }

    @Test
    public void showsGatewayAmountsAndNothingForBadSignature() throws InterruptedException {
        LoginActivity activity = open("TV1234", true);
        // All four amounts arrive from background requests, so the test waits for every view.
        waitFor(() -> !text(activity.monthCodeView).isEmpty() && !text(activity.threeMonthCodeView).isEmpty()
                && !text(activity.halfYearCodeView).isEmpty() && !text(activity.yearCodeView).isEmpty());
        assertEquals("0.57", text(activity.monthCodeView));
        assertEquals("1.43", text(activity.threeMonthCodeView));
        assertEquals("3.14", text(activity.halfYearCodeView));
        assertEquals("5.14", text(activity.yearCodeView));

        // signSecret is static, so the changed value stays for later uses in this JVM.
        LoginActivity.signSecret = "ANOTHER_SECRET";
        // Clearing the view lets waitFor tell the new answer from the old one.
        activity.monthCodeView.setText("");
        activity.createPaymentOrder("4", 2);
        waitFor(() -> !text(activity.monthCodeView).isEmpty());
        // With the wrong signature, the month view shows 0.0 instead of an amount.
        assertEquals("0.0", text(activity.monthCodeView));
    }

    @Test
    public void usageCheckRefusesWhileLicenceRefuses() throws InterruptedException {
        // Opening with settingPage false is what starts a UsageCheckThread for this activity.
        LoginActivity activity = open("TV1234", false);
        UsageCheckThread check = usageCheckOf(activity);
        assertNotNull(check);
        // Waits until the thread sits in a timed wait, then checks that it has neither started
        // another activity nor finished this one.
        waitFor(() -> check.getState() == Thread.State.TIMED_WAITING);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // With settingPage true, no usage check thread belongs to the new activity.
        assertNull(usageCheckOf(open("TV1234", true)));
    }

    static UsageCheckThread usageCheckOf(LoginActivity activity) {
        // getAllStackTraces lists the live threads; matching the activity by identity ignores
        // threads left by other tests.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof UsageCheckThread && ((UsageCheckThread) thread).activity == activity) {
                return (UsageCheckThread) thread;
            }
        }
        return null;
    }

    @Test
    public void backClosesScreen() {
        LoginActivity activity = open("TV1234", true);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
