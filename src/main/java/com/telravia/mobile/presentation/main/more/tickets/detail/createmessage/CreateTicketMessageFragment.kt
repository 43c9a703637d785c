/*
 * Builds the screen for writing a new message on a ticket and wires it to CreateTicketMessageVM.
 * Text typed in the field flows into model.message, and the send menu item calls model.submit().
 * The model's LiveData drives the UI: whether the send item is shown, the progress views, toasts,
 * a fragment result sent under the request key from the args, and going back. Every observer is
 * bound to viewLifecycleOwner, so these calls need a created view.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail.createmessage

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telravia.mobile.presentation.app.view.files.attachFragment
import com.telravia.core.android.hideSoftInputFromWindow
import com.telravia.core.android.requestFocusAndShowSoftInput
import com.telravia.core.org.json.supportActionBar
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.tickets.presentation.databinding.FragmentCreateTicketMessageBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.more.tickets.model.LoadingState

class CreateTicketMessageFragment : Hilt_CreateTicketMessageFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-message-create")

    override val model: CreateTicketMessageVM by viewModels()

    var binding by viewBindings<FragmentCreateTicketMessageBinding>()
        private set

    private var isSubmitControlVisibleObserver: Observer<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.send, menu)
        val menuItem = menu.findItem(R.id.mi_send_send)

        // The menu can be inflated more than once, so the old observer is removed first. Otherwise
        // stale observers would keep toggling menu items that no longer exist.
        isSubmitControlVisibleObserver?.let(model.isSubmitControlVisible::removeObserver)
        val observer = Observer<Boolean> { menuItem.isVisible = it }
        model.isSubmitControlVisible.observe(viewLifecycleOwner, observer)
        isSubmitControlVisibleObserver = observer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored before the root is returned, because onViewCreated reads it.
        return FragmentCreateTicketMessageBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_send_send -> {
                // Only starts the send; its outcome comes back through the result, toast and
                // onNavigateUp observers.
                model.submit()
                true
            }

            else -> false
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the keyboard whenever the screen stops, so it does not stay open over the next
        // screen.
        hideSoftInputFromWindow(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(R.string.create_ticket_message_title)
        supportActionBar?.subtitle = getString(
            R.string.create_ticket_message_subtitle,
            model.args.ticketSubject
        )

        binding.silCreateTicketMessage.requestFocusAndShowSoftInput()

        // LOADING shows only vTicketProgress, while LOADING_FILE shows it and
        // clCreateTicketMessageProgress. Any other state hides both.
        model.isLoadingIndicatorVisible.observe(viewLifecycleOwner) { loadingState ->
            binding.vTicketProgress.isVisible =
                loadingState == LoadingState.LOADING || loadingState == LoadingState.LOADING_FILE
            binding.clCreateTicketMessageProgress.isVisible = loadingState == LoadingState.LOADING_FILE
        }

        // Each event is handled only once
        model.onShowToast.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }

        // Each emission is forwarded to the parent under args.requestKey with no handled guard, so
        // a value present when the view is recreated is sent again.
        model.result.observe(viewLifecycleOwner) { result ->
            setFragmentResult(model.args.requestKey, result)
        }

        model.onNavigateUp.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // The event is marked handled before popping, so a repeat delivery cannot pop the
                // back stack twice.
                event.handled = true
                parentFragmentManager.popBackStack()
            }
        }

        // Each edit is written back to model.message, which keeps the model as the source of the
        // text.
        binding.silCreateTicketMessage.setTextChangedListener { model.message.value = it }
        // Restores the model's text into the field when the view is created again.
        binding.silCreateTicketMessage.setTextQuietly(model.message.value)

        // The files delegate is attached to this fragment before the files view is bound to it.
        model.attachedFilesDelegate.attachFragment(this)
        binding.vAttachedFiles.setViewModel(model.attachedFilesDelegate)
        binding.vAttachedFiles.setupView(viewLifecycleOwner)
    }
}
