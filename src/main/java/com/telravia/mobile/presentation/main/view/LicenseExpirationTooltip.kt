/*
 * Shows a status strip with the number of license days left and a linked description, visible only
 * for non-null states that do not ask for the full banner. The init block runs Hilt injection
 * through a lazily made component manager, then gives the inflated binding its background and link
 * handling. setState reads licenseExpirationVMModel and fragmentManager to build the description,
 * so callers set both before states arrive. The observeViewModel extensions do this, then feed
 * setLicenseExpirationState from a flow.
 */
package com.telravia.mobile.presentation.main.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeTelraviaSwitchBinding
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM.LicenseExpirationState
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

class LicenseExpirationTooltip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs, 0),
    GeneratedComponentManagerHolder {
    /**
     * This is a property initializer, so the layout is inflated into this view before the init
     * block casts its children.
     */
    val binding: MergeTelraviaSwitchBinding =
        MergeTelraviaSwitchBinding.inflate(LayoutInflater.from(context), this)

    var licenseExpirationVMModel: LicenseExpirationVM? = null
    var fragmentManager: FragmentManager? = null
    private var componentManager: ViewComponentManager? = null
    private var injected = false

    init {
        if (!injected) {
            injected = true
            (generatedComponent() as LicenseExpirationTooltip_GeneratedInjector)
                .injectLicenseExpirationTooltip(this)
        }
        setBackgroundResource(R.drawable.shape_dialog_status_error)
        (binding.tvTitle as AppCompatTextView).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Both accessors create the manager on first use, so the injection call in init and any later
     * lookup share one instance.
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

    // The tooltip is shown only while the full banner is not needed.
    fun setLicenseExpirationState(licenseExpirationState: LicenseExpirationState?) {
        // A null state counts as nothing to show. A repeat hide does not set visibility again, and
        // hiding leaves the texts as last set, so showing again refreshes them.
        if (licenseExpirationState == null || licenseExpirationState.needShowBanner) {
            if (visibility == View.VISIBLE)
                visibility = View.GONE
        } else
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                setState(licenseExpirationState)
            } else
                setState(licenseExpirationState)
    }

    private fun setState(state: LicenseExpirationState) {
        // getQuantityString picks the plural form for leftDays and also formats the number in, so
        // leftDays = 3 selects the form for 3 with 3 substituted. The title gets null while
        // licenseExpirationVMModel is unset.
        val tvSwitchText =
            resources.getQuantityString(
                R.plurals.license_remaining_days,
                state.leftDays,
                state.leftDays
            )
        (binding.vSwitch as AppCompatTextView).text = tvSwitchText
        (binding.tvTitle as AppCompatTextView).text = licenseExpirationVMModel?.getDescription(
            state,
            fragmentManager
        )
    }
}
