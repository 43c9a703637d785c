package com.telravia.mobile.domain.interactor.action

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderAction
import com.telravia.mobile.model.other.IAction

/**
 * Whether an action is allowed on one entity: the server lists the actions allowed on each
 * entity. In dev mode the actions toggled on in the dev screen stand in for that list.
 */
class IsEntityActionGrantedUseCase(val devModeRepository: DevModeRepository) {

    fun execute(action: IAction, allowedActions: List<IAction>?): Boolean =
        if (devModeRepository.isDevModeEnabled()) {
            devModeRepository.getAllowedActionFlag(action)
        } else {
            allowedActions?.contains(action) == true
        }

    fun execute(order: Order.Set2, action: OrderAction): Boolean = execute(action, order.actions)
}
