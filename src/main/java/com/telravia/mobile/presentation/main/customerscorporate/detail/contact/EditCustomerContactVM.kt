/*
 * Backs a screen that loads a corporate customer's contact person, lets the user edit the
 * contact's customer (names, e-mail, sex, birthday, companies, phones, custom fields) and saves
 * it. initialize runs at construction, publishes the contact in a LiveData and keeps a clone as
 * the baseline. Each edit changes the objects held in that LiveData in place and then re-emits the
 * same value through dataUpdated so observers redraw. Pickers are opened through Event LiveData
 * and answer through onFragmentResult, keyed by RequestKey. onSaveClick validates with
 * checkRequiredFilled, then edits or creates the contact through the repository, sends a result
 * and navigates up.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.contact

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.customer.GetEditCustomerUseCase
import com.telravia.mobile.domain.interactor.customer.contact.GetEditCustomerContactUseCase
import com.telravia.mobile.domain.interactor.customfield.IsCustomFieldDisplayedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.HasCustomFields
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea
import com.telravia.mobile.model.customfield.CustomFieldViewMode
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment.Companion.getResultDate
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment.Companion.getResultRequestId
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.customers.detail.edit.SexType
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args as DictionaryArgs
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerPresenter
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.onPickCustomFieldResult
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

class EditCustomerContactVM(
    val application: Application,
    handle: SavedStateHandle,
    private val getEditCustomerContactUseCase: GetEditCustomerContactUseCase,
    private val isCustomFieldDisplayedUseCase: IsCustomFieldDisplayedUseCase,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val getEditCustomerUseCase: GetEditCustomerUseCase,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val customerRepository: CustomerRepository,
    settingsRepository: SettingsRepository,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase), MutableData, FragmentResultGenericListener<EditCustomerContactVM.RequestKey>,
    CustomDictionaryPickerPresenter {

    /**
     * Screen arguments read from the saved state under "args"; loading and saving take their ids
     * from here.
     */
    val args = handle.getOrThrow<Args>("args")

    private val _state = MutableLiveData<CustomerContactLoadState>()
    val state: LiveData<CustomerContactLoadState> = _state

    /**
     * The contact being edited, exposed as mutable; edits change its objects in place, so
     * observers hear of them only through dataUpdated.
     */
    val _customerContact = MutableLiveData<CustomerContact.Set1>()
    val onCustomerContactLiveData = _customerContact
    /**
     * Clone taken at load, null until the first load succeeds; isDataTheSame compares against it
     * and the edit path of the save passes it as the previous state.
     */
    private var initialCustomerContact: CustomerContact.Set1? = null
    override val requestKey: String = args.requestKey
    var defaultCustomer: Customer.Set1? = null
    val isEditableView = args.isEditMode

    val pickCustomerCorporateCompany = MutableLiveData<Event<Pair<String, List<String>>>>()
    val onPickCustomerCorporateCompany = pickCustomerCorporateCompany

    val showSex = MutableLiveData<Event<List<Extra>>>()
    val onShowSex = showSex

    val _pickDate = MutableLiveData<Event<PickDateDialogFragment.Args>>()
    val pickDate = _pickDate
    val _pickDateTime = MutableLiveData<Event<PickDateTimeDialogVM.Args>>()
    val pickDateTime = _pickDateTime

    val _showCustomer = MutableLiveData<Event<String>>()
    val showCustomer = _showCustomer

    val selectCustomer = MutableLiveData<Event<Unit>>()

    val pickCustomFieldDictionaryElement = MutableLiveData<Event<DictionaryArgs>>()
    val onPickCustomFieldDictionaryElement: LiveData<Event<DictionaryArgs>> =
        pickCustomFieldDictionaryElement

    /**
     * Permission flags are evaluated once, when the view model is built.
     */
    val canCustomerImport = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_IMPORT)
    val canViewCustomer = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_VIEW)

    /**
     * Blocks a second save while one runs; set only after validation passes and cleared when the
     * save ends, with success or error.
     */
    var isSaving = false

    @Parcelize
    class Args(
        val customerCorporateId: String,
        val customerCorporateCompaniesIds: List<String>,
        val customerContactId: String?,
        val isCreatingFirst: Boolean,
        val isEditMode: Boolean,
        val requestKey: String
    ) : Parcelable

    /**
     * Loading(true/false) drives the progress indicator; Retry carries the message shown when the
     * load fails, after which initialize can be called again.
     */
    sealed interface CustomerContactLoadState {
        data class Loading(val isLoading: Boolean) : CustomerContactLoadState
        data class Retry(val message: String) : CustomerContactLoadState
    }

    /**
     * Each value names a picker whose answer arrives in onFragmentResult.
     */
    enum class RequestKey {
        SelectCustomer,
        PickBirthday,
        PickSex,
        PickCustomerCorporateCompany,
        PickCustomFieldDictionaryElement,
        PickCustomFieldDate,
        PickCustomFieldDateTime
    }

    /**
     * Kept below the property declarations: Kotlin runs initializers in text order, so placed
     * above them, initialize would write to LiveData fields not yet created.
     */
    init { initialize() }

    /** Loads the contact (again, after an error): the contact with its customer, and the customer a detached contact gets. */
    fun initialize() {
        // Failures go to InitializeErrorHandler, which leaves the screen in Retry instead of
        // Loading.
        launchWithExceptionHandler(onError = InitializeErrorHandler(this)) {
            _state.value = CustomerContactLoadState.Loading(true)

            val result = getEditCustomerContactUseCase.execute(
                args.customerCorporateId,
                args.customerContactId,
                args.isCreatingFirst
            ).await()

            // The baseline is a clone, not the published object: edits change the published
            // contact in place, so a shared reference would make isDataTheSame compare the contact
            // with itself.
            initialCustomerContact = result.customerContact.clone()
            _customerContact.value = result.customerContact
            defaultCustomer = result.defaultCustomer
            _state.value = CustomerContactLoadState.Loading(false)
        }
    }

    /**
     * Logs the load failure and switches the state to Retry with a readable message.
     */
    private class InitializeErrorHandler(private val vm: EditCustomerContactVM) :
        (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            vm.logExceptionUseCase.log(e)
            vm._state.value = CustomerContactLoadState.Retry(e.toErrorMessage())
        }
    }

    /**
     * Throws an Exception whose message names the first missing field; onSaveClick puts it into
     * the error toast. Without a loaded customer it throws the load error text; an empty or null
     * first name gives the first-name label. Otherwise it takes the first custom field that is
     * required, lies in MAIN_DATA or has no area, has a null or empty value and has the mobile
     * view mode VIEW_MODE_EDITABLE. For example, a required, editable MAIN_DATA field named "VAT"
     * with value "" throws "VAT"; the same field with a null view mode or in another area is
     * skipped.
     */
    fun checkRequiredFilled() {
        val customer =
            _customerContact.value?.customer ?: throw Exception(application.getString(R.string.load_customer_error))

        if (customer.firstName.isNullOrEmpty()) throw Exception(application.getString(R.string.first_name))

        //Ищем среди полей кастомное, имеющее признак Обязательности,
        // находящееся в секции `Основные данные` или не имеющее секции,
        // которое не заполнено и редактируемо в мобильном приложении
        val emptyRequiredCustomField = customer.customFields?.find {
            val displayArea = it.field.displayArea
            val displayMobilEdit = it.field.viewModeMobile
            when {
                !it.field.required -> false

                displayArea == CustomFieldDisplayArea.MAIN_DATA || displayArea == null -> when {
                    it.value.isNullOrEmpty() -> when (displayMobilEdit) {
                        null -> false

                        CustomFieldViewMode.VIEW_MODE_EDITABLE -> true

                        else -> false
                    }

                    else -> false
                }

                else -> false
            }
        }
        if (emptyRequiredCustomField != null) throw Exception(emptyRequiredCustomField.field.name)
    }

    /**
     * Entity used by the shared custom-field code; it force-unwraps, so reading it before the
     * contact and its customer are loaded throws.
     */
    override val entity: HasCustomFields
        get() = _customerContact.value!!.customer!!

    override fun onEntityUpdated() {
        dataUpdated()
    }

    /**
     * Writes what is typed into a main input of the form (last and first name, patronymic,
     * e-mail; the input is known by its id) into the contact's customer.
     */
    fun editMainViewControl(layout: TelraviaInputLayout) {
        // The customer is looked up on each change, so a customer swapped in by
        // onSelectCustomerResult gets the text; input before the load is dropped, and ids not
        // listed are ignored. No dataUpdated here, so typing does not re-emit the LiveData.
        layout.setTextChangedListener { text ->
            val customer = _customerContact.value?.customer ?: return@setTextChangedListener
            when (layout.id) {
                R.id.silEditCustomerContactLastName -> customer.lastName = text
                R.id.silEditCustomerContactFirstName -> customer.firstName = text
                R.id.silEditCustomerContactPatronymic -> customer.patronymic = text
                R.id.silEditCustomerContactEmail -> customer.email = text
            }
        }
    }

    /** Takes [company] off the companies just added to the contact. */
    fun onDeleteCompanyClick(company: Company.Set3) {
        // Does nothing before load; every added company with the same id is removed.
        _customerContact.value?.let { contact ->
            contact.addedCompanies.removeAll { it.id == company.id }
            dataUpdated()
        }
    }

    /** Marks [phone] removed: it stays in the list (the save deletes it on the CRM) but gets no row. */
    fun deleteCustomerPhone(phone: CustomerPhone) {
        // Only the phone object is flagged; it stays in the contact's list.
        phone.setPhoneRemoved()
        dataUpdated()
    }

    /**
     * Re-assigns the same object: setValue dispatches even when the value is unchanged, which is
     * how in-place edits reach observers. It must run on the main thread.
     */
    fun dataUpdated() {
        _customerContact.value = _customerContact.value
    }

    /**
     * Relies on the contact's equals against the clone; true means nothing changed since load.
     */
    override fun isDataTheSame(): Boolean {
        return _customerContact.value == initialCustomerContact
    }

    fun onSaveClick() {
        if (isSaving) return
        try {
            checkRequiredFilled()
        } catch (e: Exception) {
            // e.message is the field name from checkRequiredFilled, put into the "required field
            // not filled" pattern.
            showToastEvent.value = Event(Toast.Args(action = Toast.Action.ERROR, message = application.getString(R.string.required_field_not_filled_pattern, e.message)))
            return
        }
        isSaving = true
        // On failure the contact stays as edited, the loader hides and isSaving is cleared so the
        // user can save again.
        launchWithExceptionHandler(onError = { e: Throwable ->
            logExceptionUseCase.log(e)
            showToastEvent.value = Event(Toast.Args(action = Toast.Action.ERROR, message = e.toErrorMessage()))
            _state.value = CustomerContactLoadState.Loading(false)
            isSaving = false
        }) {
            _state.value = CustomerContactLoadState.Loading(true)
            val customerContact = _customerContact.value!!
            // Уже существующий контрагент редактируется, новый создаётся вместе с контактным лицом
            val savedCustomerContact = if (customerContact.customer?.isLocallyCreated == false) {
                customerRepository.editCustomerContact(
                    args.customerCorporateId,
                    customerContact,
                    initialCustomerContact!!
                )
            } else {
                customerRepository.createCustomerContact(args.customerCorporateId, customerContact).await()
            }

            // The saved contact replaces the edited one; a result of another type throws, and the
            // error handler reports it.
            _customerContact.value = savedCustomerContact as CustomerContact.Set1
            showToastEvent.value = Event(
                Toast.Args(
                    action = Toast.Action.SUCCESS, message = App.APPLICATION.getString(R.string.changes_saved)
                )
            )
            // The caller gets an empty result under its request key as the sign of a save, and the
            // screen then closes.
            setResultEvent.set(Pair(args.requestKey, Bundle.EMPTY))
            navigateUpEvent.call()
            isSaving = false
        }
    }

    /**
     * Loads the full editable customer by the picked id and puts it on the contact; on failure the
     * previous customer stays and a toast shows the error.
     */
    private fun onSelectCustomerResult(selectedCustomer: Customer.Set2) {
        val customerId = selectedCustomer.id
        _state.value = CustomerContactLoadState.Loading(true)

        launchWithExceptionHandler(onError = { e: Throwable ->
            logExceptionUseCase.log(e)
            showToastEvent.value = Event(Toast.Args(action = Toast.Action.ERROR, message = e.toErrorMessage()))
            _state.value = CustomerContactLoadState.Loading(false)
        }) {
            val customer = getEditCustomerUseCase.execute(customerId).await()
            _customerContact.value?.customer = customer
            dataUpdated()
            _state.value = CustomerContactLoadState.Loading(false)
        }
    }

    override fun onFragmentResult(bundle: Bundle, key: RequestKey) {
        // Alias of _customerContact; every branch is a no-op while nothing is loaded.
        val customerCorporateWithMainData = _customerContact
        when (key) {
            RequestKey.SelectCustomer -> {
                // A result without a customer is ignored.
                bundle.getParcelable<Customer.Set2>("result.customer")?.let(::onSelectCustomerResult)
            }

            RequestKey.PickSex -> updateSex(bundle.getParcelableArrayList("result.selectedItems"))

            RequestKey.PickBirthday -> {
                val date = getResultDate(bundle)
                customerCorporateWithMainData.value?.customer?.let {
                    it.birthday = date
                    dataUpdated()
                }
            }

            RequestKey.PickCustomerCorporateCompany -> {
                // The company picker must return its company under "result"; without it this line
                // throws.
                val company = bundle.getParcelable<Company.Set2>("result")!!
                customerCorporateWithMainData.value?.let {
                    // Only the company's id and name are added to the contact.
                    it.addCompany(company.toCompanyIdName())
                    dataUpdated()
                }
            }

            RequestKey.PickCustomFieldDictionaryElement -> onPickCustomFieldResult(bundle)

            RequestKey.PickCustomFieldDate -> {
                val date = getResultDate(bundle)
                val requestId = getResultRequestId(bundle)
                customerCorporateWithMainData.value?.customer?.apply {
                    // The date is stored as text in ISO local-date form, year-month-day with
                    // dashes; the request id says which custom field was picked.
                    setCustomFieldValue(requestId!!, date.format(DateTimeFormatter.ISO_LOCAL_DATE))
                    dataUpdated()
                }
            }

            RequestKey.PickCustomFieldDateTime -> {
                val dateTime = bundle.getSerializable("result") as LocalDateTime
                val requestId = bundle.getString("result.requestId")
                customerCorporateWithMainData.value?.customer?.apply {
                    // The picked local time gets the device's current offset, so 14:30 picked at
                    // +03:00 is stored ending in "T14:30:00+03:00".
                    val rightDateTime = dateTime.atOffset(OffsetDateTime.now().offset)
                    val transformToRequestFormat =
                        rightDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    setCustomFieldValue(requestId!!, transformToRequestFormat)
                    dataUpdated()
                }
            }
        }
    }

    /**
     * Forwards the request to the fragment, which opens the dictionary picker.
     */
    override fun pickDictionaryElement(args: DictionaryArgs) {
        pickCustomFieldDictionaryElement.value = Event(args)
    }


    /**
     * The first selected extra's id becomes a SexType whose code is written to both sex and
     * presumableSex; a null or empty selection sets both to null.
     */
    fun updateSex(selected: ArrayList<Extra>?) {
        _customerContact.value?.customer?.apply {
            val selectedSex = selected?.takeIf { it.isNotEmpty() }?.map { extra ->
                SexType(extra.id)
            }?.firstOrNull()
            sex = selectedSex?.code
            presumableSex = selectedSex?.code
            dataUpdated()
        }
    }
}
