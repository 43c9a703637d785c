/*
 * Holds the status list and the status group list from one load, as plain JVM fields.
 */
package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.StatusGroup

class `GetStatusDataUseCase$Result`(
        @JvmField val statuses: List<Status.Set1>,
        @JvmField val statusGroups: List<StatusGroup.Set1>
)
