package com.lorvevex.android.utilities.helpers.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets one of the app's asset fonts on a text view, picked by name.
 */
public class MyTypeface {
    Context context;

    public MyTypeface(Context context) {
        this.context = context;
    }

    /**
     * Known names are "open_Sans_Regular" and "open_Sans_bold"; any other name leaves the view's
     * typeface as it is.
     */
    public void setTypefac(TextView textView, String fontName) {
        switch (fontName) {
            case "open_Sans_Regular":
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf"));
                break;
            case "open_Sans_bold":
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf"));
                break;
        }
    }
}
