/*
 * Lets the user choose how an order's delivery time is given: a dropdown of delivery time types,
 * then a from/to range, an exact time or a free-text value, depending on the type. The fragment
 * passes user input to OrderDeliveryTimeVM and mirrors the view model's LiveData back into the
 * views, and the view model decides which input group is visible. Time fields open
 * PickTimeDialogFragment as a child dialog labelled with a RequestKey, and its results return
 * through listeners on the child fragment manager. When the model's result emits, the screen pops
 * itself off the back stack.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.time

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderDeliveryTimeBinding
import com.telravia.mobile.model.order.delivery.CustomRangeType
import com.telravia.mobile.model.order.delivery.CustomValueType
import com.telravia.mobile.model.order.delivery.ExactTimeType
import com.telravia.mobile.model.order.delivery.SettingsRangeType
import com.telravia.mobile.model.order.delivery.TimeInterval
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.PickTimeDialogFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime

@AndroidEntryPoint
class OrderDeliveryTimeFragment : Hilt_OrderDeliveryTimeFragment() {

    /**
     * Assigned in onCreateView and read only between then and the view's destruction.
     */
    var binding: FragmentOrderDeliveryTimeBinding by viewBindings()
        private set

    val model: OrderDeliveryTimeVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-delivery-time")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderDeliveryTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered for every RequestKey value on the view lifecycle, so the time pickers that
        // pickTime shows hand their results to the model.
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, OrderDeliveryTimeVM.RequestKey.values(), model)

        requireActivity().setTitle(R.string.order_delivery_time_title)

        with(binding.etOrderDeliveryTimeType) {
            // The adapter entries are built from this list in the same order, so an item click's
            // position indexes straight into types.
            val types = model.orderDeliveryTimeTypes
            val entries = types.map { it.toLocalizedString(requireContext()) }
            setAdapter(ArrayAdapter<String>(requireContext(), R.layout.item_one_line, R.id.tv_one_line_primary).apply {
                addAll(entries)
            })
            model.orderDeliveryTimeType.observe(viewLifecycleOwner) { setText(it?.toLocalizedString(requireContext()), false) }
            // Turning off saved state means the shown text comes only from the
            // orderDeliveryTimeType observer above, not from restored view state.
            setSaveEnabled(false)
            setOnClickListener { showDropDown() }
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showDropDown() }
            setOnDismissListener { clearFocus() }
            setOnItemClickListener { _, _, position, _ ->
                requireActivity().hideSoftInputAndClearFocus()

                val newType = types[position]
                val currentType = model.orderDeliveryTimeType.value

                // Picking the type that is already selected does nothing, so values already
                // entered for it stay.
                if (currentType != newType) {
                    // A settings range type starts with its configured from/to times. Every other
                    // type starts from a TimeInterval built with its default arguments.
                    val newTimeInterval = when (newType) {
                        is SettingsRangeType -> TimeInterval(
                            from = newType.deliveryTimeRange.from,
                            to = newType.deliveryTimeRange.to,
                        )
                        is ExactTimeType, is CustomRangeType, is CustomValueType -> TimeInterval()
                    }
                    model.setOrderDeliveryTimeType(newType, newTimeInterval)
                }
            }
        }

        // Times are shown in LocalTime's toString form, for example 09:30. A null value passes
        // null to setText.
        model.customRangeFrom.observe(viewLifecycleOwner) { binding.silOrderDeliveryTimeCustomRangeFrom.setText(it?.toString()) }
        model.customRangeTo.observe(viewLifecycleOwner) { binding.silOrderDeliveryTimeCustomRangeTo.setText(it?.toString()) }
        model.isCustomRangeInputVisible.observe(viewLifecycleOwner) { binding.gOrderDeliveryTimeCustomRange.isVisible = it }
        with(binding.silOrderDeliveryTimeCustomRangeFrom) {
            setOnClickListener { pickTime(model.customRangeFrom.value, OrderDeliveryTimeVM.RequestKey.CustomFrom) }
        }
        with(binding.silOrderDeliveryTimeCustomRangeTo) {
            setOnClickListener { pickTime(model.customRangeTo.value, OrderDeliveryTimeVM.RequestKey.CustomTo) }
        }

        model.exactTime.observe(viewLifecycleOwner) { binding.silOrderDeliveryTimeExactTime.setText(it?.toString()) }
        model.isExactTimeInputVisible.observe(viewLifecycleOwner) { binding.silOrderDeliveryTimeExactTime.isVisible = it }
        with(binding.silOrderDeliveryTimeExactTime) {
            setOnClickListener { pickTime(model.exactTime.value, OrderDeliveryTimeVM.RequestKey.ExactTime) }
        }

        // On first creation the field is seeded from the model. After a restore, the view keeps
        // its own saved text. The text listener is added below this step, so seeding does not call
        // setCustomValue.
        if (savedInstanceState == null) {
            binding.silOrderDeliveryTimeCustomValue.setTextQuietly(model.customValue.value)
        }
        model.isCustomValueInputVisible.observe(viewLifecycleOwner) { binding.silOrderDeliveryTimeCustomValue.isVisible = it }
        with(binding.silOrderDeliveryTimeCustomValue) {
            // Every edit, including clearing the field, sends the whole text to the model. Null
            // text becomes an empty string.
            addTextChangedListener { model.setCustomValue(it?.toString() ?: "") }
        }

        with(binding.btnOrderDeliveryTimeReset) {
            model.isResetControlVisible.observe(viewLifecycleOwner) { isVisible = it }
            setOnClickListener {
                // The keyboard is hidden and focus is cleared before the reset.
                requireActivity().hideSoftInputAndClearFocus()
                model.resetType()
            }
        }

        // Any value emitted on result closes the screen. The value itself is not read.
        model.result.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
    }

    fun pickTime(time: LocalTime?, requestKey: OrderDeliveryTimeVM.RequestKey) {
        // With no stored time, the picker opens at the current time.
        val currentTime = time ?: LocalTime.now()
        val fragment = PickTimeDialogFragment().apply {
            // The request key is passed as its toString form inside Args. The dialog is shown on
            // childFragmentManager, the same manager that holds the result listeners registered in
            // onViewCreated.
            arguments = bundleOf("args" to PickTimeDialogFragment.Args(currentTime, requestKey.toString()))
        }
        childFragmentManager.show(fragment, "PICK_TIME_DIALOG_FRAGMENT")
    }

}
