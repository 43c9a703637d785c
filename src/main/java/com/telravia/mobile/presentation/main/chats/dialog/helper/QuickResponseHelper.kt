package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseGroupsFragment
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListFragment
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListVM
import androidx.core.os.bundleOf
import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup

/**
 * The quick-response sheet of the chat dialog: a bottom sheet in [container] that shows the groups
 * of quick responses, or the responses of one group. Hiding it reports to [onHidden] (the
 * container and whether it was showing a list), so the screen can clear the filter it typed.
 */
class QuickResponseHelper(
    val container: FragmentContainerView,
    val childFragmentManager: FragmentManager,
    private val onHidden: (FragmentContainerView, Boolean) -> Unit,
) {

    val behavior: BottomSheetBehavior<FragmentContainerView> = BottomSheetBehavior.from(container).apply {
        isHideable = true
        skipCollapsed = true
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    val wasList = childFragmentManager.findFragmentById(container.id) is QuickResponseListFragment
                    onHidden(container, wasList)
                }
            }

            override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) = Unit
        })
    }

    fun hideBottomSheet() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Shows the responses of [quickResponseGroup] (of every group when null), those starting with
     * [initialFilter] when given, in the sheet, replacing what it showed.
     */
    fun showBottomSheet(quickResponseGroup: QuickResponseGroup? = null, initialFilter: String? = null) {
        val listFragment = QuickResponseListFragment()
        listFragment.arguments = bundleOf("KEY_ARGS" to QuickResponseListVM.Args(initialFilter, quickResponseGroup, quickResponseGroup == null))
        childFragmentManager.replace(container.id, listFragment, null)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /** Shows the groups, unless the sheet already does. */
    fun showGroups() {
        if (childFragmentManager.findFragmentById(container.id) !is QuickResponseGroupsFragment) {
            childFragmentManager.replace(container.id, QuickResponseGroupsFragment(), null)
        }
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
