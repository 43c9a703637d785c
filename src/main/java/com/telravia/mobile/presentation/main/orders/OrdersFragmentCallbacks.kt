/*
 * Acts as one no-argument lambda for OrdersFragment, and classId fixes its job when it is built.
 * It can supply creation extras, forward filter or create-order clicks to the fragment's model,
 * build an OrderViewBinder, or fetch the activity-scoped TemplateChipsVM.
 */
package com.telravia.mobile.presentation.main.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.presentation.main.chats.viewbinders.OrderViewBinder
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM

class OrdersFragmentCallbacks(private val fragment: OrdersFragment, private val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        val fragment1 = this.fragment
        return when (classId) {
            0 -> {
                // Falls back to CreationExtras.Empty when the fragment does not act as a
                // default-factory holder.
                val fragment: Fragment? = if (fragment1 is HasDefaultViewModelProviderFactory) fragment1 else null
                fragment?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            1 -> {
                fragment1.model.onFilterClicked()
                Unit
            }

            2 -> {
                fragment1.model.onCreateOrderClicked()
                Unit
            }

            // The binder shares the fragment's model and routes item clicks through
            // OrdersFragmentOrderClick.
            3 -> OrderViewBinder(fragment1.model, OrdersFragmentOrderClick(this.fragment))
            else -> {
                // Every classId above 3 lands here, and requireActivity throws if the fragment is
                // not attached.
                val viewModelStore = fragment1.requireActivity().viewModelStore
                val type = SavedFilterType.ORDERS
                // The template chips model is scoped to the activity and keyed by the filter type
                ViewModelProvider(
                    viewModelStore,
                    TemplateChipsVM.Companion.provideFactory(fragment1.factoryTemplateChips, type),
                    fragment1.defaultViewModelCreationExtras
                ).get(type.toString(), TemplateChipsVM::class.java)
            }

        }
    }
}
