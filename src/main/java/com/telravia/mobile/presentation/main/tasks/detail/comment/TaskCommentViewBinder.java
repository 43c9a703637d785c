/*
 * Binds one task comment into a card row showing an avatar, an author and time line, the comment
 * text, an action icon and an edited marker. It also supplies the diff callbacks a list adapter
 * uses to match and compare rows. createBinding inflates the card and checks that each required
 * child exists, then bind fills those views from a TaskComment. Comments whose user has isMe true
 * get the "you" label, a green author span and a visible action icon. Clicking that icon passes
 * the comment and the clicked view to onItemClicked.
 */
package com.telravia.mobile.presentation.main.tasks.detail.comment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.model.AbstractUserKt;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.features.tasks.presentation.databinding.ItemTaskCommentBinding;
import com.telravia.mobile.model.task.TaskComment;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.view.image.AvatarImageView;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class TaskCommentViewBinder extends ViewBindingViewBinder {
    /**
     * Called with the bound TaskComment and the clicked action icon view.
     */
    public final Function2 onItemClicked;

    public TaskCommentViewBinder(Function2 function2) {
        this.onItemClicked = function2;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        TaskComment taskComment = (TaskComment) oldItem;
        TaskComment taskComment2 = (TaskComment) newItem;
        Intrinsics.checkNotNullParameter(taskComment, "oldItem");
        Intrinsics.checkNotNullParameter(taskComment2, "newItem");
        // Compares the whole TaskComment with equals, so any changed field counts as changed
        // content and the row is rebound.
        return Intrinsics.areEqual(taskComment, taskComment2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        TaskComment taskComment = (TaskComment) oldItem;
        TaskComment taskComment2 = (TaskComment) newItem;
        Intrinsics.checkNotNullParameter(taskComment, "oldItem");
        Intrinsics.checkNotNullParameter(taskComment2, "newItem");
        // Rows are matched by id alone. An edited comment keeps its row, and the content check
        // then finds the difference.
        return Intrinsics.areEqual(taskComment.getId(), taskComment2.getId());
    }

    @Override
    public final void bind(ViewBinding binding, Object item) {
        ItemTaskCommentBinding itemTaskCommentBinding = (ItemTaskCommentBinding) binding;
        TaskComment taskComment = (TaskComment) item;
        Intrinsics.checkNotNullParameter(itemTaskCommentBinding, "binding");
        AvatarImageView avatarImageView = itemTaskCommentBinding.avatar;
        String photoUrl = taskComment.getUser().getPhotoUrl();
        // The avatar view receives both the photo URL and initials built from the nickname.
        String formatAsInitials = AbstractUserKt.formatAsInitials(taskComment.getUser().getNickName());
        avatarImageView.setAvatar(photoUrl, formatAsInitials);
        Context context = itemTaskCommentBinding.rootView.getContext();
        String userName;
        // isMe is compared with true through areEqual, so a null isMe is treated as someone else's
        // comment.
        if (Intrinsics.areEqual(taskComment.getUser().isMe(), true)) {
            userName = context.getString(R.string.messages_label_you);
        } else {
            userName = taskComment.getUser().getNickName();
            // A null nickname becomes an empty string, so the formatted line never receives null.
            if (userName == null) {
                userName = "";
            }
        }
        Intrinsics.checkNotNull(userName);
        LocalDateTime updatedAt = taskComment.getUpdatedAt();
        // The update time is shown when present, otherwise the creation time. For example, a
        // comment created at 10:00 and edited at 10:05 shows 10:05.
        String localDateTime1String = DateTimeKt.toDateTime1String(updatedAt == null ? taskComment.getCreatedAt() : updatedAt);
        if (Intrinsics.areEqual(taskComment.getUser().isMe(), true)) {
            // The color span covers characters 0 up to the name's length, so it assumes the
            // formatted text starts with the name. For example, a 4-character name colors
            // characters 0 to 3.
            SpannableString spannableString = new SpannableString(context.getString(R.string.bullet, userName, localDateTime1String));
            // The green color is resolved against the row's context, so it follows the current
            // theme's resources.
            int color = ContextCompat.getColor(context, R.color.green_600);
            // Highlight the author part of the line for the current user's own comments
            spannableString.setSpan(new ForegroundColorSpan(color), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemTaskCommentBinding.tvCreated.setText(spannableString);
        } else {
            itemTaskCommentBinding.tvCreated.setText(context.getString(R.string.bullet, userName, localDateTime1String));
        }
        AppCompatImageView appCompatImageView = itemTaskCommentBinding.ivTaskCommentAction;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivTaskCommentAction");
        // The action icon appears only on the user's own comments.
        appCompatImageView.setVisibility(Intrinsics.areEqual(taskComment.getUser().isMe(), true) ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled row reports the comment it currently
        // shows. The listener is set even when the icon is hidden.
        appCompatImageView.setOnClickListener(v -> this.onItemClicked.invoke(taskComment, v));
        itemTaskCommentBinding.tvTaskComment.setText(taskComment.getText());
        AppCompatTextView appCompatTextView = itemTaskCommentBinding.tvTaskCommentUpdated;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvTaskCommentUpdated");
        // The edited marker shows only when updatedAt is non-null and differs from createdAt. For
        // example, an updatedAt equal to createdAt hides it, the same as a null updatedAt.
        appCompatTextView.setVisibility(taskComment.getUpdatedAt() == null || Intrinsics.areEqual(taskComment.getUpdatedAt(), taskComment.getCreatedAt()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false, so the view is not added to the parent here and the parent only
        // supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_task_comment, viewGroup, false);
        // id always holds the view id being looked up, so the exception names the first child view that
        // is missing.
        int id = R.id.avatar;
        // Each lookup runs only after the previous view was found. All five views must exist, and
        // the root must be a CardView, for the binding to be built.
        AvatarImageView avatarImageView = (AvatarImageView) ViewBindings.findChildViewById(inflate, R.id.avatar);
        if (avatarImageView != null) {
            id = R.id.ivTaskCommentAction;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivTaskCommentAction);
            if (appCompatImageView != null) {
                id = R.id.tvCreated;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvCreated);
                if (appCompatTextView != null) {
                    id = R.id.tvTaskComment;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTaskComment);
                    if (appCompatTextView2 != null) {
                        id = R.id.tvTaskCommentUpdated;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTaskCommentUpdated);
                        if (appCompatTextView3 != null) {
                            return new ItemTaskCommentBinding((CardView) inflate, avatarImageView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
