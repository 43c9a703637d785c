/*
 * Lists the products of an order delivery with their declared values and a dismissible banner, all
 * driven by LiveData fields of DeclaredValueVM. A tap on an item makes the view model emit editor
 * args, which the fragment turns into a DeclaredValueEditFragment shown through its child fragment
 * manager. That child's result comes back through the listeners registered in onCreate and reaches
 * the view model. When the view model then publishes an updated bundle, the fragment forwards it
 * to its parent as a fragment result under OrderDeliveryDelegate's DECLARED_VALUE key.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.declared

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.fragment.setFragmentResult

import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentDeclaredValueBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeclaredValueFragment : Hilt_DeclaredValueFragment() {

    var binding: FragmentDeclaredValueBinding by viewBindings()
        private set
    val model: DeclaredValueVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-delivery-declared-items")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Registered in onCreate, before any child editor can be shown, with the model as listener
        // for every RequestKey value, so editor results reach the model even after the view is
        // recreated.
        childFragmentManager.setFragmentResultListeners(
            this@DeclaredValueFragment,
            DeclaredValueVM.RequestKey.values(),
            model
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so observers set up in onViewCreated can use it.
        binding = FragmentDeclaredValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(getString(R.string.field_name_delivery_service_declared_value))
        model.isVisibleBinder.observe(viewLifecycleOwner) { isVisible ->
            with(binding) {
                clDeclaredValueBanner.isVisible = isVisible
            }
        }
        // Closing only sets the LiveData to false on this screen; the observer above then hides
        // the banner.
        binding.btnAlertClose.setOnClickListener { model.isVisibleBinder.value = false }
        val adapter = SimpleAdapter(
            GeoHelperViewBinder(
                model.defaultCurrencyCode,
                model::onPackageItemListener,
                1
            ),
        )
        binding.rvProducts.adapter = adapter
        // toList() gives the adapter a new list instance instead of the view model's own
        // ArrayList.
        model.packageItems.observe(viewLifecycleOwner) { adapter.submitList(it.toList()) }
        model.onShowDeclaredValueDialog.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val editFragment = DeclaredValueEditFragment()
                editFragment.arguments = bundleOf("args" to event.value)
                childFragmentManager.show(editFragment, "TASK_FILTER_PICK_DATE_RANGE")
            }
        }
        model.onDeclaredValueChanged.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // Sends the bundle holding the updated Args to the parent, keyed by the delivery
                // delegate's DECLARED_VALUE request key.
                setFragmentResult(
                    event.value,
                    this@DeclaredValueFragment,
                    OrderDeliveryDelegate.RequestKey.DECLARED_VALUE.toString()
                )
            }
        }
    }
}
