/*
 * Shows a customer's subscriptions as a list: each subscription is a switch, and header rows show
 * the description and the name of each message channel. The layout is inflated by hand, then the
 * list gets the divider decoration and a composite adapter built from the two delegates below, and
 * the view model's list is observed. Toggling a switch calls the model's
 * onSubscriptionCheckedChange, which updates its list and sets it on the LiveData again. Each
 * delegate's view type is a SubscriptionViewType ordinal, and the divider decoration reads that
 * type back to choose the line drawn under each row.
 */
package com.telravia.mobile.presentation.main.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ViewEditSubscriptionDescriptionBinding
import com.telravia.mobile.databinding.ViewSubscriptionChannelBinding
import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.model.customer.subscription.MessageChannelEnum
import com.telravia.mobile.model.customer.subscription.SubscriptionDescription
import com.telravia.mobile.presentation.main.news.EventObserver
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEditCustomerSubscriptionBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditCustomerSubscriptionFragment : Hilt_EditCustomerSubscriptionFragment() {

    private var binding: FragmentEditCustomerSubscriptionBinding by viewBindings()

    val model by viewModels<EditCustomerSubscriptionVM>()

    /**
     * Built once per fragment instance, on first use in onViewCreated, so a recreated view gets
     * the same adapter set on its new RecyclerView.
     */
    val customerSubscriptioAdapter by lazy {
        CompositeAdapter.Builder()
            .add(SubscriptionDelegate())
            .add(SubscriptionListDelegate())
            .build()
    }

    override val sceneDesc get() = AnalyticsSceneDesc("customer-edit-subscription")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the transitions are in place before the view is created.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout params, and the fragment
        // manager adds the view itself.
        val view = inflater.inflate(R.layout.fragment_edit_customer_subscription, container, false)
        // If the layout has no rvCustomerSubscription, this fails at once with an exception naming
        // the missing ID, rather than failing later with a null list.
        val rvCustomerSubscription = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvCustomerSubscription)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvCustomerSubscription)}")
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // here.
        binding = FragmentEditCustomerSubscriptionBinding((view as ConstraintLayout), rvCustomerSubscription)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.customer_subscription_label)
        // Each view creation brings a fresh RecyclerView, so the decoration is added once per
        // list, not once per fragment.
        binding.rvCustomerSubscription.addItemDecoration(
            EditCustomerSubscriptionListDividerDecoration(requireContext())
        )
        binding.rvCustomerSubscription.adapter = customerSubscriptioAdapter

        // Observed with the view's lifecycle owner, so the observation ends when the view is
        // destroyed and starts again on a recreated view.
        model.customerSubscriptionsLiveData.observe(viewLifecycleOwner, EventObserver(22, this))
    }

    /**
     * A subscription row: its switch shows the subscription's name and state, and a toggle by the
     * user goes to the model.
     */
    inner class SubscriptionDelegate : ViewBindingViewBinder<CustomerSubscription, ViewEditSubscriptionDescriptionBinding>() {
        // The list's divider decoration reads a row's view type as a SubscriptionViewType ordinal.
        override val viewType = SubscriptionViewType.SUBSCRIPTION.ordinal

        /**
         * The layout's root is the switch itself, so the same view is passed as both the binding's
         * root and its switch.
         */
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val switch = inflater.inflate(R.layout.view_edit_subscription_description, parent, false) as SwitchMaterial
            return ViewEditSubscriptionDescriptionBinding(switch, switch)
        }

        override fun bind(binding: ViewEditSubscriptionDescriptionBinding, item: CustomerSubscription) {
            val switch = binding.switchMaterialSubscription as SwitchMaterial
            switch.text = item.subscription.name
            // The state is set with no listener, so drawing a row reports no toggle.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = item.subscribed
            // The listener captures this bind's item, so a recycled row reports toggles for the
            // item it now shows.
            switch.setOnCheckedChangeListener { _, isChecked -> model.onSubscriptionCheckedChange(item, isChecked) }
        }

        /**
         * Rows are matched by subscription id, so a changed subscribed flag updates the same row
         * and does not replace it.
         */
        override fun areItemsTheSame(oldItem: CustomerSubscription, newItem: CustomerSubscription): Boolean =
            oldItem.subscription.id == newItem.subscription.id

        /**
         * A copy with a different subscribed value compares unequal here, so the row is bound
         * again with the new state.
         */
        override fun areContentsTheSame(oldItem: CustomerSubscription, newItem: CustomerSubscription): Boolean =
            oldItem == newItem
    }

    /**
     * The list's headers: the description above the channels ([SubscriptionDescription]) and each
     * channel's name ([MessageChannelEnum]) above its subscriptions.
     */
    inner class SubscriptionListDelegate : ViewBindingViewBinder<Any, ViewSubscriptionChannelBinding>() {
        override val viewType = SubscriptionViewType.CHANNEL.ordinal

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ViewSubscriptionChannelBinding.inflate(inflater, parent)

        override fun bind(binding: ViewSubscriptionChannelBinding, item: Any) {
            // The status icon is hidden on every header row in this list.
            binding.ivSubscriptionStatus.isVisible = false
            // The description header picks its text from hasAnyNotSystem; EMAIL, SMS and WABA get
            // string resources, and any other item shows its toString.
            binding.tvSubscriptionName.text = when (item) {
                is SubscriptionDescription -> getString(
                    if (item.hasAnyNotSystem) R.string.edit_subscription_description else R.string.edit_subscription_chanels_description
                )
                MessageChannelEnum.EMAIL -> getString(R.string.email)
                MessageChannelEnum.SMS -> getString(R.string.sms)
                MessageChannelEnum.WABA -> getString(R.string.channel_type_whatsapp)
                else -> item.toString()
            }
        }

        /**
         * Any two SubscriptionDescription items count as the same row, so a changed description
         * updates the header in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem || (oldItem is SubscriptionDescription && newItem is SubscriptionDescription)

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
