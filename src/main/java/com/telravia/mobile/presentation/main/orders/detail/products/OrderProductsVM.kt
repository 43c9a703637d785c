package com.telravia.mobile.presentation.main.orders.detail.products

import androidx.lifecycle.ViewModel

/**
 * The order's product list screen. Its state lives in the screen's Moxy presenter, which the
 * fragment gets from its presenter factory; this view model only scopes that screen.
 */
class OrderProductsVM : ViewModel()
