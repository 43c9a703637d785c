package com.telravia.mobile.presentation.main.customers

/**
 * The customer list's row click listener: it carries the list screen ([first]), which either hands
 * the row back as the picked customer (select mode) or opens its card; FileAdapterClickListener
 * (id 1) reads the screen from here.
 */
class CustomersFragmentItemClickListener(@JvmField val first: CustomersFragment) : `CustomerAdapter$OnItemClickListener`
