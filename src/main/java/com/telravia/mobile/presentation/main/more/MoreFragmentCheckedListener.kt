package com.telravia.mobile.presentation.main.more

import com.google.android.material.button.MaterialButtonToggleGroup
import com.telravia.mobile.R
import com.telravia.mobile.model.user.UserStatusType

/**
 * Checked listener of [MoreFragment]'s status buttons; [kind] 0 is the only kind: the status
 * button the user checks is sent as the user's new status. Unchecking reports nothing, since the
 * group always holds the current status.
 */
class MoreFragmentCheckedListener(private val kind: Int, private val fragment: MoreFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (kind != 0 || !isChecked) return
        val status = when (checkedId) {
            R.id.btnMoreUserStatusFree -> UserStatusType.FREE
            R.id.btnMoreUserStatusBusy -> UserStatusType.BUSY
            R.id.btnMoreUserStatusDinner -> UserStatusType.DINNER
            R.id.btnMoreUserStatusBreak -> UserStatusType.BREAK
            else -> return
        }
        fragment.model.editMyStatus(status)
    }
}
