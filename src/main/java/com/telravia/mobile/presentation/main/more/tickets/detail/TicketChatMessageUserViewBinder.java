/*
 * Renders one user-side message of a ticket chat as a RecyclerView row through the
 * ViewBindingViewBinder contract. createBinding inflates and checks the row and prepares its
 * nested list once. bind fills in the sender label, the time, the markdown text and the attached
 * documents. The comparison methods guide list diffing by message id and message equality.
 * Attached documents appear in a nested RecyclerView whose adapter gets the document click
 * callback given at construction, and the Factory interface builds instances with that callback.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.SimpleAdapter;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.features.tickets.presentation.databinding.ItemTicketChatMessageUserBinding;
import com.telravia.mobile.model.other.RemoteFile;
import com.telravia.mobile.model.ticket.Message;
import com.telravia.mobile.model.ticket.Sender;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.markup.MarkdownSetter;
import com.telravia.mobile.presentation.app.markup.MarkwonMarkdownSetter;
import com.telravia.mobile.presentation.main.more.MoreOptionViewBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketChatMessageUserViewBinder extends ViewBindingViewBinder {
    /**
     * Must be a MarkwonMarkdownSetter at runtime, because bind casts it before setting the message
     * text.
     */
    public final MarkdownSetter markdownSetter;
    /**
     * Callback for a tapped attached document; it is handed to each nested adapter that bind
     * creates.
     */
    public final Function1 onDocumentClick;

    public TicketChatMessageUserViewBinder(MarkdownSetter markdownSetter, Function1<? super RemoteFile, Unit> onDocumentClick) {
        // Only markdownSetter fails fast on null; onDocumentClick is stored without a check.
        Intrinsics.checkNotNullParameter(markdownSetter, "markdownSetter");
        this.markdownSetter = markdownSetter;
        this.onDocumentClick = onDocumentClick;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        ChatItem.UiMessage.User oldItem = (ChatItem.UiMessage.User) oldObject;
        ChatItem.UiMessage.User newItem = (ChatItem.UiMessage.User) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only the message is compared, so a change in item.text or item.sender with an equal
        // message does not rebind the row.
        return Intrinsics.areEqual(oldItem.message, newItem.message);
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        ChatItem.UiMessage.User oldItem = (ChatItem.UiMessage.User) oldObject;
        ChatItem.UiMessage.User newItem = (ChatItem.UiMessage.User) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows match by message id, and two null ids also count as equal under areEqual.
        return Intrinsics.areEqual(oldItem.message.getId(), newItem.message.getId());
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object itemObject) {
        ItemTicketChatMessageUserBinding binding = (ItemTicketChatMessageUserBinding) viewBinding;
        ChatItem.UiMessage.User item = (ChatItem.UiMessage.User) itemObject;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Context context = binding.rootView.getContext();
        Sender.User user = item.sender;
        // The current user's own messages get the ticket_label_chat_message_end_sender_you string
        // instead of their nickname.
        String string = user.isMe() ? context.getString(R.string.ticket_label_chat_message_end_sender_you) : user.getNickname();
        binding.tvTicketChatMessageUserNickname.setText(string);
        Message message = item.message;
        String time1String = DateTimeKt.toTime1String(message.getCreatedAt());
        binding.tvTicketChatMessageUserTime.setText(time1String);
        TextView textView = binding.tvTicketChatMessageUserText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTicketChatMessageUserText");
        ((MarkwonMarkdownSetter) this.markdownSetter).setMarkup(textView, item.text);
        RecyclerView recyclerView = binding.rvTicketAttachedFiles;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvTicketAttachedFiles");
        // Visibility is set on every bind, so a recycled row that showed documents hides the list
        // when the new message has none.
        recyclerView.setVisibility(!message.getDocuments().isEmpty() ? View.VISIBLE : View.GONE);
        if (!message.getDocuments().isEmpty()) {
            // A fresh adapter is built on each bind that has documents, so the nested list shows
            // only this message's documents; 9 and the callback are passed to MoreOptionViewBinder
            // as they stand.
            SimpleAdapter simpleAdapter = new SimpleAdapter(new MoreOptionViewBinder(9, this.onDocumentClick));
            recyclerView.setAdapter(simpleAdapter);
            // The documents are copied into a new ArrayList, which gives the adapter its own list
            // apart from the message's.
            simpleAdapter.submitList(new java.util.ArrayList<Object>(message.getDocuments()));
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_ticket_chat_message_user, viewGroup, false);
        // missingId tracks the view about to be checked, so the exception names the first one that
        // is absent.
        int missingId = R.id.glTicketChatMessageTime;
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.glTicketChatMessageTime)) != null) {
            missingId = R.id.gl_ticket_chat_message_user;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.gl_ticket_chat_message_user)) != null) {
                missingId = R.id.rvTicketAttachedFiles;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvTicketAttachedFiles);
                if (recyclerView != null) {
                    missingId = R.id.tv_ticket_chat_message_user_nickname;
                    TextView nicknameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ticket_chat_message_user_nickname);
                    if (nicknameView != null) {
                        missingId = R.id.tv_ticket_chat_message_user_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ticket_chat_message_user_text);
                        if (textView != null) {
                            missingId = R.id.tv_ticket_chat_message_user_time;
                            TextView timeView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ticket_chat_message_user_time);
                            if (timeView != null) {
                                // Both guidelines are only checked for presence; the binding holds
                                // the root, the nested list and the three text views.
                                ItemTicketChatMessageUserBinding binding = new ItemTicketChatMessageUserBinding((ConstraintLayout) inflate, recyclerView, nicknameView, textView, timeView);
                                // The animator and divider are set once per created row rather
                                // than in bind, so rebinding a recycled row does not stack another
                                // divider decoration.
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                // The divider is built from the context of the parent's root view.
                                Context context = viewGroup.getRootView().getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                recyclerView.addItemDecoration(UiUtils.createDividerItemDecoration(context));
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a lookup returned null; the message names the resource of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /** Builds the binder with the listener the ticket screen gives it (the DI root implements it). */
    public interface Factory {
        TicketChatMessageUserViewBinder invoke(Function1<? super RemoteFile, Unit> onDocumentClick);
    }
}
