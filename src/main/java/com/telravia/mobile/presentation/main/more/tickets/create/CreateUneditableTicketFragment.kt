/*
 * Shows a support ticket whose subject and message come ready-filled from the view model's args,
 * lets the user attach files and switch support-account access, and sends it from the options
 * menu. onCreate turns on the options menu, and onCreateView inflates the binding. onViewCreated
 * then registers the model for the fragment results, fills the views, and observes the model's
 * LiveData. The binding is only usable between onCreateView and the view's destruction. Once the
 * model reports a result, the fragment hands an empty result back to its caller and pops itself.
 */
package com.telravia.mobile.presentation.main.more.tickets.create

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.view.button.onClick
import com.telravia.mobile.presentation.main.more.tickets.model.LoadingState
import com.telravia.mobile.presentation.app.view.files.attachFragment
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.tickets.presentation.databinding.FragmentCreateUneditableTicketBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateUneditableTicketFragment : Hilt_CreateUneditableTicketFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-dialog-create")

    // Assigned in onCreateView, released with the view
    var binding: FragmentCreateUneditableTicketBinding by viewBindings()

    override val model: CreateUneditableTicketVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.send, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCreateUneditableTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the send item is consumed; any other id returns false so other menu handlers still get
     * it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.mi_send_send -> {
            model.submit()
            true
        }

        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The model is registered for every CreateTicketVM.RequestKey value on the parent manager,
        // scoped to the view's lifecycle rather than the fragment's.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            CreateTicketVM.RequestKey.values(),
            model
        )

        requireActivity().setTitle(R.string.create_ticket_title)

        // The subject and message views show the args' data directly, not the model's fields that
        // init copied it into.
        val ticketData = model.args.ticketData
        binding.pbvSubject.setText(ticketData.subject)
        binding.pbvTicketMessage.setText(ticketData.message)
        binding.tvCreateUneditableTicketHelperText.setText(model.messageHelperText)

        // Any loading state other than NOT_LOADING, not just one, keeps the progress view shown.
        model.isLoadingIndicatorVisible.observe(viewLifecycleOwner) { loadingState ->
            binding.vTicketProgress.isVisible = loadingState != LoadingState.NOT_LOADING
        }

        // The emitted value is ignored: the caller only learns of success through an empty bundle
        // under its own requestKey. That result is set before this screen is popped.
        model.result.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(model.args.requestKey, bundleOf())
            parentFragmentManager.popBackStack()
        }

        // A null value compares unequal to true, so it leaves the box unchecked.
        model.activateSupportAccount.observe(viewLifecycleOwner) { isActive ->
            binding.cbActivateSupportAccount.isChecked = isActive == true
        }

        // This listener is attached before the observer above first delivers, so setting isChecked
        // there also calls changeUserAccessToTelraviaDesk with the model's own value.
        binding.cbActivateSupportAccount.setOnCheckedChangeListener { _, checked ->
            model.changeUserAccessToTelraviaDesk(checked)
        }

        binding.tvAboutAgreement.onClick {
            model.openAgreement()
        }

        // The files delegate is attached to this fragment before the attached-files view is given
        // it and set up with the view lifecycle.
        model.attachedFilesDelegate.attachFragment(this)
        binding.vAttachedFiles.setViewModel(model.attachedFilesDelegate)
        binding.vAttachedFiles.setupView(viewLifecycleOwner)
    }
}
