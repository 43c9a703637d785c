package com.telravia.mobile.presentation.main.communications.edit.sms

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import com.telravia.mobile.presentation.main.MainScreensObserver
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.core.isNotEmpty
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentSendSmsBinding
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.analytics.ui.BaseFragment
import com.telravia.mobile.presentation.main.communications.edit.sms.template.SmsTemplatePickerFragment
import com.telravia.mobile.presentation.main.products.detail.ImageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendSmsFragment : BaseFragment() {

    override val model: SendSmsVM by viewModels()
    var binding: FragmentSendSmsBinding by viewBindings()
        private set

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-sms-send")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are set in onCreate so they are in place before this fragment's enter
        // animation runs.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(com.telravia.mobile.R.string.send_sms_title)

        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view never stacks duplicate "remove template" items. STARTED hides the
        // item while the view is below that state.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(
                    Menu.NONE,
                    Menu.FIRST,
                    Menu.CATEGORY_SECONDARY,
                    getString(com.telravia.mobile.R.string.remove_sms_template)
                )
                menuInflater.inflate(com.telravia.mobile.R.menu.send, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Menu.FIRST is the id given to the only item added in onCreateMenu.
                if (menuItem.itemId == Menu.FIRST) {
                    model.onTemplateChanged(null)
                    return true
                }
                if (menuItem.itemId == com.telravia.mobile.R.id.action_send) return true.also { model.onSend() }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            SendSmsVM.Request.values(),
            model
        )

        // Both balance loading and preview loading write btnPreview.isLoading, so the last value
        // emitted by either wins.
        model.isBalanceLoadingLiveData.observe(viewLifecycleOwner) {
            binding.btnPreview.isLoading = it
        }

        binding.silTemplate.apply {
            setOnClickListener {
                model.onTemplatePickerClick()
            }
            setTextClearedListener {
                model.onTemplateChanged(null)
            }
        }

        model.templateLiveData.observe(viewLifecycleOwner) {
            binding.silTemplate.apply {
                setTextQuietly(it.name)
                // Clearing is offered only when an actual template is selected.
                setIsClearable(!it.isEmpty)
            }
        }

        with(binding) {
            // Each phone section, title and list, is hidden when there are no numbers of that
            // kind.
            val isPhonesCustomerVisible = model.phoneNumbersCustomer.isNotEmpty()
            val isPhonesOrderVisible = model.phoneNumbersOrder.isNotEmpty()
            tvPhonesCustomer.isVisible = isPhonesCustomerVisible
            rvPhonesCustomer.isVisible = isPhonesCustomerVisible
            rvPhonesCustomer.adapter =
                ImageAdapter(2) { model.onRecipientChanged(it) }.apply {
                    submitList(model.phoneNumbersCustomer)
                }

            tvPhonesOrder.isVisible = isPhonesOrderVisible
            rvPhonesOrder.isVisible = isPhonesOrderVisible
            rvPhonesOrder.adapter =
                ImageAdapter(2) { model.onRecipientChanged(it) }.apply {
                    submitList(model.phoneNumbersOrder)
                }
            // Without CUSTOMER_PHONE_VIEW the recipient field can't be edited by hand. Tapping a
            // listed number still sets the recipient through onRecipientChanged.
            val isClickable = model.isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
            silRecipient.isEnabled = isClickable
            silRecipient.setTextChangedListener { model.onRecipientChanged(it) }
        }

        model.recepientLiveData.observe(viewLifecycleOwner) {
            // A null recipient leaves the field's current text unchanged instead of clearing it.
            if (it != null)
                binding.silRecipient.setText(it)
        }

        with(binding) {
            silMessage.setTextChangedListener { model.onMessageChanged(it) }

            model.smsInfoLiveData.observe(viewLifecycleOwner) {
                // A null info value means the SMS parameters are still loading.
                tvSmsInfo.text = if (it == null) {
                    getString(com.telravia.mobile.R.string.loading)
                } else {
                    getString(
                        com.telravia.mobile.R.string.send_sms_notify_template,
                        it.smsParts,
                        it.maxCharsPerSms,
                        it.messageDeliveryPrice,
                        it.cashback
                    )
                }
            }

            // The message as counted (a picked template's text too) shows in its field; typing it changes nothing.
            model.smsInfoLiveData.observe(viewLifecycleOwner) { if (it != null && it.message != silMessage.text.orEmpty()) MainScreensObserver(binding, 9, this@SendSmsFragment).onChanged(it) }

            model.isSmsCountNoticeVisibleLiveData.observe(viewLifecycleOwner) {
                svSmsNotice.isVisible = it
            }

            tvSmsFaq.setOnClickListener {
                childFragmentManager.show(SmsHelpDialogFragment())
            }

            btnPreview.setOnClickListener {
                model.onSmsPreview()
            }

            model.isPreviewBtnEnabledLiveData.observe(viewLifecycleOwner) {
                btnPreview.setEnabledSilently(it)
            }

            model.isPreviewLoadingLiveData.observe(viewLifecycleOwner) {
                btnPreview.isLoading = it
            }
        }

        // A new observer receives LiveData's latest value again, for example after the view is
        // recreated on return from the template picker. The handled flag keeps each navigation
        // event from running twice.
        model.onNavigateToSmsTemplatePicker.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                val fragment = SmsTemplatePickerFragment()
                    .apply { arguments = bundleOf("args" to args) }
                // The picker replaces the content of fcv_main, so this view is destroyed and later
                // recreated.
                parentFragmentManager.replace(com.telravia.mobile.R.id.fcv_main, fragment, null)
            }
        }

        model.onNavigateToSmsPreview.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                val sheet = SmsPreviewBottomSheet()
                    .apply { arguments = bundleOf("SMS_PREVIEW_ARGS_KEY" to args) }
                childFragmentManager.show(sheet)
            }
        }

        model.onConfirmPickedSmsTemplate.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val template = event.value
                showConfirmActionAlertDialog(
                    com.telravia.mobile.R.string.pick_sms_template_confirmation_title,
                    com.telravia.mobile.R.string.pick_sms_template_confirmation,
                    com.telravia.mobile.R.string.pick_sms_template_confirmation_btn,
                    template,
                ) { model.onTemplateChanged(template) }
            }
        }

        // The toast is kept so that a later false value can hide it. The safe call covers false
        // arriving before any toast was shown.
        model.isSendingLiveData.observe(viewLifecycleOwner) { isSending ->
            if (isSending) {
                loadingToast = ToastMaker.makeText(
                    requireContext(),
                    Toast.Args(
                        type = Toast.Action.LOAD,
                        text = App.APPLICATION.getString(com.telravia.mobile.R.string.toast_action_in_progress)
                    )
                )
            } else {
                loadingToast?.hide(true)
            }
        }

    }

}
