/*
 * Binds the chats list screen: a CoordinatorLayout root holding an app bar, a ConstraintLayout,
 * two ChatListRecyclerView lists, a swipe-refresh layout and progress indicators. inflate creates
 * the layout without attaching it and checks each child in turn, building the app bar through its
 * own nested binding. It returns the filled holder or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;
import com.telravia.mobile.presentation.app.view.chats.ChatListRecyclerView;

public final class FragmentChatsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * appBarLayout holds a nested ViewChatsAppBarBinding rather than a view, so its children are
     * reached through that binding's own fields.
     */
    public final ViewChatsAppBarBinding appBarLayout;
    public final ConstraintLayout clRoot;
    public final ChatListRecyclerView rvChats;
    public final ChatListRecyclerView rvSearch;
    public final ThemedSwipeRefreshLayout srlChats;
    public final ProgressIndicatorsView vProgressIndicators;

    /**
     * The second argument becomes appBarLayout, the nested app bar binding; the remaining
     * arguments follow the field order.
     */
    public FragmentChatsBinding(CoordinatorLayout coordinatorLayout, ViewChatsAppBarBinding viewTagSmallBinding, ConstraintLayout constraintLayout, ChatListRecyclerView chatListRecyclerView, ChatListRecyclerView chatListRecyclerView2, ThemedSwipeRefreshLayout themedSwipeRefreshLayout, ProgressIndicatorsView progressIndicatorsView) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = viewTagSmallBinding;
        this.clRoot = constraintLayout;
        this.rvChats = chatListRecyclerView;
        this.rvSearch = chatListRecyclerView2;
        this.srlChats = themedSwipeRefreshLayout;
        this.vProgressIndicators = progressIndicatorsView;
    }

    public static FragmentChatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup supplies only layout parameters and may be null; the root is never attached
        // here, so the caller adds it to a parent if needed.
        View inflate = layoutInflater.inflate(R.layout.fragment_chats, viewGroup, false);
        // i tracks the id being checked, starting at the app bar, so the thrown message names the
        // lookup that failed.
        int i = R.id.appBarLayout;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.appBarLayout);
        if (findChildViewById != null) {
            // The app bar's nested binding is built as soon as its view is found, before clRoot
            // and the later views are checked.
            ViewChatsAppBarBinding bind = ViewChatsAppBarBinding.bind(findChildViewById);
            i = R.id.clRoot;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clRoot);
            if (constraintLayout != null) {
                i = R.id.rv_chats;
                ChatListRecyclerView chatListRecyclerView = (ChatListRecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_chats);
                if (chatListRecyclerView != null) {
                    i = R.id.rv_search;
                    ChatListRecyclerView chatListRecyclerView2 = (ChatListRecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_search);
                    if (chatListRecyclerView2 != null) {
                        i = R.id.srl_chats;
                        ThemedSwipeRefreshLayout themedSwipeRefreshLayout = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.srl_chats);
                        if (themedSwipeRefreshLayout != null) {
                            i = R.id.vProgressIndicators;
                            ProgressIndicatorsView progressIndicatorsView = (ProgressIndicatorsView) ViewBindings.findChildViewById(inflate, R.id.vProgressIndicators);
                            if (progressIndicatorsView != null) {
                                // This line is reached only when all six lookups succeed; the root
                                // is then cast to CoordinatorLayout.
                                return new FragmentChatsBinding((CoordinatorLayout) inflate, bind, constraintLayout, chatListRecyclerView, chatListRecyclerView2, themedSwipeRefreshLayout, progressIndicatorsView);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the two lists are found but srl_chats is missing, i holds R.id.srl_chats
        // and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
