package com.telravia.mobile.presentation.main

import android.view.MotionEvent

/**
 * An activity that hands the touch events its gesture detector leaves unhandled to listeners, so
 * a screen can react to touches anywhere on the window (e.g. to close a popup).
 */
interface TouchableActivity {
    fun addOnTouchListener(onTouch: (MotionEvent) -> Unit)

    // The same lambda instance that was added must be passed.
    fun removeOnTouchListener(onTouch: (MotionEvent) -> Unit)
}
