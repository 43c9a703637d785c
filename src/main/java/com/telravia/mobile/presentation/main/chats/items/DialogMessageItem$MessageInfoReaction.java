/*
 * Value holder for one reaction on a message: the reaction string, whether the current user and
 * the customer gave it, and the list of its authors. equals, hashCode and toString cover all four
 * fields, so two holders with equal values behave the same as map keys or list entries.
 */
package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Info about reactions
 */
public final class DialogMessageItem$MessageInfoReaction {

    /**
     * Must be non-null whenever hashCode is used, because hashCode calls authors.hashCode()
     * directly; equals compares it through the null-safe areEqual instead.
     */
    public final List authors;
    public final boolean isCustomerReaction;
    public final boolean isMyReaction;
    public final String reaction;

    public DialogMessageItem$MessageInfoReaction(String reaction, ArrayList authors, boolean isMyReaction,
            boolean isCustomerReaction) {
        // A null reaction throws at construction, which lets hashCode call reaction.hashCode()
        // with no check.
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        this.reaction = reaction;
        this.isMyReaction = isMyReaction;
        this.isCustomerReaction = isCustomerReaction;
        this.authors = authors;
    }

    @Override
    public final int hashCode() {
        // Starts from reaction.hashCode() times 31, folds in isMyReaction and then
        // isCustomerReaction through hashStep with 31, and adds the authors hash at the end.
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
        return GeneratedCodeHelpers.appendAndClose(sb, this.authors, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogMessageItem$MessageInfoReaction)) {
            return false;
        }
        DialogMessageItem$MessageInfoReaction messageInfoReaction = (DialogMessageItem$MessageInfoReaction) obj;
        if (!Intrinsics.areEqual(this.reaction, messageInfoReaction.reaction) || this.isMyReaction != messageInfoReaction.isMyReaction || this.isCustomerReaction != messageInfoReaction.isCustomerReaction || !Intrinsics.areEqual(this.authors, messageInfoReaction.authors)) {
            return false;
        }
        return true;
    }
}
