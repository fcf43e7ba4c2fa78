/*
 * Gesture listener that reports every single-tap release as handled and leaves all other gestures
 * to the default behaviour.
 */
package com.lorvevex.android.utilities;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
