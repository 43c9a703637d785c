package com.telravia.mobile.presentation.main.pick.sorting

import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.presentation.main.pick.sorting.models.SettingsSortingFieldNFlag

/** The sorting dialog's list of fields: a [SimpleAdapter] that only ever holds [SettingsSortingFieldNFlag] rows. */
class SelectableFieldsAdapter(viewBinder: SelectableFieldAdapterDelegate) : SimpleAdapter(viewBinder) {

    @Suppress("UNCHECKED_CAST")
    override fun getCurrentList(): List<SettingsSortingFieldNFlag> =
        super.getCurrentList() as List<SettingsSortingFieldNFlag>
}
