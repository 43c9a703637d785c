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
     * Created once per fragment, not per view. After the view is recreated, the same adapter is
     * attached again to the new RecyclerView.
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
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edit_customer_subscription, container, false)
        // The binding is built by hand, so a layout without rvCustomerSubscription fails here with
        // the resource name in the message.
        val rvCustomerSubscription = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvCustomerSubscription)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvCustomerSubscription)}")
        // The cast assumes the root of the layout is a ConstraintLayout. Any other root throws
        // ClassCastException.
        binding = FragmentEditCustomerSubscriptionBinding((view as ConstraintLayout), rvCustomerSubscription)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.customer_subscription_label)
        // Each new view gets its own RecyclerView, so only one decoration is added to it.
        binding.rvCustomerSubscription.addItemDecoration(
            EditCustomerSubscriptionListDividerDecoration(requireContext())
        )
        binding.rvCustomerSubscription.adapter = customerSubscriptioAdapter

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed. This
        // avoids updates reaching a stale binding.
        model.customerSubscriptionsLiveData.observe(viewLifecycleOwner) { customerSubscriptionList ->
            customerSubscriptioAdapter.submitList(customerSubscriptionList.toList())
        }
    }
}
