package com.telravia.mobile.presentation.main.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM.AutoPaymentErrorState
import kotlinx.coroutines.launch

/**
 * Compact form of the failed auto-payment notice (the More tab). Given the same state, it shows
 * exactly when AutoPaymentErrorView hides (the user closed the banner), and both hide when the
 * state is null.
 */
class AutoPaymentErrorTooltip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var autoPaymentErrorModel: AutoPaymentErrorVM? = null
    var fragmentManager: FragmentManager? = null

    private val tvDescription: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_auto_payment_error_tooltip, this)
        tvDescription = findViewById<TextView>(R.id.tvAutoPaymentErrorTooltipDescription)!!
        setBackgroundResource(R.drawable.shape_dialog_status_error)
        // The support link in the description must take taps.
        tvDescription.movementMethod = LinkMovementMethod.getInstance()
        visibility = View.GONE
    }

    fun setState(state: AutoPaymentErrorState?) {
        if (state == null || state.needShowBanner) {
            if (visibility == View.VISIBLE) visibility = View.GONE
        } else {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
            tvDescription.text = autoPaymentErrorModel?.getDescription(state, fragmentManager)
        }
    }

    /** Follows [model]'s state while [owner] is started; the support link opens through [fragmentManager]. */
    fun observeViewModel(owner: LifecycleOwner, model: AutoPaymentErrorVM, fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        autoPaymentErrorModel = model
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.stateFlow.collect { setState(it) }
            }
        }
    }
}
