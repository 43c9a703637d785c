/*
 * Builds a filter form at runtime: buildFilters turns each ListableField into a DynamicFilterField
 * wrapper, inflates a TelraviaInputLayout for it into llFilterHolder and wires its listeners, and
 * setFilterFullData later writes the current filter's values into those views through freshly
 * built wrappers. Custom fields are matched by their CustomFieldType, and regular fields by
 * whether their presentation is Expandable or NonExpandable; subclasses supply the concrete
 * classes, the presenter and the per-field callbacks. Expandable fields open pickers through the
 * presenter, while non-expandable ones report typed text. Settings passed to settingsAreReady are
 * held back until a main-looper post from onResume has run, and are then forwarded once to the
 * presenter.
 */
package com.telravia.mobile.presentation.main.filterfields

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerFragment
import android.content.Context
import com.telravia.mobile.presentation.app.utils.wCommaToDoubleNullable
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.model.FilterWCustomFields
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.ui.MvpAnalyticsFragment
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.extras.BooleanType
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.pick.pickrange.PickRange
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeDialogFragment
import com.telravia.mobile.presentation.main.previewfields.models.ListableField
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.onCustomDictionaryFieldClick

/**
 * F is the filter being edited, and X and N are the concrete Expandable and NonExpandable
 * presentations. Because generics are erased at runtime, the casts to them go through
 * fieldsClassesXN.
 */
@Suppress("UNCHECKED_CAST")
abstract class DynamicFilterFragment<
        F : FilterWCustomFields,
        X : FilterFieldPresentation.Expandable,
        N : FilterFieldPresentation.NonExpandable,
        A : DynamicFilterPresenterArgs,
        V : ViewStateWDynamicFilter,
        O : FilterFieldsOwnerPresentation
        > : MvpAnalyticsFragment(), ViewStateWDynamicFilter {

    // Views of the built fields, in insertion order. removeViews clears it, and setFilterFullData
    // treats an empty map as "no views built yet".
    val mapODynamicFields = LinkedHashMap<String, View>()

    // Fires after the main-looper post from onResume runs, so it marks that the UI queue pending
    // at resume has drained.
    private val renderingHasEnded = MutableLiveData<Event<Unit>>()

    private val onEmptyUIQueueBlock: () -> Unit = {
        renderingHasEnded.value = Event(Unit)
    }

    // Latest settings pair from settingsAreReady, wrapped in an Event so zipData can tell whether
    // it was already consumed.
    private val settings = MutableLiveData<Event<Pair<O, F>>>()

    // Combines settings and renderingHasEnded. It emits a non-null event only when both are
    // present and unhandled, and null otherwise.
    private val settingsSignal = MediatorLiveData<Event<Pair<O, F>>>()

    // Default mapping for expandable regular fields. Class.cast throws ClassCastException when the
    // presentation is not an X. An override must return a SILDynamicFilterField<F>, because
    // buildFilters casts every result to that type.
    open val expandableToDynamicFilterFieldBlock: (FilterFieldPresentation.Expandable) -> DynamicFilterField = {
        RegularExpandableDynamicField(fieldsClassesXN.first.cast(it)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mediator is wired here, before any view exists, so that settings arriving early are
        // kept in `settings` until rendering ends.
        setupSettingsSignal()
    }

    private fun setupSettingsSignal() {
        // Passes the settings on only once both they and the end of rendering are there and not yet handled
        fun zipData(rendering: Event<Unit>?, settingsResult: Event<Pair<O, F>>?): Event<Pair<O, F>>? {
            // Marking both events handled stops the same pair from being emitted again when either
            // source fires later. A fresh Event is returned so the observer sees an unhandled
            // value.
            return if (rendering != null && settingsResult != null && !rendering.handled && !settingsResult.handled) {
                rendering.handled = true
                settingsResult.handled = true
                Event(settingsResult.value)
            } else {
                null
            }
        }

        // If rendering ends first, settings.value is still null and nothing is emitted. The pair
        // goes out later, from the settings source.
        settingsSignal.addSource(renderingHasEnded) {
            settingsSignal.value = zipData(it, settings.value)
        }
        settingsSignal.addSource(settings) {
            settingsSignal.value = zipData(renderingHasEnded.value, it)
        }
    }

    // Final so that every subclass keeps the resume post. Each resume sets a new Event, so
    // settings arriving after a later resume can be paired again.
    final override fun onResume() {
        super.onResume()
        // post queues the block behind the messages already on the main looper, so it runs only
        // after the work pending at resume time.
        Handler(Looper.getMainLooper()).post { onEmptyUIQueueBlock() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null values come from zipData when the two sources are not both ready, and are skipped
        // by the safe calls.
        settingsSignal.observe(viewLifecycleOwner) { event ->
            event?.value?.let { filterPresenter.onSettingsReady(it) }
        }
    }

    // Every wrapper is cast to SILDynamicFilterField<F>. This holds for all the built-in field
    // classes, but an override of expandableToDynamicFilterFieldBlock that returns another type
    // makes the cast fail.
    override fun buildFilters(filterFields: List<ListableField>) {
        val dynamicFields = filterFields.map {
            it.toDynamicField() as DynamicFilterField.SILDynamicFilterField<F>
        }
        // Old views are removed before composing, so a rebuild does not stack new views under the
        // previous ones.
        removeViews()
        dynamicFields.forEach {
            // composeView must run before setupListeners, because the listeners are attached to
            // the view that composeView adds.
            it.composeView()
            it.setupListeners()
        }
    }

    open fun removeViews() {
        llFilterHolder.removeAllViews()
        mapODynamicFields.clear()
    }

    // The filter's values are written into the existing views through new wrapper objects, not the
    // ones created by buildFilters.
    override fun setFilterFullData(filter: FilterWCustomFields, filterFields: List<ListableField>) {
        if (mapODynamicFields.keys.size == 0) {
            return
        }
        filter.isFilterSet()
        // setFilterClear is the subclass hook that runs before each field's setData rewrites its
        // text.
        setFilterClear()
        filterFields.map {
            it.toDynamicField() as DynamicFilterField.SILDynamicFilterField<F>
        }.forEach {
            it.setData(filter as F)
        }
    }

    final override fun settingsAreReady(settingsResult: Pair<FilterFieldsOwnerPresentation, FilterWCustomFields>) {
        // postValue hands the value to the main thread. If it is called twice before that
        // dispatch, only the last pair is delivered.
        settings.postValue(Event(settingsResult as Pair<O, F>))
    }

    final override fun showBoolean(code: String, list: List<Extra>) {
        // Opens the extras screen in BOOLEAN mode in place of fcv_main, passing the presenter's
        // boolean request key and the field code.
        parentFragmentManager.replace(
            R.id.fcv_main,
            ExtrasPresenter.newInstance(
                ExtrasVM.Args(
                    ExtraType.BOOLEAN,
                    true,
                    list,
                    null,
                    code,
                    null,
                    null,
                    null,
                    filterPresenter.getBooleanRequestKey(),
                )
            ),
            null
        )
    }

    final override fun pickCustomFieldDictionaryElement(args: Args) {
        parentFragmentManager.replace(
            R.id.fcv_main,
            CustomDictionaryPickerFragment().apply { arguments = bundleOf("args" to args) },
            null
        )
    }

    final override fun pickRange(args: PickRangeArgs) {
        // The int and decimal range pickers are shown as dialogs of this fragment, both under the
        // same tag.
        val fragment = PickRangeDialogFragment<Int>()
        fragment.arguments = bundleOf("args" to args)
        childFragmentManager.show(fragment, "PICK_INT_RANGE_DIALOG_FRAGMENT")
    }

    final override fun pickCurrencyRange(args: PickRangeArgs) {
        val fragment = PickRangeDialogFragment<Double>()
        fragment.arguments = bundleOf("args" to args)
        childFragmentManager.show(fragment, "PICK_INT_RANGE_DIALOG_FRAGMENT")
    }

    abstract val fieldsClassesXN: Pair<Class<X>, Class<N>>
    abstract val filterPresenter: DynamicFilterPresenter
    abstract val llFilterHolder: LinearLayout
    abstract fun getOnDataReadyExpandableBlock(f: X): (F) -> String?
    abstract fun getOnDataReadyNonExpandableBlock(f: N): (F) -> String?
    abstract fun onDynamicFieldClick(f: X)
    abstract fun onDynamicFieldTextChanged(f: N, newString: String?)
    abstract fun onDynamicFieldTextCleared(f: X)
    abstract fun setFilterClear()

    // Custom fields are matched on their type, and any type not listed gets a typed-text field.
    // Regular fields must be a FilterFieldPresentation; a non-expandable one must be an N, or
    // Class.cast throws.
    fun ListableField.toDynamicField(): DynamicFilterField {
        return when (this) {
            is ListableField.ListableCustomField -> {
                when (customField.type) {
                    CustomFieldType.TYPE_BOOLEAN -> CustomBooleanDynamicField(customField)
                    CustomFieldType.TYPE_DATE -> CustomDateDynamicField(customField)
                    CustomFieldType.TYPE_DATETIME -> CustomDateTimeDynamicField(customField)
                    // Single and multi-select dictionaries share the same picker-backed field.
                    CustomFieldType.TYPE_DICTIONARY,
                    CustomFieldType.TYPE_MULTISELECT_DICTIONARY -> CustomDictionaryDynamicField(customField)
                    CustomFieldType.TYPE_INTEGER -> CustomIntegerDynamicField(customField)
                    CustomFieldType.TYPE_NUMERIC -> CustomNumericDynamicField(customField)
                    else -> CustomNonExpandableDynamicField(customField)
                }
            }

            is ListableField.ListableRegularField -> {
                when (val sf = selectableField as FilterFieldPresentation) {
                    is FilterFieldPresentation.Expandable -> expandableToDynamicFilterFieldBlock(sf)

                    is FilterFieldPresentation.NonExpandable -> {
                        RegularNonExpandableDynamicField(
                            fieldsClassesXN.second.cast(sf)!!
                        )
                    }
                }
            }
        }
    }

    // Joins the lower and upper bound of a range into the text of its field
    private fun formatRange(bounds: List<String>): String =
        if (bounds.all { it.isEmpty() }) "" else bounds.joinToString(" - ")

    // A regular field typed into: the presenter callback receives each text change, and loaded
    // values are written with setTextQuietly.
    inner class RegularNonExpandableDynamicField(override val filterField: N) :
        NonExpandableDynamicField(),
        RegularDynamicField {

        override val identifier: String
            get() = getRegularIdentifier()

        // requireContext throws IllegalStateException if the fragment is not attached when the
        // name is read.
        override val name: String
            get() = getRegularName(requireContext())

        override fun setData(fields: F) {
            getViewFromCache(this).setTextQuietly(getOnDataReadyNonExpandableBlock(filterField)(fields))
        }

        override fun setupListeners() {
            getViewFromCache(this).setTextChangedListener { onDynamicFieldTextChanged(filterField, it) }
        }
    }

    // A regular field opened by a tap; clearing its text is reported separately from the tap.
    inner class RegularExpandableDynamicField(override val filterField: X) :
        ExpandableDynamicField(),
        RegularDynamicField {

        override val identifier: String
            get() = getRegularIdentifier()

        override val name: String
            get() = getRegularName(requireContext())

        override fun setData(fields: F) {
            getViewFromCache(this).setText(getOnDataReadyExpandableBlock(filterField)(fields))
        }

        override fun setupListeners() {
            getViewFromCache(this).apply {
                setOnClickListener { onDynamicFieldClick(filterField) }
                setTextClearedListener { onDynamicFieldTextCleared(filterField) }
            }
        }
    }

    inner class CustomNumericDynamicField(
        customField: CustomField.Set1
    ) : CustomExpandableDynamicField(customField) {

        /**
         * filter, viewState and getDoubleRangeRequestKey belong to the presenter inside run. The
         * condition for this code must exist and be a ScalarCustomFieldFilter, or the !! or the
         * cast throws.
         */
        override fun onCustomClick() {
            filterPresenter.run {
                val code = this@CustomNumericDynamicField.customField.code
                val customFilter = filter.getCustomField(code)!! as ScalarCustomFieldFilter
                viewState.pickRange(
                    PickRangeArgs(
                        getDoubleRangeRequestKey(),
                        PickRange.DecimalRange(
                            customFilter.gte?.let { it.wCommaToDoubleNullable() },
                            customFilter.lte?.let { it.wCommaToDoubleNullable() },
                            code
                        ),
                        null
                    )
                )
            }
        }

        override fun setCustomData(
            viewFromCache: TelraviaInputLayout,
            customField: ScalarCustomFieldFilter
        ) {
            // Each bound is parsed to a double and formatted, and a missing or unparsable bound
            // becomes "". So only lte set gives " - " followed by the formatted upper bound.
            arrayOf(
                customField.gte?.let { it.wCommaToDoubleNullable() },
                customField.lte?.let { it.wCommaToDoubleNullable() }
            )
                .asList()
                .map { bound ->
                    bound?.let { TelraviaInputLayout.quantityType.run { SavedTaskFilter.Companion.format(it) } } ?: ""
                }
                .run {
                    viewFromCache.setText(formatRange(this))
                }
        }
    }

    inner class CustomBooleanDynamicField(
        customField: CustomField.Set1
    ) : CustomExpandableDynamicField(customField) {
        /**
         * A stored value becomes a one-item list for the boolean picker, and no value gives an
         * empty list.
         */
        override fun onCustomClick() {
            filterPresenter.run {
                val code = this@CustomBooleanDynamicField.customField.code
                val value = (filter.getCustomField(code)!! as ScalarCustomFieldFilter).value
                val list = value?.let {
                    listOf(
                        BooleanType(it).toExtra()
                    )
                } ?: emptyList()
                viewState.showBoolean(code, list)
            }
        }

        override fun setCustomData(
            viewFromCache: TelraviaInputLayout,
            customField: ScalarCustomFieldFilter
        ) {
            // Lowercasing means "TRUE" and "true" both show yes. Null shows empty text, and any
            // other non-null value shows the unknown string.
            val text = when (customField.value?.lowercase(Locale.getDefault())) {
                null -> null
                "true" -> App.APPLICATION.getString(R.string.yes)
                "false" -> App.APPLICATION.getString(R.string.no)
                else -> App.APPLICATION.getString(R.string.unknown)
            }
            viewFromCache.setText(text ?: "")
        }
    }

    abstract inner class CustomExpandableDynamicField(
        val customField: CustomField.Set1
    ) : ExpandableDynamicField() {
        /**
         * Receives the field's condition as a ScalarCustomFieldFilter, already looked up and cast
         * by setData.
         */
        abstract fun setCustomData(viewFromCache: TelraviaInputLayout, customField: ScalarCustomFieldFilter)

        abstract fun onCustomClick()

        /**
         * The class name plus the code, e.g. "CustomDateDynamicField" with code c gives
         * "CustomDateDynamicFieldc", so two kinds of field with one code differ.
         */
        final override val identifier: String
            get() = this.javaClass.simpleName + customField.code

        final override val name: String
            get() = customField.name.orEmpty()

        final override fun setData(fields: F) {
            // Throws when the filter has no condition for this code or the condition is not
            // scalar; the typed-text custom field uses a safe call instead.
            val customFilter = fields.getCustomField(customField.code)!! as ScalarCustomFieldFilter
            setCustomData(getViewFromCache(this), customFilter)
        }

        final override fun setupListeners() {
            getViewFromCache(this).apply {
                setOnClickListener { onCustomClick() }
                // Clearing the text of any custom picker field calls the whole-filter
                // setFilterClear hook.
                setTextClearedListener { setFilterClear() }
            }
        }
    }

    abstract inner class ExpandableDynamicField :
        InputLayoutDynamicField(this@DynamicFilterFragment),
        DynamicFilterField.SILDynamicFilterField<F> {

        override fun composeView() {
            // Inflated with no parent and added later by addToHolderAndCache. The hint must be set
            // first, because composeView takes it from name.
            val layout = layoutInflater.inflate(R.layout.filter_field_expandable, null, false) as TelraviaInputLayout
            layout.hint = name
            addToHolderAndCache(this, layout)
        }
    }

    abstract inner class NonExpandableDynamicField :
        InputLayoutDynamicField(this@DynamicFilterFragment),
        DynamicFilterField.SILDynamicFilterField<F> {

        override fun composeView() {
            val layout = layoutInflater.inflate(R.layout.filter_field_nonexpandable, null, false) as TelraviaInputLayout
            layout.hint = name
            addToHolderAndCache(this, layout)
        }
    }

    /** A regular (not custom) field of the filter, identified and named by its presentation. */
    interface RegularDynamicField : DynamicFilterField {
        val filterField: FilterFieldPresentation

        /**
         * The class name plus toString of the presentation; the identifier depends on that
         * toString output.
         */
        fun getRegularIdentifier(): String = filterField.javaClass.simpleName + filterField.toString()

        /**
         * As a nested interface it cannot reach the fragment, so the inner classes pass
         * requireContext().
         */
        fun getRegularName(context: Context): String = filterField.getPresentation(context)
    }

    /** A custom field typed into; its text is the condition's value. */
    inner class CustomNonExpandableDynamicField(
        val customField: CustomField.Set1
    ) : NonExpandableDynamicField() {

        override val identifier: String
            get() = this.javaClass.simpleName + customField.code

        override val name: String
            get() = customField.name.orEmpty()

        override fun setData(fields: F) {
            // A missing condition yields null text here, rather than an exception.
            getViewFromCache(this).setTextQuietly(fields.getCustomField(customField.code)?.value)
        }

        override fun setupListeners() {
            getViewFromCache(this).setTextChangedListener {
                // Blank input such as "  " is stored as null, and "abc" is stored as is. The value
                // is written before onEditableFilterUpdate, so the presenter sees the new filter.
                filterPresenter.filter.setCustomFieldValue(customField.code, it?.takeIf { text -> text.isNotBlank() })
                filterPresenter.onEditableFilterUpdate()
            }
        }
    }

    /** A whole-number custom field: its range is picked with the int range picker. */
    inner class CustomIntegerDynamicField(
        customField: CustomField.Set1
    ) : CustomExpandableDynamicField(customField) {

        override fun onCustomClick() {
            filterPresenter.run {
                val code = this@CustomIntegerDynamicField.customField.code
                // Bounds that are not whole numbers, such as "1.5", become null for the picker. No
                // cast to ScalarCustomFieldFilter is done here.
                val customFilter = filter.getCustomField(code)!!
                viewState.pickRange(
                    PickRangeArgs(
                        getIntRangeRequestKey(),
                        PickRange.IntRange(customFilter.gte?.toIntOrNull(), customFilter.lte?.toIntOrNull(), code),
                        null
                    )
                )
            }
        }

        override fun setCustomData(viewFromCache: TelraviaInputLayout, customField: ScalarCustomFieldFilter) {
            // Bounds are shown as stored text, with no parsing.
            viewFromCache.setText(formatRange(listOf(customField.gte.orEmpty(), customField.lte.orEmpty())))
        }
    }

    /** A dictionary custom field: its values are picked with the custom dictionary picker. */
    inner class CustomDictionaryDynamicField(
        customField: CustomField.Set1
    ) : CustomExpandableDynamicField(customField) {

        override fun onCustomClick() {
            // Dictionary picking is handled by the onCustomDictionaryFieldClick extension on the
            // presenter.
            filterPresenter.onCustomDictionaryFieldClick(customField)
        }

        override fun setCustomData(viewFromCache: TelraviaInputLayout, customField: ScalarCustomFieldFilter) {
            viewFromCache.setText(customField.value.orEmpty())
        }
    }

    /** A date custom field: its period is picked with the date range picker (today when unset). */
    inner class CustomDateDynamicField(
        customField: CustomField.Set1
    ) : CustomExpandableDynamicField(customField) {

        override fun onCustomClick() {
            // Each bound falls back to today on its own, so a filter with only gte set opens with
            // today as the end.
            val customFilter = filterPresenter.filter.getCustomField(customField.code)!!
            filterPresenter.onCustomDateFieldClick(
                customField.code,
                customFilter.gte.toLocalDateOrNull() ?: LocalDate.now(),
                customFilter.lte.toLocalDateOrNull() ?: LocalDate.now()
            )
        }

        override fun setCustomData(viewFromCache: TelraviaInputLayout, customField: ScalarCustomFieldFilter) {
            // Shows the stored text of both bounds, not the parsed dates.
            viewFromCache.setText(formatRange(listOf(customField.gte.orEmpty(), customField.lte.orEmpty())))
        }
    }

    /** A date-and-time custom field: its period is picked with the date range picker (now when unset). */
    inner class CustomDateTimeDynamicField(
        customField: CustomField.Set1
    ) : CustomExpandableDynamicField(customField) {

        override fun onCustomClick() {
            // An unset or unparsable bound falls back to the current moment.
            val customFilter = filterPresenter.filter.getCustomField(customField.code)!!
            filterPresenter.onCustomDateFieldClick(
                customField.code,
                customFilter.gte.toLocalDateTimeOrNull() ?: LocalDateTime.now(),
                customFilter.lte.toLocalDateTimeOrNull() ?: LocalDateTime.now()
            )
        }

        override fun setCustomData(viewFromCache: TelraviaInputLayout, customField: ScalarCustomFieldFilter) {
            viewFromCache.setText(formatRange(listOf(customField.gte.orEmpty(), customField.lte.orEmpty())))
        }
    }

    // Conditions keep dates as ISO text ("2024-05-01", "2024-05-01 10:00:00" or with a "T").
    private fun String?.toLocalDateOrNull(): LocalDate? =
        this?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

    // A space separator is turned into "T" so that ISO_LOCAL_DATE_TIME accepts it. A date with no
    // time part, or text with an offset, fails to parse and gives null.
    private fun String?.toLocalDateTimeOrNull(): LocalDateTime? =
        this?.let { runCatching { LocalDateTime.parse(it.trim().replace(' ', 'T')) }.getOrNull() }
}
