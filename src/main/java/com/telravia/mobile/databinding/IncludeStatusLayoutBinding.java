/*
 * Wraps a single root view in one ViewBinding type; the view can be a status view, a checkbox, an
 * analytics widget, a chat message layout or a FrameLayout. Whoever constructs it passes the view
 * and a classId from 0 to 23, or any other number for a MessageReactionCardView; nothing here
 * inflates or checks it. getRoot switches on classId and casts, so a mismatch shows up only when
 * getRoot is called, not when the binding is built.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.chats.ChatActionButton;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView;
import com.telravia.mobile.presentation.app.view.chats.DialogFileLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogFileMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogImageMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogOrderMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogProductMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogTextMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.MessageReactionCardView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaCheckbox;
import com.telravia.mobile.presentation.app.view.status.StatusView;
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView;
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeView;
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.AnalyticsDlgConversionView;
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelView;
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.AnalyticsOverdueDialogsByUserView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.AnalyticsExpiredOrdersView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.AnalyticsUnpaidOrdersView;
import com.telravia.mobile.presentation.main.analytics.widget.tasks.AnalyticsTasksView;

/**
 * One binding class serves many single-view layouts. classId selects the concrete root type
 * that getRoot casts to.
 */
public final class IncludeStatusLayoutBinding implements ViewBinding {
    /**
     * Selects the cast in getRoot: 0 is StatusView, 1 TelraviaCheckbox, 2 to 14 the analytics
     * widgets, 15 FrameLayout, 16 to 23 the chat views, and anything else MessageReactionCardView.
     */
    public final int classId;
    public final View rootView;

    /**
     * Stores both values as given without checking that view matches classId; a view passed with
     * the wrong classId is accepted here and, unless it is also of the cast type, fails in
     * getRoot.
     */
    public IncludeStatusLayoutBinding(View view, int i) {
        this.classId = i;
        this.rootView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Each cast throws ClassCastException if rootView is not the type chosen by classId.
        // The returned object is the same rootView in every branch.
        switch (this.classId) {
            case 0:
                return (StatusView) this.rootView;
            case 1:
                return (TelraviaCheckbox) this.rootView;
            case 2:
                return (AnalyticsAvgSaleView) this.rootView;
            case 3:
                return (AnalyticsCallsByManagerView) this.rootView;
            case 4:
                return (AnalyticsCallsByTypeView) this.rootView;
            case 5:
                return (AnalyticsDlgConversionView) this.rootView;
            case 6:
                return (AnalyticsExpiredOrdersView) this.rootView;
            case 7:
                return (AnalyticsMarginView) this.rootView;
            case 8:
                return (AnalyticsStatusGroupsView) this.rootView;
            case 9:
                return (AnalyticsIncomeView) this.rootView;
            case 10:
                return (AnalyticsOverdueDialogsByChannelView) this.rootView;
            case 11:
                return (AnalyticsOverdueDialogsByUserView) this.rootView;
            case 12:
                return (AnalyticsSalesView) this.rootView;
            case 13:
                return (AnalyticsTasksView) this.rootView;
            case 14:
                return (AnalyticsUnpaidOrdersView) this.rootView;
            case 15:
                // FrameLayout is a broad type, so any FrameLayout subclass passes this cast with
                // classId 15.
                return (FrameLayout) this.rootView;
            case 16:
                return (DialogFileMessageLayout) this.rootView;
            case 17:
                return (DialogImageMessageLayout) this.rootView;
            case 18:
                return (ChatActionButton) this.rootView;
            case 19:
                return (DialogOrderMessageLayout) this.rootView;
            case 20:
                return (DialogProductMessageLayout) this.rootView;
            case 21:
                return (DialogTextMessageLayout) this.rootView;
            case 22:
                return (DialogFileLayout) this.rootView;
            case 23:
                return (ChatMessageTextView) this.rootView;
            // default covers negative values and every value from 24 up; classId 30, for example,
            // also casts to MessageReactionCardView.
            default:
                return (MessageReactionCardView) this.rootView;
        }
    }
}
