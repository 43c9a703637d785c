package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.domain.interactor.company.OfferZipFunction
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Loads a product and, when an offer id is given, that offer, for the product screen. Only the
 * first page of offers is asked for, filtered to the single offer id.
 */
class GetProductAndOfferUseCase(
    @JvmField val productRepository: ProductRepository,
) {

    /**
     * With only an offer id, the offer is loaded and its product resolved from it; with both ids
     * the two are fetched and paired; with only a product id the product comes alone (offer null).
     * With neither, the Single fails with IllegalStateException.
     */
    fun execute(productId: String?, offerId: String?): Single<GetProductAndOfferUseCaseResult> =
        if (productId == null && offerId != null) {
            offers(offerId).flatMap(OfferConnectionToProduct(this))
        } else if (productId != null && offerId != null) {
            Single.zip(productRepository.product(productId), offers(offerId), OfferZipFunction(ProductAndOfferCombiner, 0))
        } else if (productId != null) {
            productRepository.product(productId).map(ProductOnlyResultMapper)
        } else {
            Single.error(IllegalStateException("Both productId nad offerId cannot be null!"))
        }

    private fun offers(offerId: String) =
        Single.defer { productRepository.offers(OfferFilter(listOf(offerId)), 1) }
            .subscribeOn(Schedulers.io())
}
