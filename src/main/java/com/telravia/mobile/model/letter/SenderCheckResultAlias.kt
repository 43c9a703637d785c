package com.telravia.mobile.model.letter

/** The sender check, under the letter package the e-mail editor names it from. */
typealias SenderCheckResult = com.telravia.mobile.model.sender.SenderCheckResult
