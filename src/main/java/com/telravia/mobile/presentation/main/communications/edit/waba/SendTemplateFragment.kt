/*
 * Runs the screen where a user picks a chat template and a recipient phone number, then sends the
 * template from the toolbar's send item. Tapping the template field asks SendTemplateVM to
 * navigate, and this fragment answers by putting TemplateListFragment in fcv_main. The pick comes
 * back through fragment-result listeners that feed the model. The model holds all state, and the
 * fragment only observes its LiveData to fill the fields, the preview card and a loading toast.
 * Recipient edits go back to the model through setRecipient.
 */
package com.telravia.mobile.presentation.main.communications.edit.waba

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.telravia.core.isNotEmpty
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentSendTemplateBinding
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.status.StatusView
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListFragment
import com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListVM
import com.telravia.mobile.presentation.main.products.detail.ImageAdapter

class SendTemplateFragment : Hilt_SendTemplateFragment(), BottomSheetFragmentChild {

    override val model: SendTemplateVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-dialog-send-template")


    private var binding: FragmentSendTemplateBinding by viewBindings()

    /**
     * When the screen sits inside a bottom sheet, going up closes the whole sheet with an empty
     * result instead of popping back through the parent's navigation.
     */
    override fun onNavigateUp() {
        if (isParentBottomSheet()) {
            closeBottomSheetWithResult(Bundle.EMPTY)
        } else {
            super.onNavigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is bound to viewLifecycleOwner at STARTED, so the send item exists only
        // while this view is at least started and goes away with it.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_empty, menu)
                    menuInflater.inflate(R.menu.send, menu)
                }

                // Up and send consume the click. Any other id returns false so that other menu
                // providers or the activity can handle it.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    if (menuItem.itemId == android.R.id.home) {
                        onNavigateUp()
                        true
                    } else if (menuItem.itemId == R.id.action_send) {
                        true.also { model.onSend() }
                    } else {
                        false
                    }
            },
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )
        requireActivity().setTitle(getString(R.string.send_chat_template_title))
        // The listeners are registered on parentFragmentManager, the same manager that replaces
        // this screen with the template list. One listener per RequestKey value is registered, and
        // each passes its result to the model.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            SendTemplateVM.RequestKey.values(),
            model
        )
        // Only an unhandled event whose content is TemplateListVM.Args triggers navigation, and
        // the args go to the list fragment under the "args" key.
        model.templateListNavDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner) { event ->
            // The template list replaces this screen; its pick comes back as SelectTemplate.
            (event.getContentIfNotHandled() as? TemplateListVM.Args)?.let { args ->
                parentFragmentManager.replace(R.id.fcv_main, TemplateListFragment().apply { arguments = bundleOf("args" to args) }, null)
            }
        }
        binding.silTemplate.setOnClickListener {
            model.onTemplateListClicked()
        }
        model.stateTemplateLiveData.observe(viewLifecycleOwner) {
            // A null template clears the field to an empty string.
            binding.silTemplate.text = it?.name ?: ""
        }

        // The recipient field and the phone lists appear only when no recipient was passed in.
        // Each list also needs at least one number. For example, with no recipient, two customer
        // phones and no order phones, the field and the customer list show and the order list
        // stays hidden.
        binding.run {
            val isRecipientEmpty = !model.isRecipientProvided
            val hasPhonesCustomer =
                isRecipientEmpty && model.phoneNumbersCustomer.isNotEmpty()
            val hasPhonesOrder =
                isRecipientEmpty && model.phoneNumbersOrder.isNotEmpty()
            silRecipient.isVisible = isRecipientEmpty
            // Visibility and editing are separate rules: the field can be shown but disabled when
            // the CUSTOMER_PHONE_VIEW action is not granted.
            silRecipient.isEnabled =
                model.isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
            // Typed text and taps on a listed number both go through setRecipient.
            // recipientLiveData then writes the current value back into the field.
            silRecipient.setTextChangedListener {
                model.setRecipient(it)
            }
            model.recipientLiveData.observe(viewLifecycleOwner) {
                silRecipient.text = it ?: ""
            }
            tvPhonesCustomer.isVisible = hasPhonesCustomer
            rvPhonesCustomer.isVisible = hasPhonesCustomer
            rvPhonesCustomer.adapter =
                ImageAdapter(2) { model.setRecipient(it) }
                    .apply { submitList(model.phoneNumbersCustomer) }
            tvPhonesOrder.isVisible = hasPhonesOrder
            rvPhonesOrder.isVisible = hasPhonesOrder
            rvPhonesOrder.adapter =
                ImageAdapter(2) { model.setRecipient(it) }
                    .apply { submitList(model.phoneNumbersOrder) }
        }

        binding.run {
            // Empty hides the caption and the card, and only Loading shows the progress bar. Text
            // and the error view are updated only for Data, so other states keep the last content
            // that was shown.
            model.stateTemplatePreviewLiveData.observe(viewLifecycleOwner) { status ->
                tvChatTemplateMessageCaption.visibility =
                    if (status == TemplatePreviewState.Empty) GONE else VISIBLE
                mcvChatTemplateMessage.visibility =
                    if (status == TemplatePreviewState.Empty) GONE else VISIBLE
                pbChatTemplateLoading.visibility =
                    if (status is TemplatePreviewState.Loading) VISIBLE else GONE
                if (status is TemplatePreviewState.Data) {
                    tvChatTemplateMessage.text = status.content
                    with(vChatTemplateError.root as StatusView) {
                        // The error view is shown only when the error is neither null nor empty.
                        isVisible = if (status.error.isNullOrEmpty()) false else true
                        setStatusError(status.error ?: "")
                    }
                }
            }
            // Each true value makes a new loading toast and stores it. False hides the stored one,
            // and does nothing if no toast has been made yet.
            model.isSendingLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    loadingToast = ToastMaker.makeText(
                        requireContext(),
                        Toast.Args(
                            type = Toast.Action.LOAD,
                            text = App.APPLICATION.getString(R.string.toast_action_in_progress),
                        )
                    )
                } else {
                    loadingToast?.hide(true)
                }
            }
        }
    }
}
