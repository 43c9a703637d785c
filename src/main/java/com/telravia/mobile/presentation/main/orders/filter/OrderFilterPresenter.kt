/*
 * Backs the order filter screen: it edits an OrderFilter from picker results and keeps a live
 * count of matching orders. Each pick* method opens a picker through the view, tagged with a
 * RequestKey. The picker's answer comes back to onFragmentResult as a Bundle under that key, is
 * written into the filter, and then a count refresh runs. Date ranges come back through the
 * update* methods instead. Text edits go through the debounce subject, picker results through
 * loadFilteredDataToCheckCount, and both end in orderRepository.ordersTotalCount and a
 * view.setCount call. getResult finally hands the filter back.
 */
package com.telravia.mobile.presentation.main.orders.filter

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.sendMessageToDebounce
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.HasCustomFields
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.order.OrderMethod
import com.telravia.mobile.model.order.OrderType
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.payment.PaymentStatus
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.model.source.SourceAdContent
import com.telravia.mobile.model.source.SourceCampaign
import com.telravia.mobile.model.source.SourceMedium
import com.telravia.mobile.model.source.SourceName
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.presentation.app.fragment.QueryFilterWDebouncePresenter
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.couriers.CouriersPickerVM
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerFragment
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.onPickCustomFieldResult
import com.telravia.mobile.presentation.main.extras.toSite
import com.telravia.mobile.presentation.main.extras.toUser
import com.telravia.mobile.presentation.main.files.FilesVM
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenter
import com.telravia.mobile.presentation.main.pick.pickrange.PickRange
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeDialogFragment
import com.telravia.mobile.presentation.main.pick.pickrange.RangeWithRelativeDateArgs
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

/**
 * The base DynamicFilterPresenter owns the filter and the custom-field handling; this class adds
 * the order-specific fields and wires their picker results to the filter.
 */
class OrderFilterPresenter(
    private val application: Application,
    internal val meRepository: MeRepository,
    internal val orderRepository: OrderRepository,
    referenceRepository: ReferenceRepository,
    internal val logExceptionUseCase: LogExceptionUseCase,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    fieldsSettingsRepository: FieldsSettingsRepository,
    savedInstanceState: Bundle?,
    arguments: Bundle?
) : DynamicFilterPresenter(
    arguments,
    savedInstanceState,
    fieldsSettingsRepository,
    referenceRepository,
    isMeActionGrantedUseCase
), FragmentResultGenericListener<OrderFilterPresenter.RequestKey>, QueryFilterWDebouncePresenter {

    /**
     * Read once when the presenter is built and used as the currency of the prepayment sum picker.
     */
    internal val defaultCurrencyCode: String = currencyCodeProvider.execute()

    /**
     * Edits are pushed into this subject by sendMessageToDebounce, and the debounce chain's
     * subscription is kept in debounceDisposable so onDestroy can end it.
     */
    override val subjectToDebounce: BehaviorSubject<Any> = BehaviorSubject.create()
    override var debounceDisposable: Disposable? = null

    override val queryFilter: OrderFilter get() = filter

    /**
     * Narrows the base filter to OrderFilter; a presenter built with any other filter type fails
     * here with ClassCastException on first access.
     */
    override val filter: OrderFilter get() = super.filter as OrderFilter

    /**
     * At most one direct count request is live at a time; a new request disposes the previous one,
     * so a slow older count cannot overwrite a newer one.
     */
    private var getOrdersObserver: GetOrdersObserver? = null

    /**
     * Casts viewState on every access, so it must not be read before a view of type
     * OrderFilterView is attached.
     */
    private val view get() = viewState as OrderFilterView

    /**
     * Cancels only the direct count request; the debounce subscription is ended separately in
     * onDestroy.
     */
    override fun disposeQueryObservables() {
        getOrdersObserver?.dispose()
    }

    /**
     * The debounced path counts the filter it is handed, not the live filter, so an edit made
     * during the debounce delay is counted on the next round.
     */
    override fun doQuery(queryFilter: Any): Single<Int> {
        queryFilter as OrderFilter
        return orderRepository.ordersTotalCount(queryFilter)
    }

    /**
     * The base class tags its boolean, double-range, int-range and dictionary pickers with these
     * keys, and their results come back through onFragmentResult to the matching base handlers.
     */
    override fun getBooleanRequestKey(): String = RequestKey.PICK_CUSTOM_BOOLEAN.toString()

    override fun getDoubleRangeRequestKey(): String = RequestKey.PICK_CUSTOM_DOUBLE_RANGE.toString()

    override fun getIntRangeRequestKey(): String = RequestKey.PICK_CUSTOM_INT_RANGE.toString()

    /**
     * Selects which set of filter fields the settings and dynamic field list apply to.
     */
    override fun getOwner(): FilterFieldsOwnerPresentation =
        FilterFieldsOwnerPresentation.OrderFilterFieldsOwnerPresentation

    override val requestKey: String get() = RequestKey.PICK_CUSTOM_FIELD.toString()

    /**
     * Custom field values are stored directly on the filter itself.
     */
    override val entity: HasCustomFields get() = filter

    /**
     * Unlike doQuery, this counts the live filter straight away with no debounce, and results are
     * delivered on the Android main thread so GetOrdersObserver can touch the view.
     */
    override fun loadFilteredDataToCheckCount() {
        getOrdersObserver?.dispose()
        getOrdersObserver = GetOrdersObserver(this).also { observer ->
            orderRepository.ordersTotalCount(filter as OrderFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Date-only custom fields open the range picker with plain bounds and no relative period; the
     * answer comes back under PICK_CUSTOM_FIELD_DATE with the field name attached.
     */
    override fun onCustomDateFieldClick(fieldName: String, from: LocalDate, to: LocalDate) {
        val rangeWithRelativeDateArgs = RangeWithRelativeDateArgs(
            RequestKey.PICK_CUSTOM_FIELD_DATE.toString(),
            RelativeDateRange(from, to),
            false,
            fieldName,
        )
        view.pickRangeDate(args = rangeWithRelativeDateArgs)
    }

    /**
     * Date-time fields also carry the field's current relative period. The field must already
     * exist in the filter as a ScalarCustomFieldFilter; otherwise the !! or the cast throws.
     */
    override fun onCustomDateFieldClick(fieldName: String, from: LocalDateTime, to: LocalDateTime) {
        val customField = (filter as OrderFilter).getCustomField(fieldName)!!
        val rangeWithRelativeDateArgs = RangeWithRelativeDateArgs(
            RequestKey.PICK_CUSTOM_FIELD_DATE.toString(),
            RelativeDateRange(from, to, (customField as ScalarCustomFieldFilter).relativeDate),
            false,
            fieldName
        )
        view.pickRangeDate(args = rangeWithRelativeDateArgs)
    }

    /**
     * Releases the direct count request, the base settings request and the debounce chain so none
     * of them calls the view after the screen is gone.
     */
    override fun onDestroy() {
        getOrdersObserver?.dispose()
        getOrdersObserver = GetOrdersObserver(this)
        getSettingsObserver()?.dispose()
        debounceDisposable?.dispose()
    }

    /**
     * Free-text edits go through the debounce path, so typing does not start one count request per
     * keystroke.
     */
    override fun onEditableFilterUpdate() {
        sendMessageToDebounce()
    }

    /**
     * Custom field changes in the base class refresh the count immediately, without debounce.
     */
    override fun onEntityUpdated() {
        checkCount()
    }

    /**
     * Result bundles from every picker opened here land in this method, routed by the key the
     * picker was opened with.
     */
    override fun onFragmentResult(
        bundle: Bundle,
        requestKey: RequestKey,
    ) {
        // Most list branches read "result.selectedItems", unwrap each Extra's payload into its
        // model type and store the list through OrderFilter.getNotEmpty. If the key is absent, the
        // ?.let leaves the filter untouched and no recount runs.
        when (requestKey) {
            // The status picker answers under "result" with Status.Set1 items rather than wrapped
            // Extras.
            RequestKey.PICK_ORDERS_STATUSES -> {
                (bundle.getParcelableArrayList<Status.Set1>("result"))?.let {
                    (filter as OrderFilter).statusId = OrderFilter.getNotEmpty(it)
                    checkCount()
                }
            }

            // Each picked Extra is turned into a site with toSite; the user branch below does the
            // same with toUser.
            RequestKey.PICK_ORDER_FILTER_SITE -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).site = OrderFilter.getNotEmpty(it.map { extra -> extra.toSite() })
                    checkCount()
                }
            }

            RequestKey.PICK_CUSTOM_FIELD -> onPickCustomFieldResult(bundle)

            RequestKey.PICK_CUSTOM_BOOLEAN -> onPickBooleanResult(bundle)

            // Unlike the ?.let branches, this always assigns and recounts. An absent "result" list
            // passes null to getNotEmpty. Each payload must be a Store, as pickShipmentStores
            // builds it.
            RequestKey.PICK_STORE -> {
                (filter as OrderFilter).shipmentStores = OrderFilter.getNotEmpty(
                    bundle.getParcelableArrayList<Extra>("result")
                        ?.map { extra -> (extra.payload as Store) }
                )
                checkCount()
            }


            RequestKey.PICK_ORDER_FILTER_USER -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).user = OrderFilter.getNotEmpty(it.map { extra -> extra.toUser() })
                    checkCount()
                }
            }


            RequestKey.PICK_ORDER_FILTER_SOURCE -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).sources =
                        OrderFilter.getNotEmpty(it.map { extra -> (extra.payload as SourceName) })
                    checkCount()
                }
            }

            RequestKey.PICK_ORDER_FILTER_MEDIUM -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).mediums =
                        OrderFilter.getNotEmpty(it.map { extra -> (extra.payload as SourceMedium) })
                    checkCount()
                }
            }

            RequestKey.PICK_ORDER_FILTER_CAMPAIGN -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).campaigns =
                        OrderFilter.getNotEmpty(it.map { extra -> (extra.payload as SourceCampaign) })
                    checkCount()
                }
            }

            RequestKey.PICK_ORDER_FILTER_ORDER_METHOD -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).orderMethods =
                        OrderFilter.getNotEmpty(it.map { extra -> (extra.payload as OrderMethod) })
                    checkCount()
                }
            }

            RequestKey.PICK_ORDER_FILTER_ORDER_TYPE -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).orderTypes =
                        OrderFilter.getNotEmpty(it.map { extra -> (extra.payload as OrderType) })
                    checkCount()
                }
            }

            // Reads the selection with FilesVM.getResultSelectedItems. As in the store branch, it
            // assigns and recounts even when no list came back, and each payload must be a
            // Courier.
            RequestKey.PICK_COURIER -> {
                (filter as OrderFilter).deliveryCouriers = OrderFilter.getNotEmpty(
                    FilesVM.getResultSelectedItems(bundle)
                        ?.mapTo(ArrayList<Courier>()) { extra ->
                            extra.payload as Courier
                        }
                )
                checkCount()
            }

            RequestKey.PAYMENT_TYPE -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).paymentTypes =
                        OrderFilter.getNotEmpty(it.map { extra -> extra.payload as PaymentType.Set1 })
                    checkCount()
                }
            }

            // Whole-unit bounds from the currency picker become doubles, and an open bound stays
            // null. For example, 100..null sets prepaySumFrom = 100.0 and prepaySumTo = null.
            RequestKey.PICK_ORDER_FILTER_SUM -> {
                PickRangeDialogFragment.getCurrencyRange(bundle).let {
                    (filter as OrderFilter).prepaySumFrom = it.rangeFrom?.toDouble()
                    (filter as OrderFilter).prepaySumTo = it.rangeTo?.toDouble()
                    checkCount()
                }
            }

            RequestKey.DELIVERY_TYPE -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).deliveryTypes =
                        OrderFilter.getNotEmpty(it.map { extra -> extra.payload as DeliveryType.Set1 })
                    checkCount()
                }
            }

            // The bundle must hold a PickRange.LocalTimeRange under "KEY_RESULT", or the non-null
            // cast throws. LocalTime.toString gives "09:30" for 09:30:00, which LocalTime.parse in
            // pickDeliveryTime reads back.
            RequestKey.ORDER_TIME -> {
                val timeRange = bundle.getParcelable<Parcelable>("KEY_RESULT") as PickRange.LocalTimeRange
                (filter as OrderFilter).deliveryTimeFrom = timeRange.rangeFrom?.toString()
                (filter as OrderFilter).deliveryTimeTo = timeRange.rangeTo?.toString()
                checkCount()
            }

            RequestKey.PAYMENT_STATUS -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).paymentStatuses =
                        OrderFilter.getNotEmpty(it.map { extra -> extra.payload as PaymentStatus.Set1 })
                    checkCount()
                }
            }

            RequestKey.PICK_CUSTOM_DOUBLE_RANGE -> onPickCustomDoubleRangeResult(bundle)

            RequestKey.PICK_CUSTOM_INT_RANGE -> onPickCustomIntRangeResult(bundle)

            RequestKey.UPDATE_FILTER_SETTINGS -> onPickFilterSettings(bundle)

            // Each Extra id must equal an EntityMark constant name exactly, or valueOf throws
            // IllegalArgumentException; duplicates are dropped in updateMarks.
            RequestKey.PICK_MARK -> {
                bundle.getParcelableArrayList<Extra>("result.selectedItems")
                    ?.let { extras ->
                        updateMarks(extras.map { extra -> EntityMark.valueOf(extra.id) }, true)
                    }
            }

            RequestKey.CONTENT -> {
                (bundle.getParcelableArrayList<Extra>("result.selectedItems"))?.let {
                    (filter as OrderFilter).adContents =
                        OrderFilter.getNotEmpty(it.map { extra -> (extra.payload as SourceAdContent) })
                    checkCount()
                }
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The logged error replaces the count text with the load error string rather than a number.
     */
    override fun onQueryError(caught: Throwable) {
        logExceptionUseCase.log(caught)
        view.setFilterControlText(application.getString(R.string.load_data_error))
    }

    /**
     * Accepts any Number and truncates it to Int for display.
     */
    override fun onQuerySuccess(countData: Any) {
        view.setCount((countData as Number).toInt())
    }

    override fun pickDictionaryElement(args: Args) {
        view.pickCustomFieldDictionaryElement(args)
    }

    override fun setDebounceDisposable(debounceDisposable: LambdaObserver<Any>?) {
        this.debounceDisposable = debounceDisposable
    }

    /**
     * Notifies observers of onFilterChangedLiveData that the filter changed, then shows the
     * loading state until a count or an error arrives.
     */
    override fun showQueryIsInProcess() {
        onFilterChangedLiveData.call()
        view.showLoading(true)
    }

    /**
     * The filter keeps the picked marks, each once; no marks clears the condition (null, never an
     * empty list). For example, [VIP, CALL, VIP] gives marks = [VIP, CALL].
     */
    fun updateMarks(marks: List<EntityMark>, checkCount: Boolean = true) {
        (filter as OrderFilter).marks = marks.distinct().ifEmpty { null }
        if (checkCount) checkCount()
    }

    /**
     * All extra pickers share this path, and the request key decides which onFragmentResult branch
     * stores the answer; the wrappers below differ only in ExtraType and key.
     */
    private fun pickExtras(extraType: ExtraType, selected: List<Parcelable>?, requestKey: RequestKey) {
        view.pickExtras(ExtrasVM.Args(extraType, false, selected, requestKey = requestKey.toString()))
    }

    fun pickSources(selected: List<Parcelable>?) = pickExtras(ExtraType.UTM_SOURCES, selected, RequestKey.PICK_ORDER_FILTER_SOURCE)

    fun pickSourceMedium(selected: List<Parcelable>?) = pickExtras(ExtraType.UTM_MEDIUMS, selected, RequestKey.PICK_ORDER_FILTER_MEDIUM)

    fun pickSourceCampaign(selected: List<Parcelable>?) = pickExtras(ExtraType.UTM_CAMPAIGNS, selected, RequestKey.PICK_ORDER_FILTER_CAMPAIGN)

    fun pickSourceAdContent(selected: List<Parcelable>?) = pickExtras(ExtraType.UTM_AD_CONTENTS, selected, RequestKey.CONTENT)

    fun pickManagers(selected: List<Parcelable>?) = pickExtras(ExtraType.RESPONSIBLE_ORDER_FILTER, selected, RequestKey.PICK_ORDER_FILTER_USER)

    fun pickMarks(selected: List<Parcelable>?) = pickExtras(ExtraType.MARK, selected, RequestKey.PICK_MARK)

    fun pickOrderTypes(selected: List<Parcelable>?) = pickExtras(ExtraType.ORDER_TYPE, selected, RequestKey.PICK_ORDER_FILTER_ORDER_TYPE)

    fun pickSites(selected: List<Parcelable>?) = pickExtras(ExtraType.SITE, selected, RequestKey.PICK_ORDER_FILTER_SITE)

    fun pickOrderMethods(selected: List<Parcelable>?) = pickExtras(ExtraType.ORDER_METHOD, selected, RequestKey.PICK_ORDER_FILTER_ORDER_METHOD)

    fun pickPaymentTypes(selected: List<Parcelable>?) = pickExtras(ExtraType.PAYMENT_TYPE, selected, RequestKey.PAYMENT_TYPE)

    fun pickPaymentStatuses(selected: List<Parcelable>?) = pickExtras(ExtraType.PAYMENT_STATUS, selected, RequestKey.PAYMENT_STATUS)

    fun pickDeliveryTypes(selected: List<Parcelable>?) = pickExtras(ExtraType.DELIVERY_TYPE, selected, RequestKey.DELIVERY_TYPE)

    /** Opens the status picker with the filter's statuses checked. */
    fun pickStatuses() = view.showStatuses(filter)

    /**
     * With no range set yet, the picker opens on an empty RelativeDateRange. The chosen range is
     * stored later through the matching update* method.
     */
    private fun pickDate(range: RelativeDateRange?, requestKey: RequestKey) {
        view.pickRangeDate(RangeWithRelativeDateArgs(requestKey.toString(), range ?: RelativeDateRange(), false))
    }

    fun pickCreatedAt() = pickDate(filter.createdAt, RequestKey.PICK_CREATED_AT)

    fun pickStatusUpdatedAt() = pickDate(filter.statusUpdatedAt, RequestKey.PICK_STATUS_UPDATED_AT)

    fun pickPaymentDate() = pickDate(filter.paymentDate, RequestKey.PICK_PAYMENT_DATE)

    fun pickFullPaymentDate() = pickDate(filter.fullPaymentDate, RequestKey.PICK_FULL_PAYMENT_DATE)

    fun pickDeliveryDate() = pickDate(filter.deliveryDate, RequestKey.PICK_DELIVERY_DATE)

    fun pickShipmentDate() = pickDate(filter.shipmentDate, RequestKey.PICK_SHIPMENT_DATE)

    /** A picked period: a relative period, or explicit bounds; an empty pick clears the condition. */
    private fun toRange(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?): RelativeDateRange? =
        RelativeDateRange(from, to, relativeRange).takeIf { it.isSet() }

    /**
     * Each update* method stores the range with toRange and recounts. A pick with no relative
     * period and no bounds stores null and removes the condition.
     */
    fun updateCreatedAt(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) {
        filter.createdAt = toRange(relativeRange, from, to)
        checkCount()
    }

    fun updateStatusUpdatedAt(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) {
        filter.statusUpdatedAt = toRange(relativeRange, from, to)
        checkCount()
    }

    fun updatePaymentDate(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) {
        filter.paymentDate = toRange(relativeRange, from, to)
        checkCount()
    }

    fun updateFullPaymentDate(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) {
        filter.fullPaymentDate = toRange(relativeRange, from, to)
        checkCount()
    }

    fun updateDeliveryEstimatedDate(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) {
        filter.deliveryDate = toRange(relativeRange, from, to)
        checkCount()
    }

    fun updateShipmentDate(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) {
        filter.shipmentDate = toRange(relativeRange, from, to)
        checkCount()
    }

    /** Opens the range picker of the prepayment sum, in whole units of the base currency. */
    fun pickPaySum(from: Double?, to: Double?) {
        // Double bounds are truncated to Int for the picker, for example 1500.75 opens as 1500;
        // the answer returns under PICK_ORDER_FILTER_SUM.
        view.pickCurrencyRange(
            PickRangeArgs(
                RequestKey.PICK_ORDER_FILTER_SUM.toString(),
                PickRange.CurrencyRange(null, defaultCurrencyCode, from?.toInt(), to?.toInt()),
                null
            )
        )
    }

    /** Opens the time range picker of the delivery time ("HH:mm" bounds). */
    fun pickDeliveryTime(from: String?, to: String?) {
        // Bounds must be ISO local times such as "09:30", or LocalTime.parse throws
        // DateTimeParseException; null bounds open the picker empty.
        view.pickTimeRange(
            PickRangeArgs(
                RequestKey.ORDER_TIME.toString(),
                PickRange.LocalTimeRange(from?.let(LocalTime::parse), to?.let(LocalTime::parse), "order-filter-delivery-time"),
                null
            )
        )
    }

    /** Opens the courier picker with [selected] checked; several couriers can be picked. */
    fun pickDeliveryCouriers(selected: List<Extra>) = view.navigateTo(
        CouriersPickerVM.newInstance(
            ExtraPickerArgs(
                requestKey = RequestKey.PICK_COURIER.toString(),
                fragmentTitle = R.string.order_filter_label_delivery_couriers,
                listSelected = selected,
                isMultiSelect = true,
            )
        )
    )

    /** Opens the store picker with the filter's shipment stores checked; several stores can be picked. */
    fun pickShipmentStores() = view.navigateTo(
        StorePickerFragment().apply {
            // Each store is wrapped as an Extra whose payload is the Store itself, which the
            // PICK_STORE branch reads back; with no stores set, the picker opens with nothing
            // checked.
            arguments = bundleOf(
                "args" to StorePickerVM.Args(
                    requestKey = RequestKey.PICK_STORE.toString(),
                    fragmentTitle = R.string.order_filter_label_shipment_stores,
                    listSelected = filter.shipmentStores.orEmpty()
                        .mapTo(ArrayList()) { Extra(id = it.id, title = it.name, payload = it) },
                    isMultiSelect = true,
                    isAddressRequired = false,
                )
            )
        }
    )

    /**
     * Preview and filter settings screens are opened by the view; filter settings answer under
     * UPDATE_FILTER_SETTINGS into the base onPickFilterSettings.
     */
    fun pickPreviewSettings() = view.showPreviewSettings()

    fun pickFilterSettings() = view.showFilterSettings()

    /** Hands the edited filter back to the orders list. */
    fun getResult() = view.setResult(filter)

    /**
     * Receives counts from loadFilteredDataToCheckCount. Success writes the count straight to the
     * view, and failure shares onQueryError with the debounced path.
     */
    internal class GetOrdersObserver(
        private val presenter: OrderFilterPresenter
    ) : DisposableSingleObserver<Int>() {

        override fun onError(e: Throwable) = presenter.onQueryError(e)

        override fun onSuccess(countData: Int) = presenter.view.setCount(countData)
    }

    /**
     * Keys are sent as enum names through toString, for example PICK_STORE becomes "PICK_STORE",
     * so renaming a constant changes the key a picker answers under. Keys without a branch in
     * onFragmentResult, among them the six date keys, PICK_CUSTOM_FIELD_DATE and
     * PICK_ORDER_FILTER_SALES_CHANNEL, reach its else and throw IllegalArgumentException.
     */
    enum class RequestKey {
        CONTENT,
        PICK_ORDER_FILTER_USER,
        PICK_ORDER_FILTER_SITE,
        PICK_ORDERS_STATUSES,
        PICK_MARK,
        PICK_ORDER_FILTER_CAMPAIGN,
        PICK_ORDER_FILTER_SALES_CHANNEL,
        DELIVERY_TYPE,
        PICK_COURIER,
        PICK_ORDER_FILTER_MEDIUM,
        PICK_STORE,
        PICK_ORDER_FILTER_ORDER_METHOD,
        PICK_ORDER_FILTER_ORDER_TYPE,
        PAYMENT_STATUS,
        PAYMENT_TYPE,
        PICK_ORDER_FILTER_SOURCE,
        PICK_ORDER_FILTER_SUM,
        ORDER_TIME,
        UPDATE_FILTER_SETTINGS,
        PICK_CUSTOM_FIELD_DATE,
        PICK_CUSTOM_FIELD,
        PICK_CUSTOM_BOOLEAN,
        PICK_CUSTOM_INT_RANGE,
        PICK_CUSTOM_DOUBLE_RANGE,
        PICK_CREATED_AT,
        PICK_STATUS_UPDATED_AT,
        PICK_PAYMENT_DATE,
        PICK_FULL_PAYMENT_DATE,
        PICK_DELIVERY_DATE,
        PICK_SHIPMENT_DATE,
    }
}
