/*
 * Edits a CustomerFilter taken from DynamicFilterPresenter and keeps a count of matching customers
 * in the view. Picker methods open a picker under a RequestKey, and onFragmentResult writes the
 * answer into the filter and calls checkCount. Typed text goes through the debounce subject
 * instead. Counts come from the first page of customers that countCustomers requests.
 * loadFilteredDataToCheckCount disposes any earlier request before starting a new one. The custom
 * date field's code is kept between the click and the picker's answer.
 */
package com.telravia.mobile.presentation.main.customers.filter

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.sendMessageToDebounce
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.HasCustomFields
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.AttachmentGroup
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.filter.TasksGroup
import com.telravia.mobile.model.other.Segment
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.telravia.mobile.presentation.app.fragment.QueryFilterWDebouncePresenter
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerResult
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.onPickCustomFieldResult
import com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM
import com.telravia.mobile.presentation.main.extras.toSite
import com.telravia.mobile.presentation.main.extras.toUser
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenter
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs
import com.telravia.mobile.presentation.main.pick.pickrange.PickRange
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeDialogFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.rxSingle
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The customer filter screen: holds the filter being edited, opens a picker per field and
 * re-counts the matching customers after every change so the submit button can show the count.
 */
class CustomerFilterPresenter(
    private val application: Application,
    internal val customerRepository: CustomerRepository,
    referenceRepository: ReferenceRepository,
    internal val logExceptionUseCase: LogExceptionUseCase,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    fieldsSettingsRepository: FieldsSettingsRepository,
    savedInstanceState: Bundle?,
    arguments: Bundle?,
) : DynamicFilterPresenter(
    arguments,
    savedInstanceState,
    fieldsSettingsRepository,
    referenceRepository,
    isMeActionGrantedUseCase
), FragmentResultGenericListener<CustomerFilterPresenter.RequestKey>, QueryFilterWDebouncePresenter {

    /** Read once at construction; the sum fields show their ranges in this currency. */
    val defaultCurrencyCode: String = currencyCodeProvider.execute()

    /**
     * Typed input is pushed here by sendMessageToDebounce. The subscription built on it is stored
     * through setDebounceDisposable and disposed in onDestroy.
     */
    override val subjectToDebounce: BehaviorSubject<Any> = BehaviorSubject.create()
    override var debounceDisposable: Disposable? = null

    /**
     * The debounced query reads the live filter object, so it counts whatever the filter holds
     * when the query runs.
     */
    override val queryFilter: CustomerFilter get() = filter

    /**
     * Casts the parent's filter, so a presenter built with another filter type fails with
     * ClassCastException on first access.
     */
    override val filter: CustomerFilter get() = super.filter as CustomerFilter

    /**
     * The single count request started by loadFilteredDataToCheckCount, disposed and replaced on
     * each new request.
     */
    private var getCustomersCountObserver: GetCustomersCountObserver? = null

    private val view get() = viewState as CustomerFilterView

    private val customerFilter get() = filter as CustomerFilter

    /** The code of the custom date field whose range picker is open: the picker answers without it. */
    private var customDateFieldCode: String? = null

    /**
     * Disposes only the direct count request; the debounce subscription stays alive.
     */
    override fun disposeQueryObservables() {
        getCustomersCountObserver?.dispose()
    }

    /**
     * The debounce path calls this with queryFilter, which is this presenter's CustomerFilter, so
     * the cast holds.
     */
    override fun doQuery(queryFilter: Any): Single<Int> = countCustomers(queryFilter as CustomerFilter)

    /** The count comes with the first page of customers matching [filter]. */
    private fun countCustomers(filter: CustomerFilter): Single<Int> =
        rxSingle { customerRepository.getCustomers(filter).totalCount ?: 0 }

    /**
     * These overrides return RequestKey names, so the answers of the custom boolean, range and
     * dictionary pickers come back to onFragmentResult under keys it routes.
     */
    override fun getBooleanRequestKey(): String = RequestKey.PICK_CUSTOM_BOOLEAN.toString()

    override fun getDoubleRangeRequestKey(): String = RequestKey.PICK_CUSTOM_DOUBLE_RANGE.toString()

    override fun getIntRangeRequestKey(): String = RequestKey.PICK_CUSTOM_INT_RANGE.toString()

    override fun getOwner(): FilterFieldsOwnerPresentation =
        FilterFieldsOwnerPresentation.CustomerFilterFieldsOwnerPresentation

    override val requestKey: String get() = RequestKey.PICK_CUSTOM_FIELD.toString()

    /**
     * Custom field conditions live on the filter itself, so setting one changes what the next
     * count query sends.
     */
    override val entity: HasCustomFields get() = filter

    /** Only the latest filter's count reaches the view: the previous request is dropped first. */
    override fun loadFilteredDataToCheckCount() {
        // Disposing first stops an older, slower request from overwriting a newer count. For
        // example, if request A is running when request B starts, A is disposed, so only B's count
        // reaches setCount.
        getCustomersCountObserver?.dispose()
        getCustomersCountObserver = GetCustomersCountObserver(this).also { observer ->
            countCustomers(customerFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * The field code is stored before the picker opens. The PICK_CUSTOM_FIELD_DATE answer goes to
     * whichever code was stored last and is dropped if none was.
     */
    override fun onCustomDateFieldClick(fieldName: String, from: LocalDate, to: LocalDate) {
        customDateFieldCode = fieldName
        // true lets this picker offer future dates, whereas the standard date fields pass false.
        view.pickRangeDate(IntervalDateSupplier(from, to, RequestKey.PICK_CUSTOM_FIELD_DATE.toString()), true)
    }

    override fun onCustomDateFieldClick(fieldName: String, from: LocalDateTime, to: LocalDateTime) {
        customDateFieldCode = fieldName
        // Date-time bounds are cut to dates here, so the time of day is lost. The answer is
        // written back as the toString of the returned values.
        view.pickRangeDate(
            IntervalDateSupplier(from.toLocalDate(), to.toLocalDate(), RequestKey.PICK_CUSTOM_FIELD_DATE.toString()),
            true
        )
    }

    /**
     * Disposes the count request, the parent's settings request and the debounce subscription.
     */
    override fun onDestroy() {
        getCustomersCountObserver?.dispose()
        getSettingsObserver()?.dispose()
        debounceDisposable?.dispose()
    }

    /** Typed input goes through the debounce subject; picker results re-count at once. */
    override fun onEditableFilterUpdate() {
        sendMessageToDebounce()
    }

    override fun onEntityUpdated() {
        // Entity updates, such as custom field answers, re-count at once through checkCount
        // instead of the debounce.
        checkCount()
    }

    override fun onQueryError(caught: Throwable) {
        // The error is logged and its text replaces the count on the filter control; setCount is
        // not called.
        logExceptionUseCase.log(caught)
        view.setFilterControlText(application.getString(R.string.load_data_error))
    }

    override fun onQuerySuccess(countData: Any) {
        // The debounced result arrives as Any and holds the Int that countCustomers produced.
        view.setCount((countData as Number).toInt())
    }

    override fun pickDictionaryElement(args: Args) {
        view.pickCustomFieldDictionaryElement(args)
    }

    override fun setDebounceDisposable(debounceDisposable: LambdaObserver<Any>?) {
        this.debounceDisposable = debounceDisposable
    }

    override fun showQueryIsInProcess() {
        // Observers of onFilterChangedLiveData hear of the change before the view switches to
        // loading.
        onFilterChangedLiveData.call()
        view.showLoading(true)
    }

    // Pickers of the expandable fields

    fun pickType() = pickExtras(ExtraType.CUSTOMER_TYPE, true, listOfNotNull(customerFilter.type), RequestKey.PICK_CUSTOMER_TYPE)

    /**
     * Single-mode pickers preselect the current value. listOfNotNull gives an empty list when that
     * value is null.
     */
    fun pickSegment() =
        pickExtras(ExtraType.CUSTOMER_SEGMENTS, true, listOfNotNull(customerFilter.segment), RequestKey.PICK_SEGMENT)

    fun pickTaskGroup() =
        pickExtras(ExtraType.BOOLEAN, true, listOfNotNull(customerFilter.tasksGroup), RequestKey.PICK_TASKS_GROUP)

    /**
     * The attachment group and marks pickers open with nothing preselected, whatever the filter
     * holds.
     */
    fun pickAttachmentGroup() =
        pickExtras(ExtraType.BOOLEAN, true, emptyList(), RequestKey.PICK_ATTACHMENT_GROUP)

    fun pickMarks() = pickExtras(ExtraType.MARK, false, emptyList(), RequestKey.PICK_MARKS)

    /**
     * Multi-mode pickers preselect the filter's current list, or nothing when that list is null.
     */
    fun pickManagers() =
        pickExtras(ExtraType.MANAGER, false, customerFilter.manager.orEmpty(), RequestKey.PICK_MANAGERS)

    fun pickManagerGroup() =
        pickExtras(ExtraType.TASK_PERFORMER_GROUP, false, customerFilter.managerGroups.orEmpty(), RequestKey.PICK_MANAGER_GROUPS)

    fun pickSites() = pickExtras(ExtraType.SITE, false, customerFilter.site.orEmpty(), RequestKey.PICK_SITES)

    private fun pickExtras(type: ExtraType, isSingleMode: Boolean, selected: List<Parcelable>, requestKey: RequestKey) {
        // All extras pickers open through here, so the RequestKey's name becomes the key the
        // picker answers under.
        view.pickExtras(ExtrasVM.Args(type, isSingleMode, selected, requestKey = requestKey.toString()))
    }

    fun pickOrderCount(titleResId: Int) {
        // The stored bounds may be null, which leaves that end of the range open. The third
        // argument stays null.
        val range = PickRange.IntRange(customerFilter.ordersCountFrom, customerFilter.ordersCountTo, null)
        view.pickRange(PickRangeArgs(RequestKey.PICK_ORDERS_COUNT.toString(), range, titleResId))
    }

    fun pickTotalSumm(titleResId: Int) =
        pickSumm(customerFilter.totalSummFrom, customerFilter.totalSummTo, RequestKey.PICK_TOTAL_SUMM, titleResId)

    fun pickCostSumm(titleResId: Int) =
        pickSumm(customerFilter.costSummFrom, customerFilter.costSummTo, RequestKey.PICK_COST_SUMM, titleResId)

    fun pickAverageSumm(titleResId: Int) =
        pickSumm(customerFilter.averageSummFrom, customerFilter.averageSummTo, RequestKey.PICK_AVERAGE_SUMM, titleResId)

    private fun pickSumm(from: Double?, to: Double?, requestKey: RequestKey, titleResId: Int) {
        // Bounds are truncated to whole units for the picker. For example, 1499.99 opens as 1499
        // and, once confirmed, is stored back as 1499.0.
        val range = PickRange.CurrencyRange(null, defaultCurrencyCode, from?.toInt(), to?.toInt())
        view.pickCurrencyRange(PickRangeArgs(requestKey.toString(), range, titleResId))
    }

    /** Date ranges open on the set range, or on today when none is set. */
    fun pickFirstOrder() =
        pickDates(customerFilter.firstOrderAtFrom, customerFilter.firstOrderAtTo, RequestKey.PICK_FIRST_ORDER, false)

    fun pickLastOrder() =
        pickDates(customerFilter.lastOrderAtFrom, customerFilter.lastOrderAtTo, RequestKey.PICK_LAST_ORDER, false)

    fun pickCreatedAt() =
        pickDates(customerFilter.createdAtFrom, customerFilter.createdAtTo, RequestKey.PICK_CREATED_AT, false)

    private fun pickDates(from: LocalDate?, to: LocalDate?, requestKey: RequestKey, showFutureDates: Boolean) {
        // With only a start set, the picker opens from that start to today. false keeps future
        // dates out.
        view.pickRangeDate(
            IntervalDateSupplier(from ?: LocalDate.now(), to ?: LocalDate.now(), requestKey.toString()),
            showFutureDates
        )
    }

    fun pickSubscriptions() {
        // Each subscribed subscription becomes an Extra through toExtra, so the picker can show it
        // as selected.
        view.pickSubscriptions(
            SubscriptionsPickerVM.SubscriptionPickerArgs(
                RequestKey.PICK_SUBSCRIPTIONS.toString(),
                R.string.customer_filter_label_subscriptions,
                customerFilter.subscriptionsSubscribed.orEmpty()
                    .mapTo(mutableListOf()) { toExtra(application, it) }
            )
        )
    }

    fun onAddTagsClicked() {
        // A tag with a null id is passed with an empty id. The Tag itself is kept as payload, so
        // onFragmentResult can cast it back.
        view.pickTags(
            TagsPickerVM.TagPickerArgs(
                RequestKey.PICK_TAGS.toString(),
                R.string.customer_filter_label_tags,
                customerFilter.tags.orEmpty().mapTo(mutableListOf()) { Extra(it.id.orEmpty(), it.name, payload = it) },
                TagType.CUSTOMER
            )
        )
    }

    // Typed fields

    fun onDiscountCardNumberChanged(value: String?) = updateText { discountCardNumber = value }

    fun onEmailChanged(value: String?) = updateText { email = value }

    fun onCityChanged(value: String?) = updateText { city = value }

    fun onRegionChanged(value: String?) = updateText { region = value }

    fun onNotesChanged(value: String?) = updateText { notes = value }

    /** A blank value is stored as null, so an emptied field no longer filters. */
    private inline fun updateText(update: CustomerFilter.() -> Unit) {
        customerFilter.update()
        // The update runs first, and then every text field is normalised, not only the changed
        // one. For example, an email of a single space becomes null.
        customerFilter.discountCardNumber = customerFilter.discountCardNumber?.ifBlank { null }
        customerFilter.email = customerFilter.email?.ifBlank { null }
        customerFilter.city = customerFilter.city?.ifBlank { null }
        customerFilter.region = customerFilter.region?.ifBlank { null }
        customerFilter.notes = customerFilter.notes?.ifBlank { null }
        // Ends on the debounce path rather than an immediate count.
        onEditableFilterUpdate()
    }

    // Clearing one field

    fun clearSegment() = clear { segment = null }

    fun clearOrderCount() = clear { ordersCountFrom = null; ordersCountTo = null }

    fun clearTaskGroup() = clear { tasksGroup = null }

    fun clearFirstOrder() = clear { firstOrderAtFrom = null; firstOrderAtTo = null }

    fun clearLastOrder() = clear { lastOrderAtFrom = null; lastOrderAtTo = null }

    fun clearTotalSumm() = clear { totalSummFrom = null; totalSummTo = null }

    fun clearCostSumm() = clear { costSummFrom = null; costSummTo = null }

    fun clearAverageSumm() = clear { averageSummFrom = null; averageSummTo = null }

    fun clearMarks() = clear { marks = null }

    fun clearManagerGroup() = clear { managerGroups = null }

    fun clearAttachmentGroup() = clear { attachmentGroup = null }

    fun clearManagers() = clear { manager = null }

    fun clearSites() = clear { site = null }

    fun clearCreatedAt() = clear { createdAtFrom = null; createdAtTo = null }

    fun clearSubscriptions() = clear { subscriptionsSubscribed = null }

    fun clearType() = clear { type = null }

    /** The tags field's checkbox: only customers whose tags are attached (pinned) to them count. */
    fun onAttachedTagsChanged(isChecked: Boolean) = clear { attachedTags = isChecked.takeIf { it } }

    /**
     * Clearing re-counts at once through checkCount. onAttachedTagsChanged also uses it; there
     * takeIf stores false as null, so an unchecked box drops the condition instead of filtering
     * for false.
     */
    private inline fun clear(update: CustomerFilter.() -> Unit) {
        customerFilter.update()
        checkCount()
    }

    override fun onFragmentResult(bundle: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            // Single-choice results take the first payload. An empty list stores null and clears
            // the field, while a missing list leaves both the filter and the count untouched.
            RequestKey.PICK_CUSTOMER_TYPE -> selectedPayloads(bundle)?.let {
                customerFilter.type = it.firstOrNull() as CustomerType?
                checkCount()
            }

            RequestKey.PICK_SEGMENT -> selectedPayloads(bundle)?.let {
                customerFilter.segment = it.firstOrNull() as Segment?
                checkCount()
            }

            RequestKey.PICK_TASKS_GROUP -> selectedPayloads(bundle)?.let {
                customerFilter.tasksGroup = it.firstOrNull() as TasksGroup?
                checkCount()
            }

            RequestKey.PICK_ATTACHMENT_GROUP -> bundle.getParcelableArrayList<Extra>("result.selectedItems")?.let {
                // Here the extra's id, not its payload, names the AttachmentGroup constant. An id
                // that names no constant makes valueOf throw IllegalArgumentException.
                customerFilter.attachmentGroup = it.firstOrNull()?.let { extra -> AttachmentGroup.valueOf(extra.id) }
                checkCount()
            }

            // Each extra id is the name of an EntityMark constant.
            RequestKey.PICK_MARKS -> bundle.getParcelableArrayList<Extra>("result.selectedItems")?.let {
                // For example, two picked extras become a list of two marks, while none picked
                // stores null rather than an empty list.
                customerFilter.marks = it.map { extra -> EntityMark.valueOf(extra.id) }.ifEmpty { null }
                checkCount()
            }

            RequestKey.PICK_MANAGERS -> bundle.getParcelableArrayList<Extra>("result.selectedItems")?.let {
                // ifEmpty stores null for an empty pick, which leaves the field as clearManagers
                // would.
                customerFilter.manager = it.map { extra -> extra.toUser() }.ifEmpty { null }
                checkCount()
            }

            RequestKey.PICK_MANAGER_GROUPS -> selectedPayloads(bundle)?.let {
                // Every payload must be a Group.Set1, or the cast throws ClassCastException.
                customerFilter.managerGroups = it.map { payload -> payload as Group.Set1 }.ifEmpty { null }
                checkCount()
            }

            RequestKey.PICK_SITES -> bundle.getParcelableArrayList<Extra>("result.selectedItems")?.let {
                customerFilter.site = it.map { extra -> extra.toSite() }.ifEmpty { null }
                checkCount()
            }

            // Tags and subscriptions come through ExtraPickerResult rather than the
            // result.selectedItems list. Their payloads are cast back to the original objects.
            RequestKey.PICK_TAGS -> ExtraPickerResult.getResultList(bundle)?.map { it.payload }?.let {
                customerFilter.tags = it.map { payload -> payload as Tag }.ifEmpty { null }
                checkCount()
            }

            RequestKey.PICK_SUBSCRIPTIONS -> ExtraPickerResult.getResultList(bundle)?.map { it.payload }?.let {
                customerFilter.subscriptionsSubscribed = it.map { payload -> payload as SubscridedSubscription }.ifEmpty { null }
                checkCount()
            }

            // getIntRange returns a range object, so this branch needs no null guard. A null bound
            // leaves that end open.
            RequestKey.PICK_ORDERS_COUNT -> PickRangeDialogFragment.getIntRange(bundle).let {
                customerFilter.ordersCountFrom = it.rangeFrom
                customerFilter.ordersCountTo = it.rangeTo
                checkCount()
            }

            RequestKey.PICK_TOTAL_SUMM -> PickRangeDialogFragment.getCurrencyRange(bundle).let {
                // The picker's whole-unit values are widened back to Double.
                customerFilter.totalSummFrom = it.rangeFrom?.toDouble()
                customerFilter.totalSummTo = it.rangeTo?.toDouble()
                checkCount()
            }

            RequestKey.PICK_COST_SUMM -> PickRangeDialogFragment.getCurrencyRange(bundle).let {
                customerFilter.costSummFrom = it.rangeFrom?.toDouble()
                customerFilter.costSummTo = it.rangeTo?.toDouble()
                checkCount()
            }

            RequestKey.PICK_AVERAGE_SUMM -> PickRangeDialogFragment.getCurrencyRange(bundle).let {
                customerFilter.averageSummFrom = it.rangeFrom?.toDouble()
                customerFilter.averageSummTo = it.rangeTo?.toDouble()
                checkCount()
            }

            // The date range picker answers with "from" and "to" as LocalDate.
            RequestKey.PICK_FIRST_ORDER -> {
                // A missing key gives null, which clears that end of the range.
                customerFilter.firstOrderAtFrom = bundle.getSerializable("from") as LocalDate?
                customerFilter.firstOrderAtTo = bundle.getSerializable("to") as LocalDate?
                checkCount()
            }

            RequestKey.PICK_LAST_ORDER -> {
                customerFilter.lastOrderAtFrom = bundle.getSerializable("from") as LocalDate?
                customerFilter.lastOrderAtTo = bundle.getSerializable("to") as LocalDate?
                checkCount()
            }

            RequestKey.PICK_CREATED_AT -> {
                customerFilter.createdAtFrom = bundle.getSerializable("from") as LocalDate?
                customerFilter.createdAtTo = bundle.getSerializable("to") as LocalDate?
                checkCount()
            }

            // The stored code is not reset after use, so it stays until the next custom date
            // click.
            RequestKey.PICK_CUSTOM_FIELD_DATE -> customDateFieldCode?.let { code ->
                setCustomCondition(code) {
                    // Both bounds are stored as strings: gte takes the start and lte the end.
                    it.gte = bundle.getSerializable("from")?.toString()
                    it.lte = bundle.getSerializable("to")?.toString()
                }
            }

            RequestKey.PICK_CUSTOM_FIELD -> onPickCustomFieldResult(bundle)

            RequestKey.PICK_CUSTOM_BOOLEAN -> onPickBooleanResult(bundle)

            RequestKey.PICK_CUSTOM_INT_RANGE -> onPickCustomIntRangeResult(bundle)

            RequestKey.PICK_CUSTOM_DOUBLE_RANGE -> onPickCustomDoubleRangeResult(bundle)

            RequestKey.UPDATE_FILTER_SETTINGS -> onPickFilterSettings(bundle)

            else -> throw IllegalArgumentException()
        }
    }

    /** The payloads of the picked extras, or null when the picker sent no list. */
    private fun selectedPayloads(bundle: Bundle): List<Parcelable?>? =
        bundle.getParcelableArrayList<Extra>("result.selectedItems")?.map { it.payload }

    /** Count results go straight to the view; errors are logged and shown as the button text. */
    internal class GetCustomersCountObserver(
        private val presenter: CustomerFilterPresenter
    ) : DisposableSingleObserver<Int>() {

        /**
         * loadFilteredDataToCheckCount observes on the main thread before subscribing, so both
         * callbacks run there.
         */
        override fun onError(e: Throwable) = presenter.onQueryError(e)

        /**
         * The Int goes straight to setCount, bypassing onQuerySuccess.
         */
        override fun onSuccess(countData: Int) = presenter.view.setCount(countData)
    }

    /**
     * The names double as fragment result keys through toString(), so a picker must answer with
     * the same name.
     */
    enum class RequestKey {
        PICK_CUSTOMER_TYPE,
        PICK_SEGMENT,
        PICK_TASKS_GROUP,
        PICK_ATTACHMENT_GROUP,
        PICK_MARKS,
        PICK_MANAGERS,
        PICK_MANAGER_GROUPS,
        PICK_SITES,
        PICK_TAGS,
        PICK_SUBSCRIPTIONS,
        PICK_ORDERS_COUNT,
        PICK_TOTAL_SUMM,
        PICK_COST_SUMM,
        PICK_AVERAGE_SUMM,
        PICK_FIRST_ORDER,
        PICK_LAST_ORDER,
        PICK_CREATED_AT,
        PICK_CUSTOM_FIELD_DATE,
        PICK_CUSTOM_FIELD,
        PICK_CUSTOM_BOOLEAN,
        PICK_CUSTOM_INT_RANGE,
        PICK_CUSTOM_DOUBLE_RANGE,
        /**
         * The answer of the filter settings screen, handed to onPickFilterSettings.
         */
        UPDATE_FILTER_SETTINGS,
    }

    /** Builds the presenter from the fragment's filter arguments and its saved state. */
    interface Factory {
        /**
         * The remaining constructor parameters are not in this signature, so the implementation
         * must supply them.
         */
        fun create(args: DynamicFilterPresenterArgs, savedInstanceState: Bundle?): CustomerFilterPresenter
    }
}
