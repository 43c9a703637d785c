package com.telravia.mobile.presentation.main.products;

/**
 * Marker type that selects a constructor of {@link ProductsView$$State$ShowToastCommand}.
 */
public abstract class ShowToastCommandMarker0 {

}
