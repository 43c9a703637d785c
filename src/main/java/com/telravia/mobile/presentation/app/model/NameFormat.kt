package com.telravia.mobile.presentation.app.model

import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.user.User

/**
 * A customer's name as lists show it: a person's last, first and middle name (the parts it has),
 * a corporate customer's nickname; null when there is none.
 */
val AbstractCustomer.Name.nameString: String?
    get() = when (this) {
        is Customer.Set4 -> listOfNotNull(lastName, firstName, patronymic)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifEmpty { null }
        is CustomerCorporate.Set4 -> nickName
        else -> null
    }

/** The user's last and first name; the nickname when the user has neither. */
fun User.Set1.lastNameFirstName(): String = listOfNotNull(lastName, firstName)
    .filter { it.isNotBlank() }
    .joinToString(" ")
    .ifEmpty { nickName.orEmpty() }
