/*
 * Shows a message, a code field and an OK button. Pressing OK appends the URL-encoded code to a
 * string resource and fetches that URL on a new thread. The thread posts either the whole response
 * body or the exception text to a Handler, which calls withReceiver or withError. Each callback
 * receives this dialog, so it decides whether to dismiss it.
 */
package com.ixleria.plugins.exchangecode;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.*;

import com.ixleria.plugins.R;

import java.net.URL;
import java.util.Scanner;

public class ExchangeCodeDialog extends Dialog {
	public interface ExchangeCodeCallBack {
		void withReceiver(ExchangeCodeDialog dialog, String data);
		void withError(ExchangeCodeDialog dialog, String data);
	}

	public ExchangeCodeDialog(Context context, String msg, ExchangeCodeCallBack callback) {
		super(context);
		TableLayout layout = new TableLayout(context);
		TextView msgs = new TextView(context);
		msgs.setText(msg);
		EditText code = new EditText(context);
		Button okBtn = new Button(context);
		okBtn.setText(android.R.string.ok);
		layout.addView(msgs);
		layout.addView(code);
		layout.addView(okBtn);
		setContentView(layout);
		// With no Looper argument, this Handler binds to the looper of the thread building the
		// dialog, so callbacks run there and not on the network thread; what 0 means success and
		// any other value means error.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message m) {
				if (m.what == 0)
					callback.withReceiver(ExchangeCodeDialog.this, (String) m.obj);
				else
					callback.withError(ExchangeCodeDialog.this, (String) m.obj);
			}
		};
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uri.encode escapes the typed text, e.g. "A 1" becomes "A%201"; an empty field
				// appends nothing.
				String url = getContext().getString(R.string.exchangecode_url) + Uri.encode(code.getText().toString());
				new Thread() {
					@Override
					public void run() {
						try (Scanner s = new Scanner(new URL(url).openStream())) {
							// The \A delimiter matches only at input start, so next() returns the
							// whole body as one token; an empty body makes next() throw
							// NoSuchElementException, which takes the error path.
							handler.obtainMessage(0, s.useDelimiter("\\A").next()).sendToTarget();
						} catch (Exception e) {
							// toString includes the exception's class name, e.g. a refused
							// connection yields text containing ConnectException.
							handler.obtainMessage(1, e.toString()).sendToTarget();
						}
					}
				}.start();
			}
		});
	}
}
