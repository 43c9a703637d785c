package com.telravia.mobile.presentation.main.customers.detail

import com.telravia.mobile.model.customer.CustomerCorporate

/**
 * The customer card's connections rows (the corporate customers the customer belongs to): holds
 * what a tap on a row does, [onItemClickListener] with the row's corporate customer (for the card,
 * [CustomerConnectionAction]); FileAdapterClickListener (id 2) calls it.
 */
class ConnectionViewBinder(val onItemClickListener: (CustomerCorporate.Set3) -> Unit)
