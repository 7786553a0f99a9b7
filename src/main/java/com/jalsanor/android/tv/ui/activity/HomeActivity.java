// The home screen that the usage check opens. The first commit holds nothing of its content: this bare
// activity stands in for it so that it opens.
package com.jalsanor.android.tv.ui.activity;

import h.BaseActivity;

/**
 * Declares no members of its own; all its behaviour comes from BaseActivity.
 */
public class HomeActivity extends BaseActivity {
}
