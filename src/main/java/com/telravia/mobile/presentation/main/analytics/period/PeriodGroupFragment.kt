/*
 * Lists every period group for the analytics period picker and routes the user's choice. The
 * ViewModel supplies the groups and the launch arguments. The row binder is told which period is
 * currently selected and calls navigateTo on a tap. A relative group pushes a PeriodItemFragment
 * into the main container, while the manual group opens a Material date range picker whose
 * confirmed range is sent back as a fragment result.
 */
package com.telravia.mobile.presentation.main.analytics.period

import com.telravia.mobile.createOffsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.telravia.mobile.model.analytics.AnalyticsPeriodManually
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.analytics.PeriodGroup
import com.telravia.mobile.presentation.app.utils.replace
import java.time.Instant
import java.time.ZoneOffset

import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.itemdecoration.DividerOffsetDecoration
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentPeriodGroupBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment

/**
 * The ViewModel reads its Args from saved state under KEY_ARGS_PERIOD_GROUP, so the fragment has
 * to be started with arguments carrying that key.
 */
class PeriodGroupFragment : Hilt_WelcomeFragment(1) {

    val model: PeriodGroupViewModel by viewModels<PeriodGroupViewModel>()

    private var binding: FragmentPeriodGroupBinding by viewBindings()

    /**
     * Created with the fragment, before any view exists. Its tap callback leads into navigateTo,
     * and the adapter renders rows through this same instance, so the selection set in
     * onViewCreated reaches every row.
     */
    private val periodGroupViewBinder = PeriodGroupViewBinder { navigateTo(it) }
    private val adapter = SimpleAdapter(periodGroupViewBinder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPeriodGroupBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.period)

        binding.rvAnalyticsType.run {
            adapter = this@PeriodGroupFragment.adapter
            addItemDecoration(DividerOffsetDecoration(createOffsetDrawable(requireContext()), 0))
        }
        periodGroupViewBinder.run {
            // Set before submitList so rows bound from the first list can show the current period
            // as selected.
            selected = model.args.selectedItem
        }
        // items is an array; toList hands the adapter a list in PeriodGroup declaration order.
        adapter.submitList(model.items.toList())
    }

    /**
     * A relative group opens its periods (PeriodItemFragment answers under requestKeyPeriod); the
     * manual group opens a date range picker whose range goes back under requestKeyManually, after
     * which the whole period picker (transaction PERIOD_ITEM_TRANSACTION_NAME) is closed.
     */
    private fun navigateTo(group: PeriodGroup) {
        val args = model.args
        if (group != PeriodGroup.MANUALLY) {
            // The current selection is passed on only when it is a relative period; a manual
            // selection arrives in the item screen as null.
            val itemArgs = PeriodItemViewModel.Args(args.requestKeyPeriod, group, args.selectedItem as? AnalyticsPeriodRelative)
            val fragment = PeriodItemFragment().apply { arguments = bundleOf("KEY_ARGS_PERIOD_ITEM" to itemArgs) }
            parentFragmentManager.replace(R.id.fcv_main, fragment)
            return
        }
        val constraints = CalendarConstraints.Builder()
        // When set, DateValidatorPointBackward.now() disables every day after the current moment.
        if (args.onlyDatesBeforeToday) {
            constraints.setValidator(DateValidatorPointBackward.now())
        }
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setCalendarConstraints(constraints.build())
            .build()
        // The picker reports each day as UTC midnight in milliseconds.
        picker.addOnPositiveButtonClickListener { range ->
            val dateFrom = range.first ?: return@addOnPositiveButtonClickListener
            // A confirmed range without an end is treated as a single day, ending on its start.
            val dateTo = range.second ?: dateFrom
            // Converting at UTC keeps the day the user tapped. Converting in a zone behind UTC
            // would turn that midnight into the previous day.
            val period = AnalyticsPeriodManually(
                Instant.ofEpochMilli(dateFrom).atZone(ZoneOffset.UTC).toLocalDate(),
                Instant.ofEpochMilli(dateTo).atZone(ZoneOffset.UTC).toLocalDate(),
            )
            parentFragmentManager.setFragmentResult(args.requestKeyManually, bundleOf("KEY_RESULT_MANUALLY" to period))
            // POP_BACK_STACK_INCLUSIVE removes the named entry itself as well as everything above
            // it.
            parentFragmentManager.popBackStack("PERIOD_ITEM_TRANSACTION_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Shown through childFragmentManager, so the dialog is tied to this fragment, which finds
        // it there by this tag.
        picker.show(childFragmentManager, "PERIOD_MANUALLY_PICKER")
    }
}
