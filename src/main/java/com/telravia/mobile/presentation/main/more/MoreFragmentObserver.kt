/*
 * Routes LiveData emissions for the More screen into view updates. The `kind` value passed at
 * construction picks one branch of `onChanged(Any)`: promo banners, the user header with its
 * status buttons, the settings-driven option grid, or, for kinds 2 and 3, `onChanged(Event)`,
 * which shows a one-shot dialog. Every branch reads `fragment`'s bindings, models and injected
 * helpers directly, so it must only run while the fragment's view and adapter exist. For the
 * option grid, the list is built first and then rebuilt with first-row and last-row flags for a
 * three-column layout before it goes to the adapter.
 */
package com.telravia.mobile.presentation.main.more

import com.telravia.mobile.domain.repository.getSettings
import com.telravia.mobile.presentation.app.utils.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.presentation.app.model.AbstractUserKt
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.SettingsRepositoryImpl
import com.telravia.mobile.domain.repository.getSettings
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.model.user.UserStatusType
import com.telravia.mobile.presentation.app.toast.BannerCloseListener
import com.telravia.mobile.presentation.main.more.model.Analytics
import com.telravia.mobile.presentation.main.more.model.CallerId
import com.telravia.mobile.presentation.main.more.model.Calls
import com.telravia.mobile.presentation.main.more.model.DeliveryRoute
import com.telravia.mobile.presentation.main.more.model.DesignInfo
import com.telravia.mobile.presentation.main.more.model.DevMode
import com.telravia.mobile.presentation.main.more.model.MoreOptions
import com.telravia.mobile.presentation.main.more.model.Products
import com.telravia.mobile.presentation.main.more.model.Security
import com.telravia.mobile.presentation.main.more.model.Support
import com.telravia.mobile.presentation.main.more.model.UpdateAvailable
import com.telravia.mobile.presentation.main.promo.YearResultsDialogFragment
import com.telravia.mobile.presentation.view.PromoBanner
import com.telravia.mobile.repository.AnalyticsWidgetRepositoryImpl

/**
 * Observer used by [MoreFragment]; [kind] selects what is observed:
 * 0 - promo banners, 1 - current user, 2 - year results event,
 * 3 - exit question event, anything else - more screen settings.
 */
class MoreFragmentObserver(private val fragment: MoreFragment, private val kind: Int) : Observer<Any> {

    /**
     * Consumes an `Event` at most once. `kind` 2 opens the year results dialog, and every other
     * kind that reaches here asks whether to exit. The `handled` flag is set before any UI work,
     * so the same `Event` object delivered again does nothing.
     */
    fun onChanged(event: Event<*>) {
        when (kind) {
            2 -> {
                if (!event.handled) {
                    event.handled = true
                    // The cast assumes year-result events carry `AggregatedStatistics`; any other
                    // payload throws `ClassCastException`.
                    val statistics = event.value as AggregatedStatistics
                    // Fails fast if the injected year results helper is not initialized
                    fragment.iYearResults
                    val childFragmentManager = fragment.childFragmentManager
                    val dialog = YearResultsDialogFragment()
                    val bundle = Bundle()
                    // The statistics travel as a parcelable argument under
                    // `KEY_AGGREGATED_STATISTICS`, which `YearResultsDialogFragment` is expected
                    // to read back.
                    bundle.putParcelable("KEY_AGGREGATED_STATISTICS", statistics)
                    dialog.arguments = bundle
                    childFragmentManager.show(dialog)
                }
            }
            else -> {
                if (!event.handled) {
                    event.handled = true
                    // The event is already consumed at this point, so if the activity window is
                    // not shown the exit question is dropped rather than postponed.
                    if (fragment.requireActivity().window.decorView.isShown) {
                        val builder = MaterialAlertDialogBuilder(fragment.requireActivity())
                        builder.setTitle(R.string.profile_exit_question)
                        builder.setMessage(R.string.profile_exist_message_question)
                        // Cancel just dismisses the dialog. Yes goes to
                        // `MoreFragmentDialogListener` with code 0 and this fragment.
                        builder.setNegativeButton(R.string.all_cancel, null)
                            .setPositiveButton(R.string.yes, MoreFragmentDialogListener(0, fragment))
                            .create().show()
                    }
                }
            }
        }
    }

    /**
     * Entry point for `Observer`. `kind` decides how `value` is cast, so a mismatched `kind` and
     * LiveData type fails with `ClassCastException`.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val banners = value as PromoBanners
                val bannerContainer = fragment.binding.flBannerContainer
                // The container is hidden when no banner applies. Its old children are only
                // cleared on the visible path.
                bannerContainer.visibility = if (banners.hasAny) View.VISIBLE else View.GONE
                if (banners.hasAny) {
                    // Clearing first keeps repeated emissions from stacking duplicate banners.
                    fragment.binding.flBannerContainer.removeAllViews()
                    val isYearResultsBannerAvailable = banners.isYearResultsBannerAvailable
                    if (isYearResultsBannerAvailable) {
                        val iYearResults = fragment.iYearResults
                        val context = fragment.requireContext()
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.inflate_year_results_banner, fragment.binding.flBannerContainer, false)
                        // Throws with the resource name if the layout lacks the banner view,
                        // matching generated view-binding behaviour.
                        val banner = ViewBindings.findChildViewById<PromoBanner>(view, R.id.banner)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.banner)
                            )
                        val root = view as FrameLayout
                        banner.onCloseListener = BannerCloseListener(17, iYearResults)
                        fragment.binding.flBannerContainer.addView(root)
                        // Click code 0 marks the year results banner for
                        // `MoreFragmentClickListener`.
                        root.setOnClickListener(MoreFragmentClickListener(fragment, 0))
                    }
                    if (banners.isV11PromoBannerAvailable) {
                        val iV11Promo = fragment.iV11Promo
                        val context = fragment.requireContext()
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.inflate_v11_promo_banner, fragment.binding.flBannerContainer, false)
                        val banner = ViewBindings.findChildViewById<PromoBanner>(view, R.id.v11Banner)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.v11Banner)
                            )
                        val root = view as FrameLayout
                        banner.onCloseListener = BannerCloseListener(16, iV11Promo)
                        // When both banners are shown, the second one gets a `grid_2` top margin.
                        // The cast requires the container to produce `LinearLayout.LayoutParams`.
                        if (isYearResultsBannerAvailable) {
                            val params = root.layoutParams as LinearLayout.LayoutParams
                            params.topMargin = root.resources.getDimension(R.dimen.grid_2).toInt()
                            root.layoutParams = params
                        }
                        fragment.binding.flBannerContainer.addView(root)
                        // Click code 1 marks the v11 promo banner.
                        root.setOnClickListener(MoreFragmentClickListener(fragment, 1))
                    }
                }
            }
            1 -> {
                val me = value as Me
                val user = me.user
                val header = fragment.headerBinding
                // The avatar falls back to the "?" placeholder when initials cannot be formed from
                // a missing nickname.
                header.vAvatar.setCustomerAvatar(user?.photoUrl, AbstractUserKt.formatAsInitials(user?.nickName) ?: "?")
                header.tvUser.text = user?.nickName
                // Reads CRM settings through the concrete `SettingsRepositoryImpl`; a null result
                // leaves the CRM line empty.
                val crmSettings = (fragment.model.settingsRepository as SettingsRepositoryImpl).getSettings()
                header.tvCrm.text = crmSettings?.host
                val statusGroup = fragment.binding.mbtgMoreUserStatus
                // Listeners are removed before `performClick`, so selecting the current status
                // programmatically does not reach the checked listener added below as if the user
                // had changed it.
                statusGroup.clearOnButtonCheckedListeners()
                // A null user or an unlisted status leaves the button group as it was.
                when (me.user?.status) {
                    UserStatusType.FREE -> fragment.binding.btnMoreUserStatusFree.performClick()
                    UserStatusType.BUSY -> fragment.binding.btnMoreUserStatusBusy.performClick()
                    UserStatusType.DINNER -> fragment.binding.btnMoreUserStatusDinner.performClick()
                    UserStatusType.BREAK -> fragment.binding.btnMoreUserStatusBreak.performClick()
                    else -> {}
                }
                statusGroup.addOnButtonCheckedListener(MoreFragmentCheckedListener(0, fragment))
            }
            2, 3 -> onChanged(value as Event<*>)
            else -> {
                val settings = value as MoreSettings
                // Throws if the adapter has been cleared, so this branch relies on the fragment
                // view being alive.
                val adapter = fragment._adapter!!

                val data = settings.run {

                    val shouldShowProducts =
                        settings.settings.mgSettings.enabled == true
                    val supportBadgeText: String =
                        settings.supportBadgeNumber.toString()
                    val supportBadgeIsEnabled =
                        settings.supportBadgeNumber > 0
                    val updateAvailableBadgeText: String =
                        (if (settings.isUpdateAvailableVisible) 1 else 0).toString()
                    val updateAvailableBadgeIsEnabled =
                        settings.isUpdateAvailableVisible
                    val security =
                        fragment.passcodeIsEnabled
                    val callerId =
                        settings.isCallerIdEnabled
                    val deliveryNavigator =
                        !settings.isDeliveryNavigatorTariffCompatible
                    val shouldShowDesignInfo =
                        fragment.model.isDebug
                    val shouldShowModelInfo =
                        settings.isDevModeEnabled

                    // Insertion order is the grid order. Security and CallerId are always present,
                    // and the rest depend on settings. Row flags are placeholders here and are
                    // replaced below.
                    buildList<MoreOptions> {
                        if (shouldShowProducts) add(Products(false, false))
                        if (settings.isSupportVisible) add(
                            Support(
                                supportBadgeText,
                                supportBadgeIsEnabled,
                                false,
                                false
                            )
                        )
                        add(Security(security, false, false))
                        add(CallerId(callerId, false, false))
                        if (settings.isDeliveryNavigatorEnabled) add(DeliveryRoute(deliveryNavigator, false, false))
                        if (settings.isAnalyticsEnabled) {
                            // Reads `KEY_ANALYTICS_FIRST_LAUNCH` straight from the repository's
                            // preferences; a missing key counts as new.
                            val analyticsIsNew =
                                (fragment.model.analyticsWidgetRepository as AnalyticsWidgetRepositoryImpl)
                                    .settingsSharedPreferences
                                    .getBoolean("KEY_ANALYTICS_FIRST_LAUNCH", true)
                            add(Analytics(false, false, analyticsIsNew))
                        }
                        if (updateAvailableBadgeIsEnabled) add(
                            UpdateAvailable(
                                updateAvailableBadgeText,
                                updateAvailableBadgeIsEnabled,
                                false,
                                false
                            )
                        )
                        if (settings.isCallsEnabled) add(Calls(false, false))
                        if (shouldShowDesignInfo) add(DesignInfo(false, false))
                        if (shouldShowModelInfo) add(DevMode(false, true))
                    }
                }

                val totalItems = data.size
                val itemsPerRow = 3
                // Example with 7 items: remainder 1, so the last row starts at index 6. With 6
                // items, remainder 0 gives a start of 3. With 2 items, the start is 0, so both
                // items are in the first and last row.
                val remainder = totalItems % itemsPerRow

                // Calculate the starting index of the last row
                val lastRowStartIndex = if (remainder == 0) totalItems - itemsPerRow else totalItems - remainder

                // Each item is copied with its computed row flags while its own fields are kept,
                // for example Support's badge and Analytics' `isNew`.
                val updatedData = data.mapIndexed { index, item ->
                    val isFirstRow = index < itemsPerRow
                    val isLastRow = index >= lastRowStartIndex

                    // This when is used as the lambda's value. A new MoreOptions subtype needs a
                    // branch here, or it keeps its old row flags.
                    when (item) {
                        is Products -> Products(isFirstRow, isLastRow)
                        is Support -> Support(item.badgeText, item.badgeIsEnabled, isFirstRow, isLastRow)
                        is Security -> Security(item.isEnabled, isFirstRow, isLastRow)
                        is CallerId -> CallerId(item.isEnabled, isFirstRow, isLastRow)
                        is DeliveryRoute -> DeliveryRoute(item.isLocked, isFirstRow, isLastRow)
                        is Analytics -> Analytics(isFirstRow, isLastRow, item.isNew)
                        is UpdateAvailable -> UpdateAvailable(item.badgeText, item.badgeIsEnabled, isFirstRow, isLastRow)
                        is Calls -> Calls(isFirstRow, isLastRow)
                        is DesignInfo -> DesignInfo(isFirstRow, isLastRow)
                        is DevMode -> DevMode(isFirstRow, isLastRow)
                        else -> item
                    }
                }

                // Submits a fresh list on every emission; the adapter decides which rows change.
                adapter.submitList(updatedData)
            }
        }
    }
}
