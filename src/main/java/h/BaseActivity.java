/*
 * A plain Activity subclass that adds nothing; HomeActivity extends it.
 */
package h;

import android.app.Activity;

public class BaseActivity extends Activity {
}
