package com.lorvevex.android.beans;

/**
 * One entry of the invite share sheet: a string resource for the label and a drawable resource for
 * the icon.
 */
public class BottomSheetModel {

    private int title;

    private int icon;

    public BottomSheetModel(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
