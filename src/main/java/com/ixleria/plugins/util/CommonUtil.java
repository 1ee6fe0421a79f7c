/*
 * Prints an activity's display metrics to standard output.
 */
package com.ixleria.plugins.util;

import android.app.Activity;

public class CommonUtil {
	public static void showDisPlay(Activity activity) {
		System.out.println(activity.getResources().getDisplayMetrics());
	}
}
