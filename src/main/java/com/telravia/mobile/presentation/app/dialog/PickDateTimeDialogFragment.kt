/*
 * Bottom sheet that picks a date and a time separately and returns them as one LocalDateTime. Each
 * part comes from a child picker dialog whose result lands on the child fragment manager, where
 * PickDateTimeDialogVM listens for its request keys. The view model holds date, time and submit
 * visibility as LiveData that the views observe. Submit sends a result under the caller's request
 * key only when both parts are set, and the sheet closes either way. sceneDesc maps the caller's
 * request key to an analytics scene.
 */
package com.telravia.mobile.presentation.app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.databinding.FragmentPickDateTimeDialogBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyPresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class PickDateTimeDialogFragment : BottomSheetAnalyticsFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private var binding: FragmentPickDateTimeDialogBinding by viewBindings()

    /**
     * Its args supply the caller's request key and request id, used both for analytics and for the
     * submitted result.
     */
    val viewModel: PickDateTimeDialogVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc? get() {
        // Matches the caller's request key against the string form of each known key; any key not
        // listed yields null.
        return when (viewModel.args.requestKey) {
            OrderCustomFieldsDelegate.RequestKey.ORDER_SELECT_DATETIME_CUSTOM_FIELD.toString() -> {
                AnalyticsSceneDesc(
                    "order-edit-custom-datetime",
                    eventNamePrefix = "order-edit-custom-datetime-",
                )
            }

            EditCustomerPresenter.RequestKey.CUSTOM_FIELD_DATE_TIME.toString() -> {
                AnalyticsSceneDesc(
                    "customer-edit-custom-datetime",
                    eventNamePrefix = "customer-edit-custom-datetime-",
                )
            }

            EditCustomerCorporatePresenter.RequestKey.PICK_CUSTOM_FIELD_DATETIME.toString() -> {
                AnalyticsSceneDesc(
                    "corp-customer-edit-custom-datetime",
                    eventNamePrefix = "corp-customer-edit-custom-datetime-",
                )
            }

            EditCompanyPresenter.RequestKey.PICK_CUSTOM_DATETIME.toString() -> {
                AnalyticsSceneDesc(
                    "company-edit-custom-datetime",
                    eventNamePrefix = "company-edit-custom-datetime-",
                )
            }

            EditCustomerContactVM.RequestKey.PickCustomFieldDateTime.toString() -> {
                AnalyticsSceneDesc(
                    "customer-contact-custom-datetime",
                    eventNamePrefix = "customer-contact-custom-datetime-",
                )
            }

            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPickDateTimeDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Listeners go on the child manager because the date and time dialogs below are shown
        // there and set their results on it; PICK_DATE and PICK_TIME results reach the view model
        // this way.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            PickDateTimeDialogVM.RequestKey.values(),
            viewModel,
        )

        with(binding) {
            silDate.setOnClickListener {
                // The picker opens on the date already chosen, or on today if none is set yet.
                val current = viewModel.date.value ?: LocalDate.now()
                val dialog = PickDateDialogFragment().apply {
                    arguments = bundleOf(
                        "args" to PickDateDialogFragment.Args(
                            current,
                            PickDateTimeDialogVM.RequestKey.PICK_DATE.toString(),
                        ),
                    )
                }
                childFragmentManager.show(dialog, "PICK_DATE_DIALOG_FRAGMENT")
            }
            // Clearing the field's text also clears the view model's date, so a later submit sends
            // no result.
            silDate.doOnTextClearedCallback = {
                viewModel.onDateCleared()
            }

            silTime.setOnClickListener {
                // The picker opens on the time already chosen, or on the current time if none is
                // set yet.
                val current = viewModel.time.value ?: LocalTime.now()
                val dialog = PickTimeDialogFragment().apply {
                    arguments = bundleOf(
                        "args" to PickTimeDialogFragment.Args(
                            current,
                            PickDateTimeDialogVM.RequestKey.PICK_TIME.toString(),
                        ),
                    )
                }
                childFragmentManager.show(dialog, "PICK_TIME_DIALOG_FRAGMENT")
            }
            silTime.doOnTextClearedCallback = {
                viewModel.onTimeCleared()
            }

            btnSubmit.setOnClickListener {
                val date = viewModel.date.value
                val time = viewModel.time.value
                // A result is only sent when both date and time are picked
                val result = if (date != null && time != null) {
                    // The key here is "result", unlike the "result.date" key the date dialog uses;
                    // the request id is passed through unchanged.
                    bundleOf(
                        "result" to LocalDateTime.of(date, time),
                        "result.requestId" to viewModel.args.requestId,
                    )
                } else {
                    null
                }
                if (result != null) {
                    setFragmentResult(
                        viewModel.args.requestKey,
                        result,
                    )
                }
                // Dismisses even when no result was built, so submitting with only one part picked
                // closes the sheet and the caller receives nothing.
                dismiss()
            }

            btnCancel.setOnClickListener {
                dismiss()
            }

            // A null value clears the field; otherwise the date shows in the locale's medium style
            // and the time below in its short style.
            viewModel.date.observe(this@PickDateTimeDialogFragment) {
                silDate.text = it?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            }
            viewModel.time.observe(this@PickDateTimeDialogFragment) {
                silTime.text = it?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            }
            // Submit visibility is decided by the view model, not by this fragment.
            viewModel.isSubmitBtnVisible.observe(this@PickDateTimeDialogFragment) {
                btnSubmit.isVisible = it
            }
        }
    }
}
