package com.telravia.mobile.presentation.main.orders

import android.content.Context
import androidx.annotation.StringRes
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.pick.sorting.models.SortingSelectableField
import kotlinx.parcelize.Parcelize

/** The regular fields the orders list can be sorted by, as the sorting dialog lists them. */
@Parcelize
enum class OrdersSortingField(@StringRes private val titleRes: Int) : SortingSelectableField {
    CREATED_AT(R.string.orders_sorting_created_at),
    NUMBER(R.string.orders_sorting_number),
    TOTAL_SUMM(R.string.orders_sorting_total_summ);

    override val ordinalVal: Int get() = ordinal

    override fun getPresentation(context: Context): String = context.getString(titleRes)
}
