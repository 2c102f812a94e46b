/*
 * Checks that PatternLockView hands its listener's onComplete the drawn pattern as cell indexes in
 * the order they were touched, including a cell passed over between two touched dots. The touch
 * helper feeds each MotionEvent straight to onTouchEvent, with no parent view, and recycles it
 * afterwards.
 */
package com.ixvivo.gallerypro.support;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatternLockViewTest {
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same instant, and the meta state is 0, as no
        // keys are held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void reportsTouchedCellsInOrder() {
        PatternLockView view = new PatternLockView(RuntimeEnvironment.getApplication());
        // Cells are numbered row by row, so (250, 50) is column 2 of row 0, giving cell 2, and
        // (250, 250) gives cell 2 * 3 + 2 = 8.
        view.layout(0, 0, 300, 300); // cells of 100px, dots at 50/150/250
        List<Integer> completed = new ArrayList<>();
        view.addPatternLockListener(new PatternLockListener() {
            @Override public void onStarted() {}
            @Override public void onProgress(List<PatternLockView.PatternCell> pattern) {}
            @Override public void onCleared() {}

            @Override
            public void onComplete(List<PatternLockView.PatternCell> pattern) {
                for (PatternLockView.PatternCell cell : pattern) {
                    completed.add(cell.index);
                }
            }
        });
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);   // cell 0
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);  // cell 2, passing over 1
        touch(view, MotionEvent.ACTION_MOVE, 100, 120); // between dots: nothing
        touch(view, MotionEvent.ACTION_MOVE, 250, 250); // cell 8, passing over 5
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        // The order is 0, then 1 added on the way to 2, then 5 added on the way from 2 to 8, then
        // 8; the move between the dots adds nothing.
        assertEquals(List.of(0, 1, 2, 5, 8), completed);
    }
}
