package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage;
import com.telravia.mobile.model.mg.download.TransferStatus;

import java.util.List;

/**
 * A message with files, audio, video or several images; transferStatuses holds each item's
 * download or upload state as stored, in the order of the message's items (null when the
 * message has no items).
 */
public final class DialogFileItem extends MediaPayloadItem {

    public final List<TransferStatus> transferStatuses;

    public DialogFileItem(MediaPayloadMessage message, DialogMessageItem.MessageInfo info, List<TransferStatus> transferStatuses) {
        super(message, info);
        this.transferStatuses = transferStatuses;
    }

    @Override
    public List<TransferStatus> getTransferStatuses() {
        return this.transferStatuses;
    }
}
