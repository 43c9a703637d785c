/*
 * Holds the pager's arguments and its current user and group selections. Each selection starts
 * from the tab's own passed-in selected items, and the fragment's result listeners replace it.
 */
package com.telravia.mobile.presentation.main.userpager

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import kotlinx.parcelize.Parcelize

class UserPagerVM(handle: SavedStateHandle) : ViewModel() {
    val args: Args = handle.getOrThrow("args")
    var selectedUsers: List<Parcelable>? = args.usersArgs.selectedItems
    var selectedGroups: List<Parcelable>? = args.groupsArgs.selectedItems

    /**
     * Per-tab arguments, the caller's result key, and whether a single pick closes the pager.
     */
    @Parcelize
    class Args(
        val usersArgs: ExtrasVM.Args,
        val groupsArgs: ExtrasVM.Args,
        val isSingleMode: Boolean,
        val requestKey: String
    ) : Parcelable
}
