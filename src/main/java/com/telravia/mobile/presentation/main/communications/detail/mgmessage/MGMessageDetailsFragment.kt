/*
 * Shows a read-only detail view of one message, which the view model reads from its saved-state
 * arguments. The binding is inflated in onCreateView, and onViewCreated then sets the activity
 * title and fills every field once from model.message; nothing is observed or reloaded afterwards.
 * Optional values that are null fall back to an em dash.
 */
package com.telravia.mobile.presentation.main.communications.detail.mgmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.localizedName
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentMgmessageDetailsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.main.communications.utils.getSenderName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MGMessageDetailsFragment : Hilt_MGMessageDetailsFragment() {

    override val model: MGMessageDetailsVM by viewModels()
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-chat-message-detail")
    private var binding: FragmentMgmessageDetailsBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentMgmessageDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(R.string.order_communications_header_template_details)

        binding.apply {
            // A null channel shows a dash; otherwise the localized type name is followed by the
            // name in brackets, so a type localized as "Chat" with name "Main" gives "Chat
            // (Main)", and a channel with neither gives empty text rather than a dash.
            pbvChannel.text = with(model.message.channel) {
                if (this == null) return@with "—"
                buildString {
                    append(type?.localizedName.orEmpty())
                    if (name != null) append(" ($name)")
                }
            }
            tsvStatus.setStatus(model.message.status)
            pbvDate.text = model.message.sentAt?.toDateTime1String() ?: "—"
            pbvFrom.text = model.message.getSenderName() ?: "—"
            // The recipient is set as it is, without the dash fallback the other fields use.
            pbvTo.text = model.message.recipient
            // The order row is hidden for every message on this screen.
            pbvOrder.isVisible = false
            pbvTemplate.text = model.message.template?.title ?: "—"
            pbvTemplateText.text = model.message.template?.content ?: "—"
        }
    }

}
