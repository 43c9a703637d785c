/*
 * Empty abstract type; as a ShowRetryCommand constructor argument, it selects classId 23.
 */
package com.telravia.mobile.presentation.main.extras;

public abstract class ProductShowRetryMarker {
}
