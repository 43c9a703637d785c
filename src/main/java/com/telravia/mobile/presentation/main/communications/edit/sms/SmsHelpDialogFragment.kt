/*
 * Shows a dialog of SMS template help: the cancel button dismisses it, and the whole text of one
 * paragraph becomes a single link to the details page. onCreateView inflates the binding that
 * onViewCreated later reads, so the views exist before listeners and spans are attached. The
 * paragraph keeps its layout text, and only a clickable span is laid over it. The highlighting
 * movement method handles the touches that reach that span.
 */
package com.telravia.mobile.presentation.main.communications.edit.sms

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentSmsHelpBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan
import com.telravia.mobile.presentation.main.chats.span.HighlightSpanMovementMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmsHelpDialogFragment : Hilt_SmsHelpDialogFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-sms-help")

    private var binding: FragmentSmsHelpBinding by viewBindings()

    companion object {
        const val URL_DETAILS =
            "https://docs.vendor.example/Users/Administration/CommunicationSetup/SmsTemplates/CreateNewSmsTemplate#h-0"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSmsHelpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCancel.setOnClickListener { dismiss() }

        val lnkMovementMethod = HighlightSpanMovementMethod()

        binding.tvParagraph5.apply {

            // This is set before the span is added because a TextView delivers clicks to clickable
            // spans only through its movement method.
            movementMethod = lnkMovementMethod

            val spannable = SpannableString.valueOf(text)
            spannable.setSpan(
                ExtendedClickableSpan(Uri.parse(URL_DETAILS)).apply {
                    onLongClickAction = { false }
                },
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            text = spannable
        }
    }
}
