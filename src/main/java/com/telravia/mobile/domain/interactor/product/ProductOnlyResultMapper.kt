/*
 * Wraps a lone product into a product-and-offer result whose offer is null.
 */
package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.model.product.Product

object ProductOnlyResultMapper : (Product.Set1) -> GetProductAndOfferUseCaseResult {
  override fun invoke(product: Product.Set1): GetProductAndOfferUseCaseResult =
      GetProductAndOfferUseCaseResult(product, null)
}
