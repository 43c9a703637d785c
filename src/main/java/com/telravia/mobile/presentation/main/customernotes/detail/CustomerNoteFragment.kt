/*
 * Shows one customer note read-only and lets the user delete it from an options-menu item, leaving
 * the work to CustomerNoteVM. The note's HTML is loaded into a rich editor with input turned off.
 * After that the fragment only mirrors the view model's LiveData: the loading overlay, the delete
 * item's visibility, toasts, a result bundle and an up-navigation event. A successful delete
 * publishes an empty Bundle, which is handed to the parent fragment manager under args.requestKey,
 * and then a navigate-up event pops this fragment.
 */
package com.telravia.mobile.presentation.main.customernotes.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomerNoteBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesVM
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.app.toast.ToastMaker

class CustomerNoteFragment : Hilt_CustomerNoteFragment() {

    private val model by viewModels<CustomerNoteVM>()

    private var binding by viewBindings<FragmentCustomerNoteBinding>()

    private var isDeleteControlVisibleObserver: Observer<Boolean>? = null

    /**
     * Picks the analytics scene from the request key that opened the screen. The edit key is
     * shared by both customer kinds, so isCustomerCorporate decides between them: EDIT_NOTE with
     * isCustomerCorporate = true gives "corp-customer-note-detail". Any other key yields null.
     */
    override val sceneDesc: AnalyticsSceneDesc? get() = when (requireArguments().getParcelable<CustomerNoteVM.Args>("args")!!.requestKey) {
        CustomerVM.RequestKey.VIEW_NOTE.toString() -> {
            AnalyticsSceneDesc("customer-note-detail")
        }

        CustomerCorporateVM.RequestKey.VIEW_NOTE.toString() -> {
            AnalyticsSceneDesc("corp-customer-note-detail")
        }

        CustomerNotesVM.RequestKey.EDIT_NOTE.toString() -> {
            if (model.args.isCustomerCorporate) {
                AnalyticsSceneDesc("corp-customer-note-detail")
            } else {
                AnalyticsSceneDesc("customer-note-detail")
            }
        }

        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call, onCreateOptionsMenu is not invoked and the delete item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerNoteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.customer_note_title)

        binding.reCustomerNote.apply {
            setInputEnabled(false)
            setHtml(model.args.customerNote.text)
        }

        model.isLoadingIndicatorVisible.observe(viewLifecycleOwner) { isLoadingVisible ->
            binding.vCustomerNoteProgress.root.isVisible = isLoadingVisible
        }

        // Each event is consumed only once
        model.onShowToast.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }

        // The bundle is sent under the requestKey the caller chose, so the caller's result
        // listener for that key learns that the note was deleted.
        model.result.observe(viewLifecycleOwner) { bundle ->
            parentFragmentManager.setFragmentResult(model.args.requestKey, bundle!!)
        }

        model.onNavigateUp.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // The event is flagged before popping because LiveData delivers its last value
                // again to a new view's observer; without the flag, a recreated view would pop the
                // back stack a second time.
                event.handled = true
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.delete, menu)
        val deleteControl = menu.findItem(R.id.mi_delete_delete)
        // A re-created menu brings a new item. The observer bound to the old item is removed
        // first, so updates reach only the current deleteControl and observers do not pile up.
        isDeleteControlVisibleObserver?.let(model.isDeleteControlVisible::removeObserver)
        isDeleteControlVisibleObserver = Observer<Boolean> { deleteControl.isVisible = it }
        model.isDeleteControlVisible.observe(viewLifecycleOwner, isDeleteControlVisibleObserver!!)
    }

    /**
     * Returning true marks the delete click as consumed; other ids return false so the host can
     * handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.mi_delete_delete -> {
            model.delete()
            true
        }

        else -> {
            false
        }
    }

    companion object {
        /** The note screen for [args], which it reads under "args". */
        fun newInstance(args: CustomerNoteVM.Args): CustomerNoteFragment =
            CustomerNoteFragment().apply { arguments = androidx.core.os.bundleOf("args" to args) }
    }
}
