package com.lorvevex.android.utilities.helpers.imageutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView drawn inside the largest circle that fits its bounds, for profile pictures.
 */
public class UserAvatar extends AppCompatImageView {

    private final Path circlePath = new Path();

    public UserAvatar(Context context) {
        super(context);
    }

    public UserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circlePath.reset();
        circlePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
