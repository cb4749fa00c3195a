package com.fennovo.xplan.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * MyDialog with a second message line below the first, shown only once set.
 */
public class MyDialog2 extends MyDialog {

    private final TextView subMessageTv;

    public MyDialog2(Context context, int themeResId) {
        super(context, themeResId);
        subMessageTv = addText(context);
        layout.removeView(subMessageTv);
        layout.addView(subMessageTv, 2);
    }

    public void setSubMessage(String message) {
        subMessageTv.setText(message);
        subMessageTv.setVisibility(View.VISIBLE);
    }
}
