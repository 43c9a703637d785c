package com.telravia.mobile.domain.interactor.action

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.other.IAction
import com.telravia.mobile.model.user.GrantedAction

/**
 * Whether an action is allowed on one corporate customer: the server lists the actions allowed on
 * each, named as the user-level actions are. In dev mode the actions toggled on in the dev screen
 * stand in for that list.
 */
class IsCustomerActionGrantedUseCase(val devModeRepository: DevModeRepository) {

    fun execute(customer: CustomerCorporate?, action: IAction): Boolean =
        if (devModeRepository.isDevModeEnabled()) {
            devModeRepository.getAllowedActionFlag(action)
        } else {
            customer?.actions?.any { it.toString() == action.toString() } == true
        }

    fun isEditAllowed(customer: CustomerCorporate?): Boolean = execute(customer, GrantedAction.CUSTOMER_EDIT)
}
