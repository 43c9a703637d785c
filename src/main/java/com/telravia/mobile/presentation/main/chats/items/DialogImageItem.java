/*
 * Builds the dialog row of an image message from the shared message info plus the image's url and
 * boxed width and height, all worked out once in the constructor and then read through getters.
 * The transfer statuses are kept as they were passed in.
 */
package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.file.FileItem;
import com.telravia.mobile.model.mg.chat.file.MessageImageItem;
import com.telravia.mobile.model.mg.chat.message.ImageMessage;
import com.telravia.mobile.model.mg.download.TransferStatus;

import java.util.List;

/**
 * A message with a single image. The image's url and size are read from its only item; the
 * layout falls back to its minimum size where they are missing.
 */
public final class DialogImageItem extends MediaPayloadItem {

    public final List<TransferStatus> transferStatuses;
    public final String imageUrl;
    public final Integer imageWidth;
    public final Integer imageHeight;

    public DialogImageItem(ImageMessage message, DialogMessageItem.MessageInfo info, List<TransferStatus> transferStatuses) {
        super(message, info);
        this.transferStatuses = transferStatuses;
        List<? extends FileItem> items = message.getItems();
        // Only the first item counts; a null or empty item list leaves item null.
        FileItem item = items != null && !items.isEmpty() ? items.get(0) : null;
        // An image item supplies the url and its width and height, boxed from the item's values.
        if (item instanceof MessageImageItem) {
            MessageImageItem image = (MessageImageItem) item;
            this.imageUrl = image.getUrl();
            this.imageWidth = Integer.valueOf(image.getWidth());
            this.imageHeight = Integer.valueOf(image.getHeight());
        } else {
            // Any other item type gives only its url, and with no item the url is null as well;
            // the sizes stay null either way.
            this.imageUrl = item != null ? item.getUrl() : null;
            this.imageWidth = null;
            this.imageHeight = null;
        }
    }

    @Override
    public List<TransferStatus> getTransferStatuses() {
        return this.transferStatuses;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Integer getImageWidth() {
        return this.imageWidth;
    }

    public Integer getImageHeight() {
        return this.imageHeight;
    }
}
