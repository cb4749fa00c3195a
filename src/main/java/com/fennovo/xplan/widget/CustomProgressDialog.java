/*
 * Builds its content in code: a vertically centered row with a ProgressBar followed by the message
 * text, set as the dialog's content view in the constructor.
 */
package com.fennovo.xplan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, so the margins look smaller on denser screens.
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(24, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
