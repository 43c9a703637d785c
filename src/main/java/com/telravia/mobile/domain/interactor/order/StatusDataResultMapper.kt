/*
 * Turns raw status groups into a GetStatusDataUseCase$Result. It can be used as a Kotlin function
 * or as an RxJava Function, and apply simply delegates to invoke.
 */
package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.order.StatusGroup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class StatusDataResultMapper(val statusesFilter: ReferencesActiveFilter?) : Lambda<`GetStatusDataUseCase$Result`>(1),
    Function1<List<StatusGroup.Set1>, `GetStatusDataUseCase$Result`>,
    io.reactivex.functions.Function<List<StatusGroup.Set1>, `GetStatusDataUseCase$Result`> {

    override fun apply(rawStatusGroups: List<StatusGroup.Set1>): `GetStatusDataUseCase$Result` = invoke(rawStatusGroups)

    override fun invoke(rawStatusGroups: List<StatusGroup.Set1>): `GetStatusDataUseCase$Result` {
        // Statuses are flattened across groups, each converted together with its group, and a
        // group with null statuses adds nothing. Only a filter with active == true drops inactive
        // statuses, so a null filter or active false or null keeps them all.
        var rawStatuses = rawStatusGroups.flatMap { statusGroup ->
            statusGroup.statuses?.map { status ->
                status.toSet1(statusGroup)
            }.orEmpty()
        }.filter { status ->
            statusesFilter?.active != true || status.active
        }

        // Groups are sorted but not filtered, so a group stays even when all of its statuses were
        // dropped.
        return `GetStatusDataUseCase$Result`(rawStatuses, rawStatusGroups.sortedWith(StatusGroupOrdering))
    }
}
