/*
 * Shows one contact person of a corporate customer and lets the user edit it. Most edits are
 * written straight into the view model's current contact object, followed by a call to
 * dataUpdated. onCreate registers the contact-import launchers. onViewCreated sets the title,
 * wires click listeners and subscribes to the model's live data, whose one-shot events open
 * pickers, dialogs and other screens. Results from those screens come back to the model through
 * fragment result listeners registered for every RequestKey. Each time onCustomerContactLiveData
 * emits, setData redraws the whole form. Handlers that read _customerContact.value do nothing when
 * no contact is loaded.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.core.android.clone
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.showOpenSettingsDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEditCustomerContactBinding
import com.telravia.mobile.databinding.ItemCustomerContactCompanyBinding
import com.telravia.mobile.databinding.MergeTelraviaSwitchBinding
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment.Args as PickDateDialogArgs
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM.Args as PickDateTimeDialogVMArgs
import com.telravia.mobile.presentation.app.fragment.renderCustomFields
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customers.CustomersPresenter
import com.telravia.mobile.presentation.main.customers.CustomersVM
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customers.detail.edit.SexType
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.onCustomDictionaryFieldClick
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyDialogFragment
import com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyVM
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import javax.inject.Inject

@AndroidEntryPoint
class EditCustomerContactFragment :
    Hilt_EditCustomerContactFragment<EditCustomerContactVM>() {

    /**
     * The getter builds a new list from the current binding on every read, so it is only valid
     * while the view exists. It groups the four main text inputs so they can be handed to
     * editMainViewControl and enabled or disabled together.
     */
    private val mainViews: List<TelraviaInputLayout>
        get() = with(binding) {
            listOf(
                silEditCustomerContactLastName,
                silEditCustomerContactFirstName,
                silEditCustomerContactPatronymic,
                silEditCustomerContactEmail
            )
        }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("customer-contact-edit")

    override val sceneParams: Map<String, Any?>
        get() {
            // Reads the "args" parcelable again on each access; the !! throws if the fragment was
            // created without it. A null customerContactId marks a new contact, so the widget is
            // reported as new.
            val args = requireArguments().getParcelable<EditCustomerContactVM.Args>("args")!!
            return hashMapOf(
                LoggerEvent.Param.AnalyticsWidgetIsNew.name to
                        (args.customerContactId == null)
            )
        }

    /**
     * Assigned in onCreateView. Every render method below goes through it, so they must only run
     * while the view exists.
     */
    var binding by viewBindings<FragmentEditCustomerContactBinding>()

    override val model: EditCustomerContactVM by viewModels()

    /**
     * Both launchers are registered in onCreate because the Activity Result API only accepts
     * registration before the fragment is started.
     */
    lateinit var pickContactContentsLauncher: ActivityResultLauncher<String>
    lateinit var requestPermissions: ActivityResultLauncher<Array<String>>

    @Inject
    lateinit var contactContentsContract: GetContactContentsContract

    @Inject
    lateinit var intentLauncher: IntentLauncher


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)

        // Only READ_CONTACTS is requested, so "any value true" means that permission was granted.
        // In that case the picker opens; for example, {READ_CONTACTS=false} leads instead to the
        // dialog that offers the app settings. The picker launcher is assigned below, but it is
        // only read later, when this callback runs.
        requestPermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            if (results.values.contains(true)) {
                pickContactContentsLauncher.launch(PICK_CONTACT)
            } else {
                showOpenSettingsDialog(
                    R.string.permission_contacts_rationale,
                    intentLauncher,
                    null
                )
            }
        }
        // A null result (no contact picked) ends the callback. The picked values overwrite the
        // name fields, email, phone list, main address and birthday of the attached customer,
        // replacing any phones already entered. With no customer on the contact the import is
        // dropped with no toast.
        pickContactContentsLauncher = registerForActivityResult(contactContentsContract) { picked -> val phoneContact = picked ?: return@registerForActivityResult
            with(model) {
                val customer = _customerContact.value?.customer
                if (customer != null) {
                    logAnalyticsEventUseCase.importContact(
                        LoggerEvent.Param.ImportContactSource.Source.CUSTOMER_CORPORATE
                    )
                    customer.firstName = phoneContact.firstName
                    customer.lastName = phoneContact.lastName
                    customer.patronymic = phoneContact.patronymic
                    customer.email = phoneContact.email
                    customer.phones = phoneContact.toConnectionCustomerPhone()
                    customer.mainAddress = phoneContact.toCustomerAddresss()
                    customer.birthday = phoneContact.birtDay
                    // The customer was changed in place, so dataUpdated is what lets the model
                    // react to the import before the success toast is posted.
                    dataUpdated()
                    showToastEvent.value = Event(
                        Toast.Args(
                            action = Toast.Action.SUCCESS,
                            message = App.APPLICATION.getString(R.string.data_entered)
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentEditCustomerContactBinding.inflate(inflater, container, false).also {
            binding = it
        }.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The model is registered for every RequestKey on both fragment managers. The company
        // picker and the replaced screens are shown through the parent manager, while the date
        // dialogs use the child manager, so results from either reach the model. Both
        // registrations are tied to the view lifecycle.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            EditCustomerContactVM.RequestKey.entries.toTypedArray(),
            model
        )
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            EditCustomerContactVM.RequestKey.entries.toTypedArray(),
            model
        )

        // Title choice: no contact id means create; an id with isEditMode means edit; an id
        // without it means view only.
        model.args.let {
            if (it.customerContactId != null) {
                if (it.isEditMode) {
                    requireActivity().setTitle(R.string.edit)
                } else {
                    requireActivity().setTitle(R.string.edit_customer_contact_title_view)
                }
            } else {
                requireActivity().setTitle(R.string.edit_customer_contact_title_create)
            }
        }

        binding.silEditCustomerContactFirstName.setRequired(true)

        binding.btnEditCustomerContactAddPhone.setOnClickListener { onAddPhoneClick() }
        binding.btnEditCustomerContactAddCompany.setOnClickListener { onAddCompanyClick() }
        binding.vEditCustomerContactRetry.btnRetry.setOnClickListener { onRetryClick() }
        binding.cbMain.setOnCheckedChangeListener { _, _ -> onMainCheckedChanged() }
        binding.silEditCustomerContactBirthday.setOnClickListener { onBirthdayClick() }
        binding.silEditCustomerContactBirthday.setTextClearedListener { onBirthdayCleared() }
        binding.silEditCustomerContactSex.setOnClickListener { onSexClick() }
        binding.silEditCustomerContactSex.setTextClearedListener { onSexCleared() }

        mainViews.forEach { silInputLayout ->
            model.editMainViewControl(silInputLayout)
        }
        binding.btnEditCustomerContactSelectCustomer.setOnClickListener { onSelectCustomerClick() }
        binding.btnEditCustomerContactCustomerProfile.setOnClickListener { onCustomerProfileClick() }
        binding.btnEditCustomerContactDetachCustomer.setOnClickListener { onDetachCustomerClick() }
        binding.fbSave.setOnClickListener { onSaveClick() }

        with(model) {
            // Importing from the phone's contacts is offered only when creating a new contact and
            // canCustomerImport allows it.
            if (args.customerContactId == null && canCustomerImport) {
                binding.llCustomerImport.isVisible = true
                binding.btnCustomerImport.setOnClickListener {
                    onCustomerImportClick()
                }
            } else {
                binding.llCustomerImport.isVisible = false
            }

            // Editability is read once, when the view is created. In view mode the main inputs and
            // the main checkbox are disabled and save is hidden. Add-phone also needs the
            // CUSTOMER_PHONE_VIEW grant. renderPhones later sets that button's visibility again
            // from the grant alone.
            val isEnabled = isEditableView
            mainViews.forEach { silInputLayout -> silInputLayout.isEnabled = isEnabled }
            binding.fbSave.isVisible = isEnabled
            binding.btnEditCustomerContactAddPhone.isVisible =
                isEnabled && isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
            binding.cbMain.isEnabled = isEnabled

            // Loading shows the progress view according to isLoading and hides retry. Retry hides
            // progress, then shows the retry view with the state's message.
            state.observe(viewLifecycleOwner) {
                when (it) {
                    is EditCustomerContactVM.CustomerContactLoadState.Loading -> {
                        binding.vEditCustomerContactProgress.rootView.isVisible = it.isLoading
                        binding.vEditCustomerContactRetry.rootView.isVisible = false
                    }

                    is EditCustomerContactVM.CustomerContactLoadState.Retry -> {
                        binding.vEditCustomerContactProgress.rootView.isVisible = false
                        binding.vEditCustomerContactRetry.rootView.isVisible = true
                        binding.vEditCustomerContactRetry.tvRetryDescription.text = it.message
                    }
                }
            }
            onCustomerContactLiveData.observe(viewLifecycleOwner, ::setData)
            onPickCustomerCorporateCompany.observe(viewLifecycleOwner) {
                // Each Event carries a handled flag. Setting it before acting means a re-delivered
                // value, such as the last value replayed to a new view lifecycle, does not open
                // the picker twice.
                if (!it.handled) {
                    it.handled = true
                    // The pair holds the corporate customer id and the ids of companies already
                    // added, as built in onAddCompanyClick. The picker answers under the
                    // PickCustomerCorporateCompany key.
                    val (customerCorporateId, addedCompaniesIds) = it.value
                    val requestKey = EditCustomerContactVM.RequestKey.PickCustomerCorporateCompany.toString()
                    val args = PickCustomerCorporateCompanyVM.Args(
                        customerCorporateId,
                        addedCompaniesIds,
                        requestKey
                    )
                    val dialog = PickCustomerCorporateCompanyDialogFragment()
                    dialog.arguments = bundleOf("args" to args)
                    parentFragmentManager.show(dialog, "PICK_CUSTOMER_CORPORATE_COMPANY_TAG")
                }
            }
            onShowSex.observe(viewLifecycleOwner) {
                if (!it.handled) {
                    it.handled = true
                    val sexTypes = it.value
                    // Opens the extras screen for ExtraType.SEX in place of this screen. sexTypes
                    // comes from onSexClick and the answer returns under the PickSex key.
                    val presenter = ExtrasPresenter.newInstance(
                        ExtrasVM.Args(
                            ExtraType.SEX,
                            true,
                            sexTypes,
                            null,
                            null,
                            null,
                            null,
                            null,
                            EditCustomerContactVM.RequestKey.PickSex.toString()
                        )
                    )
                    parentFragmentManager.replace(R.id.fcv_main, presenter, null)
                }
            }
            pickDate.observe(viewLifecycleOwner) {
                if (!it.handled) {
                    it.handled = true
                    // The date dialogs go on the child fragment manager, so their results reach
                    // the child listener registered above.
                    val dialog = PickDateDialogFragment()
                    dialog.arguments = bundleOf("args" to it.value)
                    childFragmentManager.show(dialog, "PICK_DATE_DIALOG_FRAGMENT")
                }
            }
            pickDateTime.observe(viewLifecycleOwner) {
                if (!it.handled) {
                    it.handled = true
                    val dialog = PickDateTimeDialogFragment()
                    dialog.arguments = bundleOf("args" to it.value)
                    childFragmentManager.show(dialog, "PICK_DATETIME_DIALOG_FRAGMENT")
                }
            }
            showCustomer.observe(viewLifecycleOwner) {
                if (!it.handled) {
                    it.handled = true
                    val customerId = it.value
                    // Opens the customer screen for the given id, replacing this screen in the
                    // main container.
                    val fragment = CallNavDelegate.newInstance(
                        CustomerVM.Args(customerId, "")
                    )
                    parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                }
            }
            selectCustomer.observe(viewLifecycleOwner) {
                if (!it.handled) {
                    it.handled = true
                    // The qualified call is needed because, inside with(model), a plain
                    // selectCustomer would resolve to the model's live data of the same name.
                    this@EditCustomerContactFragment.selectCustomer()
                }
            }
            onPickCustomFieldDictionaryElement.observe(viewLifecycleOwner) {
                if (!it.handled) {
                    it.handled = true
                    // Opens the dictionary picker for a custom field. The args come from the
                    // model, via onCustomDictionaryFieldClick in setData.
                    val fragment = CustomDictionaryPickerFragment().apply { arguments = bundleOf("args" to it.value) }
                    parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                }
            }
        }
    }

    /**
     * Adds a blank phone row. If the customer has no phone connection, or one without a node list,
     * an empty one is created first so addItem has a list to append to. With no customer loaded
     * nothing happens.
     */
    private fun onAddPhoneClick() {
        requireActivity().hideSoftInputAndClearFocus()
        with(model) {
            val customer = _customerContact.value?.customer
            if (customer != null) {
                if (customer.phones?.node == null) {
                    customer.phones = Connection()
                    customer.phones?.node = ArrayList()
                }
                val phone = CustomerPhone()
                customer.phones?.addItem(phone)
                dataUpdated()
            }
        }
    }

    private fun onAddCompanyClick() {
        requireActivity().hideSoftInputAndClearFocus()
        val model = this@EditCustomerContactFragment.model
        // With no contact loaded the picker still opens, with an empty list of already-added
        // companies.
        model.pickCustomerCorporateCompany.value = Event(
            model.args.customerCorporateId to (model._customerContact.value?.addedCompaniesIds
                ?: emptyList())
        )
    }

    private fun onRetryClick() {
        requireActivity().hideSoftInputAndClearFocus()
        // Retry simply runs the model's initialization again. The state observer then switches
        // between progress and retry.
        model.initialize()
    }

    private fun onMainCheckedChanged() = Unit

    /**
     * The dialog starts at the stored birthday, or at today when there is none. The chosen date
     * returns under PickBirthday; with no customer loaded the click is ignored.
     */
    private fun onBirthdayClick() {
        with(model) {
            val customer = _customerContact.value?.customer
            if (customer != null) {
                val birthday = customer.birthday ?: LocalDate.now()
                val requestKey = EditCustomerContactVM.RequestKey.PickBirthday.toString()
                _pickDate.set(PickDateDialogArgs(birthday, requestKey))
            }
        }
    }

    private fun onBirthdayCleared() = Unit

    /**
     * Builds the preselection for the sex picker. An explicit sex wins over presumableSex. For
     * example, with sex null and presumableSex set, the list holds one extra built from
     * presumableSex; with both null an empty list is sent.
     */
    private fun onSexClick() {
        with(model) {
            _customerContact.value?.apply {
                val sex = customer?.sex
                val presumableSex = customer?.presumableSex
                val sexTypes = when {
                    sex != null -> listOf(SexType(sex).toExtra())
                    presumableSex != null -> listOf(SexType(presumableSex).toExtra())
                    else -> null
                }
                showSex.value = Event(sexTypes.orEmpty())
            }
        }
    }

    private fun onSexCleared() = Unit

    private fun onSelectCustomerClick() {
        requireActivity().hideSoftInputAndClearFocus()
        selectCustomer()
    }

    /**
     * Opens the profile only when the attached customer has an id; otherwise the click does
     * nothing.
     */
    private fun onCustomerProfileClick() {
        requireActivity().hideSoftInputAndClearFocus()
        val customerId = model._customerContact.value?.customer?.id
        if (customerId != null) {
            model._showCustomer.set(customerId)
        }
    }

    /**
     * Detaching swaps the attached customer for a clone of defaultCustomer with an empty phone
     * list. The !! throws if defaultCustomer is null. dataUpdated runs even when no contact is
     * loaded.
     */
    private fun onDetachCustomerClick() {
        requireActivity().hideSoftInputAndClearFocus()
        with(model) {
            _customerContact.value?.apply {
                customer = defaultCustomer!!.clone()
                customer?.phones = Connection(mutableListOf())
            }
            dataUpdated()
        }
    }

    private fun onSaveClick() {
        requireActivity().hideSoftInputAndClearFocus()
        model.onSaveClick()
    }

    /**
     * Import starts with the permission request; the picker itself is launched from that request's
     * callback in onCreate.
     */
    private fun onCustomerImportClick() {
        requestPermissions.launch(arrayOf(android.Manifest.permission.READ_CONTACTS))
    }

    /**
     * The container is cleared first, so repeated renders don't stack duplicate rows; null leaves
     * it empty. Each row's delete button passes that company to the model.
     */
    fun renderAddedCompanies(companies: List<Company.Set3>?) {
        binding.llEditCustomerContactAddedCompanies.removeAllViews()
        companies ?: return
        companies.forEach { company ->
            val companyBinding = ItemCustomerContactCompanyBinding.inflate(
                layoutInflater, binding.llEditCustomerContactAddedCompanies, false
            )
            companyBinding.silFieldInput.text = company.name
            companyBinding.btnDeleteField.setOnClickListener { model.onDeleteCompanyClick(company) }

            binding.llEditCustomerContactAddedCompanies.addView(companyBinding.root)
        }
    }


    /**
     * Rebuilds the phone rows from scratch on each call. Without phones the add button and the
     * section both follow the CUSTOMER_PHONE_VIEW grant, so the section can show with no rows.
     * Without that grant, existing numbers are shown but disabled and their delete buttons hidden.
     */
    fun renderPhones(connection: Connection<CustomerPhone>?) {
        val isPhoneViewGranted =
            model.isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
        binding.llPhoneContent.removeAllViews()
        // A null connection or one that fails isBoundAndNotEmpty takes the empty branch and
        // returns before any row is built.
        if (connection == null || !connection.isBoundAndNotEmpty()) {
            binding.btnEditCustomerContactAddPhone.isGone = !isPhoneViewGranted
            binding.llPhoneWrapper.isVisible = isPhoneViewGranted
            return
        }
        binding.btnEditCustomerContactAddPhone.isVisible = isPhoneViewGranted
        binding.llPhoneWrapper.isVisible = true
        for (phone in connection.node!!) {
            // Phones marked deleted stay in the list but get no row.
            if (phone.deleted) continue
            val telraviaSwitchBinding = MergeTelraviaSwitchBinding.inflateCustomField(layoutInflater)
            // The custom field row serves as a phone row: tvTitle holds its input and
            // tvDescription its remove button. These casts fail if the layout's view types
            // change.
            val telraviaSwitchInputEdit = telraviaSwitchBinding.tvTitle as TelraviaInputLayout
            telraviaSwitchInputEdit.apply {
                hint = getString(R.string.phone)
                isEnabled = isPhoneViewGranted
                setTextQuietly(phone.number)
            }
            val btnDeletePhone = telraviaSwitchBinding.tvDescription as Button
            with(btnDeletePhone) {
                isGone = !isPhoneViewGranted
                setOnClickListener {
                    model.deleteCustomerPhone(phone)
                }
            }
            // The number is written back only when the input loses focus, so text still being
            // typed is not yet in the model. A null text becomes "". The same phone object is then
            // passed to update on the model's current phone connection.
            telraviaSwitchInputEdit.setOnFocusLostListener {
                phone.number = telraviaSwitchInputEdit.text?.toString() ?: ""
                model.onCustomerContactLiveData.value?.customer?.phones?.update(phone)
            }
            binding.llPhoneContent.addView(telraviaSwitchBinding.root)
        }
    }

    /**
     * Redraws the form from one contact. The add-company button is enabled only while fewer
     * companies are added than the corporate customer has. For example, 3 corporate ids with 2
     * added means enabled, and 3 added means disabled. With no corporate ids it is always
     * disabled. The added count is read from the model's current contact, not from the parameter.
     */
    fun setData(customerContact: CustomerContact.Set1): Unit = with(binding) {
        btnEditCustomerContactAddCompany.isEnabled =
            model.args.customerCorporateCompaniesIds.isNotEmpty() && (
                    model._customerContact.value?.addedCompaniesIds.orEmpty().size <
                            model.args.customerCorporateCompaniesIds.size)
        cbMain.isChecked = customerContact.isMain
        // All three customer controls are hidden first, so each render starts from a known state
        // before the branches below show the right ones.
        btnEditCustomerContactSelectCustomer.isVisible = false
        clEditCustomerContactCustomerProfile.isVisible = false
        btnEditCustomerContactDetachCustomer.isVisible = false

        // A customer created only on the device is treated as not attached
        val customer = customerContact.customer.takeUnless { it?.isLocallyCreated == true }
        // This flag belongs to the contact, not to its customer. Detach shows only for a locally
        // created contact with a non-local customer attached and canViewCustomer. With no usable
        // customer, selecting one is offered if canViewCustomer allows it.
        val isCustomerLocalyCreated = customerContact.isLocallyCreated
        if (customer != null) {
            clEditCustomerContactCustomerProfile.isVisible = true
            btnEditCustomerContactCustomerProfile.text = customer.getFullName(requireContext())
            if (isCustomerLocalyCreated && model.canViewCustomer) {
                btnEditCustomerContactDetachCustomer.isVisible = true
            }
        } else {
            if (model.canViewCustomer) {
                btnEditCustomerContactSelectCustomer.isVisible = true
            }
        }

        // Unlike the filtered value above, this includes a locally created customer, so its fields
        // are still filled in.
        val contactCustomer = customerContact.customer
        if (contactCustomer != null) {
            silEditCustomerContactLastName.setTextQuietly(contactCustomer.lastName)
            silEditCustomerContactFirstName.setTextQuietly(contactCustomer.firstName)
            silEditCustomerContactPatronymic.setTextQuietly(contactCustomer.patronymic)
            silEditCustomerContactEmail.setTextQuietly(contactCustomer.email)
            val birthday = contactCustomer.birthday
            if (birthday != null) {
                silEditCustomerContactBirthday.text = birthday.toDate1String()
            } else {
                silEditCustomerContactBirthday.text = ""
            }
            if (contactCustomer.sex != null) {
                // Matching ignores case, so "male" shows the male label. Any other non-null value,
                // such as "OTHER", shows the unknown label.
                silEditCustomerContactSex.text = when (contactCustomer.sex?.uppercase()) {
                    null -> ""
                    "MALE" -> App.APPLICATION.getString(R.string.sex_male)
                    "FEMALE" -> App.APPLICATION.getString(R.string.sex_female)
                    else -> App.APPLICATION.getString(R.string.sex_unknown)
                }
            } else {
                silEditCustomerContactSex.text = ""
            }
            renderPhones(contactCustomer.phones)
            renderAddedCompanies(customerContact.addedCompanies)
            renderCustomFields(
                { (binding.llAdditionalHolder as ViewGroup).removeAllViews() },
                contactCustomer::customFields,
                { true },
                { field: CustomField.Set1 ->
                    requireActivity().hideSoftInputAndClearFocus()
                    // Keyboard and focus are cleared before the model turns the field click into
                    // an event that opens the dictionary picker.
                    model.onCustomDictionaryFieldClick(field)
                },
                { isChecked: Boolean, customFieldCode: String ->
                    requireActivity().hideSoftInputAndClearFocus()
                    // A checkbox field stores "true" or "false" as text. This lambda calls no
                    // dataUpdated, unlike the clear action below.
                    val fieldValue = isChecked.toString()
                    model._customerContact.value!!.customer?.setCustomFieldValue(customFieldCode, fieldValue)
                },
                { customFieldCode: String ->
                    requireActivity().hideSoftInputAndClearFocus()
                    model._customerContact.value?.customer?.let { fieldOwner ->
                        val fieldValue =
                            (fieldOwner.getCustomField(customFieldCode) as CustomFieldWithSingleValue?)?.value
                        // The stored value must be an ISO local date. A missing value, or one that
                        // doesn't parse, opens the dialog on today's date. The field code goes
                        // with the args so the result can be written to the right field.
                        val date = fieldValue?.let {
                            try {
                                LocalDate.parse(it)
                            } catch (e: DateTimeParseException) {
                                null
                            }
                        } ?: LocalDate.now()
                        val requestKey = EditCustomerContactVM.RequestKey.PickCustomFieldDate.toString()
                        model._pickDate.value = Event(PickDateDialogArgs(date, customFieldCode, requestKey))
                    }
                },
                { customFieldCode: String ->
                    model._customerContact.value?.customer?.let { fieldOwner ->
                        val fieldValue =
                            (fieldOwner.getCustomField(customFieldCode) as CustomFieldWithSingleValue?)?.value
                        // The stored value is parsed as an ISO date-time with offset, moved to the
                        // device's current offset and then stripped of it. For example, 10:00 at
                        // +00:00 on a device at +03:00 shows as 13:00. Unlike the date case, a
                        // missing or unparsable value passes null rather than now.
                        val dateTime = fieldValue?.let {
                            try {
                                OffsetDateTime.parse(it)
                            } catch (e: DateTimeParseException) {
                                null
                            }
                        }?.withOffsetSameInstant(OffsetDateTime.now().offset)?.toLocalDateTime()
                        val requestKey = EditCustomerContactVM.RequestKey.PickCustomFieldDateTime.toString()
                        model._pickDateTime.value =
                            Event(PickDateTimeDialogVMArgs(dateTime, customFieldCode, requestKey))
                    }
                },
                { customFieldCode: String ->
                    requireActivity().hideSoftInputAndClearFocus()
                    // Clearing changes the customer in place and then calls dataUpdated, as the
                    // other in-place edits in this fragment do.
                    model._customerContact.value?.customer?.clearCustomFieldValue(customFieldCode)
                    model.dataUpdated()
                },
                { _, view -> binding.llAdditionalWrapper.isVisible = true; (binding.llAdditionalHolder as ViewGroup).addView(view.apply { isEnabled = isEnabled && model.isEditableView }) },
                { inputs -> inputs.forEach { input -> input.setTextChangedListener { model._customerContact.value?.customer?.setCustomFieldValue((input.tag as CustomField.Set1).code, it.orEmpty()) } } }
            )
        } else {
            // With no customer every input, the main checkbox, the phones, the companies and the
            // custom fields are emptied, and the additional section is hidden.
            silEditCustomerContactLastName.setTextQuietly("")
            silEditCustomerContactFirstName.setTextQuietly("")
            silEditCustomerContactPatronymic.setTextQuietly("")
            silEditCustomerContactEmail.setTextQuietly("")
            silEditCustomerContactBirthday.text = ""
            silEditCustomerContactSex.text = ""
            cbMain.isChecked = false
            renderPhones(null)
            renderAddedCompanies(null)
            llAdditionalHolder.removeAllViews()
            llAdditionalWrapper.isVisible = false
        }
    }

    /**
     * Opens the customer list in place of this screen. The chosen customer comes back under the
     * SelectCustomer key through the parent-manager listener set in onViewCreated.
     */
    fun selectCustomer() {
        val requestKey = EditCustomerContactVM.RequestKey.SelectCustomer.toString()
        val fragment = CustomersPresenter.newInstance(
            CustomersVM.Args(
                true,
                CustomerType.ANY,
                null,
                requestKey
            )
        )
        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
    }


    companion object {

        /**
         * Passed as the launch input of the contact picker contract.
         */
        const val PICK_CONTACT = "PICK_CONTACT"
    }
}
