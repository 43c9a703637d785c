package com.telravia.mobile.presentation.main.customerscorporate

/**
 * The corporate customer list's row click listener: it carries the list screen ([first]), which
 * either returns the row as a fragment result (select mode) or opens its card;
 * FileAdapterClickListener (id 8) reads the screen from here.
 */
class CustomersCorporateFragmentItemClickListener(@JvmField val first: CustomersCorporateFragment) : CustomerCorporateAdapter.OnItemClickListener
