/*
 * Shows the customer create/edit form and passes every user action to the presenter. The presenter
 * calls back through the EditCustomerView methods to fill the form, rebuild the phones, show
 * duplicates, open pickers and navigate. Pickers either replace this screen in the parent fragment
 * manager or appear as dialogs in the child manager. Their answers reach the presenter through
 * result listeners registered on both managers for every RequestKey value. The presenter must be
 * set before onViewCreated, and it writes its state before the fragment does. The view binding
 * exists only between onCreateView and onDestroyView, so most view updates return quietly when it
 * is gone.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.LocalDateTime
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$3`
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEditCustomerBinding
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.model.customer.duplicate.Duplicate
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.address.AddressFragment
import com.telravia.mobile.presentation.main.address.AddressVM
import com.telravia.mobile.presentation.main.customers.`CustomersPresenter$MappingFunction`
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesBottomSheet
import com.telravia.mobile.presentation.main.customers.duplicates.DuplicatePickerResult
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerFragment
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionFragment
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM

/**
 * The create/edit customer screen, driven by [EditCustomerPresenter]. Hilt_ProductsFragment
 * (class id 2) injects the presenter factory and the helpers; ExtrasPresenterBinder (class id 2)
 * builds the presenter from [presenterFactory] with the arguments and [savedInstanceState] and
 * sets [presenter]. Pickers opened from the form report back to the presenter under
 * [EditCustomerPresenter.RequestKey]; the saved customer goes back under the opener's request key.
 */
class EditCustomerFragment : Hilt_ProductsFragment(2), EditCustomerView {

    /**
     * Being lateinit, reading this before it is assigned throws. onViewCreated reads it, so it
     * must be set by then.
     */
    lateinit var presenter: EditCustomerPresenter

    lateinit var presenterFactory: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$3`

    /** The state the presenter is restored from; set only while onCreate runs. */
    @JvmField
    var savedInstanceState: Bundle? = null

    lateinit var contactContentsContract: GetContactContentsContract

    lateinit var iChats: IChats

    lateinit var intentLauncher: IntentLauncher

    lateinit var isFrozenAccountUseCase: IsFrozenAccountUseCase

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentEditCustomerBinding? = null

    /**
     * Read from the arguments on every access. It throws if the arguments or the "args" entry are
     * missing.
     */
    private val args: EditCustomerVM.Args
        get() = requireArguments().getParcelable("args")!!

    /**
     * A null customerId means a new customer, so the scene is "customer-create"; otherwise it is
     * "customer-edit".
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc(if (args.customerId == null) "customer-create" else "customer-edit")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the super call so that code running inside super.onCreate can read the
        // restored state.
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        // Cleared afterwards so the bundle is neither kept nor reused after creation.
        this.savedInstanceState = null
    }

    /**
     * The binding is stored here for the view callbacks below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEditCustomerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pickers replaced into the parent manager report there; the date dialogs to the child.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, EditCustomerPresenter.RequestKey.values(), presenter)
        // Both registrations are tied to the view lifecycle, so they are dropped when the view is
        // destroyed and added again with the next view.
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, EditCustomerPresenter.RequestKey.values(), presenter)
        // An existing customer id selects the edit title; otherwise the new-customer title is
        // used.
        requireActivity().setTitle(if (args.customerId != null) R.string.edit else R.string.new_customer)
        // The non-null assertion holds here because onCreateView has just set the binding.
        binding!!.fbSave.setOnClickListener { presenter.onSaveClick() }
        binding!!.btnCustomerSubscriptions.setOnClickListener { presenter.onSubscriptionsClick() }
        binding!!.btnEditCustomerAddPhone.setOnClickListener { presenter.onAddPhoneClick() }
        // The duplicates sheet answers under its own key, with the pick under DUPLICATES_KEY.
        childFragmentManager.setFragmentResultListener(CustomerDuplicatesBottomSheet::class.java.canonicalName!!, viewLifecycleOwner) { _, result ->
            (result.getParcelable<DuplicatePickerResult>(DUPLICATES_KEY) as? DuplicatePickerResult.PickCustomer)?.let { presenter.onDuplicatePicked(it.duplicate) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes first, then the fragment's own state follows.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them once its view is gone.
        binding = null
    }

    /** Offers the customers that match the entered data; picking one hands it back as a duplicate. */
    fun openDuplicatesFragment(duplicates: List<*>, canCreateNew: Boolean) {
        // Shown in the child manager, where onViewCreated listens under the sheet's canonical
        // class name. Each entry of duplicates is cast to Duplicate, and any other element throws
        // ClassCastException.
        childFragmentManager.show(
            CustomerDuplicatesBottomSheet().apply {
                arguments = bundleOf(
                    "args" to CustomerDuplicatesVM.Args(
                        DUPLICATES_KEY,
                        duplicates.map { it as Duplicate },
                        CustomerDuplicatesVM.Args.PickerType.PICK_CUSTOMER,
                        canCreateNew,
                    )
                )
            }
        )
    }

    /**
     * Alerts go to the child manager, as the date dialogs do.
     */
    override fun navigateToAlert(args: AlertDialogFragment.Args) {
        childFragmentManager.show(AlertDialogFragment.newInstance(args))
    }

    override fun navigateUp() {
        // Leaves the screen by popping the parent manager's back stack.
        parentFragmentManager.popBackStack()
    }

    override fun pickCustomFieldDictionaryElement(args: Args) {
        // Replaces this screen in the parent manager, and the picker answers under the request key
        // carried in args.
        parentFragmentManager.replace(CustomDictionaryPickerFragment().apply { arguments = bundleOf("args" to args) })
    }

    override fun pickDate(args: PickDateDialogFragment.Args) {
        // The fixed tag names the dialog in the child manager.
        childFragmentManager.show(
            PickDateDialogFragment().apply { arguments = bundleOf("args" to args) },
            "PICK_DATE_DIALOG_FRAGMENT",
        )
    }

    override fun pickDateTime(args: PickDateTimeDialogVM.Args) {
        // Same pattern as pickDate, with its own tag.
        childFragmentManager.show(
            PickDateTimeDialogFragment().apply { arguments = bundleOf("args" to args) },
            "PICK_DATETIME_DIALOG_FRAGMENT",
        )
    }

    override fun setData(customer: Customer.Set1) {
        // A call after the view is destroyed does nothing.
        val binding = binding ?: return
        binding.clMainWrapper.isVisible = true
        // The import row is offered only when creating a new customer.
        binding.llCustomerImport.isVisible = args.customerId == null
        (binding.silEditCustomerPersonalDiscount as TelraviaInputLayout).setTextQuietly(customer.personalDiscount ?: 0.0)
        // The name and e-mail inputs edit the presenter's customer, which setData hands over.
        listOf(
            R.id.silEditCustomerLastName to customer::lastName,
            R.id.silEditCustomerFirstName to customer::firstName,
            R.id.silEditCustomerPatronymic to customer::patronymic,
            R.id.silEditCustomerEmail to customer::email,
        ).forEach { (id, property) ->
            binding.root.findViewById<TelraviaInputLayout>(id)!!.apply {
                // Name fields write edits straight into the customer's property. An edited e-mail
                // goes only to presenter.onEmailChanged and is not written here.
                setTextQuietly(property.get())
                // An edited e-mail also looks up the customers that already have it.
                setTextChangedListener { if (id == R.id.silEditCustomerEmail) presenter.onEmailChanged(it) else property.set(it) }
            }
        }
        // Sex, birthday, site and manager are picked: a tap opens the picker, and the pick comes back through setData.
        listOf(
            Triple(R.id.silEditCustomerSex, (customer.sex ?: customer.presumableSex)?.let { SexType(it).name }, presenter::onSexClick),
            Triple(R.id.silEditCustomerBirthday, customer.birthday?.toDate1String(), presenter::onBirthdayClick),
            Triple(R.id.silEditCustomerSite, customer.site?.name, presenter::onSiteClick),
            Triple(R.id.silEditCustomerManager, customer.manager?.nickName, presenter::onManagerClick),
        ).forEach { (id, text, onClick) ->
            binding.root.findViewById<TelraviaInputLayout>(id)!!.apply {
                // Selector fields show the current value as text. The sex field falls back to
                // presumableSex when sex is null, and a tap calls the matching presenter method.
                setType(TelraviaInputLayout.Type.SELECTOR)
                setTextQuietly(text)
                setOnClickListener { onClick() }
            }
        }
        // As in the corporate editor: a site already stored on the server can't be changed; only a picked one stays editable.
        binding.root.findViewById<View>(R.id.silEditCustomerSite)!!.isEnabled = customer.site?.onTheServer != true
        // Every setData rebuilds the phone inputs and the duplicates button from the new customer.
        updatePhones(customer)
        updateEmail()
    }

    override fun setPhoneFocused(phone: CustomerPhone) {
        // Does nothing if no input carries that phone as its tag, or if the view is gone.
        binding?.llMainDataHolder?.findViewWithTag<View>(phone)?.requestFocus()
    }

    override fun setResult(bundle: Bundle) {
        // The saved customer is sent under the opener's request key from args.
        parentFragmentManager.setFragmentResult(args.requestKey, bundle)
    }

    override fun showAddress(address: CustomerAddress) {
        // The address screen edits an OrderDeliveryAddress built from the customer's address. It
        // answers under the name of RequestKey.ADDRESS.
        parentFragmentManager.replace(
            AddressFragment().apply {
                arguments = bundleOf(
                    "args" to AddressVM.Args(address.toOrderDeliveryAddress(), EditCustomerPresenter.RequestKey.ADDRESS.toString())
                )
            }
        )
    }

    /**
     * Shared by the list pickers, each in single-select mode. Every selected element is cast to
     * Parcelable, which throws for any other type. The whitelist becomes string ids, and a null
     * whitelist passes null, so nothing is filtered.
     */
    private fun showPicker(type: ExtraType, selected: List<*>, whitelist: List<*>?, key: EditCustomerPresenter.RequestKey) {
        parentFragmentManager.replace(
            ExtrasPresenter.newInstance(
                ExtrasVM.Args(
                    extraType = type,
                    isSingleMode = true,
                    selectedItems = selected.map { it as android.os.Parcelable },
                    whitelistItemIds = whitelist?.map { it.toString() },
                    requestKey = key.toString(),
                )
            )
        )
    }

    /**
     * The picker gets only the selected items and answers under CONTRAGENT_TYPE.
     */
    override fun showContragentType(data: List<*>, selected: List<*>) =
        showPicker(ExtraType.CONTRAGENT_TYPE, selected, null, EditCustomerPresenter.RequestKey.CONTRAGENT_TYPE)

    override fun showCountry(currentValues: List<*>) =
        showPicker(ExtraType.COUNTRY, currentValues, null, EditCustomerPresenter.RequestKey.COUNTRY)

    override fun showEditCustomerSubscription(args: EditCustomerSubscriptionVM.Args) {
        parentFragmentManager.replace(
            EditCustomerSubscriptionFragment().apply { arguments = bundleOf("args" to args) }
        )
    }

    /**
     * availableSiteIds is passed as the picker's whitelist, and the answer comes back under
     * CUSTOMERS_MANAGER.
     */
    override fun showManager(data: List<*>, availableSiteIds: List<*>?) =
        showPicker(ExtraType.MANAGER, data, availableSiteIds, EditCustomerPresenter.RequestKey.CUSTOMERS_MANAGER)

    override fun showSex(data: List<*>) =
        showPicker(ExtraType.SEX, data, null, EditCustomerPresenter.RequestKey.SEX)

    /**
     * Like showManager, with availableSiteIds as the whitelist and ORDER_SITE as the key.
     */
    override fun showSite(data: List<*>, availableSiteIds: List<*>?) =
        showPicker(ExtraType.SITE, data, availableSiteIds, EditCustomerPresenter.RequestKey.ORDER_SITE)

    /**
     * The duplicates button shows while other customers have the entered e-mail or a phone, and offers them: a customer
     * found by both once, with both fields, the oldest first (the list's MappingFunction 2: createdAt).
     */
    override fun updateEmail() {
        val button = binding?.btnEmailDuplicates ?: return
        // Merges by customer id. If customer A is found once by e-mail and once by phone, it
        // becomes one entry for A holding both fields, taken from the first match's customer.
        // sortedBy puts null creation times before all others.
        val duplicates = (presenter.emailDuplicates + presenter.phoneDuplicates).groupBy { it.customer.id }.values
            .map { Duplicate(it.flatMap(Duplicate::fields).toSet(), it.first().customer) }
            .sortedBy { `CustomersPresenter$MappingFunction`(2).apply(it) as LocalDateTime? }
        // With no duplicates the button is hidden, though its listener is still replaced.
        button.isVisible = duplicates.isNotEmpty()
        button.setOnClickListener(FileAdapterClickListener(6, this, duplicates))
    }

    /** One input a phone not removed, tagged with the phone (setPhoneFocused finds it so); an edit goes to the presenter. */
    override fun updatePhones(customer: Customer.Set1) {
        // A call after the view is destroyed does nothing.
        val binding = binding ?: return
        binding.btnEditCustomerAddPhone.isEnabled = true
        val holder = binding.llMainDataHolder as ViewGroup
        // Rebuilds every input from scratch, so inputs for removed phones disappear.
        holder.removeAllViews()
        // Phones marked deleted are skipped, and a missing phone list gives no inputs.
        customer.phones?.node.orEmpty().filter { !it.deleted }.forEach { phone ->
            holder.addView(TelraviaInputLayout(requireContext(), null, TelraviaInputLayout.Config(label = getString(R.string.phone))).apply {
                tag = phone
                setTextQuietly(phone.number)
                // Each edit reaches the presenter together with the phone object it belongs to.
                setTextChangedListener { presenter.onPhoneChanged(phone, it) }
            })
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // The form is hidden while loading and shown again afterwards.
        binding?.clMainWrapper?.isVisible = !isLoading
    }

    override fun showToast(action: Toast.Action, message: CharSequence) {
        ToastMaker.makeText(requireContext(), Toast.Args(action, null, message.toString()))
    }

    override fun showRetry(description: CharSequence?) {
        binding?.clMainWrapper?.isVisible = false
        // The form stays hidden and the error shows as a toast. A null description gives an empty
        // message.
        showToast(Toast.Action.ERROR, description ?: "")
    }

    override fun hideRetry() {
        // Shows the form again after a failed load.
        binding?.clMainWrapper?.isVisible = true
    }

    private companion object {
        /** The key the duplicates sheet hands the pick back under. */
        const val DUPLICATES_KEY = "EditCustomerFragment.duplicates"
    }
}
