/*
 * A ConstraintLayout banner shows auto-payment error text built by its view model and shows or
 * hides itself from the model's state flow. observeViewModel must run before states arrive,
 * because setState reads the model and fragment manager it stores. Every real visibility change is
 * reported to an optional listener.
 */
package com.telravia.mobile.presentation.main.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telravia.mobile.R
import com.telravia.mobile.databinding.AutoPaymentErrorViewBinding
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutoPaymentErrorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var autoPaymentErrorModel: AutoPaymentErrorVM? = null

    init {

        LayoutInflater.from(context).inflate(R.layout.auto_payment_error_view, this)
    }

    /**
     * Initializers and init blocks run in declaration order, so this must stay below the inflating
     * block or bind would find no child views.
     */
    val binding = AutoPaymentErrorViewBinding.bind(this)

    var fragmentManager: FragmentManager? = null

    init {
        setBackgroundResource(R.color.yellow_600)

        binding.btnClose.setOnClickListener {

            // Hiding first means the visibility listener fires before the model learns of the
            // close.
            visibility = View.GONE

            autoPaymentErrorModel?.onCloseClick()
        }

        // Lets clickable spans in the description react to taps.
        with(binding.tvLicenseExpirationDescription) { movementMethod = LinkMovementMethod.getInstance() }
    }

    fun setAutoPaymentErrorState(autoPaymentErrorState: AutoPaymentErrorVM.AutoPaymentErrorState?) {

        // A null state counts as no banner.
        val needShowBanner = autoPaymentErrorState?.needShowBanner ?: false

        // Case one shows and fills the banner, case two only refreshes text when already visible,
        // and otherwise a visible banner is hidden; a null state while GONE does nothing.
        if (autoPaymentErrorState != null && needShowBanner && visibility != View.VISIBLE) {

            visibility = View.VISIBLE
            this.setState(autoPaymentErrorState)

        } else if (autoPaymentErrorState != null && needShowBanner) {

            this.setState(autoPaymentErrorState)

        } else if (visibility == View.VISIBLE) {

            visibility = View.GONE
        }
    }

    fun setState(state: AutoPaymentErrorVM.AutoPaymentErrorState) {

        // Before observeViewModel runs, the model is null and the text is set to null.
        binding.tvLicenseExpirationDescription.text = autoPaymentErrorModel?.getDescription(state, fragmentManager)

    }

    override fun setVisibility(visibility: Int) {
        // Only actual transitions notify, so setting GONE on a GONE banner calls nothing.
        val needCallListener = this.visibility != visibility
        super.setVisibility(visibility)
        if (needCallListener) {
            // Not laid out yet: notify once the layout pass has run
            if (this.height == 0) this.post { visibleChangedListener?.invoke() }
            else visibleChangedListener?.invoke()
        }
    }

    /** Follows [model]'s state while [owner] is started; the support link opens through [fragmentManager]. */
    fun observeViewModel(owner: LifecycleOwner, model: AutoPaymentErrorVM, fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        autoPaymentErrorModel = model
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return.
                model.stateFlow.collect { setAutoPaymentErrorState(it) }
            }
        }
    }

    fun setVisibleChangedListener(visibleChangedListener: () -> Unit) {
        this.visibleChangedListener = visibleChangedListener
    }

    private var visibleChangedListener: (() -> Unit)? = null
}
