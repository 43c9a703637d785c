/*
 * Shows a dismissable banner with license days left and a linked description, visible only when a
 * non-null state has needShowBanner set, which is the opposite of LicenseExpirationTooltip. Init
 * runs Hilt injection, inflates the layout into this view and binds its children, throwing if a
 * required child is missing. States arrive through setLicenseExpirationState, which setState backs
 * with licenseExpirationVMModel and fragmentManager. Every real visibility change, including the
 * close button's, notifies an optional listener.
 */
package com.telravia.mobile.presentation.main.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.telravia.mobile.R
import com.telravia.mobile.databinding.AutoPaymentErrorViewBinding
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM.LicenseExpirationState
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

class LicenseExpirationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0),
    GeneratedComponentManagerHolder {
    private var componentManager: ViewComponentManager? = null
    private var injected = false
    /**
     * There is no initializer, so init must assign this, and that must happen after the layout is
     * inflated.
     */
    private val binding: AutoPaymentErrorViewBinding

    private var visibleChangedListener: (() -> Unit)? = null
    var licenseExpirationVMModel: LicenseExpirationVM? = null
    var fragmentManager: FragmentManager? = null

    init {
        if (!injected) {
            injected = true
            (generatedComponent() as LicenseExpirationView_GeneratedInjector).injectLicenseExpirationView(
                this
            )
        }
        LayoutInflater.from(context)
            .inflate(R.layout.license_expiration_view, this)
        binding = bindViews()
    }

    /**
     * The manager is created lazily and shared with generatedComponent, so injection and later
     * lookups use one instance.
     */
    override fun componentManager(): ViewComponentManager {
        if (componentManager == null) componentManager = ViewComponentManager(this, false)
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        if (componentManager == null)
            componentManager = ViewComponentManager(this, false)
        return componentManager!!.generatedComponent()
    }

    fun setLicenseExpirationState(licenseExpirationState: LicenseExpirationState?) {
        // A hide leaves the texts untouched, so showing again refreshes them through setState.
        if (licenseExpirationState == null || !licenseExpirationState.needShowBanner) {
            if (visibility == View.VISIBLE)
                visibility = View.GONE
        } else
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                setState(licenseExpirationState)
            } else
                setState(licenseExpirationState)
    }

    /**
     * This is public and only fills the texts, leaving visibility alone. With leftDays = 1, the
     * plural form for one is chosen and 1 is formatted in.
     */
    fun setState(state: LicenseExpirationState) {
        val tvTitleText =
            resources.getQuantityString(R.plurals.license_remaining_days, state.leftDays, state.leftDays)
        binding.tvLicenseExpirationTitle.text = tvTitleText
        binding.tvLicenseExpirationDescription.text =
            licenseExpirationVMModel?.getDescription(
                state,
                fragmentManager
            )
    }

    override fun setVisibility(visibility: Int) {
        // This is compared before super changes it, so the listener fires only on a real change
        // such as VISIBLE to GONE, and not on a repeated GONE.
        val change = this.visibility != visibility

        super.setVisibility(visibility)
        // The safe calls make a change that happens before any listener is set do nothing.
        if (change) {
            // Listener needs a laid-out height, so defer it until after layout.
            if (height == 0)
                post {
                    visibleChangedListener?.invoke()
                }
            else
                visibleChangedListener?.invoke()
        }
    }

    fun setVisibleChangedListener(visibleChangedListener: () -> Unit) {
        this.visibleChangedListener = visibleChangedListener
    }

    /**
     * Looks up the children in order and stores in missingId the next id sought, so the exception
     * names the first absent one. If btnClose exists but ivLicenseExpirationIcon does not, the
     * message names ivLicenseExpirationIcon. The background, close handler and link movement are
     * set only once every lookup succeeds.
     */
    private fun bindViews(): AutoPaymentErrorViewBinding {
        val rootView: View =
            this
        val view = rootView
        var missingId = R.id.btnClose
        val btnClose = rootView.findViewById<View>(R.id.btnClose) as MaterialButton?
        if (btnClose != null) {
            missingId = R.id.ivLicenseExpirationIcon
            val iVLicenseExpirationIcon: View? = rootView.findViewById(R.id.ivLicenseExpirationIcon)
            if (iVLicenseExpirationIcon != null) {
                missingId = R.id.tvLicenseExpirationDescription
                val tvLicenseExpirationDescription: TextView? =
                    rootView.findViewById(R.id.tvLicenseExpirationDescription)
                if (tvLicenseExpirationDescription != null) {
                    missingId = R.id.tvLicenseExpirationTitle
                    val tvLicenseExpirationTitle: TextView? =
                        rootView.findViewById(R.id.tvLicenseExpirationTitle)
                    if (tvLicenseExpirationTitle != null) {
                        val binding =
                            AutoPaymentErrorViewBinding(view, btnClose, tvLicenseExpirationDescription, tvLicenseExpirationTitle, 1)
                        setBackgroundResource(R.color.yellow_600)
                        btnClose.setOnClickListener {
                            // This goes through the overridden setVisibility, so a dismiss also
                            // notifies the listener. A later state with needShowBanner can show
                            // the view again.
                            visibility = View.GONE
                        }
                        tvLicenseExpirationDescription.movementMethod =
                            LinkMovementMethod.getInstance()
                        return binding
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + (rootView.resources.getResourceName(missingId))
        )
    }
}
