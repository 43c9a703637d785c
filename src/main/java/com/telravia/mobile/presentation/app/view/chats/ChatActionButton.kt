/*
 * Inflates a merge layout holding a button, a progress bar and a success group, and routes clicks
 * to the inner button, which receives them as its own view.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telravia.mobile.features.chats.presentation.databinding.MergeChatActionButtonBinding

class ChatActionButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: MergeChatActionButtonBinding =
        MergeChatActionButtonBinding.inflate(LayoutInflater.from(context), this)

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.btn.setOnClickListener(listener)
    }

    // Resets to the plain button: sets its label and enabled flag, and hides the progress bar and
    // the success group.
    fun showButton(text: String, enabled: Boolean) = with(binding) {
        btn.text = text
        btn.isVisible = true
        btn.isEnabled = enabled

        pb.isVisible = false
        grpSuccess.isVisible = false
    }
}
