/*
 * A dialog with a message and three buttons, all routed through one click listener that switches
 * on the view id. The ok button dismisses the dialog, then signals the app to exit through both
 * the native tools and the game activity. The middle button calls myAppAssement on the hosting
 * activity, and cancel only dismisses.
 */
package com.ixleria.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixleria.english.colors.DonutGameActivity;
import com.ixleria.english.colors.R;
import com.ixleria.nativetools.AndroidToolsForNative;

public class ComtonDialog extends Dialog {
	
	View.OnClickListener 			customDialogListener;
	String 							title;
	Context							context;
	String							msg;
	/**
	 * _name becomes the window title, while _msg is placed in the view whose id is dialog_title.
	 */
	public ComtonDialog(Context _context , String _name, String _msg) {
		super(_context);
		title = _name;
		context  =_context;
		msg = _msg;
		// The listener is built in the constructor, so it already exists when onCreate attaches it
		// to the buttons.
		customDialogListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.dialog_ok_btn:
					ComtonDialog.this.dismiss();
					AndroidToolsForNative.nativeCloseApp();
					DonutGameActivity.sendMSG_Exitapp();
					break;
				case R.id.dialog_min_btn:
					((DonutGameActivity) context).myAppAssement();
					ComtonDialog.this.dismiss();
					break;
				case R.id.dialog_cancle_btn:
					ComtonDialog.this.dismiss();
					break;
				default:
					break;
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cottom_dialog);
		setTitle(title);
		
		TextView msgs   = findViewById(R.id.dialog_title);
		msgs.setText(msg);
		
		Button okBtn 	= findViewById(R.id.dialog_ok_btn);
		Button minBtn 	= findViewById(R.id.dialog_min_btn);
		Button cancleBtn= findViewById(R.id.dialog_cancle_btn);
		// All three buttons share one listener, which tells them apart by id.
		okBtn.setOnClickListener(customDialogListener);
		minBtn.setOnClickListener(customDialogListener);
		cancleBtn.setOnClickListener(customDialogListener);
	}
	
}
