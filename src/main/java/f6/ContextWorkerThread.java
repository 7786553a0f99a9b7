/*
 * Fetches the deadline for the static LoginActivity.tvCode on this thread, so the lookup stays off
 * the main thread. The result goes to the activity's uiHandler as a message whose what is 1.
 */
package f6;

import android.os.Message;

import com.jalsanor.android.tv.LoginActivity;

public final class ContextWorkerThread extends Thread {
    public final LoginActivity activity;

    public ContextWorkerThread(LoginActivity activity) {
        this.activity = activity;
    }

    // Asks the user database for the saved TV code's deadline and hands it to the deadline view.
    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = this.activity.fetchDeadline(LoginActivity.tvCode);
        this.activity.uiHandler.sendMessage(msg);
    }
}
