/*
 * Hosts a rich-text editor for writing a customer note and relays its text and the save command to
 * AddCustomerNoteVM. Each editor change is copied into the view model's customerNoteText, and the
 * toolbar save item calls save(). LiveData from the view model drives the progress view, editor
 * input and save item, shows toasts, returns the result Bundle to the caller via setFragmentResult
 * under the request key, and pops the back stack.
 */
package com.telravia.mobile.presentation.main.customernotes.add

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
import com.telravia.core.android.hideSoftInputFromWindow
import com.telravia.core.android.requestFocusAndShowSoftInput
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentAddCustomerNoteBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.makeText
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddCustomerNoteFragment : Hilt_AddCustomerNoteFragment() {

    /**
     * Observer attached to the current save menu item, kept so it can be detached when the menu is
     * built again.
     */
    private var isSaveControlVisibleObserver: Observer<Boolean>? = null
    var binding by viewBindings<FragmentAddCustomerNoteBinding>()
    val model by viewModels<AddCustomerNoteVM>()

    /**
     * Picks the analytics scene from the request key in the arguments: the add-note keys of the
     * customer and corporate customer detail screens each map to their own scene, and any other
     * key yields no scene. The !! throws if the "args" parcelable is absent.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() {
            val args = requireArguments().getParcelable<AddCustomerNoteVM.Args>("args")!!
            return when (args.requestKey) {
                CustomerVM.RequestKey.ADD_NOTE.toString() -> AnalyticsSceneDesc("customer-note-add")
                CustomerCorporateVM.RequestKey.ADD_NOTE.name -> AnalyticsSceneDesc("corp-customer-note-add")
                else -> null
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddCustomerNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.add_customer_note_title)
        with(binding) {
            reAddCustomerNote.also {
                it.requestFocusAndShowSoftInput(false)
                it.focusEditor()
                it.setPlaceholder(getString(R.string.add_customer_note_placeholder_text))
                // Locks typing while the view model saves and unlocks it after a failed save.
                model.isTextEditable.observe(this@AddCustomerNoteFragment) { isEditable ->
                    it.setInputEnabled(isEditable)
                }
                // save() reads only this copied text, never the editor itself.
                it.setOnTextChangeListener { text ->
                    model.customerNoteText = text
                }
            }
            btnAddCustomerNoteFormatBold.setOnClickListener {
                reAddCustomerNote.setBold()
            }
            btnAddCustomerNoteFormatItalic.setOnClickListener {
                reAddCustomerNote.setItalic()
            }
            btnAddCustomerNoteFormatClear.setOnClickListener {
                reAddCustomerNote.removeFormat()
            }
            btnAddCustomerNoteFormatListNumbered.setOnClickListener {
                reAddCustomerNote.setNumbers()
            }
            btnAddCustomerNoteFormatListBulleted.setOnClickListener {
                reAddCustomerNote.setBullets()
            }
        }

        model.isLoadingIndicatorVisible.observe(this) {
            binding.vAddCustomerNoteProgress.root.isVisible = it
        }
        // The handled flag stops a toast from showing again when LiveData redelivers its last
        // value to a new observer.
        model.onShowToast.observe(this) {
            if (!it.handled) {
                it.handled = true
                requireContext().makeText(it.value)
            }
        }
        // The caller listening on model.args.requestKey receives this Bundle; the view model sets
        // it just before asking to navigate up.
        model.result.observe(this) {
            setFragmentResult(model.args.requestKey, it)
        }
        model.onNavigateUp.observe(this) {
            if (!it.handled) {
                it.handled = true
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        requireActivity().hideSoftInputFromWindow()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
        val saveItem = menu.findItem(R.id.mi_save_save)

        // Only the observer bound to the current menu item stays subscribed
        isSaveControlVisibleObserver?.let(model.isSaveControlVisible::removeObserver)
        // LiveData hands its latest value to a new observer at once, so a rebuilt menu shows the
        // current save visibility; before any save there is no value and the item keeps its
        // menu-defined visibility.
        Observer<Boolean> { saveItem.isVisible = it }.also {
            model.isSaveControlVisible.observe(this, it)
            isSaveControlVisibleObserver = it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the save item, so other items fall through to other handlers.
        if (item.itemId == R.id.mi_save_save) {
            model.save()
            return true
        }
        return false
    }
}
