/*
 * Applies the same classId dispatch to dialog analytics widgets: ids 0 and 2 build the channel and
 * manager pickers, 1 and 3 run the channel or users setter with null and yield Unit, 4 reads the
 * widget filter, and any other id builds the dialog filter delegate. That delegate receives a new
 * instance with id 4 as its filter source, so it reads the filter current at each call.
 */
package com.telravia.mobile.presentation.main.analytics.base

import com.google.android.exoplayer2.extractor.ogg.OggPacket
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.analytics.delegates.SelectDialogFilterDelegate
import com.skydoves.balloon.`Balloon$passTouchEventToAnchor$1`

// Shared factory for the fragment's lazily created views, delegates and callbacks, chosen by classId.
class DialogChannelInputView(
    private val fragment: BaseEditDialogAnalyticsWidgetFragment<*, *>,
    private val classId: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (classId) {
        0 -> createInputLayout()
        1 -> {
            clearSelection()
            Unit
        }
        2 -> createInputLayout()
        3 -> {
            clearSelection()
            Unit
        }
        // Throws ClassCastException if the widget's filter is not an AnalyticsChatsFilter; the
        // delegate built below relies on this id for its unchecked cast.
        4 -> fragment.widgetModel.filter as AnalyticsChatsFilter
        else -> SelectDialogFilterDelegate(
            fragment,
            "EDIT_WIDGET_DELEGATE_REQUEST_KEY",
            DialogChannelInputView(fragment, 4) as () -> AnalyticsChatsFilter,
            `Balloon$passTouchEventToAnchor$1`(9, fragment),
            fragment.selectDateRangeDelegate
        )
    }

    /**
     * Branches only on id 1: id 1 passes null to the channels setter, and every other id, 3
     * included, passes null to the users setter.
     */
    private fun clearSelection() {
        if (classId == 1) {
            fragment.selectDialogFilterDelegate.selectChannelsDelegate.setChannels.invoke(null)
        } else {
            fragment.selectDialogFilterDelegate.selectManagerDelegate.setUsers.invoke(null)
        }
    }

    /**
     * Both inputs are PICKER type and differ only in label: id 0 gets the channels label, any
     * other id, 2 included, gets the manager label.
     */
    fun createInputLayout(): TelraviaInputLayout = when (classId) {
        0 -> TelraviaInputLayout(
            fragment.requireContext(), null,
            OggPacket(
                TelraviaInputLayout.Type.PICKER,
                fragment.requireContext().getString(R.string.messages_channels), false, 0, 28
            ), 2
        )
        else -> TelraviaInputLayout(
            fragment.requireContext(), null,
            OggPacket(
                TelraviaInputLayout.Type.PICKER,
                fragment.requireContext().getString(R.string.manager), false, 0, 28
            ), 2
        )
    }
}
