/*
 * Runs a filter screen for delivery tariffs. The user picks a tariff and a delivery type through a
 * shared extra-picker screen, sees a live count of matching tariffs on the submit button, and can
 * either reset or submit. The fragment only watches TariffFilterVM LiveData and writes the user's
 * choices back into it. Picker results arrive through listeners registered on
 * parentFragmentManager for every TariffFilterVM.RequestKey. On submit, the filter is published
 * under the caller's request key, or null when it equals the default, and the screen pops itself.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.core.android.toLocalizedString
import com.telravia.core.call
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentTariffsFilterBinding
import com.telravia.mobile.model.delivery.DeliveryTariffType
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.replace
import com.telravia.mobile.presentation.app.fragment.setFragmentResultListeners
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TariffFilterFragment : Hilt_TariffFilterFragment() {
    val model: TariffFilterVM by viewModels()

    var binding: FragmentTariffsFilterBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-delivery-tariff-list-filter")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call the framework never invokes onCreateOptionsMenu or
        // onPrepareOptionsMenu, so the reset item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTariffsFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reset, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // onPrepareOptionsMenu can run many times, and each run receives a menu object. Clearing
        // earlier observers first keeps a single observer, bound to the latest menu, instead of
        // piling up observers that toggle stale menus.
        model.showReset.removeObservers(viewLifecycleOwner)
        model.showReset.observe(viewLifecycleOwner) { showReset ->
            menu.findItem(R.id.mi_reset_reset)?.isVisible = showReset
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_reset_reset -> {
                // A copy is stored, so later edits to the current filter never touch the shared
                // default instance.
                model.currentFilter.value = TariffFilterVM.DEFAULT_FILTER.copy()
                val filter = model.currentFilter.value
                // The filter now equals the default, so this evaluates to false and the reset item
                // hides.
                model._showReset.value = filter != null && filter != TariffFilterVM.DEFAULT_FILTER
                // Recomputes the matching count for the reset filter, which feeds the totalCount
                // observer below.
                model.updateCount()
                true
            }

            else -> false
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The picker screens report their selections through these request keys, and the view
        // model is passed as the receiver.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TariffFilterVM.RequestKey.values(),
            model
        )

        requireActivity().setTitle(R.string.filters)

        model.tariffName.observe(viewLifecycleOwner) { text ->
            binding.silTariffsFilterTariff.setTextQuietly(text)
        }

        // LiveData redelivers its last value when the view is recreated. The handled flag keeps an
        // old event from opening the picker a second time.
        model.onNavigateToPickTariff.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                parentFragmentManager.replace(R.id.fcv_main, SimpleExtraPickerVM.newInstance(event.value), null)
            }
        }

        binding.silTariffsFilterTariff.setOnClickListener {
            val tariffCode = model.currentFilter.value?.tariffCode
            val args = model.args
            // The preselection is the first tariff whose code matches. It is null when no code is
            // set or when no tariff in the args has that code.
            val selectedTariff = if (tariffCode != null) {
                args.tariffs.firstOrNull { it.code == tariffCode }
            } else {
                null
            }
            // One entry per tariff code
            val extras = args.tariffs
                .groupBy { it.code }
                .mapNotNull { (_, tariffs) -> tariffs.firstOrNull()?.toExtra() }
            val selectedExtra = selectedTariff?.toExtra()
            // The picker receives an empty list when nothing is selected, never null.
            val selectedExtras = if (selectedExtra != null) mutableListOf(selectedExtra) else mutableListOf()
            // "PICK_TARIFF" labels this selection, and the tariff list and the preselection are
            // passed along with it.
            model.navigateToPickTariff.set(
                ExtraPickerArgs(
                    "PICK_TARIFF",
                    null,
                    R.string.field_name_delivery_service_tariff_name,
                    null,
                    extras,
                    selectedExtras,
                    false,
                    false
                )
            )
        }

        model.deliveryType.observe(viewLifecycleOwner) { type ->
            binding.silTariffsFilterType.setText(type?.toLocalizedString())
        }

        model.onNavigateToPickDeliveryType.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                parentFragmentManager.replace(R.id.fcv_main, SimpleExtraPickerVM.newInstance(event.value), null)
            }
        }

        binding.silTariffsFilterType.setOnClickListener {
            // UNKNOWN is left out so it cannot be chosen. Each entry uses the enum name as its id
            // and carries the enum value itself.
            val extras = DeliveryTariffType.values()
                .filter { it != DeliveryTariffType.UNKNOWN }
                .map { type -> Extra(type.name, type.toLocalizedString(), null, 0, type) }
            val selectedType = model.currentFilter.value?.type
            val selectedExtras = if (selectedType != null) {
                // The preselected entry is built with the same fields as the list entries, so it
                // matches its counterpart in the list.
                mutableListOf(Extra(selectedType.name, selectedType.toLocalizedString(), null, 0, selectedType))
            } else {
                mutableListOf()
            }
            model.navigateToPickDeliveryType.set(
                ExtraPickerArgs(
                    "PICK_DELIVERY_TYPE",
                    null,
                    R.string.field_name_delivery_type,
                    null,
                    extras,
                    selectedExtras,
                    false,
                    false
                )
            )
        }

        // -1 stands for a loading error, -2 for a count still in progress
        model.totalCount.observe(viewLifecycleOwner) { count ->
            binding.pbTariffsFilterSubmit.isVisible = false
            // The spinner is hidden for every count. For example, count 3 fills the plural string
            // into all_filter_show. Any negative value other than -1 or -2 leaves the previous
            // button text unchanged.
            when {
                count > 0 -> {
                    binding.btnTariffsFilterSubmit.text = getString(
                        R.string.all_filter_show,
                        resources.getQuantityString(R.plurals.delivery_tariffs, count, count)
                    ).format()
                }

                count == 0 -> {
                    binding.btnTariffsFilterSubmit.text = getString(
                        R.string.not_found
                    )
                }

                count == -1 -> {
                    binding.btnTariffsFilterSubmit.text = getString(
                        R.string.load_data_error
                    )
                }

                // While counting is in progress, the spinner replaces the text.
                count == -2 -> {
                    binding.pbTariffsFilterSubmit.isVisible = true
                    binding.btnTariffsFilterSubmit.text = null
                }
            }
        }

        binding.btnTariffsFilterSubmit.setOnClickListener {
            val currentFilter = model.currentFilter.value
            // The default filter is reported as no filter
            val filter = if (currentFilter != null && currentFilter != TariffFilterVM.DEFAULT_FILTER) {
                currentFilter
            } else {
                null
            }
            // The filter is stored under the key "result"; a null value tells the caller to apply
            // no filter.
            model._result.value = bundleOf("result" to filter)
            // setValue notifies active observers synchronously, so the result observer below sends
            // the fragment result before the pop runs.
            model.navigateUp.call()
        }

        // The bundle goes to the caller under the request key that the caller supplied in args.
        model.result.observe(viewLifecycleOwner) { result ->
            setFragmentResult(model.args.requestKey, result)
        }

        model.onNavigateUp.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // Pops this screen off the parent back stack, which returns the user to the
                // caller.
                parentFragmentManager.popBackStack()
            }
        }

        // Toggles the full-screen progress overlay, which is separate from the spinner on the
        // submit button.
        model.showLoader.observe(viewLifecycleOwner) { isLoading ->
            binding.vTariffsFilterProgress.root.isVisible = isLoading
        }
    }
}
