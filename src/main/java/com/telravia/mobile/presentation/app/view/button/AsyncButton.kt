/*
 * Wraps a MaterialButton and an indeterminate ProgressBar and drives both from one private State
 * through Android's drawable-state mechanism. showProgress, setEnabled and setText change the
 * state or label and call refreshDrawableState. onCreateDrawableState then adds one custom state
 * attribute, and drawableStateChanged reads it back to enable the button, show the spinner and
 * pick the tint and text colours. Clicks are forwarded to the inner button.
 */
package com.telravia.mobile.presentation.app.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.telravia.core.android.clone
import com.telravia.mobile.R
import com.telravia.mobile.colorOnSurfaceLight
import com.telravia.mobile.colorPrimary

class AsyncButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var btnText: String?
    private val btnBackgroundTintList: ColorStateList?
    private val btnTextColorStateList: ColorStateList

    private val btnView: MaterialButton
    private val progressView: ProgressBar
    private var state: State = State.IDLE

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AsyncButton,
            0, 0
        ).apply {
            // The resolved id is passed as the third constructor argument of the inner
            // MaterialButton. Without the attribute, the default is the materialButtonStyle
            // attribute.
            val btnStyle = getResourceId(R.styleable.AsyncButton_asyncBtnStyle, R.attr.materialButtonStyle)
            btnText = getString(R.styleable.AsyncButton_asyncBtnText)
            val progressTint = getColor(R.styleable.AsyncButton_asyncBtnProgressTint, context.colorOnSurfaceLight)
            recycle()

            MaterialButton(context, null, btnStyle).let { btn ->
                btnBackgroundTintList = btn.backgroundTintList?.clone()
                btnTextColorStateList = btn.textColors.clone()

                btnView = btn.apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.grid_4_5),
                    )
                    // Zero vertical insets let the background fill the fixed grid_4_5 height set
                    // above.
                    insetTop = 0
                    insetBottom = 0
                    textAlignment = TEXT_ALIGNMENT_CENTER
                    text = btnText

                    addView(this)
                }
            }

            ProgressBar(context, null).let { progressBar ->
                progressView = progressBar.apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.grid_3),
                        resources.getDimensionPixelSize(R.dimen.grid_3),
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // The elevation lets the spinner draw over the button, since children with
                    // higher elevation draw on top.
                    elevation = resources.getDimensionPixelSize(R.dimen.grid_0_75).toFloat()
                    indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
                    // A resolved colour of 0 falls back to the theme's colorPrimary. Any other
                    // value, from the attribute or its colorOnSurfaceLight default, is used as is.
                    indeterminateTintList = if (progressTint != 0) {
                        ColorStateList.valueOf(progressTint)
                    } else {
                        ColorStateList.valueOf(context.colorPrimary)
                    }
                    visibility = View.GONE

                    addView(this)
                }
            }
        }
    }

    fun showProgress(isShow: Boolean) {
        // While disabled, progress requests are ignored. setEnabled(true) moves to IDLE, so an
        // earlier in-progress state is not restored. For example, showProgress(true),
        // setEnabled(false), setEnabled(true) ends idle with no spinner.
        if (state == State.DISABLED) return
        state = if (isShow) State.IN_PROGRESS else State.IDLE
        refreshDrawableState()
    }

    fun setText(text: String) {
        btnText = text
        btnView.text = text
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to append the single custom
        // state attribute.
        val states = super.onCreateDrawableState(extraSpace + 1)
        val state = when (state) {
            State.IDLE -> R.attr.async_btn_state_idle
            State.DISABLED -> R.attr.async_btn_state_disabled
            State.IN_PROGRESS -> R.attr.async_btn_state_in_progress
        }
        mergeDrawableStates(states, intArrayOf(state))
        return states
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Exactly one custom attribute is merged per pass, so only one branch runs. Idle enables
        // the button, disabled disables it, and in progress disables it and shows the spinner.
        when {
            drawableState.contains(R.attr.async_btn_state_idle) -> {
                btnView.isEnabled = true
                progressView.isVisible = false
            }

            drawableState.contains(R.attr.async_btn_state_disabled) -> {
                btnView.isEnabled = false
                progressView.isVisible = false
            }

            drawableState.contains(R.attr.async_btn_state_in_progress) -> {
                btnView.isEnabled = false
                progressView.isVisible = true
            }
        }
        // The style's stateful tint is resolved against this layout's drawable state, so the
        // custom async states can select colours. The result is stored as a single-colour list.
        // The enabled state is taken from the inner button, since this layout always stays enabled.
        if (btnBackgroundTintList != null && btnBackgroundTintList.isStateful) {
            val tintStates = if (btnView.isEnabled) {
                drawableState
            } else {
                // Removing state_enabled makes the copied list resolve to the colour its disabled
                // entry selects.
                drawableState.filter { it != android.R.attr.state_enabled }.toIntArray()
            }
            btnView.backgroundTintList = ColorStateList.valueOf(
                btnBackgroundTintList.getColorForState(
                    tintStates, 0,
                )
            )
        }
        // A transparent text colour hides the label during progress while the button keeps its
        // size and background under the spinner.
        if (drawableState.contains(R.attr.async_btn_state_in_progress)) {
            btnView.setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
        } else {
            // Otherwise the original text colours are resolved against the inner button's own
            // drawable state, which already reflects the enabled flag set above.
            val states = btnView.getDrawableState()
            val color = btnTextColorStateList.getColorForState(states, 0)
            btnView.setTextColor(color)
        }
    }

    // Both click paths go to the inner button, so listeners receive it, not this layout, as the
    // clicked view.
    override fun performClick(): Boolean {
        return btnView.performClick()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        btnView.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the state changes, and super.setEnabled is not called. A disable overrides an
        // in-progress state.
        state = if (enabled) State.IDLE else State.DISABLED
        refreshDrawableState()
    }

    enum class State {
        IDLE,
        DISABLED,
        IN_PROGRESS,
    }
}
