/*
 * Shows a placeholder image, immediately starts MoreActivity on top of itself, and on each resume
 * opens an ExchangeCodeDialog. The dialog reports back through a callback built in onCreate, which
 * reads the numeric "code" from the JSON reply and shows a matching toast. Only a success code
 * closes the dialog.
 */
package com.ixleria.plugins.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixleria.plugins.R;
import com.ixleria.plugins.exchangecode.ExchangeCodeDialog;
import com.ixleria.plugins.moreapp.MoreActivity;
import com.ixleria.plugins.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 兑换码测试
 */
public class TestActivity extends Activity {
	public ExchangeCodeDialog.ExchangeCodeCallBack callback;
	ExchangeCodeDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView v = new ImageView(this);
		v.setBackgroundResource(R.drawable.icon_default);
		setContentView(v);
		CommonUtil.showDisPlay(this);
		// MoreActivity is started from onCreate, so it opens as soon as this activity is created.
		Intent intent = new Intent(this, MoreActivity.class);
		this.startActivity(intent);
		// The callback must exist before onResume passes it to the dialog; onCreate always runs
		// before onResume, so the dialog never receives a null callback.
		this.callback = new ExchangeCodeDialog.ExchangeCodeCallBack() {
			@Override
			public void withReceiver(ExchangeCodeDialog dialog, String data) {
				System.out.println(data);
				try {
					// "code" is read as a string and then parsed, e.g. {"code":"9605"} gives 9605
					// and the "used" message, while a non-numeric value throws
					// NumberFormatException and is handled in the catch below.
					int code = Integer.parseInt(new JSONObject(data).getString("code"));
					switch (code) {
					case 0:
						Toast.makeText(TestActivity.this, R.string.exchangecode_success, Toast.LENGTH_LONG).show();
						// Only code 0 dismisses the dialog; every other code leaves it open so
						// another code can be entered.
						dialog.dismiss();// 成功
						break;
					case 9605:
						Toast.makeText(TestActivity.this, R.string.exchangecode_used, Toast.LENGTH_LONG).show();
						break;
					case 9606:
						Toast.makeText(TestActivity.this, R.string.exchangecode_invalid, Toast.LENGTH_LONG).show();
						break;
					case 9607:
						Toast.makeText(TestActivity.this, R.string.exchangecode_notexits, Toast.LENGTH_LONG).show();
						break;
					default:
						Toast.makeText(TestActivity.this, R.string.exchangecode_error, Toast.LENGTH_LONG).show();
						break;
					}
				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
					Toast.makeText(TestActivity.this, R.string.exchangecode_error, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void withError(ExchangeCodeDialog dialog, String data) {
				System.out.println(data);
				// The error text itself is shown to the user, not a string resource.
				Toast.makeText(TestActivity.this, data ,Toast.LENGTH_LONG).show();
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new dialog is shown on each resume unless the earlier one is still open.
		if (dialog != null && dialog.isShowing())
			return;
		// A fresh dialog is built each time and replaces the old reference.
		dialog = new ExchangeCodeDialog(this, "解锁：兑换100颗子弹，100颗导弹。师范生的飞的发生大发", this.callback);
		dialog.show();
	}
}
