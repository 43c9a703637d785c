/*
 * Renders one support-side message of a ticket chat as a RecyclerView row through the
 * ViewBindingViewBinder contract. createBinding inflates the row layout and checks its child
 * views. bind fills in the sender, the time, the markdown text and the rating mark icon. The two
 * comparison methods decide how a list diff matches rows and when it refreshes them. The markdown
 * setter and the mark click callback are given once at construction and shared by every row this
 * binder binds, and the Factory interface builds instances with that callback.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemTicketChatMessageSupportBinding;
import com.telravia.mobile.model.ticket.Mark;
import com.telravia.mobile.model.ticket.Message;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.markup.MarkdownSetter;
import com.telravia.mobile.presentation.app.markup.MarkwonMarkdownSetter;
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketChatMessageSupportViewBinder extends ViewBindingViewBinder {
    /**
     * Must be a MarkwonMarkdownSetter at runtime, because bind casts it to that type before
     * setting the text; any other implementation makes bind throw ClassCastException.
     */
    public final MarkdownSetter markdownSetter;
    /**
     * Callback typed to receive the support item; bind passes this binder and the current item to
     * the mark icon's click listener.
     */
    public final Function1 onMarkClickListener;

    public TicketChatMessageSupportViewBinder(MarkdownSetter markdownSetter, Function1<? super ChatItem.UiMessage.Support, Unit> onMarkClickListener) {
        // Only markdownSetter is checked here and fails fast on null; onMarkClickListener is
        // stored without a check.
        Intrinsics.checkNotNullParameter(markdownSetter, "markdownSetter");
        this.markdownSetter = markdownSetter;
        this.onMarkClickListener = onMarkClickListener;
    }

    /**
     * Only the message and isMarkVisible are compared. Item fields such as text or sender are not
     * part of this equality.
     */
    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        ChatItem.UiMessage.Support oldItem = (ChatItem.UiMessage.Support) oldObject;
        ChatItem.UiMessage.Support newItem = (ChatItem.UiMessage.Support) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A change in isMarkVisible alone, with an equal message, still counts as new content, so
        // the row is rebound and the icon is shown or hidden.
        return Intrinsics.areEqual(oldItem.message, newItem.message) && oldItem.isMarkVisible == newItem.isMarkVisible;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        ChatItem.UiMessage.Support oldItem = (ChatItem.UiMessage.Support) oldObject;
        ChatItem.UiMessage.Support newItem = (ChatItem.UiMessage.Support) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two items are the same row when their message ids are equal, even if the text or mark
        // changed; areContentsTheSame then decides whether the row is rebound. areEqual also
        // treats two null ids as equal.
        return Intrinsics.areEqual(oldItem.message.getId(), newItem.message.getId());
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object itemObject) {
        ItemTicketChatMessageSupportBinding binding = (ItemTicketChatMessageSupportBinding) viewBinding;
        ChatItem.UiMessage.Support item = (ChatItem.UiMessage.Support) itemObject;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The row's context serves both for string resources and for resolving the mark tint
        // colors further down.
        Context context = binding.rootView.getContext();
        // The sender's nickname is inserted as the format argument of the
        // ticket_chat_message_start_sender string.
        String string = context.getString(R.string.ticket_chat_message_start_sender, item.sender.getNickname());
        binding.tvTicketChatMessageSupportNickname.setText(string);
        Message message = item.message;
        String time1String = DateTimeKt.toTime1String(message.getCreatedAt());
        binding.tvTicketChatMessageSupportTime.setText(time1String);
        TextView textView = binding.tvTicketChatMessageSupportText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTicketChatMessageSupportText");
        ((MarkwonMarkdownSetter) this.markdownSetter).setMarkup(textView, item.text);
        boolean isMarkVisible = item.isMarkVisible;
        ImageView imageView = binding.ivTicketLastMessageSupportMark;
        // When the mark is hidden, bind stops here, so the icon, tint and click listener are set
        // only for rows that show the mark.
        if (!isMarkVisible) {
            Intrinsics.checkNotNullExpressionValue(imageView, "ivTicketLastMessageSupportMark");
            imageView.setVisibility(View.GONE);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(imageView, "ivTicketLastMessageSupportMark");
        imageView.setVisibility(View.VISIBLE);
        // The listener is built with this binder and the current item and set anew on every bind,
        // so a recycled row reacts for the item it now shows.
        imageView.setOnClickListener(new FileAdapterClickListener(28, this, item));
        // A missing mark is shown like a neutral one
        Mark mark = message.getMark();
        int iconRes;
        // The WhenMappings table turns the enum ordinal into a case number, and a null mark skips
        // the table and becomes -1. For example, a mark mapped to 1 gets the thumbs-up icon here
        // and the positive color below.
        switch (mark == null ? -1 : TicketChatMessageSupportViewBinder$WhenMappings.$EnumSwitchMapping$0[mark.ordinal()]) {
            case -1:
                iconRes = R.drawable.ic_bundle_thumbs_up_down;
                break;
            case 1:
                iconRes = R.drawable.ic_bundle_thumbs_up;
                break;
            case 2:
                iconRes = R.drawable.ic_bundle_thumbs_down;
                break;
            case 3:
                iconRes = R.drawable.ic_bundle_thumbs_up_down;
                break;
            // Reached only if the table yields a value other than 1 to 3; it throws instead of
            // leaving iconRes unset.
            default:
                throw new NoWhenBranchMatchedException();
        }
        imageView.setImageResource(iconRes);
        // The mark is read again and goes through the same table, so each icon keeps its matching
        // tint: 1 is positive, 2 is negative, and 3 or null use the colorOnSurfaceClear theme
        // attribute.
        Mark tintMark = message.getMark();
        int tintColor;
        switch (tintMark == null ? -1 : TicketChatMessageSupportViewBinder$WhenMappings.$EnumSwitchMapping$0[tintMark.ordinal()]) {
            case -1:
                tintColor = UiUtils.resolveColor(context, R.attr.colorOnSurfaceClear, -3355444);
                break;
            case 1:
                tintColor = UiUtils.colorPositive(context);
                break;
            case 2:
                tintColor = UiUtils.colorNegative(context);
                break;
            case 3:
                tintColor = UiUtils.resolveColor(context, R.attr.colorOnSurfaceClear, -3355444);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A single-color state list gives the icon the same tint in every view state.
        imageView.setImageTintList(ColorStateList.valueOf(tintColor));
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_ticket_chat_message_support, viewGroup, false);
        // missingId is updated before each lookup, so when a view is absent the exception names
        // the first missing id in the chain.
        int missingId = R.id.cl_ticket_chat_message_support;
        // The constraint layout and both guidelines are only checked for presence; the binding
        // keeps the root, the image and the three text views.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_ticket_chat_message_support)) != null) {
            missingId = R.id.gl_ticket_chat_message_support;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.gl_ticket_chat_message_support)) != null) {
                missingId = R.id.glTicketChatMessageTime;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.glTicketChatMessageTime)) != null) {
                    missingId = R.id.iv_ticket_last_message_support_mark;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_ticket_last_message_support_mark);
                    if (imageView != null) {
                        missingId = R.id.tv_ticket_chat_message_support_nickname;
                        TextView nicknameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ticket_chat_message_support_nickname);
                        if (nicknameView != null) {
                            missingId = R.id.tv_ticket_chat_message_support_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ticket_chat_message_support_text);
                            if (textView != null) {
                                missingId = R.id.tv_ticket_chat_message_support_time;
                                TextView timeView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ticket_chat_message_support_time);
                                if (timeView != null) {
                                    // The inflated root itself is cast to ConstraintLayout, so the
                                    // layout's root must be of that type.
                                    return new ItemTicketChatMessageSupportBinding((ConstraintLayout) inflate, imageView, nicknameView, textView, timeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the message gives the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /** Builds the binder with the listener the ticket screen gives it (the DI root implements it). */
    public interface Factory {
        TicketChatMessageSupportViewBinder invoke(Function1<? super ChatItem.UiMessage.Support, Unit> onMarkClickListener);
    }
}
