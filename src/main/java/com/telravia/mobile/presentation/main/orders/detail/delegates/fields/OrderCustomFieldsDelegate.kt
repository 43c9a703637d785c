/*
 * Connects an order's custom fields to the dictionary, date and date-time pickers, and writes each
 * pick back into the order the view model holds. A pick method reads the field's current value,
 * opens a picker tagged with a RequestKey and the field code, and the answer returns through
 * onFragmentResult. That method finds the field again by code, updates it, and calls updateView so
 * the screen shows the new value. The order is read from the view model's load-save delegate on
 * every call, so the delegate itself keeps no field state.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.fields

import androidx.core.os.bundleOf
import com.telravia.mobile.R
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerFragment
import com.telravia.mobile.presentation.main.extras.toExtra
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.domain.interactor.customfield.IsCustomFieldDisplayedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.presentation.main.base.delegate.CustomFieldsDelegate
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerResult
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import java.time.LocalDate
import java.time.LocalDateTime
import dagger.assisted.AssistedFactory

class OrderCustomFieldsDelegate(
    val isCustomFieldDisplayedUseCase: IsCustomFieldDisplayedUseCase,
    val logExceptionUseCase: LogExceptionUseCase,
    val viewModel: OrderVM,
    handle: SavedStateHandle
) : CustomFieldsDelegate(viewModel), FragmentResultGenericListener<Any> {

    /**
     * Fetched afresh on each call, so writes always go to the order the load-save delegate
     * currently holds, even after a reload replaces it.
     */
    fun getOrder() = viewModel.loadSaveDelegate.order

    /** The pickers the order's custom fields open. */
    enum class RequestKey { ORDER_SELECT_DICTIONARY_CUSTOM_FIELD, ORDER_SELECT_DATE_CUSTOM_FIELD, ORDER_SELECT_DATETIME_CUSTOM_FIELD }

    /**
     * Hides the shadow after logging, so a failed coroutine does not leave the screen blocked
     * behind the loading overlay.
     */
    override fun onCoroutineException(throwable: Throwable) {
        logExceptionUseCase.log(throwable)

        viewModel.showShadow(false)
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        // Callers must pass this delegate's own RequestKey; a key of any other type makes the cast
        // throw.
        when (requestKey as RequestKey) {
            RequestKey.ORDER_SELECT_DICTIONARY_CUSTOM_FIELD -> {
                // With no result list, nothing in the order changes and the view is not redrawn.
                val selectedCustomFieldOptions =
                    ExtraPickerResult.getResultList(result) ?: return
                // The payload is the bundle built in pickCustomDictionaryValues, so the field code
                // is expected to be present and the non-null assertion relies on that.
                val payload = result.getParcelable<Parcelable>("payload") as Bundle
                val customFieldKey =
                    payload.getString("parameter.customFieldCode")!!

                // An empty selection clears the value instead of storing an empty list, e.g.
                // unticking every option leaves the field with no value.
                if (selectedCustomFieldOptions.isNotEmpty())
                    getOrder().setDictionaryValue(customFieldKey, selectedCustomFieldOptions)
                else
                    getOrder().clearCustomFieldValue(customFieldKey)

                viewModel.updateView()
            }

            RequestKey.ORDER_SELECT_DATE_CUSTOM_FIELD -> {
                // The request id is the field code that pickCustomFieldDate passed to the picker.
                val date = SavedTaskFilter.getResultDate(result)
                // A missing field makes the cast yield null and nothing is written; a field of
                // some other class makes the cast throw.
                val customField =
                    getOrder().getCustomField(SavedTaskFilter.getResultRequestId(result)!!) as CustomFieldWithSingleValue?
                customField?.localDate = date

                viewModel.updateView()
            }

            RequestKey.ORDER_SELECT_DATETIME_CUSTOM_FIELD -> {
                // The result must be a LocalDateTime; a missing value fails the cast.
                val dateTime = result.getSerializable("result") as LocalDateTime
                val customField =
                    getOrder().getCustomField(result.getString("result.requestId")!!) as CustomFieldWithSingleValue?
                customField?.localDateTime = dateTime

                viewModel.updateView()
            }
        }
    }

    /**
     * Opens the dictionary of [field] with its current values selected; the pick comes back as
     * ORDER_SELECT_DICTIONARY_CUSTOM_FIELD with the field's code in the payload.
     */
    fun pickCustomDictionaryValues(field: CustomField.Set1) {
        // A field with no value gives an empty list, so the picker opens with nothing selected.
        val current = getOrder().getCustomField(field.code)?.dictionaryValue.orEmpty()
        val args = Args(
            customField = field,
            requestKey = RequestKey.ORDER_SELECT_DICTIONARY_CUSTOM_FIELD.toString(),
            titleRes = R.string.select_value,
            selectedExtras = current.map { it.toExtra() }.toMutableList(),
            payload = bundleOf("parameter.customFieldCode" to field.code),
            isMultiselectEnabled = field.type == CustomFieldType.TYPE_MULTISELECT_DICTIONARY,
        )
        viewModel.navigateTo(CustomDictionaryPickerFragment().apply { arguments = bundleOf("args" to args) })
    }

    /** Opens the date picker on the field's date (today without one); [code] comes back as its request id. */
    fun pickCustomFieldDate(code: String) {
        // When the field is missing or has no date, the picker starts on today's date.
        val current = (getOrder().getCustomField(code) as CustomFieldWithSingleValue?)?.localDate
        viewModel.pickDate(
            PickDateDialogFragment.Args(current ?: LocalDate.now(), code, RequestKey.ORDER_SELECT_DATE_CUSTOM_FIELD.toString())
        )
    }

    /** Opens the date-and-time picker on the field's value; [code] comes back as its request id. */
    fun pickCustomFieldDateTime(code: String) {
        // Unlike the date picker, a null current value is passed on as it is, with no fallback
        // here.
        val current = (getOrder().getCustomField(code) as CustomFieldWithSingleValue?)?.localDateTime
        viewModel.pickDateTimeDelegate.navigate(
            PickDateTimeDialogVM.Args(current, code, RequestKey.ORDER_SELECT_DATETIME_CUSTOM_FIELD.toString())
        )
    }

    /**
     * Builds the delegate for one view model; the other constructor arguments come from the
     * graph (ViewModelCImpl's SwitchingProvider).
     */
    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCustomFieldsDelegate
    }
}
