/*
 * Gives each chat filter type its localized display label, reading string resources through the
 * application context stored in App.APPLICATION. The switch covers ALL, ACTIVE, CLOSED_DIALOG,
 * UNREAD, UNASSIGNED, CHAT_WITH_USERS and CHAT_WITH_CUSTOMERS, each with its own resource. Every
 * branch follows the same sequence: read the context, fetch the string, check it is non-null, then
 * return it. Because the context is looked up on every call, each label comes from that context's
 * resources at the time of the call.
 */
package com.telravia.mobile.presentation.app.model.chats;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import com.telravia.mobile.R;
import com.telravia.mobile.model.mg.filter.ChatsFilter;
import com.telravia.mobile.presentation.App;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChatTypeKt {
    /**
     * A null chatType is rejected by the parameter check before the switch, which would otherwise
     * fail with a plain NullPointerException when reading its ordinal.
     */
    public static final String toLocalizedString(ChatsFilter.ChatType chatType) {
        String string;
        Intrinsics.checkNotNullParameter(chatType, "<this>");
        switch (chatType) {
            case ALL:
                // If App.APPLICATION is read before it has been set, this branch throws
                // UninitializedPropertyAccessException naming APPLICATION rather than a
                // NullPointerException.
                Context context = App.APPLICATION;
                if (context != null) {
                    string = context.getString(R.string.messages_dialogs_type_all);
                    // Checking the result here means a resource lookup that yields null fails at
                    // once instead of passing null to the caller.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                // The call above always throws, so this throw is never reached; it only ends the
                // branch under Java's flow rules.
                throw null;
            case ACTIVE:
                Context context2 = App.APPLICATION;
                if (context2 != null) {
                    string = context2.getString(R.string.messages_dialogs_type_active);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            case CLOSED_DIALOG:
                Context context3 = App.APPLICATION;
                if (context3 != null) {
                    string = context3.getString(R.string.messages_dialogs_type_closed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            case UNREAD:
                Context context4 = App.APPLICATION;
                if (context4 != null) {
                    string = context4.getString(R.string.messages_dialogs_type_unread);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            case UNASSIGNED:
                Context context5 = App.APPLICATION;
                if (context5 != null) {
                    string = context5.getString(R.string.messages_dialogs_type_unassigned);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            // Unlike the switch table for ChatType, which numbers only CHAT_WITH_USERS and
            // CHAT_WITH_CUSTOMERS, this method gives every listed constant its own label.
            case CHAT_WITH_USERS:
                Context context6 = App.APPLICATION;
                if (context6 != null) {
                    string = context6.getString(R.string.messages_dialogs_type_users);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            case CHAT_WITH_CUSTOMERS:
                Context context7 = App.APPLICATION;
                if (context7 != null) {
                    string = context7.getString(R.string.messages_dialogs_type_customers);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            // Any ChatType constant not listed above throws NoWhenBranchMatchedException, so a new constant
            // needs its own case and string resource.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
