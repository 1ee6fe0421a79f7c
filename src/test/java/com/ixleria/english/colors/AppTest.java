/*
 * Robolectric tests of the back-button exit dialog's three buttons, and of code redemption through
 * the dialog TestActivity shows. Each test stores its dialog in d before type() is called.
 */
package com.ixleria.english.colors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.*;

import com.ixleria.plugins.test.TestActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stubs.ExchangeCodeServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * type() reads the dialog's views from this field, so it must be set first.
	 */
	Dialog d;

	@Test
	public void backShowsExitDialogAndEachButtonWorks() {
		DonutGameActivity a = Robolectric.setupActivity(DonutGameActivity.class);
		a.onBackPressed();
		d = ShadowDialog.getLatestDialog();
		assertEquals("Leave the game?", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
		d.findViewById(R.id.dialog_cancle_btn).performClick();
		// Cancel must close the dialog without finishing the activity.
		assertFalse(d.isShowing() || a.isFinishing());
		a.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_min_btn).performClick();
		assertEquals("market://details?id=com.ixleria.english.colors", shadowOf(a).getNextStartedActivity().getDataString());
		a.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		assertTrue(a.isFinishing());
	}

	String type(String code) throws Exception {
		// Child 0 of the content frame is the dialog's TableLayout; children 1 and 2 are the code
		// field and OK button, in the order they were added.
		TableLayout box = (TableLayout) ((FrameLayout) d.findViewById(android.R.id.content)).getChildAt(0);
		// Clearing toasts first means the loop below only stops on the toast from this click.
		ShadowToast.reset();
		((EditText) box.getChildAt(1)).setText(code);
		box.getChildAt(2).performClick();
		// Polls up to 500 times at 10 ms (about five seconds), idling the main looper so the
		// network thread's Handler message is delivered.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void redeemsCodesAgainstTheServer() throws Exception {
		TestActivity a = Robolectric.setupActivity(TestActivity.class);
		assertTrue(shadowOf(a).getNextStartedActivity().toString().contains("MoreActivity"));
		d = ShadowDialog.getLatestDialog();
		// No server is running yet, so the fetch fails with a refused connection.
		assertTrue(type("A1").contains("ConnectException"));
		// Starts ExchangeCodeServer with A1 as its only accepted code.
		ExchangeCodeServer.main(new String[] {"A1"});
		// An unknown code keeps the dialog open, the first A1 redemption closes it, and a repeat
		// reports it used.
		assertEquals("Not found", type("B2"));
		assertTrue(d.isShowing());
		assertEquals("Redeemed", type("A1"));
		assertFalse(d.isShowing());
		assertEquals("Used", type("A1"));
	}
}
