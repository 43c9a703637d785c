package com.telravia.mobile.presentation.main.customerscorporate

import android.content.Context
import androidx.annotation.StringRes
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.pick.sorting.models.SortingSelectableField
import kotlinx.parcelize.Parcelize

/** The regular fields the corporate customers list can be sorted by, as the sorting dialog lists them. */
@Parcelize
enum class CustomersCorporateSortingField(@StringRes private val titleRes: Int) : SortingSelectableField {
    CREATED_AT(R.string.customers_sorting_created_at),
    TOTAL_SUMM(R.string.customers_sorting_total_summ),
    ORDERS_COUNT(R.string.customers_sorting_orders_count);

    override val ordinalVal: Int get() = ordinal

    override fun getPresentation(context: Context): String = context.getString(titleRes)
}
