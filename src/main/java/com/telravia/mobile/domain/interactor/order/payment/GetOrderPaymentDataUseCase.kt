package com.telravia.mobile.domain.interactor.order.payment

import com.telravia.mobile.domain.repository.ReferenceRepository
import io.reactivex.Single

/**
 * What the payment screen offers to pick from: the account's payment statuses and payment types,
 * loaded together ([OrderPaymentDataCombiner] joins them).
 */
class GetOrderPaymentDataUseCase(private val referenceRepository: ReferenceRepository) {

    fun execute(): Single<GetOrderPaymentDataUseCaseResult> =
        Single.zip(
            referenceRepository.paymentStatuses(null),
            referenceRepository.paymentTypes(null),
        ) { statuses, types -> OrderPaymentDataCombiner(statuses, types) }
}
