/*
 * Turns one chat Message plus its MessageInfo into the display-ready values a dialog list row
 * reads: author label, date and time text, linkified message text, a deletion notice, click and
 * contact flags, and an optional quote. Every value is computed once in the constructor, so the
 * item does not change after creation; subclasses call this constructor first and then derive
 * their own fields. Localized strings come from App.APPLICATION, which must be initialized before
 * any item is built. getCopyContent chooses the text to copy by message type, and the nested
 * MessageInfo and MessageInfoReaction carry per-row flags and reactions with value equality.
 */
package com.telravia.mobile.presentation.main.chats.items;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

import com.telravia.mobile.presentation.main.chats.span.MessageLinks;
import com.telravia.core.android.AndroidUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.model.mg.chat.Author;
import com.telravia.mobile.model.mg.chat.ChatUser;
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem;
import com.telravia.mobile.model.mg.chat.message.AudioMessage;
import com.telravia.mobile.model.mg.chat.message.CommandMessage;
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage;
import com.telravia.mobile.model.mg.chat.message.Message;
import com.telravia.mobile.model.mg.chat.message.OrderMessage;
import com.telravia.mobile.model.mg.chat.message.ProductMessage;
import com.telravia.mobile.model.mg.chat.message.SystemMessage;
import com.telravia.mobile.model.mg.chat.message.TextMessage;
import com.telravia.mobile.model.mg.chat.message.TextMessageQuote;
import com.telravia.mobile.presentation.App;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.model.chats.MessageKt;
import com.telravia.mobile.presentation.app.view.chats.MessageQuoteItem;
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan;

import java.time.LocalDateTime;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class DialogMessageItem implements ListItem {

    /**
     * Row flags and reactions; DialogOrderItem and DialogProductItem keep their own copy and
     * override getInfo to return it.
     */
    public final DialogMessageItem.MessageInfo info;
    public final Message content;
    public final String timeText;
    public final CharSequence messageText;
    /**
     * Null unless the message is deleted; then it holds a localized notice saying who deleted it
     * and when.
     */
    public final String deletedText;
    /**
     * True when the message text holds a mailto or tel link span.
     */
    public final boolean isMessageWithInfo;
    public final boolean isMessageClickable;
    public final String dateText;
    public final CharSequence authorText;
    public final boolean requiresAvatar;
    /**
     * Null unless the message is a TextMessage with a quoted message.
     */
    public final MessageQuoteItem quoteItem;

    public DialogMessageItem(Message message, DialogMessageItem.MessageInfo info) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
        this.content = message;
        MessageKt.isPrivate(message);
        // Only messages from other people get an avatar: system messages and the current user's
        // own messages both yield false, so an incoming text message yields true.
        this.requiresAvatar = (message instanceof SystemMessage) || MessageKt.isFromMe(message) ? false : true;
        Author messageAuthor = message.getMessageAuthor();
        String authorLabel;
        // The label falls back to an empty string both when there is no author and when the
        // author's name is null; the current user is shown with the localized "you" string instead
        // of a name.
        if (messageAuthor != null) {
            if ((messageAuthor instanceof ChatUser) && ((ChatUser) messageAuthor).isMe()) {
                Context context = App.APPLICATION;
                // App.APPLICATION is a late-initialized context. If it is still null,
                // throwUninitializedPropertyAccessException throws, so the throw after it is never
                // reached. The same guard repeats before each string lookup below.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }
                authorLabel = context.getString(R.string.messages_label_you);
                Intrinsics.checkNotNullExpressionValue(authorLabel, "getString(...)");
            } else {
                authorLabel = messageAuthor.getName();
            }
            if (authorLabel == null) {
                authorLabel = "";
            }
        } else {
            authorLabel = "";
        }
        this.authorText = AndroidUtils.processEmoji(authorLabel);
        this.dateText = DateTimeKt.getDateText(message.getDate());
        String time = DateTimeKt.toTime1String(message.getTime());
        // Only incoming edited messages get the edited prefix. For example, a time of 14:05
        // becomes the edited label, a bullet and 14:05, while the user's own edited messages show
        // just the time.
        if (!MessageKt.isFromMe(message) && MessageKt.isEdited(message)) {
            StringBuilder sb = new StringBuilder();
            Context context2 = App.APPLICATION;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            }
            String string = context2.getString(R.string.messages_edited);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            sb.append(string);
            sb.append(" • ");
            sb.append(time);
            time = sb.toString();
        }
        this.timeText = time;
        // Content is trimmed and null becomes an empty string, so messageText is never null. Links
        // are added to the SpannableString before emoji processing, and the flag scans below read
        // the spans back from messageText; if processEmoji returned a non-Spannable, both flags
        // would stay false.
        String content = MessageKt.content(message);
        if (content != null) {
            content = StringsKt.trim(content).toString();
        }
        if (content == null) {
            content = "";
        }
        SpannableString valueOf = SpannableString.valueOf(content);
        MessageLinks.addLinks(valueOf);
        this.messageText = AndroidUtils.processEmoji(valueOf);
        String deletedText;
        // Picks one of three templates by who deleted the message. The current user gets date and
        // time; another known author gets name, date and time; an unknown deleter gets date and
        // time. A missing deletion timestamp leaves both date and time as empty strings in the
        // formatted text.
        if (MessageKt.isDeleted(message)) {
            LocalDateTime deletedAt = message.getMessageDeletedAt();
            String deletedDate = deletedAt != null ? DateTimeKt.toDate1String(deletedAt) : "";
            LocalDateTime deletedAtForTime = message.getMessageDeletedAt();
            String deletedTime = deletedAtForTime != null ? DateTimeKt.toTime1String(deletedAtForTime) : "";
            Author deletedBy = message.getMessageDeletedBy();
            if ((deletedBy instanceof ChatUser) && ((ChatUser) deletedBy).isMe()) {
                Context context3 = App.APPLICATION;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }
                String template = context3.getString(R.string.messages_system_message_deleted_by_you);
                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                deletedText = GeneratedCodeHelpers.format(new Object[]{deletedDate, deletedTime}, 2, template,
                        "format(...)");
            } else if (deletedBy != null) {
                Context context3 = App.APPLICATION;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }
                String template = context3.getString(R.string.messages_system_message_deleted_by_user);
                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                deletedText = GeneratedCodeHelpers.format(
                        new Object[]{deletedBy.getName(), deletedDate, deletedTime}, 3, template, "format(...)");
            } else {
                Context context3 = App.APPLICATION;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }
                String template = context3.getString(R.string.messages_system_message_deleted);
                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                deletedText = GeneratedCodeHelpers.format(new Object[]{deletedDate, deletedTime}, 2, template,
                        "format(...)");
            }
        } else {
            deletedText = null;
        }
        this.deletedText = deletedText;
        CharSequence charSequence = this.messageText;
        Spannable spannable = charSequence instanceof Spannable ? (Spannable) charSequence : null;
        // A mailto: or tel: link marks the message as carrying contact info
        ExtendedClickableSpan infoSpan = null;
        // Stops at the first span whose Uri scheme is mailto or tel. The payload is cast to Uri,
        // so every ExtendedClickableSpan in the message text must carry a Uri payload, or this
        // cast throws.
        if (spannable != null) {
            ExtendedClickableSpan[] extendedClickableSpanArr = spannable.getSpans(0, spannable.length(), ExtendedClickableSpan.class);
            if (extendedClickableSpanArr != null) {
                int length = extendedClickableSpanArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    ExtendedClickableSpan extendedClickableSpan = extendedClickableSpanArr[i];
                    if (Intrinsics.areEqual(((Uri) extendedClickableSpan.payload).getScheme(), "mailto") || Intrinsics.areEqual(((Uri) extendedClickableSpan.payload).getScheme(), "tel")) {
                        infoSpan = extendedClickableSpan;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        this.isMessageWithInfo = infoSpan != null;
        CharSequence charSequence2 = this.messageText;
        Spannable spannable2 = charSequence2 instanceof Spannable ? (Spannable) charSequence2 : null;
        // The message counts as clickable only if it has at least one ClickableSpan. An empty
        // array sets isClickable to true, which is then negated to false. Any span leaves
        // isClickable false, which is negated to true.
        boolean isClickable = false;
        if (spannable2 != null) {
            ClickableSpan[] clickableSpanArr = spannable2.getSpans(0, spannable2.length(), ClickableSpan.class);
            if (clickableSpanArr != null) {
                if (clickableSpanArr.length == 0) {
                    isClickable = true;
                }
                isClickable = !isClickable;
            }
        }
        this.isMessageClickable = isClickable;
        // Only text messages can carry a quote; every other message type leaves quoteItem null.
        TextMessage textMessage = message instanceof TextMessage ? (TextMessage) message : null;
        Message quote = textMessage != null ? textMessage.getQuote() : null;
        this.quoteItem = quote != null ? new MessageQuoteItem(quote) : null;
    }

    /**
     * Returns the text to copy for this message, or null when there is none. Text, command and
     * quote messages give their raw content; product and order messages give the rendered
     * messageText; media messages give their note. A media message without a note yields a
     * transcription only when it is an audio message with exactly one item that has a file, so two
     * audio items and no note return null. System messages and all other types return null.
     */
    public final String getCopyContent() {
        Message content = getContent();
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof CommandMessage) {
            return ((CommandMessage) content).getContent();
        }
        if (content instanceof TextMessageQuote) {
            return ((TextMessageQuote) content).getContent();
        }
        boolean isProduct = content instanceof ProductMessage;
        CharSequence charSequence = this.messageText;
        if (isProduct) {
            // messageText is the trimmed, linkified and emoji-processed content, so product and
            // order copies get that rendered text rather than any raw field.
            return charSequence.toString();
        }
        if (content instanceof MediaPayloadMessage) {
            String note = ((MediaPayloadMessage) content).getNote();
            if (note != null) {
                return note;
            }
            AudioMessage audioMessage = content instanceof AudioMessage ? (AudioMessage) content : null;
            if (audioMessage != null) {
                List<MessageAudioItem> items = audioMessage.getItems();
                if (items != null && items.size() == 1) {
                    // A null file on the single item gives null; otherwise the file's
                    // transcription is returned.
                    return items.get(0).getFile() != null ? items.get(0).getFile().getTranscription() : null;
                }
            }
        } else {
            if (content instanceof OrderMessage) {
                return charSequence.toString();
            }
            boolean isSystem = content instanceof SystemMessage;
        }
        return null;
    }

    /**
     * Subclasses that keep their own info field override this to return it.
     */
    public DialogMessageItem.MessageInfo getInfo() {
        return this.info;
    }

    @Override
    public Message getContent() {
        return this.content;
    }

    public String getTimeText() {
        return this.timeText;
    }

    /**
     * Per-row layout flags for a message plus its reactions, with equals and hashCode over all
     * five fields so rows with the same values compare equal.
     */
    public static final class MessageInfo {
        public final boolean isExpandedDeleted;
        /**
         * May be null: hashCode counts a null list as 0, and equals compares it null-safely.
         */
        public final List<MessageInfoReaction> reactions;
        public final boolean isFirstUnread;
        public final boolean isHeaderItem;
        public final boolean isTailItem;

        public MessageInfo(boolean isHeaderItem, boolean isTailItem, boolean isFirstUnread,
                boolean isExpandedDeleted, List<MessageInfoReaction> reactions) {
            this.isHeaderItem = isHeaderItem;
            this.isTailItem = isTailItem;
            this.isFirstUnread = isFirstUnread;
            this.isExpandedDeleted = isExpandedDeleted;
            this.reactions = reactions;
        }

        @Override
        public final int hashCode() {
            // Starts from the header flag times 31, then folds in the tail, first-unread and
            // expanded-deleted flags in that order through hashStep with 31; the reactions hash is
            // added last.
            int hashCode = Boolean.hashCode(this.isHeaderItem) * 31;
            int m = GeneratedCodeHelpers.hashStep(this.isTailItem, hashCode, 31);
            int m2 = GeneratedCodeHelpers.hashStep(this.isFirstUnread, m, 31);
            int m3 = GeneratedCodeHelpers.hashStep(this.isExpandedDeleted, m2, 31);
            return m3 + (this.reactions == null ? 0 : this.reactions.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("MessageInfo(isHeaderItem=");
            sb.append(this.isHeaderItem);
            sb.append(", isTailItem=");
            sb.append(this.isTailItem);
            sb.append(", isFirstUnread=");
            sb.append(this.isFirstUnread);
            sb.append(", isExpandedDeleted=");
            sb.append(this.isExpandedDeleted);
            sb.append(", reactions=");
            // StringBuilder prints a null list as the text null.
            sb.append(this.reactions);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MessageInfo)) {
                return false;
            }
            MessageInfo messageInfo = (MessageInfo) obj;
            // The flags are compared before the reactions list, so list equality only runs when
            // all four flags match.
            if (this.isHeaderItem != messageInfo.isHeaderItem || this.isTailItem != messageInfo.isTailItem || this.isFirstUnread != messageInfo.isFirstUnread || this.isExpandedDeleted != messageInfo.isExpandedDeleted || !Intrinsics.areEqual(this.reactions, messageInfo.reactions)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Info about reactions
     */
    public static final class MessageInfoReaction {

        /**
         * Must be non-null whenever hashCode is used, since hashCode calls authors.hashCode()
         * directly; equals handles null through areEqual.
         */
        public final List authors;
        public final boolean isCustomerReaction;
        public final boolean isMyReaction;
        public final String reaction;

        public MessageInfoReaction(String reaction, List authors, boolean isMyReaction,
                boolean isCustomerReaction) {
            // A null reaction throws here, which lets hashCode call reaction.hashCode() without a
            // check.
            Intrinsics.checkNotNullParameter(reaction, "reaction");
            this.reaction = reaction;
            this.isMyReaction = isMyReaction;
            this.isCustomerReaction = isCustomerReaction;
            this.authors = authors;
        }

        @Override
        public final int hashCode() {
            // Combines reaction.hashCode() times 31 with isMyReaction and then isCustomerReaction
            // through hashStep, and adds the authors hash last.
            return this.authors.hashCode() + GeneratedCodeHelpers.hashStep(this.isCustomerReaction, GeneratedCodeHelpers.hashStep(this.isMyReaction, this.reaction.hashCode() * 31, 31), 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("MessageInfoReaction(reaction=");
            sb.append(this.reaction);
            sb.append(", isMyReaction=");
            sb.append(this.isMyReaction);
            sb.append(", isCustomerReaction=");
            sb.append(this.isCustomerReaction);
            sb.append(", authors=");
            sb.append(this.authors);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MessageInfoReaction)) {
                return false;
            }
            MessageInfoReaction messageInfoReaction = (MessageInfoReaction) obj;
            // Compares the reaction first, then both flags, then the authors, using the null-safe
            // areEqual for the reaction and the list.
            if (!Intrinsics.areEqual(this.reaction, messageInfoReaction.reaction) || this.isMyReaction != messageInfoReaction.isMyReaction || this.isCustomerReaction != messageInfoReaction.isCustomerReaction || !Intrinsics.areEqual(this.authors, messageInfoReaction.authors)) {
                return false;
            }
            return true;
        }
    }
}
