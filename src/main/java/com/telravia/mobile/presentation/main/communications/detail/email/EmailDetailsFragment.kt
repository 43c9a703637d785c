/*
 * Shows one email letter held by EmailDetailsVM: status, unsubscribe date, template, date, sender,
 * recipient, subject, preheader, body, attached files and recorded link clicks. The view model
 * supplies the letter, a navigation delegate whose Fragment events replace the main container, and
 * a loading flag for the preview button. Preview clicks go to the view model, and the
 * click-details button opens ClickDetailsDialogFragment with the letter's clicks.
 */
package com.telravia.mobile.presentation.main.communications.detail.email

import com.telravia.mobile.createDividerItemDecoration
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEmailDetailsBinding
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.message.MessageDirection
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.view.files.AbstractFileViewBinder
import com.telravia.mobile.presentation.main.common.BaseNavDelegate
import com.telravia.mobile.presentation.main.communications.utils.getSenderName
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class EmailDetailsFragment : Hilt_EmailDetailsFragment() {

    override val model: EmailDetailsVM by viewModels()

    private var binding by viewBindings<FragmentEmailDetailsBinding>()

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("communication-email-view")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailDetailsBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.order_communications_header_email_details)
        val emailPreviewNavDelegate: BaseNavDelegate = model.emailPreviewNavDelegate
        // Events whose content is null or not a Fragment are ignored; a Fragment replaces the
        // content of R.id.fcv_main, and the observer stops with the view lifecycle.
        emailPreviewNavDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner) { event ->
            (event.getContentIfNotHandled() as? Fragment)?.let { parentFragmentManager.replace(R.id.fcv_main, it, null) }
        }

        // Only a Customer.Set2 customer yields an unsubscribe timestamp; for any other customer
        // type or a null customer this is null and the unsubscribed line is hidden.
        val unsubscribedAt = (model.letter.customer as? Customer.Set2)?.emailMarketingUnsubscribedAt

        val letter = model.letter
        // Status is shown only for outgoing letters, with a possibly null slug passed on as is;
        // other directions hide both the label and the status view.
        if (letter.direction == MessageDirection.OUTGOING) {
            binding.tvStatusLabel.visibility = View.VISIBLE
            binding.lsvStatus.setStatus(letter.status?.statusSlug)
        } else {
            binding.tvStatusLabel.visibility = View.GONE
            binding.lsvStatus.visibility = View.GONE
        }
        binding.tvUnsubscribedAt.visibility = if (unsubscribedAt != null) View.VISIBLE else View.GONE
        binding.tvUnsubscribedAt.text =
            "${App.APPLICATION.getString(R.string.unsubscribed)} ${unsubscribedAt?.toDateTime1String()}"
        // Missing optional fields show an em dash, the recipient is set without a fallback, and
        // the order row is always hidden here.
        binding.pbvTemplate.setText(letter.template?.title ?: "—")
        binding.pbvDate.setText(letter.sentAt?.toDateTime1String() ?: "—")
        binding.pbvFrom.setText(letter.getSenderName() ?: "—")
        binding.pbvTo.setText(letter.recipient)
        binding.pbvOrder.visibility = View.GONE
        binding.pbvSubject.setText(letter.theme ?: "—")
        binding.pbvPreheader.setText(letter.preheader ?: "—")
        binding.pbvText.setText(letter.body ?: "—")

        val attachments = letter.attachments
        // The section is hidden for null or empty attachments, though an empty non-null list still
        // gets an adapter; attachments without a file are dropped by mapNotNull.
        binding.llAttachedFiles.visibility = if (attachments.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (attachments != null) {
            val adapter = SimpleAdapter(AbstractFileViewBinder(null))
            adapter.submitList(attachments.mapNotNull { it.file })
            binding.rvAttachedFiles.apply {
                this.adapter = adapter
                addItemDecoration(createDividerItemDecoration(requireContext()))
            }
        }

        val clicks = letter.clicks
        binding.btnClickDetails.apply {
            // The button is disabled for null or empty clicks; when clicked, the list is copied
            // into an ArrayList as putParcelableArrayList requires, and the dialog is shown on
            // childFragmentManager tagged with its class name.
            isEnabled = !clicks.isNullOrEmpty()

            setOnClickListener {
                clicks?.let {
                    ClickDetailsDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelableArrayList(ClickDetailsDialogFragment.KEY_ARGS, ArrayList(it))
                            }
                        }
                        .show(childFragmentManager, ClickDetailsDialogFragment::class.java.simpleName)
                }
            }
        }
        binding.btnPreview.setOnClickListener { model.onPreviewClick() }
        model.isPreviewLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.btnPreview.isLoading = isLoading
        }
    }
}
