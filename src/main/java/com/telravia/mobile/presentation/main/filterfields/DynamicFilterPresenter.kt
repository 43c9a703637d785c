package com.telravia.mobile.presentation.main.filterfields

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.arellomobile.mvp.MvpPresenter
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.FilterWCustomFields
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.SavedSettingsFieldPresentation
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerPresenter
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeDialogFragment
import com.telravia.mobile.presentation.main.previewfields.models.CustomFieldNFlag
import com.telravia.mobile.presentation.main.previewfields.models.ListableField
import com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The presenter of a filter screen whose fields come from the user's field settings
 * (DynamicFilterFragment): it holds the filter being edited (from the arguments' "args", or the
 * saved state's "filter"), loads which fields the owner shows (the saved ones in their order, else
 * the owner's default fields; custom fields the account no longer has are dropped), applies the
 * results of the custom-field pickers and re-counts what the filter finds after each change.
 */
abstract class DynamicFilterPresenter(
    arguments: Bundle?,
    savedInstanceState: Bundle?,
    private val fieldsSettingsRepository: FieldsSettingsRepository,
    private val referenceRepository: ReferenceRepository,
    protected val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
) : MvpPresenter<ViewStateWDynamicFilter>(), CustomDictionaryPickerPresenter {

    /** The screen's arguments: the filter it opened with and the key its result goes back under. */
    val args: DynamicFilterPresenterArgs = arguments!!.getParcelable(KEY_ARGS)!!

    private var currentFilter: FilterWCustomFields =
        savedInstanceState?.getParcelable(KEY_FILTER) ?: args.filter

    /** The filter as edited so far; the screen edits it in place. */
    open val filter: FilterWCustomFields
        get() = currentFilter

    /** The fields shown, in their order; empty until the settings are loaded. */
    val settingsFields: MutableList<ListableField> = mutableListOf()

    val filterFields: List<ListableField>
        get() = settingsFields

    /** The owner of the fields ([getOwner]), as the settings results read it. */
    val owner: FilterFieldsOwnerPresentation
        @JvmName("ownerPresentation") get() = getOwner()

    /** Fires whenever the filter changed, e.g. for the template chips to drop a template it no longer matches. */
    val onFilterChangedLiveData = MutableLiveData<Event<Unit>>()

    private var settingsDisposable: Disposable? = null

    abstract fun getOwner(): FilterFieldsOwnerPresentation
    abstract fun getBooleanRequestKey(): String
    abstract fun getDoubleRangeRequestKey(): String
    abstract fun getIntRangeRequestKey(): String

    /** Counts what [filter] finds and shows it on the submit button. */
    abstract fun loadFilteredDataToCheckCount()

    /** A typed field changed the filter. */
    abstract fun onEditableFilterUpdate()

    abstract fun onCustomDateFieldClick(fieldName: String, from: LocalDate, to: LocalDate)

    abstract fun onCustomDateFieldClick(fieldName: String, from: LocalDateTime, to: LocalDateTime)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSettings()
    }

    /** The loading of the field settings still running, if any. */
    fun getSettingsObserver(): Disposable? = settingsDisposable

    /**
     * Reads the owner's active fields and the account's custom fields, then hands the owner and the
     * filter to the screen; the screen answers with [onSettingsReady] once its views are drawn.
     */
    fun loadSettings() {
        settingsDisposable?.dispose()
        val owner = getOwner()
        settingsDisposable = Single.fromCallable {
            Pair(fieldsSettingsRepository.getActiveFields(owner.identifier), Unit)
        }
            .flatMap { (saved, _) ->
                referenceRepository.customFields(CustomFieldListFilter(entity = owner.customFieldEntity))
                    .map { customFields -> buildFields(owner, saved, customFields) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fields ->
                settingsFields.clear()
                settingsFields.addAll(fields)
                updateFilterFields()
            }, { error ->
                Log.e("DynamicFilterPresenter", "Loading the filter fields failed", error)
                updateFilterFields()
            })
    }

    /** [settingsFields] changed: the screen draws them again and answers with [onSettingsReady]. */
    fun updateFilterFields() {
        viewState.settingsAreReady(getOwner() to filter)
    }

    fun isActionGranted(action: GrantedAction): Boolean = isMeActionGrantedUseCase.execute(action)

    private fun buildFields(
        owner: FilterFieldsOwnerPresentation,
        saved: List<SavedSettingsField>?,
        customFields: List<CustomField.Set1>,
    ): List<ListableField> {
        val customFieldsByCode: Map<String, CustomField> = customFields.associateBy { it.code }
        return (saved ?: owner.defaultSavedPreviewFields).mapNotNull { savedField ->
            SavedSettingsFieldPresentation.of(savedField).getListableField(customFieldsByCode, owner, ::isActionGranted)
        }
    }

    /**
     * The screen is drawn: builds the fields and fills in the filter's values. Every custom field
     * shown gets its (empty) condition in the filter, as the fields read it from there.
     */
    fun onSettingsReady(settingsResult: Pair<FilterFieldsOwnerPresentation, FilterWCustomFields>) {
        val shownFilter = settingsResult.second
        filterFields.filterIsInstance<ListableField.ListableCustomField>().forEach {
            val code = it.customField.code
            if (shownFilter.getCustomField(code) == null) {
                shownFilter.customFields = shownFilter.customFields.orEmpty() + ScalarCustomFieldFilter(code)
            }
        }
        viewState.buildFilters(filterFields)
        viewState.setFilterFullData(shownFilter, filterFields)
        checkCount()
    }

    /** The filter changed: tells the listeners and counts what it finds now. */
    fun checkCount() {
        onFilterChangedLiveData.call()
        loadFilteredDataToCheckCount()
    }

    /** Puts [templateFilter] in place of the filter (null keeps the filter) and shows it. */
    fun applyTemplateFilter(templateFilter: FilterWCustomFields?) {
        if (templateFilter != null) currentFilter = templateFilter
        onSettingsReady(getOwner() to filter)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_FILTER, filter)
    }

    /**
     * The field settings screen saved a new choice of fields and hands it back: they are shown at
     * once, before the screen resumes, so the screen's end of rendering meets these fields and not
     * the earlier ones (a reload finished later would find that signal spent). Without the list,
     * they are read again.
     */
    fun onPickFilterSettings(result: Bundle) {
        val chosen = result.getParcelableArrayList<SettingsFieldNFlag>(AbstractSettingsVM.KEY_RESULT_SAVED_LIST) ?: return loadSettings()
        settingsDisposable?.dispose()
        val customFields = chosen.filterIsInstance<CustomFieldNFlag>().map { it.customField }
        settingsFields.clear()
        settingsFields.addAll(buildFields(getOwner(), chosen.map { it.toSavedSettingsField() }, customFields))
        updateFilterFields()
    }

    /**
     * The yes/no picker of a boolean custom field closed: its field code comes back under
     * "customFieldCode", the picked value (the Extra's id, "true" or "false") under
     * "result.selectedItems"; nothing picked clears the condition.
     */
    fun onPickBooleanResult(result: Bundle) {
        val code = result.getString(KEY_CUSTOM_FIELD_CODE) ?: return
        val picked = result.getParcelableArrayList<Extra>("result.selectedItems")
        setCustomCondition(code) { it.value = picked?.firstOrNull()?.id }
    }

    fun onPickCustomDoubleRangeResult(result: Bundle) {
        val range = PickRangeDialogFragment.getDecimalRange(result)
        val code = range.customFieldCode ?: return
        setCustomCondition(code) {
            it.gte = range.rangeFrom?.toString()
            it.lte = range.rangeTo?.toString()
        }
    }

    fun onPickCustomIntRangeResult(result: Bundle) {
        val range = PickRangeDialogFragment.getIntRange(result)
        val code = range.customFieldCode ?: return
        setCustomCondition(code) {
            it.gte = range.rangeFrom?.toString()
            it.lte = range.rangeTo?.toString()
        }
    }

    protected fun setCustomCondition(code: String, block: (ScalarCustomFieldFilter) -> Unit) {
        val condition = filter.getCustomField(code) ?: ScalarCustomFieldFilter(code).also {
            filter.customFields = filter.customFields.orEmpty() + it
        }
        block(condition)
        viewState.setFilterFullData(filter, filterFields)
        checkCount()
    }

    override fun onDestroy() {
        settingsDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val KEY_ARGS = "args"
        const val KEY_FILTER = "filter"
        const val KEY_CUSTOM_FIELD_CODE = "customFieldCode"
    }
}
