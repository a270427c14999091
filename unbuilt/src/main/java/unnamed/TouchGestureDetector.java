/*
 * Recognizes tap and long tap by feeding touch events to an Android GestureDetector. Its listener
 * sets tapDetected and dispatches the matching Gesture. onTouchEvent clears the flag at each
 * ACTION_DOWN, passes the event on, and while the flag is set stores the event position as point 0
 * and consumes the event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.gesture.Gesture;

public class TouchGestureDetector extends GestureFinder {

    public GestureDetector gestureDetector;
    /**
     * Written by the listener callbacks during gestureDetector.onTouchEvent, then read right after
     * in the same onTouchEvent call.
     */
    public boolean tapDetected;

    public TouchGestureDetector(@NonNull GestureHost host) {
        super(host, 1);
        gestureDetector = new GestureDetector(host.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                tapDetected = true;
                dispatchGesture(Gesture.LONG_TAP);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tapDetected = true;
                dispatchGesture(Gesture.TAP);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(true);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Resetting only at ACTION_DOWN keeps a tap from an earlier touch sequence from being
        // reported for a new one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) tapDetected = false;
        gestureDetector.onTouchEvent(event);
        // After a long press the flag stays set until the next ACTION_DOWN, so later move and up
        // events of that sequence also update point 0 and are consumed.
        if (tapDetected) {
            getPoint(0).x = event.getX();
            getPoint(0).y = event.getY();
            return true;
        } else {
            return false;
        }
    }

    /**
     * None of the span arguments are read; the factor is 0 for every input.
     */
    @Override
    public float getScaleFactor(float currentSpan, float previousSpan, float previousValue) {
        return 0F;
    }
}
