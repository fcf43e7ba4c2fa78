package com.lorvevex.android.utilities.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A bubble holding the tooltip's content, with an arrow at the view it points at. A tap removes
 * it and tells the OnToolTipViewClickedListener.
 */
public class ToolTipView extends LinearLayout implements View.OnClickListener, ViewTreeObserver.OnPreDrawListener {

    public interface OnToolTipViewClickedListener {
        void onToolTipViewClicked(ToolTipView toolTipView);
    }

    private final ArrowView topArrow;
    private final ArrowView bottomArrow;
    private final FrameLayout contentHolder;
    private View masterView;
    private OnToolTipViewClickedListener listener;

    public ToolTipView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        topArrow = new ArrowView(context, true);
        bottomArrow = new ArrowView(context, false);
        contentHolder = new FrameLayout(context);
        addView(topArrow);
        addView(contentHolder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bottomArrow);
        bottomArrow.setVisibility(GONE);
        setOnClickListener(this);
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    void setToolTip(ToolTip toolTip, View view) {
        masterView = view;
        contentHolder.setBackgroundColor(toolTip.getColor());
        topArrow.paint.setColor(toolTip.getColor());
        bottomArrow.paint.setColor(toolTip.getColor());
        if (toolTip.getContentView() != null) {
            contentHolder.addView(toolTip.getContentView());
        }
    }

    public void setOnToolTipViewClickedListener(OnToolTipViewClickedListener listener) {
        this.listener = listener;
    }

    public void remove() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void onClick(View view) {
        remove();
        if (listener != null) {
            listener.onToolTipViewClicked(this);
        }
    }

    /**
     * Places the bubble once it has its size: centred under the master view, kept inside the
     * parent, and moved above the master view when it does not fit below.
     */
    @Override
    public boolean onPreDraw() {
        if (getParent() == null || getWidth() == 0) {
            return true;
        }
        getViewTreeObserver().removeOnPreDrawListener(this);
        View parent = (View) getParent();
        int[] parentLocation = new int[2];
        int[] masterLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        masterView.getLocationOnScreen(masterLocation);
        int masterLeft = masterLocation[0] - parentLocation[0];
        int masterTop = masterLocation[1] - parentLocation[1];
        int masterCenterX = masterLeft + masterView.getWidth() / 2;

        int x = Math.max(0, Math.min(masterCenterX - getWidth() / 2, parent.getWidth() - getWidth()));
        int y = masterTop + masterView.getHeight();
        boolean above = y + getHeight() > parent.getHeight() && masterTop - getHeight() >= 0;
        if (above) {
            y = masterTop - getHeight();
            topArrow.setVisibility(GONE);
            bottomArrow.setVisibility(VISIBLE);
        }
        setX(x);
        setY(y);
        float arrowX = masterCenterX - x - topArrow.getWidth() / 2f;
        topArrow.setTranslationX(arrowX);
        bottomArrow.setTranslationX(arrowX);
        return true;
    }

    /**
     * A small triangle in the bubble colour, pointing up or down.
     */
    private static class ArrowView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointsUp;
        private final Path path = new Path();

        ArrowView(Context context, boolean pointsUp) {
            super(context);
            this.pointsUp = pointsUp;
            float density = context.getResources().getDisplayMetrics().density;
            setLayoutParams(new LayoutParams((int) (16 * density), (int) (8 * density)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            if (pointsUp) {
                path.moveTo(0, getHeight());
                path.lineTo(getWidth() / 2f, 0);
                path.lineTo(getWidth(), getHeight());
            } else {
                path.moveTo(0, 0);
                path.lineTo(getWidth() / 2f, getHeight());
                path.lineTo(getWidth(), 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
