/*
 * Maps each list owner to every constant of its sorting-field enum, so the dialog's choices come
 * straight from that enum's declaration order. The when is an expression with no else branch, so a
 * new owner will not compile until it gets a branch here.
 */
package com.telravia.mobile.presentation.main.pick.sorting.models

import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.main.customers.CustomersSortingField
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateSortingField
import com.telravia.mobile.presentation.main.orders.OrdersSortingField
import com.telravia.mobile.presentation.main.products.ProductsSortingField
import com.telravia.mobile.presentation.main.tasks.TasksSortingField

/** The regular fields the owner's list can be sorted by, in the order the dialog lists them. */
fun SortingFieldOwner.sortingSelectableFields(): List<SortingSelectableField> = when (this) {
    // values() builds a fresh array, so each call returns a new list that callers may keep.
    SortingFieldOwner.ORDER -> OrdersSortingField.values().toList()
    SortingFieldOwner.TASK -> TasksSortingField.values().toList()
    SortingFieldOwner.CUSTOMER -> CustomersSortingField.values().toList()
    SortingFieldOwner.CUSTOMER_CORPORATE -> CustomersCorporateSortingField.values().toList()
    SortingFieldOwner.PRODUCT -> ProductsSortingField.values().toList()
}
