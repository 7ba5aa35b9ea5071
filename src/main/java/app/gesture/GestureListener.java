/*
 * Detects a leftward fling for a GestureDetector and leaves every other gesture to the default
 * handling of SimpleOnGestureListener.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports a swipe to the left: GestureDetector.onTouchEvent returns true only for the event that
 * ends such a fling. Every other event, the first touch included, is left to the view, so taps
 * still reach its click listener.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_MIN_DISTANCE_PX = 120;
    private static final int SWIPE_MIN_VELOCITY_PX = 200;

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // With no start event no distance can be measured, so the fling is not reported as a
        // swipe.
        if (start == null) {
            return false;
        }
        // Positive when the finger moved left. Example: start x 400 and end x 250 give 150, past
        // the 120 px minimum; the swipe must also travel further sideways than vertically and
        // exceed 200 px/s horizontally.
        float distanceX = start.getX() - end.getX();
        return distanceX > SWIPE_MIN_DISTANCE_PX
                && distanceX > Math.abs(start.getY() - end.getY())
                && Math.abs(velocityX) > SWIPE_MIN_VELOCITY_PX;
    }
}
