package com.telravia.mobile.domain.interactor.action

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.CustomerCorporateAction
import com.telravia.mobile.model.other.IAction

/**
 * Whether an action is allowed on one corporate customer: the server lists the actions allowed on
 * each, named as the user-level actions are. In dev mode the actions toggled on in the dev screen
 * stand in for that list.
 */
class IsCustomerActionGrantedUseCase(val devModeRepository: DevModeRepository) {

    fun execute(customer: CustomerCorporate.Set1?, action: IAction): Boolean =
        if (devModeRepository.isDevModeEnabled()) {
            devModeRepository.getAllowedActionFlag(action)
        } else {
            customer?.actions?.any { it.toString() == action.toString() } == true
        }

    fun isEditAllowed(customer: CustomerCorporate.Set1?): Boolean =
        execute(customer, CustomerCorporateAction.CUSTOMER_CORPORATE_EDIT)
}
