/*
 * Declares an empty interface with no methods; CustomerAdapter uses it only as the type of its
 * click-listener field.
 */
package com.telravia.mobile.presentation.main.customers;

public interface CustomerAdapter$OnItemClickListener {}
