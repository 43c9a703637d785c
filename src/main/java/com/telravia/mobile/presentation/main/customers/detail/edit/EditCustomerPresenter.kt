/*
 * Runs the screen that edits an existing customer or creates a new one, and hands the result back
 * to the screen that opened it. Loading, or restoring from saved state, fills two copies.
 * initialCustomer is the clone kept as it arrived, and customer is the working object every edit
 * changes. Each picker reports back through onFragmentResult under a RequestKey, and each branch
 * changes customer and then calls setData again. The click handlers read the lateinit customer, so
 * they need a successful load or restore first. Saving checks the required fields, sends both
 * copies together, and returns the saved customer.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.utils.getOrThrowNullable
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.arellomobile.mvp.MvpPresenter
import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.customer.GetEditCustomerUseCase
import com.telravia.mobile.domain.interactor.customfield.IsCustomFieldDisplayedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.HasCustomFields
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.duplicate.Duplicate
import com.telravia.mobile.presentation.main.customers.`CustomersPresenter$MappingFunction`
import com.telravia.mobile.model.customer.duplicate.DuplicateFieldType
import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.model.customfield.CustomFieldViewMode
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.other.Contragent
import com.telravia.mobile.model.other.ContragentType
import com.telravia.mobile.model.other.Country
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.address.AddressFragment
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerPresenter
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.onPickCustomFieldResult
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The assisted arguments must hold the screen's Args under ARGS_ARG. savedState is null on first
 * creation and otherwise holds what saveState wrote.
 */
class EditCustomerPresenter @AssistedInject constructor(
    private val application: Application,
    private val areCustomerLegalDetailsDisplayedUseCase: IsPurchasePriceEditableInOrderUseCase,
    private val getEditCustomerUseCase: GetEditCustomerUseCase,
    private val getCustomerDuplicatesUseCase: MergedUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val isCustomFieldDisplayedUseCase: IsCustomFieldDisplayedUseCase,
    private val customerRepository: CustomerRepository,
    private val meRepository: MeRepository,
    private val settingsRepository: SettingsRepository,
    private val isActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val isEntityActionGrantedUseCase: IsEntityActionGrantedUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
    @Assisted arguments: Bundle,
    @Assisted savedState: Bundle?,
) : MvpPresenter<EditCustomerView>(),
    FragmentResultGenericListener<EditCustomerPresenter.RequestKey>,
    CustomDictionaryPickerPresenter {

    /**
     * The !! throws when the arguments lack the parcel, and newInstance is the shown path that
     * puts it there under the same key.
     */
    private val args = arguments.getParcelable<EditCustomerVM.Args>(ARGS_ARG)!!

    /**
     * The baseline copy passed to saveCustomer next to the edited customer. Reading it before a
     * load or restore throws, since it is lateinit.
     */
    lateinit var initialCustomer: Customer.Set1

    /**
     * Receives the customer to edit from initialize.
     */
    inner class CustomerObserver : DisposableSingleObserver<Customer.Set1>() {

        override fun onSuccess(t: Customer.Set1) {
            // initialCustomer gets the clone and customer gets the received object, so the edits
            // made later through customer leave the baseline unchanged.
            initialCustomer = t.clone()
            customer = t
            viewState.showLoading(false)
            viewState.setData(customer)
        }

        /**
         * customer stays uninitialized here. Only the retry state is shown, and the click handlers
         * must not run until a later load succeeds.
         */
        override fun onError(e: Throwable) {
            logExceptionUseCase.log(e)
            viewState.showLoading(false)
            viewState.showRetry(e.toErrorMessage())
        }
    }

    inner class ChangeCustomerObserver : DisposableSingleObserver<Customer.Set1>() {

        override fun onSuccess(t: Customer.Set1) {
            // A missing customerId means the screen created a customer. For example, opening with
            // customerId null logs IsNew = true.
            val isNew = args.customerId == null
            for (logger in logAnalyticsEventUseCase.loggers) {
                logger.log(
                    LoggerEvent(
                        LoggerEvent.Code.SaveCustomer,
                        "Save customer",
                        mapOf(LoggerEvent.Param.IsNew.name to isNew)
                    )
                )
            }
            viewState.showToast(
                Toast.Action.SUCCESS,
                application.getString(R.string.customer_successfully_saved)
            )
            // The false flag marks a saved customer, unlike onDuplicatePicked, which sends true.
            viewState.setResult(
                bundleOf(
                    "KEY_RESULT" to EditCustomerVM.Result(
                        t,
                        false,
                    )
                )
            )
            viewState.navigateUp()
        }

        /**
         * The screen stays open with the edits kept, so another save can be tried after the error
         * toast.
         */
        override fun onError(e: Throwable) {
            logExceptionUseCase.log(e)
            viewState.showToast(Toast.Action.ERROR, e.toErrorMessage())
            viewState.showLoading(false)
        }
    }

    /**
     * Each entry's toString is the string key given to a child picker or dialog, and
     * onFragmentResult switches on the entry that comes back.
     */
    enum class RequestKey {
        ORDER_SITE, CUSTOMERS_MANAGER, SEX, COUNTRY, ADDRESS,
        BIRTHDAY, PICK_CUSTOM_FIELD, CUSTOM_FIELD_DATE, CUSTOM_FIELD_DATE_TIME,
        CONTRAGENT_TYPE, CONTRAGENT_CERTIFICATE_DATE, CANCEL_DIALOG,
        EMAIL_SUBSCRIPTIONS
    }

    private val canCustomerImport: Boolean =
        isActionGrantedUseCase.execute(GrantedAction.CUSTOMER_IMPORT)

    // Data
    private lateinit var customer: Customer.Set1

    /**
     * A first creation loads from the use case. A restore needs both saved copies: if either is
     * missing, both are dropped and the customer is loaded again.
     */
    init {
        isActionGrantedUseCase.execute(GrantedAction.ORDER_VIEW)
        isActionGrantedUseCase.execute(GrantedAction.MARKETING_MAILING_VIEW)

        if (savedState == null) {
            initialize()
        } else {
            val customer =
                savedState.getOrThrowNullable(KEY_CUSTOMER, Customer.Set1::class.java) as Customer.Set1?
            val initialCustomer = savedState.getOrThrowNullable(
                KEY_INITIAL_CUSTOMER,
                Customer.Set1::class.java
            ) as Customer.Set1?

            if (customer != null && initialCustomer != null) {
                this.initialCustomer = initialCustomer
                this.customer = customer
                viewState.showLoading(false)
                viewState.setData(customer)
            } else {
                initialize()
            }
        }
    }

    /**
     * Loading is shown and any earlier retry is hidden before the request. observeOn puts
     * CustomerObserver's viewState calls on the main thread.
     */
    private fun initialize() {
        viewState.showLoading(true)
        viewState.hideRetry()
        getEditCustomerUseCase.execute(
            args.customerId,
            args.mgCustomer,
            args.customerEmail,
            args.customerPhone
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CustomerObserver())
    }

    private fun checkNGetMainAddress(): CustomerAddress {
        return customer.mainAddress ?: CustomerAddress().apply { customer.mainAddress = this }
    }

    /**
     * Only the first item counts. It is unwrapped from an Extra's payload when wrapped, then cast
     * to Country. A null or empty list clears the country but keeps the address. Every item is
     * cast in the map, so a non-Country item anywhere throws.
     */
    private fun updateCountry(items: ArrayList<Parcelable>?) {
        if (!items.isNullOrEmpty()) {
            if (customer.mainAddress == null) {
                customer.mainAddress = CustomerAddress()
            }
            // For example, a list holding one Extra whose payload is a Country stores that
            // Country's isoCode, and a missing main address is created first.
            customer.mainAddress?.country = items.map { ((it as? Extra)?.payload ?: it) as Country }[0].isoCode
        } else {
            customer.mainAddress?.country = null
        }

        updateView()
    }

    /**
     * The first item is unwrapped from an Extra the same way and cast to User.Set1. A null or
     * empty list clears the manager.
     */
    private fun updateManager(items: ArrayList<Parcelable>?) {
        val manager = items?.map { ((it as? Extra)?.payload ?: it) as User.Set1 }?.getOrNull(0)
        if (manager != null) {
            customer.manager = manager
        } else {
            customer.manager = null
        }

        updateView()
    }

    private fun updateSite(items: ArrayList<Parcelable>?) {
        val site = items?.map { ((it as? Extra)?.payload ?: it) as Site }?.getOrNull(0)
        if (site != null) {
            // The picked site is marked with onTheServer = false before it is attached to the
            // customer.
            site.onTheServer = false
            customer.site = site
        } else {
            customer.site = null
        }

        updateView()
    }

    private fun updateSex(items: ArrayList<Parcelable>?) {
        // An Extra becomes a SexType built from its id, and any other item is cast to SexType. The
        // first item's code then goes to both sex and presumableSex, and no pick clears both.
        val sexType = items?.map { (it as? Extra)?.let { extra -> SexType(extra.id) } ?: it as SexType }?.getOrNull(0)?.code
        if (sexType != null) {
            customer.sex = sexType
            customer.presumableSex = sexType
        } else {
            customer.sex = null
            customer.presumableSex = null
        }

        updateView()
    }

    private fun updateView() {
        viewState.setData(customer)
    }

    /** Keeps both copies, so a restored screen still knows what was edited. */
    fun saveState(outState: Bundle) {
        // The isInitialized checks cover a state save made before loading finished. In that case
        // nothing is written, and the restore in init falls back to initialize.
        if (this::customer.isInitialized) outState.putParcelable(KEY_CUSTOMER, customer)
        if (this::initialCustomer.isInitialized) outState.putParcelable(KEY_INITIAL_CUSTOMER, initialCustomer)
    }

    /**
     * Saves the customer once the required fields are filled (else the missing field's label is
     * shown); ChangeCustomerObserver hands the saved customer back and leaves the screen.
     */
    fun onSaveClick() {
        // checkRequiredFilled reports the first missing field by throwing an Exception whose
        // message is that field's label, which the toast shows after the required-field text.
        try {
            checkRequiredFilled()
        } catch (e: Exception) {
            viewState.showToast(Toast.Action.ERROR, application.getString(R.string.error_field_required) + ": " + e.message)
            return
        }
        viewState.showLoading(true)
        // Both copies go to the repository, and ChangeCustomerObserver reports the outcome on the
        // main thread.
        customerRepository.saveCustomer(customer, initialCustomer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChangeCustomerObserver())
    }

    /**
     * The subscription editor gets the working customer and replies under EMAIL_SUBSCRIPTIONS,
     * which replaces customerSubscriptions.
     */
    fun onSubscriptionsClick() = viewState.showEditCustomerSubscription(
        EditCustomerSubscriptionVM.Args(customer, RequestKey.EMAIL_SUBSCRIPTIONS.toString())
    )

    /** The form's picked fields open their pickers on the current value; the picks come back in onFragmentResult. */
    fun onSexClick() = viewState.showSex(listOfNotNull((customer.sex ?: customer.presumableSex)?.let { SexType(it).toExtra() }))

    /**
     * An unset birthday opens the date picker on today's date.
     */
    fun onBirthdayClick() = viewState.pickDate(PickDateDialogFragment.Args(customer.birthday ?: LocalDate.now(), RequestKey.BIRTHDAY.toString()))

    /** As the corporate editor: sites outside the user's available sites can't be picked; managers are not limited. */
    fun onSiteClick() = viewState.showSite(listOfNotNull(customer.site?.toExtra()), meRepository.me.let { if (it != null) it.availableSiteIds else emptyList() })

    /**
     * Unlike onSiteClick, no list of allowed ids is passed, so nothing limits the choice.
     */
    fun onManagerClick() = viewState.showManager(listOfNotNull(customer.manager?.toExtra()), null)

    /** The other customers that already have the entered e-mail; the view offers them. */
    var emailDuplicates: List<Duplicate> = emptyList()
        private set

    /** The e-mail was edited: the customers that already have it are looked up for the view to offer. */
    fun onEmailChanged(email: String?) {
        // The e-mail is stored and the old duplicates are cleared before the lookup. A blank
        // e-mail therefore ends with an empty list already shown.
        customer.email = email
        emailDuplicates = emptyList()
        viewState.updateEmail()
        if (email.isNullOrBlank()) return
        getCustomerDuplicatesUseCase.execute(email, DuplicateFieldType.EMAIL)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                // An answer for an e-mail edited since is dropped; the customer itself is no duplicate.
                if (customer.email == email) {
                    // The filter keeps entries with no id or an id other than this customer's. For
                    // example, when customer 7 is edited and the lookup finds customers 7 and 9,
                    // only 9 is kept. For a new customer with a null id, every entry is kept.
                    emailDuplicates = found.filter { it.customer.id == null || it.customer.id != customer.id }.map { `CustomersPresenter$MappingFunction`(4).apply(it) as Duplicate }
                    viewState.updateEmail()
                }
            }, { logExceptionUseCase.log(it) })
    }

    /** A new empty phone is added to the customer; its input is shown and gets the focus. */
    fun onAddPhoneClick() {
        // The phones Connection is created on the first added phone when the customer has none.
        val phone = CustomerPhone()
        (customer.phones ?: Connection<CustomerPhone>().also { customer.phones = it }).addItem(phone)
        viewState.updatePhones(customer)
        viewState.setPhoneFocused(phone)
    }

    /** The other customers that already have an entered phone; the view offers them with the e-mail's. */
    var phoneDuplicates: List<Duplicate> = emptyList()
        private set

    /** A phone was edited: the customers that already have it are looked up, as for the e-mail. */
    fun onPhoneChanged(phone: CustomerPhone, number: String?) {
        // The same pattern as onEmailChanged. The stale-answer check compares against this phone
        // object's current number, so each phone input filters its own answers.
        phone.number = number
        phoneDuplicates = emptyList()
        viewState.updateEmail()
        if (number.isNullOrBlank()) return
        getCustomerDuplicatesUseCase.execute(number, DuplicateFieldType.PHONE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                if (phone.number == number) {
                    phoneDuplicates = found.filter { it.customer.id == null || it.customer.id != customer.id }.map { `CustomersPresenter$MappingFunction`(3).apply(it) as Duplicate }
                    viewState.updateEmail()
                }
            }, { logExceptionUseCase.log(it) })
    }

    /** A duplicate was picked instead: the opener gets that customer as the result, marked as a duplicate. */
    fun onDuplicatePicked(duplicate: Duplicate) {
        // The opener receives the picked customer with the duplicate flag set to true, and the
        // edits made here are not saved.
        viewState.setResult(bundleOf("KEY_RESULT" to EditCustomerVM.Result(duplicate.customer, true)))
        viewState.navigateUp()
    }

    /**
     * The first name is checked first. A custom field fails only when it is required, displayed
     * for customers, editable on mobile and empty. The first failing field's label ends the check.
     */
    private fun checkRequiredFilled() {
        if (customer.firstName.isNullOrEmpty()) {
            throw Exception(application.getString(R.string.first_name))
        }

        for (customFieldAdapter in customer.customFields.orEmpty()) {
            val field = customFieldAdapter.field
            val isFieldRequired = field.required &&
                    isCustomFieldDisplayedUseCase.forCustomer(field)
            val isValueEmpty = customFieldAdapter.value.isNullOrEmpty()
            if (isFieldRequired && isValueEmpty &&
                field.viewModeMobile == CustomFieldViewMode.VIEW_MODE_EDITABLE
            ) {
                throw Exception(field.name)
            }
        }
    }

    /**
     * The selectedItems list sits under "result.selectedItems" for the pickers, while the date,
     * address and subscription results use their own keys.
     */
    override fun onFragmentResult(bundle: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.BIRTHDAY -> {
                val date = PickDateDialogFragment.getResultDate(bundle)
                customer.birthday = date

                updateView()
            }

            RequestKey.SEX -> updateSex(
                bundle.getParcelableArrayList("result.selectedItems")
            )

            RequestKey.CUSTOMERS_MANAGER -> updateManager(
                bundle.getParcelableArrayList("result.selectedItems")
            )

            RequestKey.ORDER_SITE -> updateSite(
                bundle.getParcelableArrayList("result.selectedItems")
            )

            RequestKey.COUNTRY -> updateCountry(
                bundle.getParcelableArrayList("result.selectedItems")
            )

            // The ContragentType items are cast directly, without the Extra unwrapping the other
            // pickers use. A pick replaces the whole contragent with a new one that carries only
            // the type, so its earlier fields are dropped.
            RequestKey.CONTRAGENT_TYPE -> {
                val contragentType =
                    bundle.getParcelableArrayList<Parcelable>("result.selectedItems")
                        ?.map { it as ContragentType }
                        ?.getOrNull(0)
                if (contragentType != null) {
                    customer.contragent =
                        Contragent().also { it.contragentType = contragentType }
                } else {
                    customer.contragent = null
                }

                updateView()
            }

            // A certificate date that arrives when the customer has no contragent is dropped and
            // the view is not redrawn.
            RequestKey.CONTRAGENT_CERTIFICATE_DATE -> {
                val date = PickDateDialogFragment.getResultDate(bundle)
                val contragent = customer.contragent
                if (contragent != null) {
                    contragent.certificateDate = date
                    updateView()
                }
            }

            RequestKey.PICK_CUSTOM_FIELD -> onPickCustomFieldResult(bundle)

            // The request id names the custom field, and the value is stored as ISO year-month-day
            // text.
            RequestKey.CUSTOM_FIELD_DATE -> {
                val resultDate = PickDateDialogFragment.getResultDate(bundle)
                val resultRequestId = PickDateDialogFragment.getResultRequestId(bundle)
                customer.setCustomFieldValue(
                    resultRequestId,
                    resultDate.format(
                        DateTimeFormatter.ISO_LOCAL_DATE
                    )
                )

                updateView()
            }

            // The picked local date-time gets the offset in force at the current moment, not at
            // the picked time. For example, 10:30 picked while the offset is +02:00 is stored with
            // T10:30:00+02:00.
            RequestKey.CUSTOM_FIELD_DATE_TIME -> {
                val resultDateTime =
                    bundle.getSerializable("result") as LocalDateTime
                val resultRequestId =
                    bundle.getString("result.requestId")
                customer.setCustomFieldValue(
                    resultRequestId,
                    OffsetDateTime
                        .now()
                        .offset
                        .let { offset ->
                            resultDateTime.atOffset(offset)
                        }.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )

                updateView()
            }

            // The address screen returns an OrderDeliveryAddress, which is converted into the main
            // address. No result leaves the address unchanged.
            RequestKey.ADDRESS -> {
                val result = bundle
                    .getParcelable<OrderDeliveryAddress>(AddressFragment.KEY_RESULT)
                    ?.toAddress()

                if (result != null) {
                    customer.mainAddress = result
                    updateView()
                }
            }

            // The returned list replaces the customer's subscriptions as a whole.
            RequestKey.EMAIL_SUBSCRIPTIONS -> {
                @Suppress("UNCHECKED_CAST")
                customer.customerSubscriptions = bundle
                    .getSerializable("KEY_RESULT_CUSTOMERSUBSCRIPTION_SET") as List<CustomerSubscription>
                updateView()
            }

            // Only the positive answer leaves, discarding the edits, and any other answer keeps
            // the screen open.
            RequestKey.CANCEL_DIALOG -> {
                when (AlertDialogFragment.getResult(bundle)) {
                    AlertDialogFragment.Action.POSITIVE -> viewState.navigateUp()
                    else -> Unit
                }
            }

            else -> throw IllegalArgumentException()
        }
    }

    companion object {
        private const val ARGS_ARG = "args"

        private const val KEY_CUSTOMER = "customer"
        private const val KEY_INITIAL_CUSTOMER = "initialCustomer"

        /**
         * Puts the args into the fragment's arguments under ARGS_ARG, the key the presenter's args
         * property reads.
         */
        @JvmStatic
        fun newInstance(args: EditCustomerVM.Args): EditCustomerFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ARG, args)
            val fragment = EditCustomerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The custom-dictionary picker is opened by the view, and its pick comes back under
     * PICK_CUSTOM_FIELD, which onFragmentResult passes to onPickCustomFieldResult.
     */
    override fun pickDictionaryElement(args: Args) {
        viewState.pickCustomFieldDictionaryElement(args)
    }

    override val requestKey: String get() = RequestKey.PICK_CUSTOM_FIELD.toString()

    /**
     * Exposes the working customer, so custom-field picks change the same object that is later
     * saved. onEntityUpdated then redraws it.
     */
    override val entity: HasCustomFields get() = customer

    override fun onEntityUpdated() = updateView()
}
