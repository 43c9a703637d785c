/*
 * Shows a custom toast in a non-focusable PopupWindow at the bottom of the screen. The toast is
 * tinted and given an icon by its Action, slides up when shown and slides down when dismissed. The
 * internal fields that show reads (context, message, duration, allowCloseBttn, lifecycleListener)
 * must be set before show is called; show dereferences context with !!. Once shown, the card
 * follows a dragging finger, and releasing it ends the toast. hide(true) animates out through
 * hideToast on the main thread, while hide(false) closes the window at once. Args carries a
 * request and can be written to and read from a Parcel.
 */
package com.telravia.mobile.presentation.app.toast

import com.telravia.mobile.resolveColor
import com.telravia.mobile.colorOnSurface
import com.telravia.mobile.colorNegativeSemiDark
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat
import com.telravia.mobile.R
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * args is used here only for its lifecycleListener, which receives true once the slide-in starts;
 * everything else show needs comes from the internal fields.
 */
class Toast(val args: Args) {

    /** What the toast tells: its icon, colour and how long it stays. DISMISS hides the current toast. */
    enum class Action { ERROR, WARNING, SUCCESS, LOAD, INFO, DISMISS }

    companion object {
        /** The toast on screen or waiting for its delay; the next one replaces it. */
        internal var instance: Toast? = null

        /** Shows [message] as an INFO toast. */
        @JvmStatic
        fun show(context: Context, message: String): Toast? =
            ToastMaker.makeText(context, Args(Action.INFO, message = message))

        /** Shows the app's toast for [args] (see ToastMaker.makeText); null for DISMISS. */
        @JvmStatic
        fun makeText(context: Context, args: Args): Toast? = ToastMaker.makeText(context, args)
    }

    /**
     * Length of both the slide-in and the slide-out animation, in milliseconds.
     */
    private val slideDuration: Long = 200
    /**
     * When set, replaces the per-action default display time in autoDismiss; null keeps the
     * default, for example 3000 ms for WARNING.
     */
    internal var duration: Long? = null
    /**
     * overTheScreen treats a null context as not past the screen, but show requires it to be set.
     */
    internal var context: Context? = null
    internal var message: String? = null
    /**
     * Top of the card on screen, captured on ACTION_DOWN, so a drag moves the card relative to
     * where it started.
     */
    private var topPositionOnScreen: Float = 0.0f
    /**
     * Distance set by the slide-in and reused by hideToast as the slide-out distance; it stays 0
     * if the slide-in never ran, so the slide-out then moves nothing.
     */
    private var bottomPosition: Float = 0.0f
    private var topMargin: Int = 0
    internal var allowCloseBttn: Boolean = false
    internal var toastWindow: PopupWindow? = null
    /**
     * Cancelled by both branches of hide and set to null once the slide-in has started.
     */
    internal var showJob: Job? = null
    /**
     * Raw Y of the finger at ACTION_DOWN.
     */
    private var positionTouch = 0.0f
    /**
     * Receives false when hide(false) closes the window; the true on show goes to
     * args.lifecycleListener instead.
     */
    internal var lifecycleListener: ((Boolean) -> Unit?)? = null

    /**
     * Looked up in show from the inflated layout, so these are null until show runs.
     */
    private var flToastContainer: FrameLayout? = null
    private var clToastBackground: ConstraintLayout? = null
    private var ivToastIcon: ImageView? = null
    private var pbToastLoading: ProgressBar? = null
    private var tvToastMessage: TextView? = null
    private var btnToastClose: Button? = null

    /**
     * Lets the user drag the card vertically by changing its top margin; both release and cancel
     * end the toast.
     */
    private val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Released below the bottom edge of the screen: slide out with the animation.
                if (overTheScreen(event.rawY)) {
                    hide(true)
                } else {
                    val topPositionAtScreen = 0
                    // The margin is the card's starting top plus the finger's travel: with the top
                    // at 1800, a press at 1850 and a release at 1900, it becomes 1850.
                    topMargin =
                        (event.rawY - positionTouch + topPositionOnScreen - topPositionAtScreen).toInt()
                    // A margin past the screen height is reset to 0 so the card is not laid out
                    // off screen.
                    if (overTheScreen(topMargin.toFloat())) {
                        topMargin = 0
                    }
                    clToastBackground?.layoutParams = (clToastBackground?.layoutParams as MarginLayoutParams).apply {
                        setMargins(0, topMargin, 0, 0)
                    }
                    // A release anywhere inside the screen still closes the toast, at once and
                    // without a slide-out.
                    hide(false)
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // Starting points that MOVE and UP measure against.
                positionTouch = event.rawY
                clToastBackground?.let { v ->
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    topPositionOnScreen = location[1].toFloat()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture puts the card back at margin 0 and closes the window.
                clToastBackground?.layoutParams = (clToastBackground?.layoutParams as MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
                hide(false)
            }

            MotionEvent.ACTION_MOVE -> {
                // The same formula as on release, so the card tracks the finger while it moves.
                topMargin = (event.rawY - positionTouch + topPositionOnScreen).toInt()
                clToastBackground?.layoutParams = (clToastBackground?.layoutParams as MarginLayoutParams).apply {
                    setMargins(0, topMargin, 0, 0)
                }
            }

            else -> return@OnTouchListener false
        }
        // Consumes every handled action; any other action returns false above and is left to the
        // view.
        return@OnTouchListener true
    }

    // Whether the given vertical position lies below the visible screen
    private fun overTheScreen(position: Float): Boolean {
        // Height in pixels, compared against raw screen Y values.
        val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: return false
        return position > screenHeight
    }

    /**
     * Builds the window, picks the look and timeout for action, opens the window and then runs the
     * slide-in after layout.
     */
    internal fun show(
        action: Action
    ) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.layout_toast, null)
        // Capped at 400 dp on screens wider than 400 dp, for example 1050 px at density 2.625;
        // narrower screens use the full width.
        val popupWidth =
            if (context!!.resources.configuration.screenWidthDp > 400) (400 * context!!.resources.displayMetrics.density).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        // false makes the window non-focusable, so the screen beneath it keeps input focus.
        toastWindow =
            PopupWindow(contentView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        PopupWindowCompat.setWindowLayoutType(toastWindow!!, WindowManager.LayoutParams.TYPE_APPLICATION)
        toastWindow!!.setBackgroundDrawable(null)
        flToastContainer = contentView.findViewById(R.id.fl_toast_container)
        clToastBackground = contentView.findViewById(R.id.cl_toast_background)
        ivToastIcon = contentView.findViewById(R.id.iv_toast_icon)
        pbToastLoading = contentView.findViewById(R.id.pb_toast_loading)
        tvToastMessage = contentView.findViewById(R.id.tv_toast_message)
        btnToastClose = contentView.findViewById(R.id.btn_toast_close)

        // Defaults for every action; LOAD overrides them below.
        ivToastIcon?.visibility = View.VISIBLE
        pbToastLoading?.visibility = View.GONE
        clToastBackground?.setOnTouchListener(onTouchListener)
        tvToastMessage?.text = message
        btnToastClose?.visibility = View.GONE

        // The close button slides the toast out rather than closing the window at once.
        btnToastClose?.setOnClickListener { hideToast() }
        when (action) {
            Action.ERROR -> {
                ivToastIcon?.setImageResource(R.drawable.ic_toast_error)
                clToastBackground?.backgroundTintList =
                    ColorStateList.valueOf(colorNegativeSemiDark(context!!))
                // Each auto-dismissing action has its own default time, used only when duration is
                // null.
                autoDismiss(duration ?: 4000)
            }

            Action.WARNING -> {
                ivToastIcon?.setImageResource(R.drawable.ic_toast_warning)
                clToastBackground?.backgroundTintList = ColorStateList.valueOf(
                    resolveColor(
                        context!!,
                        R.attr.colorNoticeSemiDark,
                        Color.YELLOW
                    )
                )
                autoDismiss(duration ?: 3000)
            }

            Action.SUCCESS -> {
                ivToastIcon?.setImageResource(R.drawable.ic_toast_success)
                clToastBackground?.backgroundTintList = ColorStateList.valueOf(
                    resolveColor(
                        context!!,
                        R.attr.colorPositiveSemiDark,
                        Color.GREEN
                    )
                )
                autoDismiss(duration ?: 2000)
            }

            // LOAD never auto-dismisses, so it stays until hide is called. Without a close
            // button its touch listener is removed and it cannot be dragged away.
            Action.LOAD -> {
                clToastBackground?.backgroundTintList =
                    ColorStateList.valueOf(colorOnSurface(context!!))
                ivToastIcon?.visibility = View.INVISIBLE
                pbToastLoading?.visibility = View.VISIBLE
                btnToastClose?.visibility = View.VISIBLE
                // A null or blank message falls back to the toast_loading string.
                if (message == null || message!!.isBlank()) {
                    tvToastMessage?.text = context?.getString(R.string.toast_loading)
                } else {
                    tvToastMessage?.text = message
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout, overriding
                // the VISIBLE set just above.
                btnToastClose?.visibility = if (allowCloseBttn) View.VISIBLE else View.INVISIBLE
                // Touches outside the window do not dismiss a loading toast.
                toastWindow?.isOutsideTouchable = false
                if (!allowCloseBttn) {
                    clToastBackground?.setOnTouchListener(null)
                }
            }

            Action.INFO -> {
                ivToastIcon?.setImageResource(R.drawable.ic_toast_info)
                clToastBackground?.backgroundTintList =
                    ColorStateList.valueOf(colorOnSurface(context!!))
                autoDismiss(duration ?: 4000)
            }

            // makeText hides the current toast for DISMISS and never shows one.
            Action.DISMISS -> {}
        }

        // The long-press vibration plays each time a toast is shown, before the window opens.
        flToastContainer?.isHapticFeedbackEnabled = true
        flToastContainer?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // If the window cannot be added, show returns without the slide-in or the listener call;
        // an auto dismiss scheduled above still fires later.
        try {
            toastWindow?.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
        } catch (e: WindowManager.BadTokenException) {
            return
        }

        // Posted so that it runs after layout, when the card's y is measured.
        flToastContainer?.post {
            args.lifecycleListener?.invoke(true)
            val screenHeight = context!!.resources.displayMetrics.heightPixels
            // Starts the card fully below the screen: with a height of 2400 and y of 0, the offset
            // is 2500 px.
            bottomPosition = (screenHeight - (clToastBackground?.y ?: 0.0f) + 100)
            val animation = TranslateAnimation(0f, 0f, bottomPosition, 0f)
            animation.duration = slideDuration
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // fillAfter holds the end position during the animation; clearing it afterwards
                // returns the card to its laid-out place.
                override fun onAnimationEnd(animation: Animation) {
                    clToastBackground?.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            clToastBackground?.startAnimation(animation)
            showJob = null
        }
    }

    /**
     * Waits postDelay milliseconds and then shows args.action; postDelay must be non-null or !!
     * throws, and because show creates views, the coroutine must resume on the main thread.
     */
    private suspend fun showAfterDelay(args: Args) {
        delay(args.postDelay!!)
        val action = args.action
        show(action)
    }

    /**
     * Posts hide(true) on the main looper; the field duration, when set, takes precedence over the
     * argument.
     */
    private fun autoDismiss(duration: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            hide(true)
        }, this.duration ?: duration)
    }

    /**
     * true slides the toast out; false skips the animation, notifies lifecycleListener and
     * dismisses the window immediately.
     */
    fun hide(dissmiss: Boolean) {
        if (dissmiss) {
            showJob?.cancel()
            // Posted to the main looper so it can be called from any thread.
            Handler(Looper.getMainLooper()).post { hideToast() }
        } else {
            showJob?.cancel()
            lifecycleListener?.invoke(false)
            toastWindow?.dismiss()
        }
    }

    /**
     * Slides the card down by the same distance the slide-in used, then closes the window through
     * hide(false).
     */
    private fun hideToast() {
        val animation = TranslateAnimation(0f, 0f, 0f, bottomPosition)
        animation.duration = slideDuration
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                clToastBackground?.clearAnimation()
                hide(false)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        clToastBackground?.startAnimation(animation)
    }

    /**
     * Describes one toast request; the Parcel constructor and writeToParcel must read and write
     * the fields in the same order.
     */
    class Args @JvmOverloads constructor(
        val action: Action,
        val title: String? = null,
        val message: String? = null,
        val messageResId: Int? = null,
        val duration: Long? = null,
        val allowCloseBttn: Boolean = false,
        val postDelay: Long? = null,
        val lifecycleListener: ((Boolean) -> Unit)? = null
    ) : Parcelable {

        /**
         * Action.valueOf throws for an unknown name, and requireNotNull throws with the message
         * "action" when the name is missing.
         */
        constructor(parcel: Parcel) : this(
            Action.valueOf(requireNotNull(parcel.readString()) { "action" }),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { bool ->
                if (bool != 0) parcel.readInt()
                else null
            },
            parcel.readInt().let { bool ->
                if (bool != 0) parcel.readLong()
                else null
            },
            parcel.readInt() != 0,
            parcel.readInt().let { bool ->
                if (bool != 0) parcel.readLong()
                else null
            },
            parcel.readSerializable() as ((Boolean) -> Unit)?
        )

        /**
         * The order is action, title, message, messageResId, duration, allowCloseBttn, postDelay,
         * then the listener.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action.name)
            parcel.writeString(title)
            parcel.writeString(message)
            if (messageResId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(messageResId)
            }
            if (duration == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(duration)
            }
            parcel.writeInt(if (allowCloseBttn) 1 else 0)
            if (postDelay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(postDelay)
            }
            // The listener is cast to Serializable and must implement it for this cast to succeed.
            parcel.writeSerializable(lifecycleListener as Serializable?)
        }

        /**
         * No file descriptors are written, so there are no special contents to report.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Serves as the Parcelable creator, and also offers shortcut builders; invoke picks type
         * over style, text over message and textRes over resource over messageRes, and leaves
         * allowCloseBttn, postDelay and lifecycleListener at their defaults.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            @JvmStatic
            fun create(action: Action, message: String? = null): Args = Args(action, message = message)

            @JvmStatic
            fun error(message: String?): Args = Args(Action.ERROR, message = message)

            @JvmStatic
            fun success(message: String?): Args = Args(Action.SUCCESS, message = message)

            /**
             * The other names screens give the arguments: type or style for the action (INFO when
             * neither is given), text for the message, textRes, resource or messageRes for its
             * string resource.
             */
            operator fun invoke(
                type: Action? = null,
                text: String? = null,
                textRes: Int? = null,
                resource: Int? = null,
                messageRes: Int? = null,
                style: Action? = null,
                title: String? = null,
                message: String? = null,
                duration: Long? = null,
            ): Args = Args(
                type ?: style ?: Action.INFO,
                title,
                text ?: message,
                textRes ?: resource ?: messageRes,
                duration,
            )

            /**
             * Delegates to the Parcel constructor, which reads the fields in the order
             * writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel)
            }

            /**
             * Returns an array of size nulls for the Parcel framework to fill.
             */
            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }
}
