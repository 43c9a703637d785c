/*
 * Runs the screen for writing a support ticket. The fragment inflates its layout, copies text,
 * checkbox and attached-file input into CreateTicketVM, and draws that model's LiveData back into
 * the views. Choosing a reason or a category also goes through the model: a click stores
 * ExtraPickerArgs in a navigation holder, and an observer of the resulting one-shot event swaps a
 * picker fragment into the main container. Picker answers come back through fragment result
 * listeners registered for every RequestKey, with the model receiving them. The send menu item
 * calls submit, and each value the model emits as its result is passed on to the caller under the
 * request key from its args.
 */
package com.telravia.mobile.presentation.main.more.tickets.create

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
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.features.tickets.presentation.databinding.FragmentCreateTicketBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.replace
import com.telravia.mobile.presentation.app.fragment.setFragmentResultListeners
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.button.onClick
import com.telravia.mobile.presentation.app.view.files.attachFragment
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerVM
import com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerVM
import com.telravia.mobile.presentation.main.more.tickets.model.LoadingState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateTicketFragment : Hilt_CreateTicketFragment() {
    /**
     * viewModels() creates the view model lazily and scopes it to this fragment, so its state
     * survives view and configuration recreation; the model getter reads it on first access.
     */
    private val modelDelegate: Lazy<CreateTicketVM> = viewModels()

    override val model: CreateTicketVM
        get() = modelDelegate.value
    var binding by viewBindings<FragmentCreateTicketBinding>()
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-dialog-create")

    /**
     * Holds the observer tied to the current send menu item, so it can be detached when the menu
     * is rebuilt; it stays null until onCreateOptionsMenu first runs.
     */
    private var isSubmitControlVisibleObserver: Observer<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call onCreateOptionsMenu is never invoked and the send action never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCreateTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pickers are placed through parentFragmentManager, so their results are listened for
        // there; tying the listeners to viewLifecycleOwner drops them with the view and registers
        // them again for each new view.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            CreateTicketVM.RequestKey.values(),
            model
        )
        requireActivity().setTitle(R.string.create_ticket_title)

        observeIsLoadingIndicatorVisible()
        observeResult()
        bindCreateTicketGeneralInfo()
        // Each edit goes straight into the model, so typed text outlives the view being destroyed
        // while a picker is shown.
        binding.silCreateTicketAdditionalSubject.addTextChangedListener {
            model.additionalSubject.value = it
        }
        binding.silCreateTicketMessage.addTextChangedListener {
            model.message.value = it
        }
        binding.silCreateTicketMessage.setHelperText(model.messageHelperText)
        // Restores text held in the model into a freshly created view, for example after returning
        // from a picker.
        binding.silCreateTicketAdditionalSubject.setTextQuietly(model.additionalSubject.value)
        binding.silCreateTicketMessage.setTextQuietly(model.message.value)
        model.activateSupportAccount.observe(viewLifecycleOwner) {
            // The !! makes a null activateSupportAccount value throw here.
            binding.cbActivateSupportAccount.setCheckedQuietly(it!!)
        }
        binding.cbActivateSupportAccount.setOnCheckedChangeListener { _, isChecked ->
            model.activateSupportAccount.value = isChecked
        }
        binding.tvAboutAgreement.onClick {
            model.onAboutAgreementClicked()
        }
        model.attachedFilesDelegate.attachFragment(this)
        binding.vAttachedFiles.setViewModel(model.attachedFilesDelegate)
        binding.vAttachedFiles.setupView(viewLifecycleOwner)
    }

    private fun bindCreateTicketGeneralInfo() {
        model.ticketReason.observe(viewLifecycleOwner) {
            binding.silCreateTicketReason.setText(it?.title)
        }
        binding.silCreateTicketReason.setOnClickListener {
            val value = model.ticketReason.value
            // The currently chosen reason, if any, is preselected in the picker
            val selected = listOfNotNull(
                value?.let { Extra(it.id, it.title, null, payload = it) }
            ).toMutableList()
            // REASON.name is the key the picker sends its answer under, and it matches one of the
            // keys registered in onViewCreated.
            model.navigateToPickReasons.set(
                ExtraPickerArgs(
                    requestKey = CreateTicketVM.RequestKey.REASON.name,
                    fragmentTitle = R.string.create_ticket_reason,
                    listSelected = selected,
                    isMultiSelect = false,
                    isSearchable = false,
                    hasResetMenuAction = false
                )
            )
        }
        model.onNavigateToPickReasons.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // The cast throws if the event carries anything other than ExtraPickerArgs.
                val args = event.value as ExtraPickerArgs
                TicketReasonsPickerVM.newInstance(args)
                    .also { fragment ->
                        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                    }
            }
        }

        model.ticketSubject.observe(viewLifecycleOwner) {
            binding.silCreateTicketCategory.setText(it?.title)
        }
        binding.silCreateTicketCategory.setOnClickListener {
            val value = model.ticketSubject.value
            // The currently chosen category, if any, is preselected in the picker
            val selected = listOfNotNull(
                value?.let { Extra(it.id, it.title, null, payload = it) }
            ).toMutableList()
            // Same flow as the reason field, but the answer comes back under CATEGORY.name and a
            // category picker is opened.
            model.navigateToPickCategory.set(
                ExtraPickerArgs(
                    requestKey = CreateTicketVM.RequestKey.CATEGORY.name,
                    fragmentTitle = R.string.create_ticket_category,
                    listSelected = selected,
                    isMultiSelect = false,
                    isSearchable = false,
                    hasResetMenuAction = false
                )
            )
        }
        model.onNavigateToPickCategory.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value as ExtraPickerArgs
                TicketCategoryPickerVM.newInstance(args)
                    .also { fragment ->
                        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                    }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the send item as consumed; any other item returns false, so other
        // handlers can still process it.
        return if (item.itemId == R.id.mi_send_send) {
            model.submit()
            true
        } else {
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.send, menu)
        val item = menu.findItem(R.id.mi_send_send)

        // The menu may be recreated, so the observer bound to the previous item is dropped first
        isSubmitControlVisibleObserver?.let { observer ->
            model.isSubmitControlVisible.removeObserver(observer)
        }
        // The item's visibility follows isSubmitControlVisible for as long as the view lives.
        Observer<Boolean> { isVisible -> item.isVisible = isVisible }
            .also { observer ->
                model.isSubmitControlVisible.observe(viewLifecycleOwner, observer)
                isSubmitControlVisibleObserver = observer
            }
    }

    private fun observeIsLoadingIndicatorVisible() {
        // LOADING shows only vTicketProgress, LOADING_FILE shows both it and the message progress,
        // and any other state hides both.
        model.isLoadingIndicatorVisible.observe(viewLifecycleOwner) { loadingState ->
            binding.vTicketProgress.isVisible =
                loadingState == LoadingState.LOADING || loadingState == LoadingState.LOADING_FILE
            binding.clCreateTicketMessageProgress.isVisible =
                loadingState == LoadingState.LOADING_FILE
        }
    }

    private fun observeResult() {
        model.result.observe(viewLifecycleOwner) {
            // Every emitted result is delivered to whoever listens for args.requestKey on this
            // fragment's manager, so a second emission is sent again.
            setFragmentResult(model.args.requestKey, it)
        }
    }
}
