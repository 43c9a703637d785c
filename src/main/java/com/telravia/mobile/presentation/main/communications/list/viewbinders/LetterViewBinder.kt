package com.telravia.mobile.presentation.main.communications.list.viewbinders

import com.telravia.mobile.presentation.main.communications.list.items.CommItem

/** A letter row: its subject, the template's name when it has none, recipient and text. */
class LetterViewBinder(click: (CommItem.CommLetter) -> Unit) : CommItemViewBinder<CommItem.CommLetter>(click) {
    override fun id(item: CommItem.CommLetter) = item.letter.id
    override fun title(item: CommItem.CommLetter) = item.letter.theme ?: item.letter.template?.title
    override fun sentAt(item: CommItem.CommLetter) = item.letter.sentAt
    override fun recipient(item: CommItem.CommLetter) = item.letter.recipient
    override fun text(item: CommItem.CommLetter) = item.letter.preheader
}
