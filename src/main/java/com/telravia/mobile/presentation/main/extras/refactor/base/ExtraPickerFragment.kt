/*
 * Base for a picker screen that lists paged rows from an ExtraPickerVM, either inside a wrapping
 * bottom sheet or on its own. It wires the view binding, an optional search field, an optional
 * reset menu item and back handling to the model, and turns the model's change events into adapter
 * notifications. Results travel as a Bundle on model.resultBundleLiveData: each new value goes to
 * intermediateResultRequestKey when one is set. When the screen is left by up, home or back, the
 * current value goes to requestKey, and then the fragment pops or the sheet closes. Subclasses
 * supply the model, and createListAdapter gives them a default adapter.
 */
package com.telravia.mobile.presentation.main.extras.refactor.base

import com.telravia.mobile.presentation.main.closeBottomSheet
import com.telravia.mobile.createDividerItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telravia.core.android.view.hideSoftInputFromWindow
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentExtraPickerBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.extras.refactor.IExtra
import androidx.paging.PagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

abstract class ExtraPickerFragment<Filter> : PagingListFragment<IExtra>(), BottomSheetFragmentChild, Clearable {

    var binding: FragmentExtraPickerBinding by viewBindings()
    /**
     * The flags in args (isNested, isSearchable, hasResetMenuAction, isMultiSelect) decide which
     * of the behaviours below get wired.
     */
    abstract override val model: ExtraPickerVM<*>

    override val pbList: PagingListFragment.ProgressIndicator
        // The value is chosen on each access. Inside a bottom sheet, the parent's indicator is used,
        // and the parent is assumed present.
        get() = if (isParentBottomSheet())
            BaseWrappingBottomSheet.getParentBottomSheet(this)!!.binding.pivBottomSheet
        else
            binding.vProgressIndicators

    override val rvList: RecyclerView
        get() = binding.rvList

    /**
     * The value is computed lazily, so the context is first needed when onViewCreated reads it for
     * a searchable picker; subclasses may override the hint.
     */
    open val searchHint: String by lazy { requireContext().getString(R.string.search) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (model.args.hasResetMenuAction)
            inflater.inflate(R.menu.reset, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here, so pbList, rvList and onViewCreated can read it from this
        // point on.
        return inflater.inflate(R.layout.fragment_extra_picker, container, false).also { binding = FragmentExtraPickerBinding.bind(it) }
    }

    /**
     * Unlike the home menu item, navigating up does not check isNested.
     */
    override fun onNavigateUp() = setResultAndReturn()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // A nested picker returns false for home, so the press is left for other handlers.
            item.itemId == android.R.id.home && !model.args.isNested -> {
                setResultAndReturn()
                true
            }
            item.itemId == R.id.mi_reset_reset -> {
                model.clear()
                true
            }
            else -> false
        }
    }

    /**
     * This mirrors the home menu item: a top-level picker hands back its result and reports the
     * press as handled, while a nested one returns false.
     */
    override fun onBottomSheetHomeBtnClicked(): Boolean {
        return if (!model.args.isNested) {
            setResultAndReturn()
            true
        } else false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (model.args.hasResetMenuAction) {
            val miReset = menu.findItem(R.id.mi_reset_reset)
            // onPrepareOptionsMenu can run many times; without this step, each run would add one
            // more observer on the same LiveData.
            model.showReset.removeObservers(viewLifecycleOwner)
            model.showReset.observe(viewLifecycleOwner, miReset::setVisible)
        }
    }

    override fun onStop() {
        super.onStop()
        // The search view is only set up for searchable pickers. Clearing its focus and hiding the
        // keyboard here keeps the keyboard from staying up after the screen stops.
        if (model.args.isSearchable) {
            binding.searchView.apply {
                clearFocus()
                hideSoftInputFromWindow()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An explicit title text takes precedence over the title resource id.
        requireActivity().setTitle(model.args.fragmentTitleText ?: getString(model.args.fragmentTitle))

        binding.rvList.addItemDecoration(createDividerItemDecoration(requireContext()))

        if (model.args.isSearchable) {
            binding.searchView.apply {
                visibility = View.VISIBLE
                queryHint = searchHint
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit to SearchView's default handling; filtering
                    // already follows every keystroke through onQueryTextChange.
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        onTextQueryChanged(newText)
                        return true
                    }
                })
            }
        }

        // Each event is consumed only once
        model.onNotifyDataSetChanged.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                listAdapter.notifyDataSetChanged()
            }
        }
        model.onNotifyItemsChanged.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val updatedItems = event.value
                // Positions are matched by id against the loaded snapshot. For example, with rows
                // [A, B, C] and updated items [C], only notifyItemChanged(2) fires. The cost is
                // the snapshot size times the number of updated items.
                listAdapter.snapshot().items.forEachIndexed { index, item ->
                    if (updatedItems.any { updatedItem -> (item as? IExtra)?.id == updatedItem.id }) {
                        listAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        if (!model.args.isNested) {
            // Inside a BottomSheetDialog, back presses are delivered to the dialog's own
            // dispatcher rather than the activity's, so the callback must go there. Callbacks are
            // tied to viewLifecycleOwner, and nested pickers register none.
            when (val dialog = (parentFragment as? BaseWrappingBottomSheet)?.dialog) {
                is BottomSheetDialog -> dialog.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    setResultAndReturn()
                }

                else -> addOnBackPressedCallback { setResultAndReturn() }
            }
        }

        // Intermediate results are forwarded on every change while the user is picking, not only
        // when the screen is left.
        model.resultBundleLiveData.observe(viewLifecycleOwner) { bundle ->
            model.args.intermediateResultRequestKey?.let { setFragmentResult(it, bundle) }
        }
    }

    /**
     * The usual list of a picker: one row per Extra, a check box (several may be picked) or a
     * radio button (one) on the left, checked while the model holds the row as selected; a tap
     * picks or drops the row through the model.
     */
    fun createListAdapter(): PagingDataAdapter<Any, *> = CompositePagingDataAdapter(
        Extra::class.java to SimpleExtraViewBinder(
            model.args.isMultiSelect,
            { extra: Extra -> model.onItemSelected(extra) },
            { extra: Extra -> model.isItemSelected(extra) },
            false,
        )
    )

    /** The search field's text went to [query]: the list is searched for it. */
    open fun onTextQueryChanged(query: String?) = model.updateSearchQuery(query)

    fun setResultAndReturn() {
        // With nothing picked yet there is no result to hand back. The final result goes to requestKey
        // before popping, so the caller receives it as this fragment leaves.
        model.resultBundleLiveData.value?.let { setFragmentResult(model.args.requestKey, it) }
        // The first screen of a sheet closes the sheet (popping it would leave the sheet empty and open).
        if (isParentBottomSheet() && parentFragmentManager.backStackEntryCount <= 1) closeBottomSheet(false)
        else parentFragmentManager.popBackStack()
    }

}
