/*
 * Shows the list of analytics widget kinds a user can add and opens the edit screen for the one
 * tapped. The view model's listAnalyticsTypeLiveData feeds the adapter, and its row binder calls
 * onGoTo on each tap. onGoTo does one of two things. For a locked item it may show a
 * locked-feature dialog through the injected ILockedFeaturesImpl. Otherwise it builds a default
 * AnalyticsWidget for the type, puts it in a new edit fragment's arguments under
 * "KEY_REQUEST_ANALYTICS", and swaps that fragment into R.id.fcv_main of the parent manager.
 * onViewCreated reads binding, which onCreateView assigns, so that order is required.
 */
package com.telravia.mobile.presentation.main.analytics.add

import com.telravia.mobile.getDrawableCompat
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.itemdecoration.DividerOffsetDecoration
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentAddAnalyticsWidgetBinding
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.order.payment.PaymentStatus
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetVM.AnalyticsTypeItem
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.EditAnalyticsCallsByManagerFragment
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.EditAnalyticsCallsByTypeFragment
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.EditAnalyticsDlgConversionFragment
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.EditAnalyticsOverdueDialogsByChannelFragment
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.EditAnalyticsOverdueDialogsByUserFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.EditAnalyticsAvgSaleFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.EditAnalyticsExpiredOrderFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.EditAnalyticsIncomeFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.EditAnalyticsMarginFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.EditAnalyticsSalesFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.EditAnalyticsStatusGroupsFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.EditAnalyticsUnpaidOrdersFragment
import com.telravia.mobile.presentation.main.analytics.widget.tasks.EditAnalyticsTasksFragment
import com.telravia.mobile.presentation.main.more.MoreOptionViewBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injection sets iLockedFeatures, through the Hilt_AddAnalyticsWidgetFragment superclass,
 * when the fragment attaches. That happens before any row can be tapped, so onGoTo can rely on the
 * lateinit field.
 */
@AndroidEntryPoint
class AddAnalyticsWidgetFragment : Hilt_AddAnalyticsWidgetFragment() {

    /**
     * A getter rather than a stored value, so a new AnalyticsSceneDesc with the fixed key
     * "analytics-add-widget" is built on each read.
     */
    override val sceneDesc get() = AnalyticsSceneDesc("analytics-add-widget")

    /**
     * Assigned in onCreateView and first read in onViewCreated, so any code that touches views
     * must run after inflation.
     */
    private var binding: FragmentAddAnalyticsWidgetBinding by viewBindings()
    /**
     * viewModels() scopes the view model to this fragment, so the type list outlives configuration
     * changes for as long as the fragment lives.
     */
    private val model: AddAnalyticsWidgetVM by viewModels()

    /**
     * Used only by the locked branch of onGoTo. As a lateinit var it throws if read before
     * injection.
     */
    @Inject
    lateinit var iLockedFeatures: ILockedFeaturesImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so the transitions stay set when the
        // view is rebuilt from the back stack.
        setHorizontalNavigationTransitions()
    }

    /**
     * Created with the fragment and kept across view recreations. onViewCreated hands this same
     * instance to each new RecyclerView. Rows bound by MoreOptionViewBinder send their taps to
     * onGoTo.
     */
    val adapter = SimpleAdapter(
        MoreOptionViewBinder(2, ::onGoTo)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container here. The fragment manager attaches the returned root itself.
        binding = FragmentAddAnalyticsWidgetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the activity's title, not a view inside this fragment. Nothing here restores the
        // old title when this screen is left.
        requireActivity().setTitle(R.string.add_widget)

        binding.rvAnalyticsType.adapter = adapter
        // Each onViewCreated gets a freshly inflated RecyclerView, so adding the divider
        // decoration here does not stack duplicates when the view is rebuilt.
        binding.rvAnalyticsType.addItemDecoration(DividerOffsetDecoration(getDrawableCompat(requireContext(), R.drawable.divider_horizontal_offset), 0))

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        // LiveData redelivers the latest list to the next view's observer, and the long-lived
        // adapter simply takes it.
        model.listAnalyticsTypeLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    /**
     * There are two paths. A locked item never opens an edit screen: only OverdueDialogsByChannel
     * and OverdueDialogsByUser show a locked-feature dialog, and any other locked type falls to
     * else, so the tap does nothing. An unlocked item gets a new edit fragment with a prefilled
     * widget.
     */
    private fun onGoTo(item: AnalyticsTypeItem) {
        if (item.isLocked) {
            when (item.type) {

                // The two locked branches differ only in request key string and
                // ILockedFeatures.Type. Both dialogs go to childFragmentManager, which ties them
                // to this fragment.
                AnalyticsType.OverdueDialogsByChannel -> iLockedFeatures.showLockedFeatureDialog(
                    childFragmentManager,
                    "KEY_REQUEST_LOCKED_FEATURE_OVERDUE_DIALOGS_CHANNELS",
                    ILockedFeatures.Type.LOCKED_FEATURE_OVERDUE_DIALOGS_CHANNELS
                )
                AnalyticsType.OverdueDialogsByUser -> iLockedFeatures.showLockedFeatureDialog(
                    childFragmentManager,
                    "KEY_REQUEST_LOCKED_FEATURE_OVERDUE_DIALOGS_USERS",
                    ILockedFeatures.Type.LOCKED_FEATURE_OVERDUE_DIALOGS_USERS
                )

                else -> Unit
            }
        } else {
            val type: AnalyticsType = item.type
            // Resolved once, at tap time, from the type's string resource and stored in the widget
            // as plain text. A later locale change does not rename a widget created here.
            val title: String = getString(type.title)

            // This when is used as an expression with no else, so adding a value to AnalyticsType
            // stops compilation until a branch is written here. Every branch puts an
            // AnalyticsWidget under "KEY_REQUEST_ANALYTICS" with a NOTHING order and period
            // MONTH_LAST. The branches differ in widget type, fragment class, switch enum and
            // filter class.
            val fragment: Fragment = when (type) {
                // Sales, Income, AvgSale and Margin share one shape: AnalyticsSwitch.Order and an
                // empty OrderFilter. Only the widget type and edit fragment change between them.
                AnalyticsType.Sales -> EditAnalyticsSalesFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.Sales(),
                        order = AnalyticsSwitch.Order.NOTHING,
                        filter = OrderFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                AnalyticsType.Income -> EditAnalyticsIncomeFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.Income(),
                        order = AnalyticsSwitch.Order.NOTHING,
                        filter = OrderFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                AnalyticsType.AvgSale -> EditAnalyticsAvgSaleFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.AvgSale(),
                        order = AnalyticsSwitch.Order.NOTHING,
                        filter = OrderFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                AnalyticsType.Margin -> EditAnalyticsMarginFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.Margin(),
                        order = AnalyticsSwitch.Order.NOTHING,
                        filter = OrderFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // Keeps the empty OrderFilter but takes its order from
                // AnalyticsSwitch.StatusGroups instead of AnalyticsSwitch.Order.
                AnalyticsType.StatusGroups -> EditAnalyticsStatusGroupsFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.StatusGroups(),
                        order = AnalyticsSwitch.StatusGroups.NOTHING,
                        filter = OrderFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // Starts from an empty AnalyticsChatsFilter, the same filter class the two
                // overdue-dialog widgets use.
                AnalyticsType.DlgConversion -> EditAnalyticsDlgConversionFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.DlgConversion(),
                        order = AnalyticsSwitch.Tasks.NOTHING,
                        filter = AnalyticsChatsFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // Unlike the other order widgets, this one starts with an OrderFilter preset to
                // one PaymentStatus.Set1 built from literals that include "not-paid". UnpaidOrders
                // below builds the identical preset, so a change to one likely belongs in both.
                AnalyticsType.ExpiredOrders -> EditAnalyticsExpiredOrderFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.ExpiredOrders(),
                        order = AnalyticsSwitch.Order.NOTHING,
                        filter = OrderFilter(
                            paymentStatuses = listOf(PaymentStatus.Set1(
                                "1",
                                "not-paid",
                                true,
                                true,
                                false,
                                "\u041d\u0435 \u043e\u043f\u043b\u0430\u0447\u0435\u043d",
                                null,
                            )),
                        ),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // Carries the same payment-status preset as ExpiredOrders. Only the widget type
                // and the edit fragment differ.
                AnalyticsType.UnpaidOrders -> EditAnalyticsUnpaidOrdersFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.UnpaidOrders(),
                        order = AnalyticsSwitch.Order.NOTHING,
                        filter = OrderFilter(
                            paymentStatuses = listOf(PaymentStatus.Set1(
                                "1",
                                "not-paid",
                                true,
                                true,
                                false,
                                "\u041d\u0435 \u043e\u043f\u043b\u0430\u0447\u0435\u043d",
                                null,
                            )),
                        ),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // Pairs an empty TaskFilter with AnalyticsSwitch.Tasks.
                AnalyticsType.Tasks -> EditAnalyticsTasksFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.Tasks(),
                        order = AnalyticsSwitch.Tasks.NOTHING,
                        filter = TaskFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // Reached only when the item is unlocked. For a locked item of this type, onGoTo
                // shows the dialog and never gets here.
                AnalyticsType.OverdueDialogsByUser -> EditAnalyticsOverdueDialogsByUserFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.OverdueDialogsByUser(),
                        order = AnalyticsSwitch.OverdueDialogsByUser.NOTHING,
                        filter = AnalyticsChatsFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // As with the by-user widget, reached only when unlocked. It differs from that
                // branch only in widget type, switch enum and edit fragment.
                AnalyticsType.OverdueDialogsByChannel -> EditAnalyticsOverdueDialogsByChannelFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.OverdueDialogsByChannel(),
                        order = AnalyticsSwitch.OverdueDialogsByChannel.NOTHING,
                        filter = AnalyticsChatsFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                // Both call widgets start from an empty CallStatisticsFilter. CallsByManager and
                // CallsByType each use their own switch enum and edit fragment.
                AnalyticsType.CallsByManager -> EditAnalyticsCallsByManagerFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.CallsByManager(),
                        order = AnalyticsSwitch.CallsByManager.NOTHING,
                        filter = CallStatisticsFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

                AnalyticsType.CallsByType -> EditAnalyticsCallsByTypeFragment().apply {
                    arguments = bundleOf("KEY_REQUEST_ANALYTICS" to AnalyticsWidget(
                        title = title,
                        type = AnalyticsWidget.Type.CallsByType(),
                        order = AnalyticsSwitch.CallsByType.NOTHING,
                        filter = CallStatisticsFilter(),
                        period = AnalyticsPeriodRelative.MONTH_LAST,
                    ))
                }

            }

            // The chosen edit screen goes to Extensions.replace together with the parent fragment manager
            // and the R.id.fcv_main container. This fragment does not host it in its own child
            // manager.
            parentFragmentManager.replace(R.id.fcv_main, fragment, null)
        }
    }

}
