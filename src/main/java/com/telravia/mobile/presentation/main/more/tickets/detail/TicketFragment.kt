/*
 * Shows one support ticket as a paged list of its messages, with rating, comment and action
 * buttons, all driven by LiveData from TicketVM and by file-opening events from OpenFileVM.
 * onViewCreated wires everything together. Results from the screens this fragment opens are routed
 * to the model, and the paged messages feed a composite adapter that sits between header and
 * footer indicator adapters. Button clicks call back into the view models. One-shot events are
 * guarded by a handled flag, so a value delivered again to a new observer does not navigate or
 * toast twice. Every observer is bound to viewLifecycleOwner, so the state is applied again when
 * the view is recreated.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail

import com.telravia.mobile.openFile
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import androidx.paging.PagingData
import com.telravia.core.trimIfBlankNull
import com.telravia.core.CollectionKt
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.supportActionBar
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.tickets.presentation.databinding.FragmentTicketBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.files.OpenFileVM
import com.telravia.mobile.presentation.main.more.tickets.detail.createmessage.CreateTicketMessageFragment
import com.telravia.mobile.presentation.main.more.tickets.detail.pickmessagemark.PickMessageMarkDialogFragment
import com.telravia.mobile.presentation.main.more.tickets.detail.rate.RateTicketDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import com.telravia.mobile.presentation.main.chats.gallery.GalleryActivity

/**
 * Hilt generates Hilt_TicketFragment as the base class, and it injects the two binder factories
 * that onViewCreated uses to build the message adapter.
 */
@AndroidEntryPoint
class TicketFragment : Hilt_TicketFragment() {

    val model by viewModels<TicketVM>()
    val openFileModel by viewModels<OpenFileVM>()
    var binding: FragmentTicketBinding by viewBindings()

    @Inject
    lateinit var ticketChatMessageUserViewBinderFactory: TicketChatMessageUserViewBinder.Factory

    @Inject
    lateinit var ticketChatMessageSupportViewBinderFactory: TicketChatMessageSupportViewBinder.Factory

    /**
     * Holds the most recent toast whose action is LOAD, so a later hide event can dismiss it. A
     * newer loading toast overwrites the reference to an older one.
     */
    var loadingToast: Toast? = null

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-dialog")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listens for results under every TicketVM.RequestKey and passes them to the model. This
        // is how the mark picked in PickMessageMarkDialogFragment, sent under PICK_MESSAGE_MARK,
        // comes back.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, TicketVM.RequestKey.values(), model)

        // The ticket id from the arguments fills the placeholder in the title string, and the
        // subject becomes the toolbar subtitle.
        requireActivity().title = getString(R.string.ticket_title, model.args.ticketId)
        supportActionBar?.setSubtitle(model.args.ticketSubject)

        initInitialize()

        val rvTicket = binding.rvTicket
        val viewRefresh = binding.vTicketRefresh.root
        val indicatorAdapter = createIndicatorAdapter()
        // Each item class is mapped to its view binder. Tapping a support message sets
        // navigateToPickMessageMark with that message's id and the PICK_MESSAGE_MARK key, so the
        // dialog's answer reaches the listener registered above. Tapping a document in a user
        // message hands it to openFileModel.
        val messagesAdapter = CompositePagingDataAdapter(
            ChatItem.Date::class.java to TicketChatDateViewBinder.INSTANCE,
            ChatItem.UiMessage.Support::class.java to ticketChatMessageSupportViewBinderFactory { support ->
                CollectionKt.set(
                    model.navigateToPickMessageMark,
                    PickMessageMarkDialogFragment.Args(
                        support.message.id,
                        TicketVM.RequestKey.PICK_MESSAGE_MARK.name
                    )
                )
            },
            ChatItem.UiMessage.User::class.java to ticketChatMessageUserViewBinderFactory { document ->
                openFileModel.onFileClick(document)
            }
        )
        val footerAdapter = createIndicatorAdapter()
        // The order puts the header indicator above the messages and the footer indicator below
        // them. TicketFragmentMessagesListener fills both from the paging load states.
        rvTicket.adapter = ConcatAdapter(indicatorAdapter, messagesAdapter, footerAdapter)

        // Each new paging flow replaces the collection of the previous one
        var messagesJob: Job? = null
        model.messages.observe(viewLifecycleOwner) { messages ->
            messagesJob?.cancel()
            // collectLatest abandons submitting an older PagingData when a newer one arrives in
            // the same flow. The cast is needed because the composite adapter takes
            // PagingData<Any>.
            messagesJob = viewLifecycleOwner.lifecycleScope.launch {
                messages.collectLatest { @Suppress("UNCHECKED_CAST") messagesAdapter.submitData(it as PagingData<Any>) }
            }
        }

        messagesAdapter.addLoadStateListener(
            TicketFragmentMessagesListener(
                viewRefresh,
                indicatorAdapter,
                messagesAdapter,
                footerAdapter
            )
        )

        // Scrolls the list once a refresh of the messages has finished
        viewLifecycleOwner.lifecycleScope.launch {
            // Skips the first Loading states, so nothing scrolls before the first refresh ends.
            // After that, only changes of the refresh state to NotLoading reach the collector, so
            // page appends never scroll.
            messagesAdapter.loadStateFlow
                .dropWhile { it.refresh is LoadState.Loading }
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .withIndex()
                .collect {
                    // Position 0 of the concatenated adapter is the header indicator, so this
                    // shows the very top of the list. The index added by withIndex is not read.
                    rvTicket.scrollToPosition(0)
                }
        }

        // The event is marked handled before the refresh, so a value delivered again to a
        // recreated view does not reload the list a second time.
        model.onRefreshMessages.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                messagesAdapter.refresh()
            }
        }
        // A message's new mark is loaded again with the messages, so its row shows it.
        model.onUpdateMessageMark.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) messagesAdapter.refresh()
        }
        model.isRatingVisible.observe(viewLifecycleOwner) {
            binding.clTicketRating.isVisible = it
        }
        // The mark value fills the placeholder of the ticket_mark string.
        model.mark.observe(viewLifecycleOwner) { mark ->
            binding.tvTicketMark.text = getString(R.string.ticket_mark, mark)
        }
        // The label and the comment are shown only when trimIfBlankNull gives a non-null value.
        // The text is set even when the comment is hidden.
        model.comment.observe(viewLifecycleOwner) { comment ->
            binding.tvTicketLabelComment.isVisible = comment?.trimIfBlankNull() != null
            binding.tvTicketComment.isVisible = comment?.trimIfBlankNull() != null
            binding.tvTicketComment.text = comment
        }
        model.isReplyVisible.observe(viewLifecycleOwner) {
            binding.btnTicketReply.isVisible = it
        }
        model.isReopenVisible.observe(viewLifecycleOwner) {
            binding.btnTicketReopen.isVisible = it
        }
        model.onNavigateToCreateMessage.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // The editor replaces the contents of fcv_main and gets the event value under the
                // "args" key.
                val fragment = CreateTicketMessageFragment()
                fragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }

        // Reply and reopen both lead to the message editor
        val openCreateMessage = { reopen: Boolean ->
            model.createMessage(messagesAdapter.snapshot().items, reopen)
        }

        // The model receives snapshot().items, which holds only the messages loaded so far. The
        // flag is false here and true for the reopen button.
        binding.btnTicketReply.setOnClickListener { openCreateMessage(false) }

        binding.btnTicketReopen.setOnClickListener { openCreateMessage(true) }

        model.isCloseVisible.observe(viewLifecycleOwner) {
            binding.btnTicketClose.isVisible = it
        }
        // While close is in progress its own progress bar is shown. Clicking close only asks the
        // model; visibility changes come back through these observers.
        model.isCloseLoadingIndicatorVisible.observe(viewLifecycleOwner) {
            binding.pbTicketClose.isVisible = it
        }
        binding.btnTicketClose.setOnClickListener { model.close() }

        model.isRateVisible.observe(viewLifecycleOwner) {
            binding.btnTicketRate.isVisible = it
        }
        model.onNavigateToRate.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val fragment = RateTicketDialogFragment()
                fragment.arguments = bundleOf("args" to event.value)
                // The rate dialog and the mark dialog are both shown with the tag
                // "TicketFragment".
                parentFragmentManager.show(fragment, "TicketFragment")
            }
        }
        binding.btnTicketRate.setOnClickListener { model.rate() }

        model.onNavigateToPickMessageMark.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val fragment = PickMessageMarkDialogFragment()
                fragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.show(fragment, "TicketFragment")
            }
        }
        // The actions label is hidden when the model gives null.
        model.actionsLabel.observe(viewLifecycleOwner) { label ->
            binding.tvTicketLabelActions.isVisible = label != null
            binding.tvTicketLabelActions.text = label
        }

        model.onShowToast.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }
        // Each result is posted under the request key this ticket was opened with, so the screen
        // that opened it receives it.
        model.result.observe(viewLifecycleOwner) { result ->
            setFragmentResult(result, this, model.args.requestKey)
        }

        // The initialization observer also writes vTicketProgress, so the one that fires last
        // decides whether it is visible. This one also shows the message progress container.
        openFileModel.loadingProgressLiveData.observe(viewLifecycleOwner) {
            binding.vTicketProgress.isVisible = it
            binding.clTicketMessageProgress.isVisible = it
        }
        openFileModel.onOpenImage.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val file = event.value
                // The gallery gets the file name, the creation time formatted by toDateTime1String
                // and the saved uri as a string.
                GalleryActivity.startActivity(
                    requireContext(),
                    file.remoteFile.fileName,
                    file.remoteFile.createdAt.toDateTime1String(),
                    file.savedUri.toString()
                )
            }
        }
        openFileModel.onShowToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // This toast is built with the activity, while the model's own toasts above use
                // requireContext.
                val toast = ToastMaker.makeText(requireActivity(), event.value)
                // Keep loading toasts so they can be hidden later
                if (toast != null && toast.args.action == Toast.Action.LOAD) {
                    loadingToast = toast
                }
            }
        }
        // This does nothing when no loading toast has been stored. The reference is not cleared,
        // so a later hide event targets the same toast again.
        openFileModel.onHideLoadingToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                loadingToast?.hide(true)
            }
        }
        openFileModel.onOpenFile.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val file = event.value
                // The file is opened from its saved local uri, together with its remote metadata.
                openFile(requireContext(), file.savedUri, file.remoteFile)
            }
        }
    }

    /**
     * Wires the initial load: its progress indicator, a retry control with a description from the
     * model, and a retry button that calls model.initialize again.
     */
    private fun initInitialize() {
        model.isInitializeLoadingIndicatorVisible.observe(viewLifecycleOwner) {
            binding.vTicketProgress.isVisible = it
            // The message progress container is forced hidden whenever the initial-load indicator
            // changes, so only vTicketProgress shows during that load.
            binding.clTicketMessageProgress.isVisible = false
        }
        val retryControlBinding = binding.vTicketRetry
        model.isRetryInitializeControlVisible.observe(viewLifecycleOwner) {
            retryControlBinding.root.isVisible = it
        }
        model.retryInitializeDescription.observe(viewLifecycleOwner) {
            retryControlBinding.tvRetryDescription.text = it
        }
        retryControlBinding.btnRetry.setOnClickListener { model.initialize() }
    }
}
