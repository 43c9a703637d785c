/*
 * Derives the one- or two-letter avatar initials for a chat author by testing which author subtype
 * it is and reading that subtype's name fields. ChatUser and Customer.Set1 prefer first-plus-last
 * initials, then the first-name initial, then the first character of the full name. Customer.Set2
 * and Bot use only their name, and Channel delegates to ChannelUtils. Any other author, including
 * null, or one whose usable names are all blank, gets the dash fallback.
 */
package com.telravia.mobile.presentation.app.model.chats;

import com.telravia.core.okhttp3.ChannelUtils;
import com.telravia.mobile.model.mg.chat.Author;
import com.telravia.mobile.model.mg.chat.Bot;
import com.telravia.mobile.model.mg.chat.ChatUser;
import com.telravia.mobile.model.mg.chat.channel.Channel;
import com.telravia.mobile.model.mg.chat.customer.Customer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AuthorKt {
    /**
     * A null author matches no instanceof test and so returns the dash unchanged.
     */
    public static final String buildAvatarInitials(Author author) {
        // Fallback shown when no initials can be derived
        String initials = "—";
        if (author instanceof ChatUser) {
            ChatUser chatUser = (ChatUser) author;
            String firstName = chatUser.getFirstName();
            // Two letters need both first and last names non-null and non-blank; for example,
            // first "abc" and last "xyz" give "ax", with letter case kept as stored.
            if (firstName != null && !StringsKt.isBlank(firstName)) {
                String lastName = chatUser.getLastName();
                if (lastName != null && !StringsKt.isBlank(lastName)) {
                    StringBuilder sb = new StringBuilder();
                    String firstName2 = chatUser.getFirstName();
                    Intrinsics.checkNotNull(firstName2);
                    sb.append(firstName2.charAt(0));
                    String lastName2 = chatUser.getLastName();
                    Intrinsics.checkNotNull(lastName2);
                    sb.append(lastName2.charAt(0));
                    return sb.toString();
                }
            }
            // Reached when either name is missing or blank; the first-name initial wins, so first
            // "abc" with a blank last name gives "a".
            String firstName3 = chatUser.getFirstName();
            if (firstName3 == null || StringsKt.isBlank(firstName3)) {
                // The isBlank guard means an empty name never reaches charAt(0), so an empty or
                // all-whitespace full name leaves the dash.
                if (!StringsKt.isBlank(chatUser.getName())) {
                    initials = String.valueOf(chatUser.getName().charAt(0));
                }
            } else {
                String firstName4 = chatUser.getFirstName();
                Intrinsics.checkNotNull(firstName4);
                initials = String.valueOf(firstName4.charAt(0));
            }
        } else {
            // Customer.Set1 follows the same three-step order as ChatUser: both initials, then
            // first-name initial, then the full name's first character.
            if (author instanceof Customer.Set1) {
                Customer.Set1 set1 = (Customer.Set1) author;
                String firstName5 = set1.getFirstName();
                if (firstName5 != null && !StringsKt.isBlank(firstName5)) {
                    String lastName3 = set1.getLastName();
                    if (lastName3 != null && !StringsKt.isBlank(lastName3)) {
                        StringBuilder sb2 = new StringBuilder();
                        String firstName6 = set1.getFirstName();
                        Intrinsics.checkNotNull(firstName6);
                        sb2.append(firstName6.charAt(0));
                        String lastName4 = set1.getLastName();
                        Intrinsics.checkNotNull(lastName4);
                        sb2.append(lastName4.charAt(0));
                        return sb2.toString();
                    }
                }
                String firstName7 = set1.getFirstName();
                if (firstName7 == null || StringsKt.isBlank(firstName7)) {
                    if (!StringsKt.isBlank(set1.getName())) {
                        initials = String.valueOf(set1.getName().charAt(0));
                    }
                } else {
                    String firstName8 = set1.getFirstName();
                    Intrinsics.checkNotNull(firstName8);
                    initials = String.valueOf(firstName8.charAt(0));
                }
            } else if (author instanceof Customer.Set2) {
                // Customer.Set2 has only the full name, so it yields at most one letter.
                Customer.Set2 set2 = (Customer.Set2) author;
                String name4 = set2.getName();
                if (!StringsKt.isBlank(name4)) {
                    initials = String.valueOf(set2.getName().charAt(0));
                }
            } else if (author instanceof Channel) {
                // Channel initials come entirely from ChannelUtils.buildAvatarInitials.
                initials = ChannelUtils.buildAvatarInitials((Channel) author);
            } else if (author instanceof Bot) {
                Bot bot = (Bot) author;
                String name5 = bot.getName();
                // Math.min keeps the substring in range: an empty name gives "", which is blank,
                // so the dash stays, while "helper" gives "h".
                String substring = name5.substring(0, Math.min(1, name5.length()));
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                if (!StringsKt.isBlank(substring)) {
                    initials = substring;
                }
            }
        }
        return initials;
    }
}
