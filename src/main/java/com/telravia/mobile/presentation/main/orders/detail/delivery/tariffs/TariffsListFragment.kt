/*
 * Shows the tariff list and relays its two results. The adapter's row taps go to
 * model.onTariffClick, and the model's LiveData drive the list, the loader, the move to the filter
 * screen and the final pick. The filter screen's answer comes back through a fragment result
 * listener under TariffsListVM.KEY_REQUEST_FILTER and goes to model.onFilterResult. Navigation and
 * result events are marked handled when consumed, so a view re-created later doesn't replay them.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentTariffsListBinding
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import com.telravia.mobile.presentation.app.fragment.replace
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint

/**
 * The delivery tariffs of the order's integration delivery service ([TariffsListVM]): a tap hands the
 * tariff back to the opener under the args' request key; the filter button opens [TariffFilterFragment].
 */
@AndroidEntryPoint
class TariffsListFragment : SimpleAnalyticsFragment() {
    val model: TariffsListVM by viewModels()

    var binding: FragmentTariffsListBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-delivery-tariff-list")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this the options menu callbacks below are not called and the filter button never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTariffsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item is handled here; any other item falls through to the default
        // handling.
        if (item.itemId == R.id.mi_filter_filter) {
            model.onFilterClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.field_name_delivery_service_tariff_name)
        // A new adapter is made for each view; its row clicks go straight to the view model.
        val adapter = TariffsAdapter(model::onTariffClick)
        binding.rvTariffsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTariffsList.adapter = adapter

        // Each emitted list replaces the adapter's whole content.
        model.tariffs.observe(viewLifecycleOwner) { adapter.submit(it) }
        model.showLoader.observe(viewLifecycleOwner) { binding.pbTariffsList.isVisible = it }
        // The listener is bound to the view's lifecycle, so it goes away with the view. It uses
        // the same manager that replace() below shows the filter screen in.
        parentFragmentManager.setFragmentResultListener(TariffsListVM.KEY_REQUEST_FILTER, viewLifecycleOwner) { _, result ->
            model.onFilterResult(result)
        }
        model.onNavigateToFilter.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // The view model's args go in under "args", the key that TariffsListVM also reads
                // its own args by.
                val filterFragment = TariffFilterFragment().apply { arguments = bundleOf("args" to event.value) }
                parentFragmentManager.replace(R.id.fcv_main, filterFragment, null)
            }
        }
        model.result.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // The result is set under the opener's request key before this screen pops itself
                // off the back stack.
                setFragmentResult(model.args.requestKey, event.value)
                parentFragmentManager.popBackStack()
            }
        }
    }

    /** One row a tariff: its name (or code) and its description. */
    private class TariffsAdapter(
        private val onClick: (IntegrationDeliveryTariff) -> Unit,
    ) : RecyclerView.Adapter<TariffsAdapter.Holder>() {
        private var items: List<IntegrationDeliveryTariff> = emptyList()

        fun submit(tariffs: List<IntegrationDeliveryTariff>) {
            items = tariffs
            // Every row is rebound on each submit; no diffing is done.
            notifyDataSetChanged()
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The system layout simple_list_item_2 provides both text1 and text2, so the non-null
             * assertions hold.
             */
            val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
            val description: TextView = view.findViewById<TextView>(android.R.id.text2)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val tariff = items[position]
            holder.title.text = tariff.name ?: tariff.code
            holder.description.text = tariff.description
            // Visibility is set on every bind, so a recycled row that showed a description hides
            // it for a tariff that has none.
            holder.description.isVisible = !tariff.description.isNullOrBlank()
            // The listener is set again on each bind, so a recycled row reports the tariff it now
            // shows.
            holder.itemView.setOnClickListener { onClick(tariff) }
        }
    }
}
