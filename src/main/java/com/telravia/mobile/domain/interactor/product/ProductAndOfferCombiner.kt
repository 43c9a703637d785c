/*
 * Pairs a product with the first offer of an offers connection; a null or empty node list, or a
 * first node that is not Offer.Set1, throws.
 */
package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.Product

object ProductAndOfferCombiner :
    (Product.Set1, Connection<*>) -> GetProductAndOfferUseCaseResult {
  override fun invoke(
      product: Product.Set1,
      offersConnection: Connection<*>,
  ): GetProductAndOfferUseCaseResult =
      GetProductAndOfferUseCaseResult(product, (offersConnection.node!!.first() as Offer.Set1))
}
