/*
 * The order of calls for one gesture: onStarted at touch down, then onProgress each time dots are
 * added, then onComplete on lift when at least one dot was chosen. onCleared comes after
 * clearPattern or a cancelled touch.
 */
package com.ixvivo.gallerypro.support;

import java.util.List;

/** Told by PatternLockView as a pattern is drawn; the lists hold PatternLockView.PatternCell in drawing order. */
public interface PatternLockListener {
    void onStarted();

    void onProgress(List<PatternLockView.PatternCell> pattern);

    void onComplete(List<PatternLockView.PatternCell> pattern);

    void onCleared();
}
