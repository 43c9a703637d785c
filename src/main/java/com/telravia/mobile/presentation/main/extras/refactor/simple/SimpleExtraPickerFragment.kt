/*
 * Shows a picker screen whose rows and selection come from the ExtraPickerArgs that
 * SimpleExtraPickerVM.newInstance stores in the fragment's arguments under ARGS. The same bundle
 * feeds the view model's saved state, and sceneDesc reads it again on each access to name the
 * analytics scene after the request key.
 */
package com.telravia.mobile.presentation.main.extras.refactor.simple

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.domain.TaskConstants.TaskFilterRequestKey
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.chats.filter.ChatFilterVM
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM.Companion.ARGS
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate.RequestKey
import com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffFilterVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Unit type argument matches the view model's ExtraPickerVM<Unit>, whose filter never changes.
 */
@AndroidEntryPoint
open class SimpleExtraPickerFragment : Hilt_SimpleExtraPickerFragment<Unit>() {

    /**
     * viewModels() passes the fragment's arguments into the view model's SavedStateHandle, which
     * is how the model finds its args under ARGS.
     */
    override val model: SimpleExtraPickerVM by viewModels()

    @Inject
    lateinit var iCharts: IChats

    /**
     * Built on first access rather than at construction.
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy { createListAdapter() }

    override val sceneDesc: AnalyticsSceneDesc? get() {
        // Recomputed on every read; throws when the arguments hold no parcelable under ARGS,
        // because getParcelable then returns null.
        val requestKey = requireArguments().getParcelable<ExtraPickerArgs>(ARGS)!!.requestKey
        // Fails fast when the chats dependency has not been injected.
        iCharts
        // Branches are tried in order and the first match wins; null means no scene. For example,
        // a key of REQUEST_KEY_CHART_TYPE followed by any suffix still maps to the line-chart
        // scene through startsWith.
        return when {
            requestKey == ChatFilterVM.RequestKey.PICK_SORTING.toString() -> AnalyticsSceneDesc("chat-filter-sort")

            requestKey == ChatFilterVM.RequestKey.PICK_TYPE.toString() -> AnalyticsSceneDesc("chat-filter-dialogs")

            requestKey == ChatFilterVM.RequestKey.PICK_CHANNELS.toString() -> AnalyticsSceneDesc("chat-filter-channels")

            requestKey == ChatFilterVM.RequestKey.PICK_LAST_MESSAGE_TYPE.toString() -> AnalyticsSceneDesc("chat-filter-last-message-authors")

            requestKey == RequestKey.PICK_DELIVERY_PAYER.toString() -> AnalyticsSceneDesc("order-edit-delivery-payer-type")

            // The checkbox and choice delivery field keys share one scene.
            requestKey == RequestKey.PICK_DELIVERY_CHECKBOX_FIELD.toString() ||
                    requestKey == RequestKey.PICK_DELIVERY_CHOICE_FIELD.toString() -> AnalyticsSceneDesc("order-edit-delivery-data-field")

            requestKey == TariffFilterVM.RequestKey.PICK_TARIFF.toString() -> AnalyticsSceneDesc("order-edit-delivery-tariff-list-filter-tariff")

            requestKey == TariffFilterVM.RequestKey.PICK_DELIVERY_TYPE.toString() -> AnalyticsSceneDesc("order-edit-delivery-tariff-list-filter-type")

            // Call filter keys are compared as plain strings, not enum names.
            requestKey == "KEY_REQUEST_CALL_TYPE" -> AnalyticsSceneDesc("call-filter-type")

            requestKey == "KEY_REQUEST_CALL_RESULT" -> AnalyticsSceneDesc("call-filter-result")

            requestKey == TaskFilterRequestKey.PICK_TASK_TERM.toString() -> AnalyticsSceneDesc("task-filter-term")

            requestKey.startsWith("REQUEST_KEY_CHART_TYPE") -> AnalyticsSceneDesc("analytics-parameter-line-chart-type")

            requestKey.startsWith("REQUEST_KEY_ANALYTICS_ORDER_TYPE") -> AnalyticsSceneDesc("analytics-parameter-order-kind")

            requestKey.startsWith("REQUEST_KEY_MG_CHANNELS") -> AnalyticsSceneDesc("analytics-parameter-dialog-channel")

            else -> null
        }
    }
}
