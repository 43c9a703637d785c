/*
 * Vertical LinearLayoutCompat that hosts the order loyalty expansion panel. It inflates its merge
 * layout straight into itself, exposes the binding and the panel, and keeps a view model passed
 * through setViewModel.
 */
package com.telravia.mobile.presentation.app.view.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.github.florent37.expansionpanel.ExpansionLayout
import com.telravia.mobile.databinding.MergeOrderLoyaltyBinding
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

class OrderLoyaltyLayout : LinearLayoutCompat {

	private lateinit var model: OrderVM

	/**
	 * Passing this as parent attaches the merged children directly to this layout; the initializer
	 * runs before the constructor body sets the orientation.
	 */
	val binding: MergeOrderLoyaltyBinding = MergeOrderLoyaltyBinding.inflate(LayoutInflater.from(context), this)

	val expansionLayout: ExpansionLayout = binding.expOrderLoyalty

	fun setViewModel(viewModel: OrderVM) {
		this.model = viewModel
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		orientation = VERTICAL
	}

	fun setupView(lifecycleOwner: LifecycleOwner) {
	}
}
