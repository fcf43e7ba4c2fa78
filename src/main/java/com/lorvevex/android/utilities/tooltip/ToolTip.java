package com.lorvevex.android.utilities.tooltip;

import android.graphics.Color;
import android.view.View;

/**
 * What a ToolTipView shows: the content view and the bubble colour. Built with the with...
 * setters, each returning this ToolTip.
 */
public class ToolTip {

    /**
     * How the tooltip comes in. NONE shows it at once, the only way tooltips appear here.
     */
    public enum AnimationType {
        NONE
    }

    private View contentView;
    private int color = Color.WHITE;
    private AnimationType animationType = AnimationType.NONE;

    public ToolTip withContentView(View view) {
        contentView = view;
        return this;
    }

    public ToolTip withColor(int color) {
        this.color = color;
        return this;
    }

    public ToolTip withAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        return this;
    }

    View getContentView() {
        return contentView;
    }

    int getColor() {
        return color;
    }
}
