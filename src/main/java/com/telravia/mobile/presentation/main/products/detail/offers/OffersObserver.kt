package com.telravia.mobile.presentation.main.products.detail.offers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.lifecycle.Event

/**
 * Redraws every offer row once per event, so the rows show the order's new quantities.
 */
class OffersObserver(private val adapter: RecyclerView.Adapter<*>) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        if (!value.handled) {
            value.handled = true
            adapter.notifyDataSetChanged()
        }
    }
}
