/*
 * Builds a vertical white layout in code: title, message and a button row, in that order, with
 * title and message hidden until their setters run. Each button's label and click handler are set
 * together, and a click only calls the handler, so the handler must dismiss the dialog itself.
 */
package com.fennovo.xplan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and a yes and a no button. The message shows only once set.
 */
public class MyDialog extends Dialog {

    /**
     * Protected so MyDialog2 can reposition the extra text it adds.
     */
    protected final LinearLayout layout;
    private final TextView titleTv;
    private final TextView messageTv;
    private final Button yesButton;
    private final Button noButton;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.setPadding(32, 32, 32, 32);
        // Creation order fixes the child indexes: title 0, message 1, button row 2; MyDialog2
        // inserts its line at index 2 on this basis.
        titleTv = addText(context);
        messageTv = addText(context);
        LinearLayout buttons = new LinearLayout(context);
        noButton = new Button(context);
        yesButton = new Button(context);
        // The row is horizontal, so no sits left of yes.
        buttons.addView(noButton);
        buttons.addView(yesButton);
        layout.addView(buttons);
        setContentView(layout);
    }

    protected TextView addText(Context context) {
        TextView text = new TextView(context);
        text.setPadding(0, 8, 0, 8);
        // GONE rather than INVISIBLE, so an unset text takes no space.
        text.setVisibility(View.GONE);
        layout.addView(text);
        return text;
    }

    //设置标题
    public void setTitle(String title) {
        // This overloads Dialog.setTitle(CharSequence) rather than overriding it; a call with a
        // CharSequence argument sets the window title instead.
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
    }

    //设置提示内容
    public void setMessage(CharSequence message) {
        messageTv.setText(message);
        messageTv.setVisibility(View.VISIBLE);
    }

    public void setYesOnclickListener(String label, final onYesOnclickListener listener) {
        yesButton.setText(label);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYesOnclick();
            }
        });
    }

    public void setNoOnclickListener(String label, final onNoOnclickListener listener) {
        noButton.setText(label);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoClick();
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
