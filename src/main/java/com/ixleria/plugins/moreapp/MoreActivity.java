/*
 * Declares an activity that adds nothing to Activity.
 */
package com.ixleria.plugins.moreapp;

import android.app.Activity;

public class MoreActivity extends Activity {
}
