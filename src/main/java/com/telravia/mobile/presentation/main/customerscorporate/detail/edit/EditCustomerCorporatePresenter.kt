/*
 * Drives the edit screen for a corporate customer. It loads the customer by the id in its
 * arguments and keeps two objects: a working copy that the view's change callbacks and picker
 * results write into, and a cloned snapshot used to tell whether anything changed. On creation it
 * either takes both objects back from the saved-state bundle or starts a fresh load, whose
 * subscription is disposed in onDestroy. Picker screens report back through onFragmentResult,
 * keyed by RequestKey, and each applied result is followed by pushing the working copy to the
 * view. checkRequiredFilled and ChangeCustomerCorporateObserver serve the save step.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.utils.getOrThrowNullable
import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import com.arellomobile.mvp.MvpPresenter
import com.telravia.mobile.presentation.app.utils.wCommaToDoubleNullable
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.domain.interactor.customer.GetEditCustomerCorporateUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.HasCustomFields
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customfield.CustomFieldViewMode
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.toast.Toast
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
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase

/**
 * The arguments bundle must hold the Parcelable under "args", as newInstance stores it; savedState
 * is null on first creation and then leads to a fresh load.
 */
class EditCustomerCorporatePresenter(
    @JvmField val application: Application,
    @JvmField val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val getEditCustomerCorporateUseCase: GetEditCustomerCorporateUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    @JvmField val customerRepository: CustomerRepository,
    @JvmField val meRepository: MeRepository,
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val isFrozenAccountUseCase: IsFrozenAccountUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
    arguments: Bundle,
    savedState: Bundle?
) : MvpPresenter<EditCustomerCorporateView>(), FragmentResultGenericListener<Any>, CustomDictionaryPickerPresenter, MutableData {

    /**
     * The working copy. It stays null until the load or restore finishes, and every member that
     * dereferences it with !! assumes one of those has happened.
     */
    @JvmField var customerCorporate: CustomerCorporate.Set1? = null
    /**
     * A snapshot compared against the working copy in isDataTheSame. It is cloned on load, so
     * edits to the working copy don't reach it.
     */
    @JvmField var initialCustomerCorporate: CustomerCorporate.Set1? = null

    /**
     * Throws at construction if the bundle has no "args" entry.
     */
    @JvmField val args = arguments.getParcelable<EditCustomerCorporateVM.Args>("args")!!

    /**
     * Held only so onDestroy can cancel a load still in flight.
     */
    private var customerDisposable: Disposable? = null

    /**
     * Each access returns a new lambda; input typed while nothing is loaded is dropped by the safe
     * call.
     */
    val onNickNameChanged: (String) -> Unit
        get() = { customerCorporate?.nickName = it }

    /**
     * Stores the converted number rather than the raw text, so the comparison with the snapshot
     * compares numbers.
     */
    val onPersonalDiscountChanged: (String) -> Unit
        get() = { customerCorporate?.personalDiscount = it.wCommaToDoubleNullable() }

    val onDiscountCardNumberChanged: (String) -> Unit
        get() = { customerCorporate?.discountCardNumber = it }

    init {
        var isRestored = false
        // Restoring needs both objects; if either is missing, the saved state is ignored and the
        // customer is loaded again.
        savedState?.let {
            val restoredCorporate = it.getOrThrowNullable("customerCorporate", CustomerCorporate.Set1::class.java) as CustomerCorporate.Set1?
            val restoredInitialCorporate = it.getOrThrowNullable("initialCustomerCorporate", CustomerCorporate.Set1::class.java) as CustomerCorporate.Set1?

            if (restoredCorporate != null && restoredInitialCorporate != null) {
                isRestored = true
                initialCustomerCorporate = restoredInitialCorporate
                customerCorporate = restoredCorporate
                // No request runs on this path, so the loading indicator is turned off straight
                // away.
                viewState.showLoading(false)
                viewState.setData(restoredCorporate)
            }
        }

        if (!isRestored) {
            initialize()
        }
    }

    /**
     * Shows loading and clears any retry prompt before subscribing; the result arrives on the main
     * thread in CustomerObserver.
     */
    fun initialize() {
        viewState.showLoading(true)
        viewState.hideRetry()
        customerDisposable = getEditCustomerCorporateUseCase.execute(args.customerCorporateId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CustomerObserver())
    }

    override fun onDestroy() {
        customerDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Items may be Extra wrappers or Site objects themselves; only the first is used, and a null
     * or empty list clears the site. An item of another type makes the cast throw.
     */
    fun updateSite(selectedItems: ArrayList<*>?) {
        with(selectedItems?.map { ((it as? Extra)?.payload ?: it) as Site }?.firstOrNull()) {
            if (this != null) {
                this.onTheServer = false
                customerCorporate!!.site = this
            } else {
                customerCorporate!!.site = null
            }
        }
        updateView()
    }

    /**
     * Same unwrapping as updateSite, for the manager; a null or empty list clears it.
     */
    fun updateManager(selectedItems: ArrayList<*>?) {
        with(selectedItems?.map { ((it as? Extra)?.payload ?: it) as User.Set1 }?.firstOrNull()) {
            if (this != null) {
                customerCorporate!!.manager = this
            } else {
                customerCorporate!!.manager = null
            }
        }
        updateView()
    }

    fun updateView() {
        customerCorporate?.let { viewState.setData(it) }
    }

    /**
     * Throws on the first gap found, with the field's label as the message: the name string for an
     * empty nickname, or the custom field's name. Required custom fields count only when their
     * mobile view mode is editable; other required fields may stay empty.
     */
    fun checkRequiredFilled() {
        if (customerCorporate!!.nickName.isNullOrEmpty()) throw Exception(application.getString(R.string.name))

        customerCorporate!!.customFields?.forEach {
            if (it.field.required && it.value.isNullOrEmpty()) {
                if (it.field.viewModeMobile != null && it.field.viewModeMobile == CustomFieldViewMode.VIEW_MODE_EDITABLE) {
                    throw Exception(it.field.name)
                }
            }
        }
    }

    /**
     * True while no snapshot exists, since nothing has been loaded that could be lost; otherwise
     * it relies on the equals of CustomerCorporate.Set1.
     */
    override fun isDataTheSame(): Boolean {
        return if (initialCustomerCorporate != null) initialCustomerCorporate!!.equals(customerCorporate) else true
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        // The request key must be a RequestKey, or the cast throws.
        when (requestKey as RequestKey) {
            RequestKey.PICK_MANAGER -> updateManager(result.getParcelableArrayList<Parcelable>("result.selectedItems"))
            RequestKey.PICK_SITE                  -> updateSite(result.getParcelableArrayList<Parcelable>("result.selectedItems"))
            RequestKey.PICK_CUSTOM_FIELD          -> onPickCustomFieldResult(result)
            // The picked local date-time gets the device's offset at the moment of picking, not
            // the offset in force on the picked date, and is stored as an ISO offset date-time
            // string under the request id the picker returned.
            RequestKey.PICK_CUSTOM_FIELD_DATETIME -> {
                customerCorporate!!.setCustomFieldValue(
                    result.getString("result.requestId"),
                    (result.getSerializable("result") as LocalDateTime).atOffset(OffsetDateTime.now().offset)
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )
                updateView()
            }
            RequestKey.PICK_CUSTOM_FIELD_DATE -> {
                // Dates are stored without time or offset, in ISO local date form.
                customerCorporate!!.setCustomFieldValue(SavedTaskFilter.getResultRequestId(result), SavedTaskFilter.getResultDate(result).format(DateTimeFormatter.ISO_LOCAL_DATE))
                updateView()
            }
            else -> throw IllegalArgumentException()
        }
    }

    private inner class CustomerObserver : DisposableSingleObserver<CustomerCorporate.Set1>() {
        override fun onSuccess(customerCorporate: CustomerCorporate.Set1) {
            // The snapshot is taken from a clone while the received object itself becomes the
            // working copy.
            initialCustomerCorporate = customerCorporate.clone()
            this@EditCustomerCorporatePresenter.customerCorporate = customerCorporate
            viewState.showLoading(false)
            viewState.setData(customerCorporate)
        }

        override fun onError(e: Throwable) {
            logExceptionUseCase.log(e)
            viewState.showLoading(false)
            // Leaves the screen without data and offers a retry, which goes through initialize
            // again.
            viewState.showRetry(e.toErrorMessage())
        }
    }

    /**
     * Public so the save call can subscribe it. On success it logs the event, shows a toast, hands
     * back an empty result and closes the screen.
     */
    inner class ChangeCustomerCorporateObserver : DisposableSingleObserver<CustomerCorporate.Set1>() {
        override fun onSuccess(savedCustomerCorporate: CustomerCorporate.Set1) {
            // A save counts as new when the screen was opened without a customer id.
            val isNew = args.customerCorporateId == null
            for (logger in logAnalyticsEventUseCase.loggers) {
                logger.log(
                    LoggerEvent(
                        LoggerEvent.Code.SaveCustomerCorporate,
                        "Save customer corporate",
                        mapOf(LoggerEvent.Param.IsNew.name to isNew)
                    )
                )
            }
            viewState.showToast(Toast.Action.SUCCESS, application.getString(R.string.customer_successfully_saved))
            viewState.setResult(Bundle())
            viewState.navigateUp()
        }

        /**
         * On failure the screen stays open with the user's edits intact and only the loading
         * indicator is turned off.
         */
        override fun onError(e: Throwable) {
            logExceptionUseCase.log(e)
            viewState.showToast(Toast.Action.ERROR, e.toErrorMessage())
            viewState.showLoading(false)
        }
    }

    /**
     * Custom dictionary picks come back under this key's name, which onFragmentResult routes to
     * onPickCustomFieldResult.
     */
    override val requestKey: String
        get() = RequestKey.PICK_CUSTOM_FIELD.toString()

    /**
     * Throws if the picker asks for the entity before the customer is loaded.
     */
    override val entity: HasCustomFields
        get() = customerCorporate!!

    override fun onEntityUpdated() {
        updateView()
    }

    override fun pickDictionaryElement(args: Args) {
        viewState.pickCustomFieldDictionaryElement(args)
    }

    /** The pickers the edit screen opens, keyed as the fragment opens them. */
    enum class RequestKey {
        PICK_MANAGER,
        PICK_SITE,
        PICK_CUSTOM_FIELD,
        PICK_CUSTOM_FIELD_DATE,
        PICK_CUSTOM_FIELD_DATETIME,
    }

    companion object {
        @JvmStatic
        fun newInstance(args: EditCustomerCorporateVM.Args): EditCustomerCorporateFragment {
            val bundle = Bundle()
            bundle.putParcelable("args", args)
            val fragment = EditCustomerCorporateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
