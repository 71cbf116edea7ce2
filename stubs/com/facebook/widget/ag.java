package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.ca;

/**
 * Stand-in for the Facebook feed dialog's builder. There is no feed to post to, so the dialog it
 * builds only shows the post's name and caption.
 */
public class ag {

    private final Context context;
    private final Bundle params;

    public ag(Context context, ca session, Bundle params) {
        this.context = context;
        this.params = params;
    }

    public Dialog a() {
        Dialog dialog = new Dialog(context);
        dialog.setTitle(params.getString("name"));
        TextView caption = new TextView(context);
        caption.setText(params.getString("caption"));
        dialog.setContentView(caption);
        return dialog;
    }
}
