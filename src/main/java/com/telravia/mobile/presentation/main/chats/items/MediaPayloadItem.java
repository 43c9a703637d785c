/*
 * Base class for dialog rows whose message carries media with an optional note. After the base
 * constructor runs, the note is trimmed, linkified and emoji-processed into noteText. Subclasses
 * report their transfer statuses through getTransferStatuses.
 */
package com.telravia.mobile.presentation.main.chats.items;

import android.text.SpannableString;

import com.telravia.mobile.presentation.main.chats.span.MessageLinks;
import com.telravia.core.android.AndroidUtils;
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class MediaPayloadItem extends DialogMessageItem {

    public final CharSequence noteText;

    public MediaPayloadItem(MediaPayloadMessage payloadMessage, DialogMessageItem.MessageInfo info) {
        super(payloadMessage, info);
        Intrinsics.checkNotNullParameter(payloadMessage, "message");
        Intrinsics.checkNotNullParameter(info, "info");
        String note = payloadMessage.getNote();
        String trimmedNote;
        SpannableString valueOf;
        // A null note leaves noteText null, while a note that trims to empty still yields a
        // non-null empty text.
        if (note != null && (trimmedNote = StringsKt.trim(note).toString()) != null
                && (valueOf = SpannableString.valueOf(trimmedNote)) != null) {
            MessageLinks.addLinks(valueOf);
            this.noteText = AndroidUtils.processEmoji(valueOf);
        } else {
            this.noteText = null;
        }
    }

    public abstract List getTransferStatuses();
}
