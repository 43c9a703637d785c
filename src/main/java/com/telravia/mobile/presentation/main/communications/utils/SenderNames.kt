package com.telravia.mobile.presentation.main.communications.utils

import com.telravia.mobile.model.letter.Letter
import com.telravia.mobile.model.mg.message.MGMessage
import com.telravia.mobile.model.sms.Sms
import com.telravia.mobile.model.user.User

// Who a communication is from, as its details screens show it: the sender the CRM recorded (a
// name, a number or an address), else the manager who sent it. Null when neither is known.

fun Sms.getSenderName(): String? = sender?.takeIf(String::isNotBlank) ?: manager?.displayName()

fun Letter.getSenderName(): String? = senderString?.takeIf(String::isNotBlank) ?: manager?.displayName()

fun MGMessage.getSenderName(): String? = sender?.takeIf(String::isNotBlank) ?: manager?.displayName()

/** "Last First Patronymic" of the manager, else the nick name. */
private fun User.Set1.displayName(): String? =
    listOfNotNull(lastName, firstName, patronymic).filter(String::isNotBlank).joinToString(" ")
        .ifEmpty { nickName }
