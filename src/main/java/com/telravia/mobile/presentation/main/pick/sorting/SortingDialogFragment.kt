/*
 * Shows a bottom-sheet dialog where the user picks one sorting field and a direction, then returns
 * the choice to the fragment that opened it. The view model's currentListState drives the screen.
 * Loading and error states show a progress or retry panel sized to the sheet's peek area. The list
 * state fills the adapter and sets the direction toggle. Sheet sizes are computed in the show
 * listener, so the stored heights and layout params stay null until the dialog is first shown.
 */
package com.telravia.mobile.presentation.main.pick.sorting

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.isEllipsized
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentSortingDialogBinding
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.pick.sorting.models.SettingsSortingFieldNFlag

class SortingDialogFragment : Hilt_SortingDialogFragment() {

    val viewModel by viewModels<SortingDialogVM>()

    var binding: FragmentSortingDialogBinding by viewBindings()

    var _selectableFieldsAdapter: SelectableFieldsAdapter? = null
    /**
     * Full sheet height in pixels, set when the dialog is shown.
     */
    var _expandedHeight: Int? = null
    /**
     * Top margin that puts the submit button at the bottom edge of the peek area.
     */
    var _peekMargin: Int? = null
    private var _includeLayoutsPeekHeight: Int? = null

    private var _loadingLayoutParams: ConstraintLayout.LayoutParams? = null
    private var _retryLayoutParams: ConstraintLayout.LayoutParams? = null
    var _submitBttnLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Sum of two grid dimensions, subtracted from the peek height to get the button's margin.
     */
    var _submitBttnHeightFromBottom: Int? = null

    /**
     * Throws if read before the show listener has run, so callers must first check that the stored
     * params are non-null.
     */
    private val includeLayoutsPeekHeight get() = _includeLayoutsPeekHeight!!

    override val sceneDesc: AnalyticsSceneDesc?
        get() {
            // The args are stored as a Parcelable under "args" and cast to SortingDialogVM.Args; a
            // missing or mismatched value throws here.
            val args = requireArguments().getParcelable<Parcelable>("args")!! as SortingDialogVM.Args
            // Maps the opener's result key to an analytics scene and falls back to the scene
            // carried in the view model's args.
            return when (args.sourceFragmentKey) {
                "PICK_SORTING" -> AnalyticsSceneDesc("order-filter-sort")

                "PICK_SORTING" -> AnalyticsSceneDesc("customer-filter-sort")

                else -> viewModel.args.analyticsSceneDesc
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout =
                    bottomSheetDialog.findViewById(R.id.design_bottom_sheet) ?: return@setOnShowListener
                BottomSheetBehavior.from(bottomSheet).apply { state = BottomSheetBehavior.STATE_COLLAPSED }
                val params = bottomSheet.layoutParams
                // Takes 90% of the screen height left below the toolbar; for example, a 2000 px
                // screen with a 200 px toolbar gives 1620 px, and a peek height of 1215 px.
                _expandedHeight = ((Resources.getSystem().displayMetrics.heightPixels - viewModel.args.toolbarHeight) * 0.9f).toInt()
                params.height = _expandedHeight!!
                val peekHeight = (_expandedHeight!! * 0.75f).toInt()
                bottomSheet.layoutParams = params
                BottomSheetBehavior.from(bottomSheet).skipCollapsed = false
                BottomSheetBehavior.from(bottomSheet).peekHeight = peekHeight
                BottomSheetBehavior.from(bottomSheet).isHideable = true

                _submitBttnLayoutParams = binding.btnSubmit.layoutParams as ConstraintLayout.LayoutParams
                _submitBttnHeightFromBottom = resources.getDimensionPixelOffset(R.dimen.grid_2_5) + resources.getDimensionPixelOffset(R.dimen.grid_4_5)
                // The button's top margin is the peek height minus the two offsets, so the button
                // stays visible while the sheet is collapsed.
                _peekMargin = peekHeight - _submitBttnHeightFromBottom!!
                _submitBttnLayoutParams!!.topMargin = _peekMargin!!
                binding.btnSubmit.layoutParams = _submitBttnLayoutParams!!
                // The progress and retry panels get the peek height minus grid_7, so they fit
                // inside the collapsed sheet.
                _includeLayoutsPeekHeight = peekHeight - resources.getDimensionPixelOffset(R.dimen.grid_7)

                val loadingParams = binding.vProgress.root.layoutParams as ConstraintLayout.LayoutParams
                loadingParams.height = includeLayoutsPeekHeight
                binding.vProgress.root.layoutParams = loadingParams
                // Kept so the observer can reapply the height each time the loading state returns.
                _loadingLayoutParams = loadingParams

                val retryParams = binding.vRetry.root.layoutParams as ConstraintLayout.LayoutParams
                retryParams.height = includeLayoutsPeekHeight
                binding.vRetry.root.layoutParams = retryParams
                _retryLayoutParams = retryParams
            }
        }.also {
            val dialog = it as BottomSheetDialog
            // The callback is registered right after the dialog is created, before it is shown, so
            // it sees every state change of the sheet.
            dialog.behavior.addBottomSheetCallback(SortingBottomSheetCallback(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_sorting_dialog, container, false)
        binding = FragmentSortingDialogBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter reference goes away with the view; the observer uses a safe call, so a late
        // emission skips submitList.
        _selectableFieldsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.setHasFixedSize(true)

        binding.rvList.adapter = SelectableFieldsAdapter(
            SelectableFieldAdapterDelegate { viewModel.onSelectionChanged(it) }
        ).also { _selectableFieldsAdapter = it }

        // Retry reruns the view model's initialize, which is expected to emit Loading and then a
        // list or an error.
        binding.vRetry.btnRetry.setOnClickListener { viewModel.initialize() }

        binding.btnSubmit.setOnClickListener {
            val currentListState = viewModel.currentListState.value as ViewState.WList
            // Any exception is posted as an Error state, which shows the retry panel. This covers
            // first() finding no selected item and a failed save. It leaves sortingField null, so
            // no result is sent and the dialog stays open.
            val sortingField = try {
                val currentField =
                    currentListState.list.first(SettingsSortingFieldNFlag::isSelected)
                viewModel.saveSortingSettings(currentField, currentListState)
                // The field is converted together with the current direction, so the result
                // carries both.
                currentField.toPresentationSortingField(currentListState.direction)
            } catch (e: Exception) {
                viewModel._currentListState.postValue(ViewState.Error(e))
                null
            }

            sortingField?.let {
                setFragmentResult(
                    viewModel.args.sourceFragmentKey,
                    bundleOf("SortingField" to sortingField)
                )
                dismiss()
            }
        }

        viewModel.currentListState.observe(this, Observer { currentListState ->
            when (currentListState) {
                is ViewState.Loading -> {
                    // Submit is disabled while loading, because its handler reads the list state.
                    binding.btnSubmit.isClickable = false
                    binding.vProgress.root.isVisible = true
                    binding.vRetry.root.isVisible = false
                    // This is null until the sheet has been shown, so emissions that come earlier
                    // skip the resize and never touch the throwing getter.
                    _loadingLayoutParams?.apply {
                        height = includeLayoutsPeekHeight
                        binding.vProgress.root.layoutParams = this
                        binding.vProgress.root.layoutParams.height = includeLayoutsPeekHeight
                    }
                }

                is ViewState.WList -> {
                    // Only the list state enables submit again.
                    _selectableFieldsAdapter?.submitList(currentListState.list)
                    binding.btnSubmit.isClickable = true
                    binding.vProgress.root.isVisible = false
                    binding.vRetry.root.isVisible = false

                    // ASC checks the ascending button and any other direction checks the
                    // descending one.
                    binding.toggleButton.check(if (currentListState.direction == Direction.ASC) R.id.bttn_sorting_ascending else R.id.bttn_sorting_descending)
                }

                is ViewState.Error -> {
                    binding.vProgress.root.isVisible = false
                    binding.vRetry.root.isVisible = true
                    _retryLayoutParams?.apply {
                        height = includeLayoutsPeekHeight
                        binding.vRetry.root.layoutParams = this
                        binding.vRetry.root.layoutParams.height = includeLayoutsPeekHeight
                    }
                }

                else -> throw IllegalStateException("Illegal state on the Products WList")
            }
        })

        // Clicks only update the view model; the visible check comes back through the next list
        // emission.
        binding.bttnSortingAscending.setOnClickListener { viewModel.updateDirection(Direction.ASC) }
        binding.bttnSortingDescending.setOnClickListener { viewModel.updateDirection(Direction.DESC) }

        // Hides the direction labels once the toggle is laid out and either label doesn't fit
        val layoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                // Clearing both labels together keeps the two buttons alike even when only one
                // label is cut off.
                if (binding.bttnSortingAscending.isEllipsized || binding.bttnSortingDescending.isEllipsized) {
                    with(binding) {
                        bttnSortingAscending.text = ""
                        bttnSortingDescending.text = ""
                    }
                }
                view.removeOnLayoutChangeListener(this)
            }
        }
        binding.toggleButton.run {
            // Ellipsis is known only after layout, so the check waits for the next layout pass
            // when the toggle isn't laid out yet or has a pending request.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(layoutChangeListener)
            } else {
                with(binding) {
                    if (bttnSortingAscending.isEllipsized || bttnSortingDescending.isEllipsized) {
                        bttnSortingAscending.text = ""
                        bttnSortingDescending.text = ""
                    }
                }
            }
        }
    }
}
