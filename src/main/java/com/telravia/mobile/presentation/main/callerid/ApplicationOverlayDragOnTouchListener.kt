package com.telravia.mobile.presentation.main.callerid

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Lets the user drag an overlay window (the incoming-call card) over other apps: the window's
 * position follows the finger from where it was touched. Without a window manager the touch is
 * left to the view.
 */
class ApplicationOverlayDragOnTouchListener(private val windowManager: WindowManager?) : View.OnTouchListener {

    private var startX = 0
    private var startY = 0
    private var touchX = 0f
    private var touchY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val windowManager = windowManager ?: return false
        val params = view.layoutParams as? WindowManager.LayoutParams ?: return false
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = params.x
                startY = params.y
                touchX = event.rawX
                touchY = event.rawY
                true
            }

            MotionEvent.ACTION_MOVE -> {
                params.x = startX + (event.rawX - touchX).toInt()
                params.y = startY + (event.rawY - touchY).toInt()
                windowManager.updateViewLayout(view, params)
                true
            }

            else -> false
        }
    }
}
