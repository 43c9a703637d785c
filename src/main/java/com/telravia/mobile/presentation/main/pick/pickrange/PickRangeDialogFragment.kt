/*
 * A bottom sheet for editing a from/to range of one of five kinds: currency, integer, decimal,
 * time of day or mm:ss duration. The range travels in a PickRangeArgs argument, and the edited
 * copy goes back as a fragment result. newInstance builds the arguments and shows the sheet.
 * onViewCreated sets up both input fields for the range subtype, seeds them on first creation and
 * wires the listeners. Focus loss and time-picker results run onTextChanged, which flags bad
 * durations and overwrites "to" with "from" when the pair is rejected. Submit posts a result only
 * when isValidRange accepts the fields; reset just dismisses.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.TimeRange
import com.telravia.mobile.databinding.FragmentPickRangeDialogBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment
import com.telravia.mobile.presentation.app.TIME_1_FORMATTER
import com.telravia.mobile.presentation.app.dialog.PickTimeDialogFragment
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter
import com.telravia.mobile.presentation.main.products.filter.ProductFilterPresenter
import java.time.LocalTime

/**
 * Besides being a bottom sheet, it receives results from its own nested time pickers through
 * FragmentResultGenericListener, keyed by RequestKey.
 */
class PickRangeDialogFragment<Range> : BottomSheetAnalyticsFragment(),
    FragmentResultGenericListener<PickRangeDialogFragment.RequestKey> {

    /**
     * The getters read back the range posted by the submit button. The non-null assertion throws
     * when the bundle has no "KEY_RESULT", so callers must only use them on this dialog's results.
     */
    companion object {
        /** The range a result bundle of this dialog carries (under "KEY_RESULT", see the submit button). */
        fun getCurrencyRange(result: Bundle): PickRange.CurrencyRange = result.getParcelable("KEY_RESULT")!!

        /**
         * Call this only for a dialog opened with a PickRange.IntRange, because the stored
         * parcelable is returned as that type.
         */
        fun getIntRange(result: Bundle): PickRange.IntRange = result.getParcelable("KEY_RESULT")!!

        fun getDecimalRange(result: Bundle): PickRange.DecimalRange = result.getParcelable("KEY_RESULT")!!

        /**
         * Shows, over [fragment], the dialog that edits [timeRange] as a range of the kind [type]
         * titled [title]; the edited range comes back to [fragment] under [requestKey] ("KEY_RESULT").
         * [analyticsName] names the dialog's scene.
         */
        fun newInstance(
            fragment: Fragment,
            requestKey: String,
            analyticsName: String,
            type: Type,
            timeRange: TimeRange?,
            @StringRes title: Int,
        ): PickRangeDialogFragment<LocalTime> {
            // A null timeRange gives a range whose from and to are both null. analyticsName is
            // stored inside the range, and sceneDesc reads it back only for LocalTimeRange.
            val range = when (type) {
                Type.TIME_RANGE -> PickRange.LocalTimeRange(timeRange?.timeFrom, timeRange?.timeTo, analyticsName)
                Type.DURATION_RANGE -> PickRange.DurationRange(timeRange?.timeFrom, timeRange?.timeTo, analyticsName)
            }
            // The result key is posted with setFragmentResult from inside this dialog, which goes
            // to its parent manager, fragment.childFragmentManager. A listener for requestKey
            // therefore has to be registered there.
            return PickRangeDialogFragment<LocalTime>().apply {
                // Putting the arguments in the bundle before show lets them survive recreation,
                // and args reads them back lazily.
                arguments = bundleOf("args" to PickRangeArgs(requestKey, range, title))
                fragment.childFragmentManager.show(this, "PICK_TIME_RANGE_DIALOG_FRAGMENT")
            }
        }
    }

    /** The kinds of time range the dialog edits: a time of day from/to, or a duration from/to. */
    enum class Type { TIME_RANGE, DURATION_RANGE }

    // Request keys of the time pickers opened from this dialog
    enum class RequestKey {
        PICK_TIME_FROM,
        PICK_TIME_TO
    }

    /**
     * Parsed once, on first access; it throws if the fragment has no arguments or no "args" entry.
     */
    val args: PickRangeArgs by lazy {
        requireArguments().getParcelable<PickRangeArgs>("args")!!
    }
    /**
     * Assigned in onCreateView; every later binding access depends on that having run.
     */
    var binding by viewBindings<FragmentPickRangeDialogBinding>()
        private set

    /**
     * A LocalTimeRange names its own scene. Every other range kind, DurationRange included, is
     * matched by comparing args.requestKey with the presenters' RequestKey names. For example, a
     * key equal to ProductFilterPresenter.RequestKey.PICK_COST_RANGE.toString() gives the "price"
     * scene, and an unmatched key gives null.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() = when (val range = args.range) {
            is PickRange.LocalTimeRange -> AnalyticsSceneDesc(range.analyticsName)

            else -> when (args.requestKey) {
                ProductFilterPresenter.RequestKey.PICK_COST_RANGE.toString()
                -> AnalyticsSceneDesc("price", true, null, false)

                OrderFilterPresenter.RequestKey.PICK_ORDER_FILTER_SUM.toString()
                -> AnalyticsSceneDesc("order-filter-paid")

                CustomerFilterPresenter.RequestKey.PICK_TOTAL_SUMM.toString()
                -> AnalyticsSceneDesc("customer-filter-total-sum")

                CustomerFilterPresenter.RequestKey.PICK_COST_SUMM.toString()
                -> AnalyticsSceneDesc("customer-filter-cost-sum")

                CustomerFilterPresenter.RequestKey.PICK_AVERAGE_SUMM.toString()
                -> AnalyticsSceneDesc("customer-filter-average-sum")

                // Both balance keys, the double one and the int one, share the same "quantity"
                // scene.
                ProductFilterPresenter.RequestKey.PICK_DOUBLE_BALANCE_RANGE.toString(),
                ProductFilterPresenter.RequestKey.PICK_INT_BALANCE_RANGE.toString(),
                -> AnalyticsSceneDesc("quantity", true, null, false)

                OrderFilterPresenter.RequestKey.PICK_CUSTOM_INT_RANGE.toString()
                -> AnalyticsSceneDesc("order-filter-custom-int")

                OrderFilterPresenter.RequestKey.PICK_CUSTOM_DOUBLE_RANGE.toString()
                -> AnalyticsSceneDesc("order-filter-custom-double")

                CustomerFilterPresenter.RequestKey.PICK_ORDERS_COUNT.toString()
                -> AnalyticsSceneDesc("customer-filter-orders-count")

                CustomerFilterPresenter.RequestKey.PICK_CUSTOM_INT_RANGE.toString()
                -> AnalyticsSceneDesc("customer-filter-custom-int")

                CustomerFilterPresenter.RequestKey.PICK_CUSTOM_DOUBLE_RANGE.toString()
                -> AnalyticsSceneDesc("customer-filter-custom-double")

                else -> null
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPickRangeDialogBinding.inflate(inflater, container, false).also {
        // The binding is stored before the root is returned, so it is ready by the time
        // onViewCreated runs.
        binding = it
    }.root

    override fun onResume() {
        super.onResume()

        // This is reapplied on every resume, so the sheet's window shrinks to keep the fields
        // visible above the soft keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Repairs the fields after an edit. For a DurationRange, each field is parsed by
     * getPairValidLocalTime, and any field that fails gets an error. If both fields parse and from
     * is later, "to" takes from's text; for example, from "05:00" with to "03:00" leaves both at
     * "05:00". Every other kind copies from into to whenever isValidRange rejects the pair.
     */
    private fun onTextChanged() {
        val from = binding.silNumberFrom.textOrNull
        val to = binding.silNumberTo.textOrNull

        when (val range = args.range) {
            is PickRange.DurationRange -> {
                val (isFromValid, fromAsTime) = range.getPairValidLocalTime(from)
                if (!isFromValid) {
                    binding.silNumberFrom.setError(getString(R.string.invalid_time_error))
                }
                val (isToValid, toAsTime) = range.getPairValidLocalTime(to)
                if (!isToValid) {
                    binding.silNumberTo.setError(getString(R.string.invalid_time_error))
                }
                if (fromAsTime != null && toAsTime != null && fromAsTime.isAfter(toAsTime)) {
                    binding.silNumberTo.setText(from)
                }
            }

            else -> if (!args.range.isValidRange(from = from, to = to)) {
                binding.silNumberTo.setText(from)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the view keeps its default state, with no listeners or seeding.
        arguments ?: return

        // A null headerTextRes falls back to the generic R.string.amount title.
        binding.tvPickRangeTitle.text =
            requireContext().getString(args.headerTextRes ?: R.string.amount)
        when (val range = args.range) {
            is PickRange.CurrencyRange -> {
                setType(TelraviaInputLayout.Type.MONEY)
                // The currency code is applied to both fields, and only when the range carries
                // one.
                range.currencyCode?.let(binding.silNumberFrom::setCurrencyCode)
                range.currencyCode?.let(binding.silNumberTo::setCurrencyCode)
            }

            is PickRange.IntRange -> setType(TelraviaInputLayout.Type.INTEGER)
            is PickRange.DecimalRange -> setType(TelraviaInputLayout.Type.DECIMAL)
            is PickRange.LocalTimeRange -> {
                setType(TelraviaInputLayout.Type.TIME)
                // Tapping opens a time picker seeded with the field's text parsed by
                // TIME_1_FORMATTER. An empty or null field seeds it with the current time instead.
                binding.silNumberFrom.setOnClickListener {
                    val from =
                        binding.silNumberFrom.textOrNull
                            ?.takeIf(CharSequence::isNotEmpty)
                            ?.let { LocalTime.parse(it, TIME_1_FORMATTER) }
                        ?: LocalTime.now()
                    pickTime(
                        PickTimeDialogFragment.Args(
                            from,
                            RequestKey.PICK_TIME_FROM.toString()
                        )
                    )
                }
                binding.silNumberTo.setOnClickListener {
                    val to =
                        binding.silNumberTo.textOrNull
                            ?.takeIf(CharSequence::isNotEmpty)
                            ?.let { LocalTime.parse(it, TIME_1_FORMATTER) }
                        ?: LocalTime.now()
                    pickTime(
                        PickTimeDialogFragment.Args(
                            to,
                            RequestKey.PICK_TIME_TO.toString()
                        )
                    )
                }

                // Listens for both picker keys on this dialog's childFragmentManager, where
                // pickTime shows the pickers. The listeners are tied to the view lifecycle. Only
                // the time-of-day kind registers, since no other kind opens a picker.
                childFragmentManager.setFragmentResultListeners(
                    viewLifecycleOwner,
                    RequestKey.values(),
                    this
                )
            }

            is PickRange.DurationRange -> {
                // Duration fields take mm:ss text, so the hints show that form.
                setType(TelraviaInputLayout.Type.TIME_MIN_SEC)
                binding.silNumberFrom.setHint(R.string.from_mm_ss)
                binding.silNumberTo.setHint(R.string.to_mm_ss)
            }
        }

        binding.btnPickRangeSubmit.setOnClickListener {
            // Running onTextChanged first corrects "to" and sets errors. The values are then read
            // again below, so the posted range reflects that correction.
            onTextChanged()
            requireActivity().hideSoftInputAndClearFocus()
            val from = binding.silNumberFrom.textOrNull
            val to = binding.silNumberTo.textOrNull
            // If the pair is still rejected, for example a duration that does not parse, nothing
            // is posted and the sheet stays open showing the errors.
            if (args.range.isValidRange(from, to)) {
                // The result is a copy of args.range carrying the typed texts, sent under
                // args.requestKey and read with the companion getters.
                setFragmentResult(
                    args.requestKey,
                    bundleOf(
                        "KEY_RESULT" to args.range.copyRange(from = from, to = to)
                    )
                )
                dismiss()
            }
        }
        // Reset posts no result at all before dismissing.
        binding.btnPickRangeReset.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            dismiss()
        }
        // The fields are seeded only on first creation; after recreation the restored field text
        // is kept.
        if (savedInstanceState == null) {
            binding.silNumberFrom.setTextQuietly(args.range.rangeFrom?.toString())
            binding.silNumberTo.setTextQuietly(args.range.rangeTo?.toString())
        }
        // Typing only clears the error. Validation itself runs on focus loss, on a picker result
        // and on submit.
        binding.silNumberFrom.setTextChangedListener { binding.silNumberFrom.setError(null) }
        binding.silNumberTo.setTextChangedListener { binding.silNumberTo.setError(null) }
        // Leaving either field triggers onTextChanged.
        binding.silNumberFrom.setOnFocusLostListener { onTextChanged() }
        binding.silNumberTo.setOnFocusLostListener { onTextChanged() }
    }

    /**
     * The picker is shown on this dialog's childFragmentManager, where onViewCreated registered
     * the RequestKey listeners. The Args carry the key its result comes back under.
     */
    private fun pickTime(args: PickTimeDialogFragment.Args) {
        val dialog = PickTimeDialogFragment().apply {
            arguments = bundleOf(
                "args" to args
            )
        }
        childFragmentManager.show(dialog, "PICK_TIME_DIALOG_FRAGMENT")
    }

    /**
     * The picker returns a LocalTime under "result". Its toString goes into the field (for example
     * "09:30"), and onTextChanged then rechecks the pair.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.PICK_TIME_FROM -> {
                binding.silNumberFrom.setText((result.getSerializable("result") as LocalTime).toString())
                onTextChanged()
            }

            RequestKey.PICK_TIME_TO -> {
                binding.silNumberTo.setText((result.getSerializable("result") as LocalTime).toString())
                onTextChanged()
            }
        }
    }

    /**
     * Both fields always share the same input type.
     */
    private fun setType(type: TelraviaInputLayout.Type) {
        binding.silNumberFrom.setType(type)
        binding.silNumberTo.setType(type)
    }
}
