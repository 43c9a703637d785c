/*
 * Fills the shared communication row from an SMS. The title is its template's name, or a dash when
 * there is none, and the text is the SMS body.
 */
package com.telravia.mobile.presentation.main.communications.list.viewbinders

import com.telravia.mobile.presentation.main.communications.list.items.CommItem

/** An SMS row: its template's name, recipient and text. */
class SmsViewBinder(click: (CommItem.CommSms) -> Unit) : CommItemViewBinder<CommItem.CommSms>(click) {
    /**
     * Rows are matched for list diffing by SMS id.
     */
    override fun id(item: CommItem.CommSms) = item.sms.id
    override fun title(item: CommItem.CommSms) = item.sms.template?.title
    override fun sentAt(item: CommItem.CommSms) = item.sms.sentAt
    override fun recipient(item: CommItem.CommSms) = item.sms.recipient
    override fun text(item: CommItem.CommSms) = item.sms.body
}
