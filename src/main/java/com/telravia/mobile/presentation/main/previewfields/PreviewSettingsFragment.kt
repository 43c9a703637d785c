/*
 * Settings screen for choosing which preview fields are shown for orders or customers, built on
 * the shared settings fragment. It supplies its view model, an analytics scene picked from the
 * calling screen's key, a header whose clear action calls the view model, and a title picked by
 * owner type.
 */
package com.telravia.mobile.presentation.main.previewfields

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.base.AbstractSettingsFragment
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.previewfields.models.FieldsHeader
import com.telravia.mobile.presentation.main.previewfields.viewbinders.FieldsHeaderViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewSettingsFragment : Hilt_PreviewSettingsFragment<PreviewFieldsOwnerPresentation>() {
    override val viewModel: PreviewSettingsVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc? get() {
        // This getter reads the arguments again on every access. It throws if no "args" parcelable
        // was passed.
        val args = requireArguments().getParcelable<AbstractSettingsVM.Args<*>>("args")!!
        // Only the two known source keys get a scene. Any other key gives null.
        return when (args.sourceFragmentKey) {
            "UPDATE_ORDERS_PREVIEW_FIELDS" -> AnalyticsSceneDesc("order-filter-list-preferences")
            "UPDATE_CUSTOMERS_PREVIEW_FIELDS" -> AnalyticsSceneDesc("customer-filter-list-preferences")
            else -> null
        }
    }

    override val headerViewBinder: Pair<Class<FieldsHeader>, FieldsHeaderViewBinder> get() {
        // Each access builds a new binder. Its clear callback forwards to onClearClick on the view
        // model.
        return FieldsHeader::class.java to FieldsHeaderViewBinder(10) { viewModel.onClearClick() }
    }

    override val title: String get() {
        // The when has no else branch, so it compiles only while these two cases cover every owner
        // type. A new owner kind needs its own title here.
        return requireContext().getString(
            when (viewModel.args.owner) {
                is PreviewFieldsOwnerPresentation.OrderPreviewFieldsOwnerPresentation -> R.string.orders_view_settings_fragment_title
                is PreviewFieldsOwnerPresentation.CustomerPreviewFieldsOwnerPresentation -> R.string.customers_view_settings_fragment_title
            }
        )
    }
}
