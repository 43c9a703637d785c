/*
 * A form for composing and sending an email, built from a template, sender, recipient, subject,
 * preheader, message body, order plates and attached files. Text fields push each edit to
 * SendEmailVM and show back what its LiveData emits. Picker fields hand picker arguments to the
 * model, and the fragment turns the model's navigation events into fragment replacements in
 * fcv_main. Picked values come back to the model through fragment result listeners. Send errors
 * come from a single map keyed by LetterErrorCode and are shown on the fields. Everything in
 * onViewCreated depends on the binding having been inflated in onCreateView.
 */
package com.telravia.mobile.presentation.main.communications.edit.email

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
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
import com.telravia.mobile.presentation.app.view.files.attachFragment
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentSendEmailBinding
import com.telravia.mobile.model.letter.LetterErrorCode
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.communications.edit.email.plates.LetterTemplateOrderPlatesPickerFragment
import com.telravia.mobile.presentation.main.communications.edit.email.plates.LetterTemplateOrderPlatesPickerVM
import com.telravia.mobile.presentation.main.communications.edit.email.sender.CheckSenderResultDialogFragment
import com.telravia.mobile.presentation.main.communications.edit.email.sender.EmailSenderPickerFragment
import com.telravia.mobile.presentation.main.communications.edit.email.sender.EmailSenderPickerVM
import com.telravia.mobile.presentation.main.communications.edit.email.sender.toExtra
import com.telravia.mobile.presentation.main.communications.edit.email.template.EmailTemplatePickerFragment
import com.telravia.mobile.presentation.main.communications.edit.email.template.EmailTemplatePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.products.detail.ImageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendEmailFragment : Hilt_SendEmailFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the form state survives view recreation while
     * the fragment stays alive.
     */
    override val model: SendEmailVM by viewModels()

    /**
     * Assigned in onCreateView, so it must not be read before that.
     */
    var binding: FragmentSendEmailBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-email-send")

    // Shows on the given field the send error reported for any of the given codes
    fun observeError(layout: TelraviaInputLayout, vararg codes: LetterErrorCode) {
        // Codes are checked in the order given, and the first one with an entry in the map wins.
        // For the order plate field, if both ERROR_KEY_ORDER_PLATE and
        // ERROR_KEY_EXTERNAL_ORDER_PLATE are present, the first one's message is shown. If none
        // match, the error is set to null, which clears a previous error. Each call adds its own
        // observer.
        model.sendErrorsLiveData.observe(viewLifecycleOwner) { errors ->
            layout.error = codes.firstNotNullOfOrNull { errors[it] }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSendEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.send_email_title)
        // The provider is bound to viewLifecycleOwner with STARTED. The send menu is shown only
        // while the view is at least started and is removed when the view is destroyed, so a
        // recreated view does not add a second copy.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.send, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false leaves any other menu item to other handlers.
                    if (menuItem.itemId != R.id.action_send) {
                        return false
                    }
                    model.onSend()
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )
        // Passes every SendEmailVM.Request value together with the model, so picker results reach
        // the model while this view exists.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, SendEmailVM.Request.values(), model)
        // LiveData gives its last value again to each new observer, for example when the view is
        // recreated after coming back from a picker. The handled flag makes each navigation run
        // only once. The same pattern is used for every event observer below.
        model.emailPreviewNavDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                parentFragmentManager.replace(R.id.fcv_main, event.value, null)
            }
        }
        model.attachedFilesDelegate.attachFragment(this)
        model.isBalanceLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.vProgressIndicators.isVisible = isLoading
        }

        // The current template, if any, is passed as the only preselected item. The picker is
        // limited to the event type from the screen arguments.
        binding.silTemplate.setOnClickListener {
            val template = model.templateLiveData.value
            // With no template, an empty list is passed, so the picker opens with nothing
            // selected.
            val selected: MutableList<Extra> = if (template != null) mutableListOf(template.toExtra()) else mutableListOf()
            model.navigateToTemplatePicker.set(
                EmailTemplatePickerVM.Args("TEMPLATE", R.string.pick_email_title, selected, listOf(model.args.eventType))
            )
        }
        binding.silTemplate.setTextClearedListener { model.onTemplateCleared() }
        model.templateLiveData.observe(viewLifecycleOwner) { template ->
            binding.silTemplate.setText(template?.name)
        }

        // The sender comes from model.getCurrentSender(), not from the text field, so the
        // preselection matches the model even if the displayed text differs.
        binding.silSender.setOnClickListener {
            val currentSender = model.getCurrentSender()
            val selected: MutableList<Extra> = if (currentSender != null) mutableListOf(currentSender.toExtra()) else mutableListOf()
            model.navigateToSenderPicker.set(
                EmailSenderPickerVM.Args("SENDER", R.string.send_input_hint_from, selected, model.args.senderTypes)
            )
        }
        val silSender = binding.silSender
        silSender.setTextClearedListener { model.onSenderCleared() }
        model.senderViewStateLiveData.observe(viewLifecycleOwner) { state ->
            binding.silSender.setText(state.sender?.email)
            // The check-failed notice is visible only while the sender state carries a check
            // result. showSenderCheckResults relies on that same field.
            binding.svSenderCheckFailed.isVisible = state.checkResult != null
        }
        observeError(silSender, LetterErrorCode.ERROR_KEY_SENDER)
        val svSenderCheckFailed = binding.svSenderCheckFailed
        // Tapping or long-pressing the span opens the same dialog. The long-click handler returns
        // true so the long press is consumed.
        svSenderCheckFailed.setSpanOnClickListener { showSenderCheckResults() }
        svSenderCheckFailed.setSpanOnLongClickListener {
            showSenderCheckResults()
            true
        }

        // Every text change is sent to the model, and the model's recipient value is written back
        // into the same field by the observer below.
        binding.silRecipient.setTextChangedListener { model.onRecipientChanged(it) }
        model.recepientLiveData.observe(viewLifecycleOwner) { recipient ->
            binding.silRecipient.setText(recipient)
        }
        observeError(binding.silRecipient, LetterErrorCode.ERROR_KEY_RECIPIENT)
        val rvEmails = binding.rvEmails
        // The email list is read once when the view is created, so its visibility and contents are
        // not refreshed later by this code.
        rvEmails.isVisible = model.emails.isNotEmpty()
        val adapter = ImageAdapter(2) { model.onEmailClick(it) }
        adapter.submitList(model.emails)
        rvEmails.adapter = adapter

        binding.silSubject.setTextChangedListener { model.onSubjectChanged(it) }
        model.subjectLiveData.observe(viewLifecycleOwner) { subject ->
            binding.silSubject.setText(subject)
        }
        observeError(binding.silSubject, LetterErrorCode.ERROR_KEY_THEME)

        binding.silPreheader.setTextChangedListener { model.onPreheaderChanged(it) }
        model.preheaderLiveData.observe(viewLifecycleOwner) { preheader ->
            binding.silPreheader.setText(preheader)
        }
        observeError(binding.silPreheader, LetterErrorCode.ERROR_KEY_PREHEADER)

        binding.silMessage.setTextChangedListener { model.onMessageChanged(it) }
        model.messageLiveData.observe(viewLifecycleOwner) { message ->
            binding.silMessage.setText(message)
        }
        observeError(binding.silMessage, LetterErrorCode.ERROR_KEY_TEMPLATE_BODY)

        // All currently picked plates are preselected. A null plate list becomes an empty
        // selection.
        binding.silOrderPlate.setOnClickListener {
            val selected: MutableList<Extra> =
                model.orderPlatesLiveData.value?.map { plate -> plate.toExtra() }?.toMutableList() ?: mutableListOf()
            model.navigateToOrderPlatePicker.set(
                LetterTemplateOrderPlatesPickerVM.Args(
                    "ORDER_PLATE",
                    R.string.send_email_input_hint_order_plate,
                    selected,
                    model.args.eventType
                )
            )
        }
        val silOrderPlate = binding.silOrderPlate
        silOrderPlate.setTextClearedListener { model.onOrderPlatesCleared() }
        model.orderPlatesLiveData.observe(viewLifecycleOwner) { plates ->
            binding.silOrderPlate.setText(plates?.joinToString { plate -> plate.name.orEmpty() })
        }
        // Both the internal and the external order plate error codes are shown on this one field.
        observeError(silOrderPlate, LetterErrorCode.ERROR_KEY_ORDER_PLATE, LetterErrorCode.ERROR_KEY_EXTERNAL_ORDER_PLATE)

        binding.btnPreview.setOnClickListener { model.onPreview() }
        model.isPreviewLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.btnPreview.setLoading(isLoading)
        }

        // The delegate is set on the view before setupView, which ties the view to the view
        // lifecycle.
        binding.vAttachedFiles.setViewModel(model.attachedFilesDelegate)
        binding.vAttachedFiles.setupView(viewLifecycleOwner)

        model.onNavigateToTemplatePicker.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val fragment = EmailTemplatePickerFragment()
                // Each picker reads its arguments under its own key. The template and sender
                // pickers use "args", and the order plate picker uses "OrderPlatePickerVM_args".
                fragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        model.onNavigateToSenderPicker.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val fragment = EmailSenderPickerFragment()
                fragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        model.onNavigateToOrderPlatesPicker.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val fragment = LetterTemplateOrderPlatesPickerFragment()
                fragment.arguments = bundleOf("OrderPlatePickerVM_args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
        model.onConfirmPickedTemplate.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val template = event.value
                // The template is applied only when the user confirms. Dismissing the dialog
                // leaves the current form unchanged.
                showConfirmActionAlertDialog(
                    R.string.pick_email_template_confirmation_title,
                    R.string.pick_email_template_confirmation,
                    R.string.pick_email_template_confirmation_btn,
                    template
                ) { model.applyTemplate(template) }
            }
        }
        // A Loading state creates a toast with the message resolved from its string resource
        // through App.APPLICATION. Any other state hides the toast that was last stored in
        // loadingToast, if there is one.
        model.isLoadingLiveData.observe(viewLifecycleOwner) { state ->
            if (state is SendEmailVM.LoadingViewState.Loading) {
                val context = requireContext()
                val text = App.APPLICATION.getString(state.loadingMsg)
                loadingToast = ToastMaker.makeText(context, Toast.Args(Toast.Action.LOAD, null, text))
            } else {
                loadingToast?.hide(true)
            }
        }
    }

    fun showSenderCheckResults() {
        // Returns without showing anything when there is no sender state or it has no check
        // result.
        val checkResult = model.senderViewStateLiveData.value?.checkResult ?: return
        val childFragmentManager = childFragmentManager
        val fragment = CheckSenderResultDialogFragment()
        // The dialog goes into the child fragment manager, with the check result passed under the
        // dialog's own KEY_ARGS key.
        fragment.arguments = bundleOf(CheckSenderResultDialogFragment.KEY_ARGS to checkResult)
        childFragmentManager.show(fragment)
    }
}
