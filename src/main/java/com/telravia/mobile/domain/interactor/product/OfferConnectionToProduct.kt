/*
 * Maps an offer connection to a Single that loads the offer's product by id and pairs it with that
 * offer.
 */
package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.data.repository.ProductRepositoryImpl
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.offer.Offer

import io.reactivex.Single

class OfferConnectionToProduct(
    outer: GetProductAndOfferUseCase,
) : (Connection<*>) -> Single<GetProductAndOfferUseCaseResult> {
  private val provider: GetProductAndOfferUseCase = outer

  /**
   * Unwrapping runs eagerly, so a null or empty node list, a first node that is not Offer.Set1, or
   * a missing product throws from invoke instead of failing the Single.
   */
  override fun invoke(offerConnection: Connection<*>): Single<GetProductAndOfferUseCaseResult> =
      (offerConnection.node!!.first() as Offer.Set1).let { offer ->
        (provider.productRepository as ProductRepositoryImpl).product(offer.product!!.id).map {
            product ->
          GetProductAndOfferUseCaseResult(product, offer)
        }
      }
}
