/*
 * Wraps a quoted chat message and works out two display strings from it when it is built: the
 * author's name and a content text. The constructor picks the text by the message's runtime type.
 * Audio, file and image messages go through MessageKt.content. Order and product messages are
 * formatted from string resources through App.APPLICATION. Text, command and quote messages use
 * their own content.
 */
package com.telravia.mobile.presentation.app.view.chats;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.R;
import com.telravia.mobile.model.mg.chat.Author;
import com.telravia.mobile.model.mg.chat.message.AudioMessage;
import com.telravia.mobile.model.mg.chat.message.CommandMessage;
import com.telravia.mobile.model.mg.chat.message.FileMessage;
import com.telravia.mobile.model.mg.chat.message.ImageMessage;
import com.telravia.mobile.model.mg.chat.message.Message;
import com.telravia.mobile.model.mg.chat.message.OrderMessage;
import com.telravia.mobile.model.mg.chat.message.ProductMessage;
import com.telravia.mobile.model.mg.chat.message.TextMessage;
import com.telravia.mobile.model.mg.chat.message.TextMessageQuote;
import com.telravia.mobile.presentation.App;
import com.telravia.mobile.presentation.app.model.chats.MessageKt;

import kotlin.jvm.internal.Intrinsics;

public final class MessageQuoteItem implements Parcelable {

    /** Reads back the quote writeToParcel wrote; the texts are derived from it again. */
    public static final Parcelable.Creator<MessageQuoteItem> CREATOR = new Parcelable.Creator<MessageQuoteItem>() {
        @Override
        public MessageQuoteItem createFromParcel(Parcel parcel) {
            return new MessageQuoteItem((Message) parcel.readParcelable(MessageQuoteItem.class.getClassLoader()));
        }

        @Override
        public MessageQuoteItem[] newArray(int size) {
            return new MessageQuoteItem[size];
        }
    };

    /**
     * The author's name, or an empty string when the author or its name is null, so it is never
     * null.
     */
    public final String authorText;
    public final Message quote;
    /**
     * The text chosen by message type, or an empty string when no branch matches or the chosen
     * text is null.
     */
    public final String quoteText;

    public MessageQuoteItem(Message message) {
        String name;
        // A null message throws here, before any field is set.
        Intrinsics.checkNotNullParameter(message, "quote");
        this.quote = message;
        Author author = message.getMessageAuthor();
        String content = "";
        if (author == null || (name = author.getName()) == null) {
            name = "";
        }
        this.authorText = name;
        // The checks run in this order and stop at the first match; a type that matches none
        // leaves content as the empty string.
        if (message instanceof AudioMessage) {
            content = MessageKt.content((AudioMessage) message);
        } else if (message instanceof CommandMessage) {
            content = ((CommandMessage) message).getContent();
        } else if (message instanceof FileMessage) {
            content = MessageKt.content((FileMessage) message);
        } else if (message instanceof ImageMessage) {
            content = MessageKt.content((ImageMessage) message);
        } else if (message instanceof OrderMessage) {
            // A null order number is replaced by an empty string before it is formatted into the
            // resource text.
            Object[] orderArgs = new Object[1];
            String number = ((OrderMessage) message).getNumber();
            if (number == null) {
                number = "";
            }
            orderArgs[0] = number;
            // Formatting needs the application; if App.APPLICATION is not set yet, this throws
            // instead of returning text.
            Application application = App.APPLICATION;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            }
            content = GeneratedCodeHelpers.format(orderArgs, 1, application, R.string.messages_order_number, "getString(...)");
        } else if (message instanceof ProductMessage) {
            // The product name is passed as is, even when null, unlike the order number.
            Object[] productArgs = {((ProductMessage) message).getName()};
            Application productApplication = App.APPLICATION;
            if (productApplication != null) {
                content = GeneratedCodeHelpers.format(productArgs, 1, productApplication, R.string.messages_product, "getString(...)");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            }
        } else if (message instanceof TextMessage) {
            content = ((TextMessage) message).getContent();
        } else if (message instanceof TextMessageQuote) {
            content = ((TextMessageQuote) message).getContent();
        }
        this.quoteText = content != null ? content : "";
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Only the message is written, with the caller's flags, so the message must be Parcelable and
     * readable with this class's loader.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.quote, i);
    }
}
