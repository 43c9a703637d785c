package com.telravia.mobile.presentation.main.pick.sorting

import android.os.Parcelable
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.presentation.main.pick.sorting.models.SettingsSortingFieldNFlag
import kotlinx.parcelize.Parcelize

/**
 * The state of the sorting dialog's list. ViewState$Loading.java, ViewState$WList.java and
 * ViewState$Error.java are joined here as its nested classes.
 */
sealed class ViewState : Parcelable {

    @Parcelize
    object Loading : ViewState()

    /**
     * List state with sort direction and a silentUpdate flag, all carried through parceling.
     */
    @Parcelize
    data class WList(
        val list: List<SettingsSortingFieldNFlag>,
        val direction: Direction,
        val silentUpdate: Boolean,
    ) : ViewState()

    /**
     * The throwable is written with Java serialization. Its cause and any custom fields must also be
     * serializable, or the write fails.
     */
    @Parcelize
    data class Error(val error: Throwable) : ViewState()
}
