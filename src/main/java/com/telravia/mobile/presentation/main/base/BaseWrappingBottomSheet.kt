/*
 * Shows a stack of child screens inside a Material bottom sheet dialog whose toolbar acts as the
 * activity's action bar while the sheet is open. onCreateDialog configures the sheet behavior.
 * onCreateView sets the container's minimum height from either the content height or the
 * half-expanded ratio. onViewCreated pushes the first child from createBottomSheetFragment as a
 * back-stack entry. Results that children post under requestKey are re-posted to this fragment's
 * own parent manager, and cancelling posts an empty bundle under the same key. Each back-stack
 * change redraws the toolbar, and an empty stack dismisses the sheet.
 */
package com.telravia.mobile.presentation.main.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentBottomSheetDialogBinding
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.BottomSheetFragmentParent

abstract class BaseWrappingBottomSheet : BottomSheetDialogFragment(), FragmentResultListener {

    /**
     * Mirrors the dialog window's focus and is set by
     * WrappingBottomSheetDialog.onWindowFocusChanged.
     */
    var isDialogWindowFocused: Boolean = false

    /**
     * Assigned in onCreateView from the inflated layout; the state callback returns early while
     * view is null before it reads this.
     */
    var binding: FragmentBottomSheetDialogBinding by viewBindings()

    companion object {
        private const val FRAGMENT_TAG = "ROOT"

        // Nearest enclosing bottom sheet of the given fragment, if any.
        fun getParentBottomSheet(fragment: Fragment?): BaseWrappingBottomSheet? {
            // The search starts at the parent, so a sheet passed in is never returned for itself:
            // a nested sheet finds its enclosing sheet and an outermost one gets null.
            var parent = fragment?.parentFragment
            while (parent != null) {
                if (parent is BaseWrappingBottomSheet) return parent
                parent = parent.parentFragment
            }
            return null
        }
    }

    /**
     * When true, the peek height follows the inflated layout's measured height instead of the
     * half-expanded ratio.
     */
    open val useContentHeight: Boolean
        get() = false


    /**
     * When true, the collapsed state is skipped and the sheet opens fully expanded.
     */
    open val exandFullHeight: Boolean
        get() = false

    /**
     * Key under which children's results are forwarded and a cancel is reported.
     */
    abstract val requestKey: String
    abstract val isCancelableOnTouchOutside: Boolean
    abstract val isHideable: Boolean
    /**
     * First child screen, added only when there is no saved state.
     */
    abstract fun createBottomSheetFragment(): Fragment

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs and clears the host menu.
        setHasOptionsMenu(true)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = WrappingBottomSheetDialog(this, requireContext(), theme)
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside)
        // Keeps all of the behavior's savable flags across state restoration.
        dialog.behavior.saveFlags = BottomSheetBehavior.SAVE_ALL
        dialog.behavior.isHideable = isHideable
        // Also sets the default peek height in onCreateView: a 2000 px content area gives 1500 px.
        dialog.behavior.halfExpandedRatio = 0.75f
        if (exandFullHeight) {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (this@BaseWrappingBottomSheet.view == null) return
                when (newState) {

                    // On full expansion the container's minimum becomes its current height, so it
                    // does not shrink while expanded.
                    BottomSheetBehavior.STATE_EXPANDED -> setContainerMinHeight(binding.fcvMain.height)

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Returns PEEK_HEIGHT_AUTO when the peek height is automatic
                        val peekHeight = dialog.behavior.peekHeight
                        // The container sits under the toolbar, so its minimum is the peek height
                        // minus the toolbar height: a 1500 peek and a 150 toolbar give 1350.
                        setContainerMinHeight(peekHeight - binding.tbSheet.height)
                    }


                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false)
        binding = FragmentBottomSheetDialogBinding.bind(view)
        val dialog = this.dialog as BottomSheetDialog
        if (useContentHeight) {
            // Runs on every global layout, so the peek height and the container minimum follow
            // later changes in content size.
            binding.rootView.viewTreeObserver.addOnGlobalLayoutListener {
                val contentHeight = binding.rootView.measuredHeight
                dialog.behavior.peekHeight = contentHeight
                setContainerMinHeight(contentHeight - binding.tbSheet.measuredHeight)
            }
        } else {
            val behavior = dialog.behavior
            // Sheet sizes are taken from the activity's content area, not from the whole screen.
            val displayHeight = requireActivity().window.findViewById<View>(android.R.id.content)!!.measuredHeight
            val halfExpandedHeight = displayHeight * behavior.halfExpandedRatio
            behavior.peekHeight = halfExpandedHeight.toInt()
            // The toolbar has no height until its first layout, so the container is sized after it.
            binding.tbSheet.doOnLayout { toolbar ->
                val containerHeight = (halfExpandedHeight - toolbar.measuredHeight).toInt()
                setContainerMinHeight(containerHeight)
                // Asks for a new layout so the changed minimum takes effect.
                binding.fcvMain.requestLayout()
            }
        }
        return binding.rootView
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        val parentWindow = requireActivity() as BottomSheetFragmentParent
        // Only the outermost sheet gives the menu and action bar back; a nested sheet leaves them
        // to the sheet that contains it.
        if (getParentBottomSheet(this) == null) {
            parentWindow.toggleCurrentFragmentMenu(true)
            parentWindow.setSupportActionBar(null)
        }
    }

    final override fun onCancel(dialog: DialogInterface) {
        // An empty bundle tells the listener the sheet was cancelled without a result.
        val result = Bundle.EMPTY
        setFragmentResult(requestKey, result)
    }

    final override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results under other keys are dropped; matching ones go up to this fragment's manager so
        // the caller listening on requestKey receives them.
        if (requestKey == this.requestKey) setFragmentResult(requestKey, result)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        resetToolbar()
        // Tied to the view lifecycle, so the listener goes away with the view.
        childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, this)
        childFragmentManager.addOnBackStackChangedListener {
            // The sheet's last screen popped (its close button, up at the root) closes the sheet.
            if (childFragmentManager.backStackEntryCount == 0) return@addOnBackStackChangedListener dismissAllowingStateLoss()
            // An entry was pushed or popped, so the toolbar icon is recomputed.
            resetToolbar()
        }
        // On restore the child manager brings back its own stack, so the root is added only once.
        if (savedInstanceState == null) childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.fcv_main, createBottomSheetFragment(), FRAGMENT_TAG)
            // The root is on the back stack, so popping it empties the stack and dismisses the
            // sheet.
            addToBackStack(null)
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears whatever menu the host inflated while the sheet's toolbar is the action bar.
        menu.clear()
    }

    fun navigateUp() {
        // With more than one entry this goes back one screen. At the root, the current child
        // handles up through onBottomSheetNavigateUp if it is a BottomSheetFragmentChild;
        // otherwise nothing happens.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else if (isAdded) {
            val fragmentManager = childFragmentManager
            val fragment = fragmentManager.findFragmentById(R.id.fcv_main)
            val delegate = if (fragment is BottomSheetFragmentChild) fragment else null
            delegate?.onBottomSheetNavigateUp()
        }
    }

    fun resetToolbar() {
        val parentWindow = requireActivity() as BottomSheetFragmentParent
        // Hides the underlying screen's menu and takes over the action bar; onDestroyView reverses
        // both for the outermost sheet.
        parentWindow.toggleCurrentFragmentMenu(false)
        parentWindow.setSupportActionBar(binding.tbSheet)
        binding.tbSheet.setNavigationOnClickListener { navigateUp() }
        // Back arrow when a previous screen exists, down arrow at the root.
        binding.tbSheet.setNavigationIcon(
            if (childFragmentManager.backStackEntryCount > 1) {
                R.drawable.ic_bottom_sheet_back
            } else {
                R.drawable.ic_bottom_sheet_down
            }
        )
    }

    /**
     * Both views get the same minimum so they stay the same height; the value takes effect on the
     * next layout.
     */
    fun setContainerMinHeight(height: Int) {
        (binding.fcvMain.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinHeight = height
        (binding.pivBottomSheet.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinHeight = height
    }

}
