/*
 * Declares an empty interface with no methods; CustomerAdapter holds one for long presses, and
 * CustomerRowLongClickListener casts it to CustomerListListener.
 */
package com.telravia.mobile.presentation.main.customers;

public interface CustomerAdapter$OnItemLongClickListener {}
