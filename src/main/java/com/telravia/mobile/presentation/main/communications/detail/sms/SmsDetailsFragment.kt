/*
 * Shows a read-only detail screen for one SMS. The fragment inflates its layout, then copies
 * fields of the Sms held by SmsDetailsVM into the views once the view exists. The Sms comes from
 * the view model, which reads it from the saved-state arguments. The fragment does no loading of
 * its own and no updates after the first fill.
 */
package com.telravia.mobile.presentation.main.communications.detail.sms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentSmsDetailsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.communications.utils.getSenderName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmsDetailsFragment : Hilt_SmsDetailsFragment() {

    private var binding by viewBindings<FragmentSmsDetailsBinding>()
    override val model by viewModels<SmsDetailsVM>()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-sms-view")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view is created.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSmsDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.order_communications_header_sms_details)
        // Each optional field falls back to a dash when it is null, so a missing value reads as
        // empty. The recipient is passed as it is, and the order row is always hidden on this
        // screen.
        binding.apply {
            ssvStatus.setStatus(model.sms.status?.statusSlug)
            pbvTemplate.setText(model.sms.template?.title ?: "—")
            pbvDate.setText(model.sms.sentAt?.toDateTime1String() ?: "—")
            pbvFrom.setText(model.sms.getSenderName() ?: "—")
            pbvTo.setText(model.sms.recipient)
            pbvOrder.isVisible = false
            pbvText.setText(model.sms.body ?: "—")
        }
    }

}
