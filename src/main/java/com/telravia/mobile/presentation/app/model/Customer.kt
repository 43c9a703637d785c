/*
 * Turns customer name fields into display text: avatar initials and a full name. The ListItem,
 * Set1, Set2 and Set4 extensions pick their own fields and pass them to the top-level helpers. The
 * exception is bind, which builds the initials inline and then sets the vip and bad marks on the
 * avatar view.
 */
package com.telravia.mobile.presentation.app.model

import android.content.Context
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar

/** The avatar initials: the first letters of the last name and the first name, as [bind] builds them. */
fun lastNameFirstNameInitials(lastName: String?, firstName: String?): String = listOfNotNull(
    lastName?.trimIfBlankNull()?.firstOrNull()?.uppercaseChar(),
    firstName?.trimIfBlankNull()?.firstOrNull()?.uppercaseChar()
).joinToString("")

fun Customer.ListItem.lastNameFirstNameInitials(): String = lastNameFirstNameInitials(lastName, firstName)

fun Customer.Set2.lastNameFirstNameInitials(): String = lastNameFirstNameInitials(lastName, firstName)

/**
 * Example: lastName "ivanova" and firstName "anna" give initials "IA". With only a first name the
 * result is "A", and with neither it is an empty string; photoUrl is passed on unchanged.
 */
fun Customer.Set1.bind(view: CustomerAvatar) {
    view.setCustomerAvatar(
        photoUrl = photoUrl,
        initials = listOfNotNull(
            lastName?.trimIfBlankNull()?.firstOrNull()?.uppercaseChar(),
            firstName?.trimIfBlankNull()?.firstOrNull()?.uppercaseChar()
        ).joinToString("")
    )
    view.setMarks(vip = vip, bad = bad)
}

fun Customer.Set1.getFullName(context: Context): String =
    getFullName(
        context = context,
        lastName = lastName,
        firstName = firstName,
        patronymic = patronymic
    )

fun Customer.Set2.getFullName(context: Context): String =
    getFullName(
        context = context,
        lastName = lastName,
        firstName = firstName,
        patronymic = patronymic
    )

fun Customer.Set4.getFullName(context: Context): String =
    getFullName(
        context = context,
        lastName = lastName,
        firstName = firstName,
        patronymic = patronymic
    )

/**
 * Parts keep last, first, patronymic order and are not trimmed, and blank ones are dropped. If
 * none remain, the localized name_not_specified text is returned. For example, ("Petrov", " ",
 * null) gives "Petrov".
 */
fun getFullName(
    context: Context,
    lastName: String?,
    firstName: String?,
    patronymic: String?
): String {
    return listOfNotNull(lastName, firstName, patronymic)
        .filter { it.isNotBlank() }
        .joinToString(separator = " ")
        .takeIf { it.isNotBlank() }
        ?: context.getString(R.string.name_not_specified)
}

/** As [getFullName], with this context for the fallback text. */
@JvmName("getFullNameWithContext")
fun Context.getFullName(lastName: String?, firstName: String?, patronymic: String?): String =
    getFullName(this, lastName, firstName, patronymic)
