package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import io.reactivex.Single

/**
 * The order statuses and status groups for the status picker: the groups matching
 * [statusGroupsFilter], and their statuses matching [statusesFilter].
 */
class GetStatusDataUseCase(private val referenceRepository: ReferenceRepository) {

    fun execute(
        statusesFilter: ReferencesActiveFilter?,
        statusGroupsFilter: ReferencesActiveFilter?,
    ): Single<`GetStatusDataUseCase$Result`> =
        referenceRepository.statusGroups(statusGroupsFilter).map(StatusDataResultMapper(statusesFilter))
}
