package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telravia.core.android.setTextFuture
import com.telravia.mobile.features.chats.presentation.databinding.MergeMessageInputLayoutBinding
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate.ChatDialogInputDelegate.ViewState
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate.ChatDialogInputListener
import java.util.concurrent.ExecutorService

/**
 * The message input of the chat dialog: the attach toggle, the text, and the send button, which
 * gives way to the voice button while there is nothing to send and the channel takes audio. Above
 * them a header names the message being edited or answered. It shows the delegate's view state
 * and reports what the user does to its listener.
 */
class MessageInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding: MergeMessageInputLayoutBinding =
        MergeMessageInputLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var listener: ChatDialogInputListener? = null
    private var textExecutor: ExecutorService? = null
    private var viewState: ViewState? = null
    private var isMicBtnEnabled = false

    /** True while a view state is being shown, so its text is not reported back as typing. */
    private var isApplyingViewState = false

    init {
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateButtons(s?.toString(), viewState?.messageFiles)
                if (!isApplyingViewState) listener?.onMessageTextChanged(s?.toString())
            }
        })
        binding.ivSend.setOnClickListener { listener?.onSendClick() }
        binding.ivMic.setOnClickListener { listener?.onMicClick() }
        binding.ivAction.setOnClickListener { listener?.onAttachClick() }
        binding.ivCloseInputHeader.setOnClickListener { listener?.onCancelInputHeaderClick() }
        updateButtons(null, null)
    }

    fun setListener(listener: ChatDialogInputListener?) {
        this.listener = listener
    }

    fun setTextExecutor(executor: ExecutorService) {
        textExecutor = executor
    }

    fun setMicBtnEnabled(enabled: Boolean) {
        isMicBtnEnabled = enabled
        updateButtons(binding.etMessage.text?.toString(), viewState?.messageFiles)
    }

    fun setViewState(viewState: ViewState) {
        this.viewState = viewState
        isApplyingViewState = true
        try {
            val text = viewState.messageText.orEmpty()
            if (binding.etMessage.text?.toString() != text) {
                binding.etMessage.setText(text)
                binding.etMessage.setSelection(text.length)
            }
        } finally {
            isApplyingViewState = false
        }
        // A template is being loaded into the input: nothing can be typed or sent meanwhile.
        val isLoading = viewState is ViewState.LoadingTemplate
        binding.etMessage.isEnabled = !isLoading
        binding.ivSend.isEnabled = !isLoading

        val header: CharSequence? = when (viewState) {
            is ViewState.Edit -> viewState.editMessage.content
            is ViewState.Reply -> viewState.quoteItem.authorText + "\n" + viewState.quoteItem.quoteText
            else -> null
        }
        binding.tvInputHeader.isVisible = header != null
        binding.ivCloseInputHeader.isVisible = header != null
        if (header != null) binding.tvInputHeader.setTextFuture(header, textExecutor)
        updateButtons(viewState.messageText, viewState.messageFiles)
    }

    fun showSoftInput() {
        binding.etMessage.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(binding.etMessage, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun updateButtons(text: String?, files: List<*>?) {
        val hasContent = !text.isNullOrBlank() || !files.isNullOrEmpty()
        val showMic = !hasContent && isMicBtnEnabled && viewState !is ViewState.Edit
        binding.ivMic.isVisible = showMic
        binding.ivSend.isVisible = !showMic
    }
}
