/*
 * Loads a company for editing through GetEditCompanyUseCase, keeps the loaded object as the
 * editable `company` and a clone as `initialCompany`, and compares the two to tell whether
 * anything changed. Results from picker and date dialogs come back through onFragmentResult, keyed
 * by RequestKey; each branch mutates `company` and then pushes the whole object to the view.
 * checkRequiredFilled reports the first missing required value by throwing. `company` exists only
 * after CompanyObserver.onSuccess, so the other members that read it need the load to have
 * succeeded first. The companion links requisite inputs, by view id, to focus-lost callbacks that
 * carry a matching enum key.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import com.arellomobile.mvp.MvpPresenter
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.company.GetEditCompanyUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.HasCustomFields
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customfield.CustomFieldViewMode
import com.telravia.mobile.model.other.Contragent
import com.telravia.mobile.model.other.ContragentType
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.extras.ExtrasFragment
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerPresenter
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.onPickCustomFieldResult
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class EditCompanyPresenter(
    @JvmField val application: Application,
    val getEditCompanyUseCase: GetEditCompanyUseCase,
    @JvmField val customerRepository: CustomerRepository,
    val logExceptionUseCase: LogExceptionUseCase,
    args: Bundle,
) : MvpPresenter<EditCompanyView>(), FragmentResultGenericListener<Any>, CustomDictionaryPickerPresenter,
    MutableData {

    /**
     * The bundle must hold a Parcelable under "args"; if it is missing, the `!!` throws and the
     * presenter cannot be constructed.
     */
    @JvmField
    val args: EditCompanyVM.Args = args.getParcelable<EditCompanyVM.Args>("args")!!

    /**
     * Assigned only in CompanyObserver.onSuccess; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var company: Company.Set1

    /**
     * Snapshot taken at load time; it stays null until the load succeeds.
     */
    @JvmField
    var initialCompany: Company.Set1? = null

    /**
     * Both outcomes of ChangeCompanyObserver set this back to false.
     */
    @JvmField
    var isSaving = false

    /**
     * Kept so that onDestroy can cancel a load that is still running.
     */
    private var companyDisposable: Disposable? = null

    /**
     * Loading starts during construction, so the view receives showLoading before any user action.
     */
    init {
        initialize()
    }

    /**
     * This is the name of PICK_CUSTOM_FIELD, so it matches the branch that onFragmentResult
     * dispatches for custom dictionary picks.
     */
    override val requestKey: String get() = RequestKey.PICK_CUSTOM_FIELD.toString()

    /**
     * Shows the loading state and clears any retry prompt, then subscribes. setEditMode runs right
     * away, before the company arrives.
     */
    fun initialize() {

        viewState.showLoading(true)
        viewState.hideRetry()

        val customerCorporateId = args.customerCorporateId
        val isFirst = args.isCreatingFirst

        // Results are observed on the main thread because both observer callbacks touch viewState.
        companyDisposable = getEditCompanyUseCase.execute(
            args.companyId,
            customerCorporateId,
            isFirst
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CompanyObserver())

        viewState.setEditMode(args.isEditMode)
    }

    override fun onDestroy() {
        companyDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Gives the shared custom-field helpers access to the company being edited.
     */
    override val entity: HasCustomFields get() = company

    override fun isDataTheSame(): Boolean {
        // Before a snapshot exists the data counts as unchanged; after that, the result depends on
        // Company.Set1's equals.
        return initialCompany?.let { it == company } ?: true
    }

    override fun onEntityUpdated() {
        updateView()
    }

    override fun onFragmentResult(result: Bundle, requestKeyEnum: Any) {
        // The key must be a RequestKey; any other type throws ClassCastException here.
        when (requestKeyEnum as RequestKey) {
            RequestKey.PICK_COMPANY_ADDRESS -> {
                // A missing list leaves the address as it is, while an empty list reaches
                // updateAddress and clears it.
                val address = result.getParcelableArrayList<Parcelable>("result.selectedItems")
                if (address != null) {
                    updateAddress(address)
                }
            }

            RequestKey.PICK_COMPANY -> {
                val selectedItem =
                    result.getParcelableArrayList<Parcelable>("result.selectedItems")

                // Each picked row's id is its type's name, so it must also exist in
                // ContragentType or valueOf throws IllegalArgumentException.
                val type = selectedItem?.map {
                    ContragentType.valueOf((it as Extra).id)
                }

                // A fresh Contragent replaces the existing one, so requisite values entered
                // earlier are not carried over.
                val contragent = Contragent()

                // Only the first selected type is used; a null or empty selection falls back to
                // LEGAL_ENTITY.
                if (type?.isNotEmpty() == true && type[0] != null) {
                    contragent.contragentType = type[0]!!
                } else {
                    contragent.contragentType = ContragentType.LEGAL_ENTITY
                }

                company.contragent = contragent
                updateView()
            }

            RequestKey.PICK_REQUISITE_REGISTRATION_DATE -> {
                val registrationDate = PickDateDialogFragment.getResultDate(result)
                // When the company has no contragent, the picked date is dropped and the view is
                // not refreshed.
                company.contragent?.let {
                    it.certificateDate = registrationDate
                    updateView()
                }
            }

            RequestKey.PICK_CUSTOM_DATE -> {
                val date = PickDateDialogFragment.getResultDate(result)
                val requestId = PickDateDialogFragment.getResultRequestId(result)
                // The custom field is stored as year-month-day text, with no time or offset.
                company.setCustomFieldValue(
                    requestId,
                    date.format(DateTimeFormatter.ISO_LOCAL_DATE)
                )
                updateView()
            }

            RequestKey.PICK_CUSTOM_FIELD -> {
                // Handled by the shared helper imported from the custom dictionary picker package.
                onPickCustomFieldResult(result)
            }

            RequestKey.PICK_CUSTOM_DATETIME -> {
                // The LocalDateTime is given the system zone's offset at the current instant, not
                // the offset at the picked moment, and is stored as ISO offset date-time text.
                val date = result.getSerializable("result") as LocalDateTime
                val requestId = result.getString("result.requestId")
                company.setCustomFieldValue(
                    requestId,
                    date.atOffset(OffsetDateTime.now().offset)
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )
                updateView()
            }
        }
    }


    /**
     * The view opens the dictionary picker; its selection comes back under PICK_CUSTOM_FIELD.
     */
    override fun pickDictionaryElement(args: Args) {
        viewState.pickCustomFieldDictionaryElement(args)
    }


    fun updateAddress(address: ArrayList<out Parcelable>?) {
        // Each item is a picker row whose payload is a CustomerAddress. Only the first is kept, and an empty or null
        // selection clears the address.
        val addressData = address?.map { (it as Extra).payload as CustomerAddress }
        if (addressData?.isNotEmpty() == true) {
            company.address = addressData[0]
        } else {
            company.address = null
        }
        updateView()
    }

    /**
     * Every mutation path ends here, and it resends the complete company rather than only the
     * changed field.
     */
    fun updateView() {
        viewState.setData(company)
    }

    /**
     * Returns normally only when every check passes. Otherwise it throws an Exception whose
     * message is the label of the missing field, so the caller can show that label.
     */
    fun checkRequiredFilled() {

        // The name is checked first, so an empty name is reported even if custom fields are also
        // missing.
        if (company.name.isNullOrEmpty()) {
            throw Exception(application.getString(R.string.name))
        } else {

            company.customFields?.let {
                it.forEach { customFieldValue ->
                    val customField = customFieldValue.field
                    val value = customFieldValue.value
                    // A field fails only if it is required, its value is null or empty, and its
                    // mobile view mode is VIEW_MODE_EDITABLE. A null or any other view mode
                    // passes, and the first failing field in list order is the one reported.
                    if (customField.required &&
                        (value.isNullOrEmpty() && customField.viewModeMobile?.let { viewModCustom -> viewModCustom == CustomFieldViewMode.VIEW_MODE_EDITABLE } == true)
                    ) {
                        throw Exception(customField.name)
                    }
                }
            }
        }
    }

    /**
     * Handles the initial load: on success it fills the editor, and on error it logs and offers a
     * retry with a readable message.
     */
    inner class CompanyObserver : DisposableSingleObserver<Company.Set1>() {

        override fun onSuccess(data: Company.Set1) {
            // The clone is taken before `company` is assigned, so later edits to `company` do not
            // alter the snapshot used by isDataTheSame.
            initialCompany = data.clone()
            company = data
            viewState.showLoading(false)
            viewState.setData(company)
        }

        override fun onError(e: Throwable) {
            logExceptionUseCase.log(e)
            viewState.showLoading(false)
            viewState.showRetry(e.toErrorMessage())
        }
    }

    /**
     * Handles a save result. Success confirms, returns an empty result Bundle and leaves the
     * screen; failure stays on the screen with an error toast.
     */
    inner class ChangeCompanyObserver : DisposableSingleObserver<Company.Set1>() {

        override fun onSuccess(data: Company.Set1) {
            viewState.showToast(Toast.Action.SUCCESS, application.getString(R.string.changes_saved))
            viewState.setResult(Bundle())
            viewState.navigateUp()
            isSaving = false
        }

        override fun onError(e: Throwable) {
            logExceptionUseCase.log(e)
            viewState.showToast(Toast.Action.ERROR, e.toErrorMessage())
            viewState.showLoading(false)
            isSaving = false
        }
    }

    /**
     * Names are significant, because requestKey passes PICK_CUSTOM_FIELD as its toString text.
     */
    enum class RequestKey {
        PICK_COMPANY,
        PICK_REQUISITE_REGISTRATION_DATE,
        PICK_COMPANY_ADDRESS,
        PICK_CUSTOM_FIELD,
        PICK_CUSTOM_DATE,
        PICK_CUSTOM_DATETIME
    }

    companion object {
        /**
         * Attaches a focus-lost listener to the requisite input with the given view id,
         * reporting which requisite field lost focus.
         */
        @JvmStatic
        fun setLegalRequisiteEditableView(
            id: Int,
            inputLayout: TelraviaInputLayout,
            onFocusListener: BaseOnFocusListener
        ) {
            // A view id not listed here gets no listener. Each listener forwards its enum key
            // together with the value the input layout passes to the callback.
            when (id) {
                R.id.sil_requisites_contragent_full_name -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_NAME, it)
                    }
                }

                R.id.sil_requisites_contragent_address -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_ADDRESS, it)
                    }
                }

                R.id.sil_requisites_contragent_full_inn -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_INN, it)
                    }
                }

                R.id.sil_requisites_contragent_full_okpo -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_OKPO, it)
                    }
                }

                R.id.sil_requisites_contragent_full_kpp -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_KPP, it)
                    }
                }

                R.id.sil_requisites_contragent_full_ogrn -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_OGRN, it)
                    }
                }

                R.id.sil_requisites_contragent_full_orgnip -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_OGRNIP, it)
                    }
                }

                R.id.sil_requisites_contragent_full_svid -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_SVID, it)
                    }
                }

                // Bank inputs also map to CONTRAGENT_-prefixed keys, so they go through the same
                // callback as the other requisites.
                R.id.sil_requisites_bank_bik -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_BIK, it)
                    }
                }


                R.id.sil_requisites_bank_name -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_BANK, it)
                    }
                }


                R.id.sil_requisites_bank_address -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_BANK_ADDR, it)
                    }
                }
                R.id.sil_requisites_bank_korr_account -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_BANK_CORR, it)
                    }
                }
                R.id.sil_requisites_bank_account -> {
                    inputLayout.setOnFocusLostListener {
                        onFocusListener.onFocusLost(TelraviaBaseEnum.CONTRAGENT_BANK_ACC, it)
                    }
                }
            }
        }
    }
}
