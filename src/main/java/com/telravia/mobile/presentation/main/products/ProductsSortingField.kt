package com.telravia.mobile.presentation.main.products

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.pick.sorting.models.SortingSelectableField
import kotlinx.parcelize.Parcelize

/** The regular fields the product list can be sorted by: the CRM sorts products by name only (ProductOrderByFields). */
@Parcelize
enum class ProductsSortingField : SortingSelectableField {
    NAME;

    override val ordinalVal: Int get() = ordinal

    override fun getPresentation(context: Context): String = context.getString(R.string.name)
}
