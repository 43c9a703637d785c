/*
 * Keeps the state of a delivery-time picker in a SavedStateHandle: the chosen type, the time
 * interval and a free-text custom value. Time-picker dialog results come in through
 * onFragmentResult and edit the interval, while the public setters replace the type or the
 * interval outright. Derived LiveData parse the interval's from and to strings into LocalTime only
 * when the matching type is chosen, and they decide which inputs are shown. Every change to the
 * interval is published as a result bundle under a fixed key.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.time

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.order.delivery.CustomRangeType
import com.telravia.mobile.model.order.delivery.CustomValueType
import com.telravia.mobile.model.order.delivery.ExactTimeType
import com.telravia.mobile.model.order.delivery.OrderDeliveryTimeType
import com.telravia.mobile.model.order.delivery.SettingsRangeType
import com.telravia.mobile.model.order.delivery.TimeInterval
import com.telravia.mobile.model.settings.SettingsDeliveryTimeRange
import com.telravia.mobile.presentation.app.dialog.PickTimeDialogFragment
import java.time.LocalTime
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.order.GetAvailableOrderDeliveryTimeTypesUseCase
import com.telravia.mobile.domain.interactor.order.GetTimeIntervalOrderDeliveryTimeTypeUseCase
import com.telravia.core.combine

class OrderDeliveryTimeVM(
    handle: SavedStateHandle,
    getOrderDeliveryTimeTypesUseCase: GetAvailableOrderDeliveryTimeTypesUseCase,
    getSettingsDeliveryTimeIntervalsUseCase: GetTimeIntervalOrderDeliveryTimeTypeUseCase
) : ViewModel(), FragmentResultGenericListener<Enum<*>?> {

    private val args: Args = handle.getOrThrow("args")

    val orderDeliveryTimeTypes = getOrderDeliveryTimeTypesUseCase.execute()

    /**
     * Starts from the passed interval, or an empty TimeInterval when none is given. After a
     * restore, the saved value is used and this default is ignored.
     */
    private val _timeInterval = handle.getLiveData("state.timeInterval", args.timeInterval ?: TimeInterval())
    /**
     * Seeded from the passed interval's custom text, or empty when there is none.
     */
    private val _customValue = handle.getLiveData("state.customValue", args.timeInterval?.custom ?: "")
    val customValue = _customValue as LiveData<String>

    // Initial type is derived from the passed interval: a matching settings range, an exact time,
    // a custom range or a custom value; it is kept only if it is one of the available types
    private val _orderDeliveryTimeType = handle.getLiveData(
        "state.orderDeliveryTimeType",
        getSettingsDeliveryTimeIntervalsUseCase.execute(args.timeInterval ?: TimeInterval())
    )
    val orderDeliveryTimeType = _orderDeliveryTimeType as LiveData<OrderDeliveryTimeType?>


    /**
     * Null unless the type is CustomRangeType. A missing or unparseable from string also yields
     * null, because runCatching swallows the parse error.
     */
    val customRangeFrom = _timeInterval.combine(orderDeliveryTimeType) { timeInterval, orderDeliveryType ->
        takeIf { orderDeliveryType is CustomRangeType }
            ?.run { timeInterval?.from?.let { runCatching { LocalTime.parse(it) }.getOrNull() } }
    }

    val customRangeTo = _timeInterval.combine(orderDeliveryTimeType) { timeInterval, orderDeliveryType ->
        takeIf { orderDeliveryType is CustomRangeType }
            ?.run { timeInterval?.to?.let { runCatching { LocalTime.parse(it) }.getOrNull() } }
    }

    /**
     * Reads only from; an exact-time result writes the same value into both ends, so to adds
     * nothing here.
     */
    val exactTime = _timeInterval.combine(orderDeliveryTimeType) { timeInterval, orderDeliveryType ->
        takeIf { orderDeliveryType is ExactTimeType }
            ?.run { timeInterval?.from?.let { runCatching { LocalTime.parse(it) }.getOrNull() } }
    }

    val isCustomRangeInputVisible = orderDeliveryTimeType.map { it is CustomRangeType }
    val isExactTimeInputVisible = orderDeliveryTimeType.map { it is ExactTimeType }
    val isCustomValueInputVisible = orderDeliveryTimeType.map { it is CustomValueType }
    val isResetControlVisible = orderDeliveryTimeType.map { it != null }

    /**
     * The key must be a RequestKey; any other value, null included, fails the cast. The when is
     * used as an expression, so every RequestKey constant needs a branch.
     */
    override fun onFragmentResult(bundle: Bundle, key: Enum<*>?) = when (key as RequestKey) {
        RequestKey.CustomFrom -> {
            val customFrom = PickTimeDialogFragment.getResult(bundle)
            // apply edits the current TimeInterval object in place. Assigning it back to value is
            // what makes the combined and mapped LiveData emit again.
            _timeInterval.value = (_timeInterval.value ?: TimeInterval()).apply { from = customFrom.toString() }
        }

        RequestKey.CustomTo -> {
            val customTo = PickTimeDialogFragment.getResult(bundle)
            _timeInterval.value = (_timeInterval.value ?: TimeInterval()).apply { to = customTo.toString() }
        }

        RequestKey.ExactTime -> {
            val exactTime = PickTimeDialogFragment.getResult(bundle)
            _timeInterval.value =
                (_timeInterval.value ?: TimeInterval())
                    .apply {
                        // Both ends hold the same picked time, so the interval has zero length.
                        from = exactTime.toString()
                        to = exactTime.toString()
                    }
        }
    }

    /** Takes [type] with [timeInterval] as its starting interval (a settings range fills both ends). */
    fun setOrderDeliveryTimeType(type: OrderDeliveryTimeType, timeInterval: TimeInterval) {
        _orderDeliveryTimeType.value = type
        // The given interval replaces any earlier one completely, so stale ends from a previous
        // type are dropped.
        _timeInterval.value = timeInterval
    }

    /** The free text of a custom value; it is the whole interval then. */
    fun setCustomValue(value: String) {
        _customValue.value = value
        // The new interval carries only the custom text, so any from or to values are discarded.
        _timeInterval.value = TimeInterval(custom = value)
    }

    /** Drops the type and the interval, so no delivery time is set. */
    fun resetType() {
        // Clearing all three values turns every visibility flag false. It also makes the result
        // carry an empty interval.
        _orderDeliveryTimeType.value = null
        _customValue.value = ""
        _timeInterval.value = TimeInterval()
    }

    // region Result
    val result = _timeInterval.map {
        // Re-emits after each interval assignment, including the in-place edits from picker
        // results.
        bundleOf(
            "result.updatedTimeInterval" to it
        )
    }
    // endregion Result

    @Parcelize
    class Args(
        val timeInterval: TimeInterval?,
        val requestKey: String
    ) : Parcelable {
        override fun describeContents() = 0
    }

    enum class RequestKey {
        CustomFrom,
        CustomTo,
        ExactTime
    }

}
