package com.telravia.mobile.presentation.main.orders.detail

import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.databinding.FragmentOrderScrollablePartBinding
import com.telravia.mobile.presentation.main.news.EventObserver

/**
 * Marks the order's fields as required: the fixed ones and those the order's delivery service
 * asks for. The marks are set again whenever the order changes, so a field another delivery type
 * required loses its mark.
 */
class OrderRequireFieldsHelper(
    val fragment: OrderFragment,
    val binding: FragmentOrderScrollablePartBinding,
) {
    val model: OrderVM get() = fragment.model

    private val requiredFieldsObserver = EventObserver(15, this)

    fun setupObservers() {
        model.orderLiveData.observe(fragment.viewLifecycleOwner) { updateRequiredFields() }
    }

    fun updateRequiredFields() {
        requiredFieldsObserver.onChanged(Event(Unit))
    }
}
