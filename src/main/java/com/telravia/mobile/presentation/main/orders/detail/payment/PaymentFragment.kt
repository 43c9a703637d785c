/*
 * Shows and edits one order's payment: its status, paid-at date, amount with an auto-calculation
 * switch and a comment. For integration payment types it also shows an invoice link block with
 * generate, copy, send, approve, refund, cancel, reload and QR actions. User input reaches
 * PaymentVM either as direct calls or as queued ViewAction values. Picker requests are posted as
 * events, and observers turn them into an ExtrasPresenter screen or a date dialog, whose results
 * return through fragment result listeners keyed by PaymentVM.RequestKey. Every viewStateLiveData
 * emission redraws the whole screen, and each pause hands the edited and initial order back to the
 * parent under model.requestKey.
 */
package com.telravia.mobile.presentation.main.orders.detail.payment

import com.telravia.mobile.toClipboard
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.format
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telravia.core.android.showChangesUnsavedDialog
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentPaymentBinding
import com.telravia.mobile.databinding.ViewRefundBlockBinding
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.model.integration.configurations.PaymentConfigurationActionCode
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.order.payment.PaymentInvoiceStatus
import com.telravia.mobile.model.order.payment.PaymentStatus
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.model.payment.allows
import com.telravia.mobile.presentation.app.model.payment.isIntegrationPayment
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.app.toast.ToastMaker
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject

/**
 * As a BottomSheetFragmentChild it can check isParentBottomSheet and call dismissRootBottomSheet,
 * which the send-link flow uses; model and sceneDesc are overrides.
 */
@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment(), BottomSheetFragmentChild {
    /**
     * Assigned in onCreateView; every listener and observer below reads it after that point.
     */
    private var binding: FragmentPaymentBinding by viewBindings()

    /**
     * In this class it is used only to show the locked-feature dialog when the QR tariff flag is
     * off.
     */
    @Inject
    lateinit var iLockedFeatures: ILockedFeaturesImpl

    /**
     * Scoped to this fragment, whereas lastDialogVM is the activity-scoped instance that other
     * fragments of the same activity share; here it sends the payment link as a chat draft.
     */
    override val model: PaymentVM by viewModels()
    private val lastDialogVM: LastDialogVM by activityViewModels()

    /**
     * Builds a new descriptor on each read; the string is the scene name reported to analytics.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-payment")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Runs on every pause, not only on exit, so the parent always gets the latest edits. The
        // !! requires _initialOrderLiveData to hold a value by the first pause.
        val result = PaymentVM.Result(model.order, model._initialOrderLiveData.value!!)
        val bundle = bundleOf("result" to result)
        // The parent reads this through a listener registered under the same key; a later pause
        // overwrites the result with the current order.
        parentFragmentManager.setFragmentResult(model.requestKey, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(R.string.payment)
        // The status picker result listener is on parentFragmentManager because ExtrasPresenter is
        // placed there (see onPickStatusEvent). The date dialog goes into childFragmentManager, so
        // PICK_PAID_AT is listened to there. Both listeners are tied to viewLifecycleOwner and
        // pass results to model.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            arrayOf(PaymentVM.RequestKey.PICK_PAYMENT_STATUS),
            model,
        )
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            arrayOf(PaymentVM.RequestKey.PICK_PAID_AT),
            model,
        )
        binding.apply {
            // Shown only when the type is known and active is explicitly false; a null type or
            // null flag hides it. It is set once here, and view state updates do not change it.
            svPaymentDeactivated.isVisible = model.viewState.payment.type?.active == false

            silPaymentStatus.apply {
                setOnClickListener {
                    val viewState = model.viewState

                    // A null status gives null selectedIds, so nothing is preselected.
                    val initiallySelected = viewState.payment.status?.let { listOf(it.toExtra()) }

                    // Uses the payment type's own status list when it is non-empty, and otherwise
                    // the loaded statuses (empty if none are loaded). Only active entries are
                    // kept. Example: a type listing three statuses, one of them inactive, offers
                    // two ids.
                    val availableStatuses: List<PaymentStatus.Set1> =
                        when {
                            viewState.payment.type?.paymentStatuses?.isNotEmpty() == true ->
                                viewState.payment.type?.paymentStatuses.orEmpty()

                            else -> model._paymentStatusesLiveData.value.orEmpty()
                        }.filter(PaymentStatus.Set1::active)

                    // An empty filtered list is passed as null, not as an empty list.
                    val availableIds = availableStatuses.takeIf(List<*>::isNotEmpty)
                        ?.mapTo(mutableListOf(), PaymentStatus.Set1::id)

                    // Single choice; the request key string matches the listener registered on
                    // parentFragmentManager.
                    val args = ExtrasVM.Args(
                        extraType = ExtraType.PAYMENT_STATUS,
                        single = true,
                        selectedIds = initiallySelected,
                        availableIds = availableIds,
                        requestKey = PaymentVM.RequestKey.PICK_PAYMENT_STATUS.toString(),
                    )

                    // Only posts the args; the onPickStatusEvent observer does the navigation.
                    model.pickStatusEvent.post(args)
                }

                // Clearing the field queues ResetStatus instead of editing the view state here.
                doOnTextClearedCallback = {
                    model.enqueueViewAction(PaymentVM.ViewAction.ResetStatus)
                }
            }

            silPaymentDate.apply {
                setOnClickListener {
                    // The dialog opens on the stored paid-at date, or on today when none is set.
                    val initDate = model.viewState.payment.paidAt?.toLocalDate() ?: LocalDate.now()

                    val args = PickDateDialogFragment.Args(
                        initDate,
                        PaymentVM.RequestKey.PICK_PAID_AT.toString(),
                    )

                    // The onPickPaidAtEvent observer shows the dialog in childFragmentManager,
                    // where the PICK_PAID_AT listener waits.
                    model.pickPaidAtEvent.post(args)
                }

                doOnTextClearedCallback = {
                    model.enqueueViewAction(PaymentVM.ViewAction.ResetPaidAt)
                }
            }

            // Each toggle queues the new state; view state updates set the switch through
            // setCheckedQuietly instead.
            switchPaymentAutoCalc.setOnCheckedChangeListener { _, isChecked ->
                model.enqueueViewAction(PaymentVM.ViewAction.SetAmountAutoCalcState(isChecked))
            }

            silPaymentAmount.apply {
                // Every text change is forwarded to updateAmount; the currency symbol is set once
                // as the end icon.
                addTextChangedListener(model::updateAmount)
                endIcon = TelraviaInputLayout.EndIcon.Symbol(model.currencySymbol)
            }

            vLinkInvoice.apply {
                setGenPaymentLinkListener {
                    // For a saved order the link is generated at once for the current payment id,
                    // which must be non-null. For an unsaved order the user must confirm first,
                    // and then GenPaymentLinkUnsaved is queued instead.
                    if (model.isOrderSaved) {
                        model.onGenPaymentLink(model.viewState.payment.id!!)
                    } else {
                        showConfirmActionAlertDialog(
                            title = R.string.all_attention,
                            message = R.string.order_payment_gen_link_confirm,
                            positiveButton = R.string.order_payment_gen_link_confirm_btn,
                            cancelListener = null,
                            confirmListener = {
                                model.enqueueViewAction(PaymentVM.ViewAction.GenPaymentLinkUnsaved)
                            },
                        )
                    }
                }
                setPaymentLinkCopyListener {
                    // The view's paymentLink must be set when the copy handler fires.
                    val link = paymentLink!!

                    // The link is used as both the clip label and the clip text; the info toast is
                    // shown for 1000 ms.
                    toClipboard(requireContext(), link, link) {
                        ToastMaker.makeText(
                            requireContext(),
                            Toast.Args(
                                action = Toast.Action.INFO,
                                messageResId = R.string.order_payment_link_copied,
                                duration = 1000L,
                            ),
                        )
                    }
                    // Every logger registered with the use case receives the copy event.
                    model.logAnalyticsEventUseCase.loggers.forEach {
                        it.log(LoggerEvent(LoggerEvent.Code.PaymentInvoiceCopyUrl, "Payment Invoice / Copy URL"))
                    }
                }
                // After confirmation the link goes as a draft to the order's mgLastDialog through
                // the activity-scoped lastDialogVM. Only inside a bottom sheet does more happen: a
                // saved order dismisses the root sheet, and an unsaved order asks about unsaved
                // changes and queues PaymentLinkSentUnsaved. Outside a bottom sheet the screen
                // stays open.
                setPaymentLinkSendListener {
                    showConfirmActionAlertDialog(
                        title = R.string.order_payment_send_link_confirm_header,
                        message = R.string.order_payment_send_link_confirm,
                        positiveButton = R.string.order_payment_send_link_confirm_btn,
                        cancelListener = null,
                        confirmListener = {
                            val text = paymentLink!!

                            lastDialogVM.sendDraftToChat(model.order.mgLastDialog, text)

                            if (isParentBottomSheet) {
                                if (model.isOrderSaved) {
                                    dismissRootBottomSheet()
                                } else {
                                    showChangesUnsavedDialog {
                                        model.enqueueViewAction(PaymentVM.ViewAction.PaymentLinkSentUnsaved)
                                    }
                                }
                            }
                        },
                    )
                }
                // Approve, refund and cancel below follow the same pattern: a confirmation dialog
                // whose confirm queues the matching ViewAction, and no cancel handling.
                setApprovePaymentListener {
                    showConfirmActionAlertDialog(
                        title = R.string.order_payment_approve_invoice_confirm_header,
                        message = R.string.order_payment_approve_invoice_confirm,
                        positiveButton = R.string.order_payment_approve_invoice_confirm_btn,
                        cancelListener = null,
                        confirmListener = {
                            model.enqueueViewAction(PaymentVM.ViewAction.ApprovePayment)
                        },
                    )
                }
                // Refund is queued only after confirmation.
                setRefundPaymentListener {
                    showConfirmActionAlertDialog(
                        title = R.string.order_payment_refund_invoice_confirm_header,
                        message = R.string.order_payment_refund_invoice_confirm,
                        positiveButton = R.string.order_payment_refund_invoice_confirm_btn,
                        cancelListener = null,
                        confirmListener = {
                            model.enqueueViewAction(PaymentVM.ViewAction.RefundPayment)
                        },
                    )
                }
                // Cancel is queued only after confirmation.
                setCancelPaymentListener {
                    showConfirmActionAlertDialog(
                        title = R.string.order_payment_cancel_invoice_confirm_header,
                        message = R.string.order_payment_cancel_invoice_confirm,
                        positiveButton = R.string.order_payment_cancel_invoice_confirm_btn,
                        cancelListener = null,
                        confirmListener = {
                            model.enqueueViewAction(PaymentVM.ViewAction.CancelPayment)
                        },
                    )
                }
                setReloadPaymentListener {
                    // Reloading needs both the order id and the payment id; if either is null the
                    // tap does nothing.
                    val orderId = model.order.id ?: return@setReloadPaymentListener
                    val paymentNumber = model.viewState.payment.id ?: return@setReloadPaymentListener

                    model.onReloadPayment(orderId, paymentNumber)
                }
                setShowQrCodeListener {
                    // The tariff flag decides between the QR sheet and the locked-feature dialog,
                    // matching the lock icon set on the button below. With the flag on but no
                    // invoice in the current view state, the tap does nothing.
                    val rc = FirebaseRemoteConfigRepository.RemoteConfig.isPaymentInvoiceQrTariffCompatible
                    if (model.isConfigEnabledUseCase.execute(rc)) {
                        model.viewStateLiveData.value?.linkInvoice?.let { invoice ->
                            model.logAnalyticsEventUseCase.loggers.forEach {
                                it.log(LoggerEvent(LoggerEvent.Code.PaymentInvoiceShowQr, "Payment Invoice / Show QR"))
                            }
                            childFragmentManager.show(
                                QrCodeFragment.newInstance(invoice),
                                "QrCodeBottomSheet",
                            )
                        }
                    } else {
                        iLockedFeatures.showLockedFeatureDialog(
                            childFragmentManager,
                            "KEY_REQUEST_LOCKED_FEATURE_QR_CODE",
                            ILockedFeatures.Type.LOCKED_FEATURE_QR_CODE,
                        )
                    }
                }
            }

            // Hides the keyboard and clears focus before reloading the payment data.
            vPaymentRetry.btnRetry.setOnClickListener {
                requireActivity().hideSoftInputAndClearFocus()
                model.loadPaymentData()
            }

            // Writes the text straight into the payment object of the current view state without
            // setting a new value, so no observer reruns. If the state is null the text is
            // dropped.
            silPaymentComment.addTextChangedListener { text ->
                model._viewStateLiveData.value?.payment?.comment = text
            }
        }

        // The handled flag makes each event act once, so a new view lifecycle observing the same
        // event does not navigate again.
        model.onPickStatusEvent.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val fragment = ExtrasPresenter.newInstance(it.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        model.onPickPaidAtEvent.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val dialog = PickDateDialogFragment.newInstance(it.value)
                childFragmentManager.show(dialog, "PICK_DATE_DIALOG_FRAGMENT")
            }
        }
        // Popping the back stack pauses this fragment, and onPause then publishes the result.
        model.onExitPayment.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                parentFragmentManager.popBackStack()
            }
        }

        model.isLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.vPaymentProgress.root.isVisible = isLoading
        }
        // An error hides the payment info and shows the retry panel with its message. A null value
        // hides only the retry panel; the next view state shows paymentInfo again.
        model.retryExceptionLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.paymentInfo.isVisible = false
                binding.vPaymentRetry.root.isVisible = true
                binding.vPaymentRetry.tvRetryDescription.text = it.toErrorMessage()
            } else {
                binding.vPaymentRetry.root.isVisible = false
            }
        }
        // Each emission redraws every field from scratch, so no state carries over from the
        // previous draw.
        model.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            val payment = viewState.payment
            binding.apply {
                paymentInfo.isVisible = true

                // Integration payments show status and date as read-only views with a dash
                // placeholder for null values; other types show the editable pickers.
                val isIntegrationPayment = payment.type.isIntegrationPayment()
                val statusName = payment.status?.name
                val paymentDate = payment.paidAt?.toDate1String()

                // Replaces the generic title set in onViewCreated with the payment type name.
                activity?.setTitle(payment.type?.name)
                if (isIntegrationPayment) {
                    silPaymentStatus.isVisible = false
                    silPaymentDate.isVisible = false
                    pbvPaymentStatus.isVisible = true
                    pbvPaymentDate.isVisible = true
                    pbvPaymentStatus.text = statusName ?: "\u2013"
                    pbvPaymentDate.text = paymentDate ?: "\u2013"
                } else {
                    silPaymentStatus.isVisible = true
                    silPaymentDate.isVisible = true
                    pbvPaymentStatus.isVisible = false
                    pbvPaymentDate.isVisible = false
                    silPaymentStatus.text = statusName
                    silPaymentDate.text = paymentDate
                }

                switchPaymentAutoCalc.apply {
                    // Auto-calculation is on unless amountManual is explicitly true, so null
                    // counts as auto. The switch is always enabled for non-integration types; for
                    // integration types it is enabled only when isAmountEditable is true.
                    val amountAutoCalcState = payment.amountManual != true

                    setCheckedQuietly(amountAutoCalcState)
                    isEnabled = !payment.type.isIntegrationPayment() || viewState.isAmountEditable
                }

                silPaymentAmount.apply {
                    // Editable only when the amount is explicitly manual and isAmountEditable is
                    // true; a null amountManual disables the field.
                    isEnabled = viewState.payment.amountManual == true && viewState.isAmountEditable
                    setTextQuietly(payment.amount?.amount)
                }

                // A chat counts as available when the order has a last dialog or the screen sits
                // in a bottom sheet; this drives the link view's first icon.
                val isChatSelected = model.order.mgLastDialog != null || isParentBottomSheet

                vLinkInvoice.apply {
                    // show if payment integration
                    isVisible = viewState.payment.type.isIntegrationPayment()

                    val linkInvoice = viewState.linkInvoice
                    val paymentType = viewState.payment.type

                    val isPaymentInvoiceQrAvailable =
                        model.isConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isPaymentInvoiceQrAvailable)
                    val isPaymentInvoiceQrTariffCompatible =
                        model.isConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isPaymentInvoiceQrTariffCompatible)

                    // Every action button is reset to enabled and hidden, and every spinner
                    // hidden, on each emission. The checks below then only reveal or disable;
                    // without this reset, a button shown for an earlier invoice status would stay
                    // visible.
                    binding.btnGenPaymentLink.apply {
                        isEnabled = true
                        isVisible = false
                    }
                    binding.pbGenPaymentLink.isVisible = false
                    binding.btnApprovePayment.apply {
                        isEnabled = true
                        isVisible = false
                    }
                    binding.pbApprovePayment.isVisible = false
                    binding.btnRefundPayment.apply {
                        isEnabled = true
                        isVisible = false
                    }
                    binding.pbRefundPayment.isVisible = false
                    binding.btnCancelPayment.apply {
                        isEnabled = true
                        isVisible = false
                    }
                    binding.pbCancelPayment.isVisible = false
                    binding.btnShowQrCode.apply {
                        isEnabled = true
                        isVisible = false
                    }

                    // Shows the link, or a not-ready message when there is no invoice or no link.
                    binding.pbvPaymentLink.text =
                        linkInvoice?.link ?: context.getString(R.string.order_payment_payment_link_not_ready)
                    binding.pbvPaymentLink.setIconVisibility(linkInvoice?.link != null && isChatSelected)
                    binding.pbvPaymentLink.setIcon2Visibility(linkInvoice?.link != null)
                    // The QR button needs both a link and the availability flag. The tariff flag
                    // only swaps the icon between none (0) and a lock; the tap handler checks it
                    // again.
                    binding.btnShowQrCode.isVisible = linkInvoice?.link != null && isPaymentInvoiceQrAvailable
                    binding.btnShowQrCode.setIconResource(
                        if (isPaymentInvoiceQrTariffCompatible) {
                            0
                        } else {
                            R.drawable.ic_lock
                        },
                    )
                    // With an invoice present: approve needs WAITING_FOR_CAPTURE and APPROVE
                    // allowed; cancel needs the invoice flag, a cancellable status and CANCEL
                    // allowed; refund needs the refundable flag, SUCCEEDED and REFUND allowed.
                    // Example: a refundable SUCCEEDED invoice whose type allows REFUND shows
                    // refund, never approve.
                    if (linkInvoice != null) {
                        binding.pbvPaymentLinkDate.apply {
                            text = linkInvoice.createdAt.toDateTime1String()
                            isVisible = true
                        }
                        binding.isbvPaymentInvoiceStatus.apply {
                            status = linkInvoice.status
                            isVisible = true
                        }
                        if (linkInvoice.status == PaymentInvoiceStatus.WAITING_FOR_CAPTURE && paymentType.allows(PaymentConfigurationActionCode.APPROVE)) {
                            binding.btnApprovePayment.isVisible = true
                        }

                        if (linkInvoice.cancellable && linkInvoice.status.isCancellable && paymentType.allows(PaymentConfigurationActionCode.CANCEL)) {
                            binding.btnCancelPayment.isVisible = true
                        }

                        if (linkInvoice.refundable && linkInvoice.status == PaymentInvoiceStatus.SUCCEEDED && paymentType.allows(PaymentConfigurationActionCode.REFUND)) {
                            binding.btnRefundPayment.isVisible = true
                        }
                    } else {
                        // Without an invoice, date and status are hidden, and generate is offered
                        // only if the type allows CREATE.
                        binding.pbvPaymentLinkDate.isVisible = false
                        binding.isbvPaymentInvoiceStatus.isVisible = false
                        binding.btnGenPaymentLink.isVisible = paymentType.allows(PaymentConfigurationActionCode.CREATE)
                    }

                    binding.tvExpireNotice.apply {
                        // The expiry notice appears only for an invoice awaiting capture that has
                        // an expiry time.
                        if (linkInvoice?.status == PaymentInvoiceStatus.WAITING_FOR_CAPTURE && linkInvoice.expiredAt != null) {
                            isVisible = true
                            text = context.getString(R.string.order_payment_payment_expire_notice).format(linkInvoice.expiredAt!!.toDateTime1String())
                        } else {
                            isVisible = false
                        }
                    }

                    binding.llRefunds.apply {
                        // Rows are cleared on each emission so that redraws do not duplicate
                        // refunds.
                        removeAllViews()
                    }
                    if (linkInvoice != null && !linkInvoice.refunds.isNullOrEmpty()) {
                        binding.tvRefundsHeader.isVisible = true
                        linkInvoice.refunds.forEach { refund ->
                            binding.llRefunds.apply {

                                // Inflated with llRefunds as parent for layout params but not
                                // attached, then added explicitly.
                                val view = LayoutInflater.from(context).inflate(R.layout.view_refund_block, binding.llRefunds, false)

                                addView(view)

                                ViewRefundBlockBinding.bind(view).apply {
                                    pbvRefundDate.text = refund.createdAt.toDateTime1String()
                                    isbvPaymentRefundStatus.status = refund.status
                                    pbvRefundSum.text = refund.sum.format()
                                }
                            }
                        }
                    } else {
                        binding.tvRefundsHeader.isVisible = false
                    }

                    // The inner binding belongs to the invoice status view and shadows the
                    // fragment binding. While the payment loads, btnCountDecrease becomes
                    // invisible and keeps its space, and btnCountRemove is shown.
                    binding.isbvPaymentInvoiceStatus.binding.let { binding ->
                        binding.btnCountDecrease.isInvisible = viewState.isPaymentLoading
                        binding.btnCountRemove.isVisible = viewState.isPaymentLoading
                    }
                    // In-progress flags are applied after all visibility decisions, so they
                    // override them: the button becomes INVISIBLE, keeping its space, and its
                    // spinner shows. Approving also disables cancel; cancelling also disables QR
                    // and approve.
                    if (viewState.isLinkGenerateInProgress) {
                        binding.btnGenPaymentLink.visibility = View.INVISIBLE
                        binding.pbGenPaymentLink.isVisible = true
                    }
                    if (viewState.isPaymentApproveInProgress) {
                        binding.btnCancelPayment.isEnabled = false
                        binding.btnApprovePayment.visibility = View.INVISIBLE
                        binding.pbApprovePayment.isVisible = true
                    }
                    if (viewState.isPaymentRefundInProgress) {
                        binding.btnRefundPayment.visibility = View.INVISIBLE
                        binding.pbRefundPayment.isVisible = true
                    }
                    if (viewState.isPaymentCancelInProgress) {
                        binding.btnShowQrCode.isEnabled = false
                        binding.btnApprovePayment.isEnabled = false
                        binding.btnCancelPayment.visibility = View.INVISIBLE
                        binding.pbCancelPayment.isVisible = true
                    }
                }

                // Set quietly; typed changes flow the other way through the listener above, which
                // writes into the view state.
                silPaymentComment.setTextQuietly(payment.comment)
            }
        }
    }
}
