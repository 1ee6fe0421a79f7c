/*
 * Runs the game screen. Back asks for exit confirmation, a static hook finishes the most recently
 * created instance, and myAppAssement opens the app's store page.
 */
package com.ixleria.english.colors;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixleria.utils.ComtonDialog;

public class DonutGameActivity extends Activity {
	static DonutGameActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	public void onBackPressed() {
		new ComtonDialog(this, "Exit", "Leave the game?").show();
	}

	/**
	 * Only valid after onCreate has run, since instance stays null until then.
	 */
	public static void sendMSG_Exitapp() {
		instance.finish();
	}

	public void myAppAssement() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}
}
