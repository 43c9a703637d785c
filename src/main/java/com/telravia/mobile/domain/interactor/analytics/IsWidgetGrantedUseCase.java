/*
 * Decides whether the current user may see an analytics widget type. It gathers the granted
 * actions from the dev mode toggles when dev mode is on, or otherwise from the signed-in user. It
 * maps the widget type to the actions that unlock it and returns true when any of them is granted.
 * A widget type with no mapping is always allowed.
 */
package com.telravia.mobile.domain.interactor.analytics;

import com.telravia.mobile.data.repository.DevModeRepositoryImpl;
import com.telravia.mobile.domain.repository.DevModeRepository;
import com.telravia.mobile.domain.repository.MeRepository;
import com.telravia.mobile.model.analytics.AnalyticsWidget;
import com.telravia.mobile.model.other.IAction;
import com.telravia.mobile.model.user.GrantedAction;
import com.telravia.mobile.model.user.Me;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Arrays;

public final class IsWidgetGrantedUseCase {
    public final DevModeRepository devModeRepository;
    public final MeRepository meRepository;

    public IsWidgetGrantedUseCase(MeRepository meRepository, DevModeRepository devModeRepository) {
        Intrinsics.checkNotNullParameter(meRepository, "meRepository");
        Intrinsics.checkNotNullParameter(devModeRepository, "devModeRepository");
        this.meRepository = meRepository;
        this.devModeRepository = devModeRepository;
    }

    /**
     * Returns false for a mapped type when the user is absent or has no granted actions.
     */
    public final boolean execute(AnalyticsWidget.Type type) {
        List grantedActions;
        Intrinsics.checkNotNullParameter(type, "widgetType");
        DevModeRepositoryImpl devModeRepositoryImpl = (DevModeRepositoryImpl) this.devModeRepository;
        if (devModeRepositoryImpl.isDevModeEnabled()) {
            // In dev mode the granted actions are those whose toggle flow is currently enabled.
            Iterable<Map.Entry> iterable = (Iterable) devModeRepositoryImpl.getMapAllowedIActionFlows().entrySet();
            // Takes a snapshot of each toggle's current StateFlow value without subscribing, so
            // later toggle changes need a new call.
            ArrayList arrayList = new ArrayList();
            for (Object flowEntry : iterable) {
                if (((Boolean) ((StateFlow) ((Map.Entry) flowEntry).getValue()).getValue()).booleanValue()) {
                    arrayList.add(flowEntry);
                }
            }
            // Keeps only the keys, which are the IAction values whose toggle is on.
            ArrayList arrayList2 = new ArrayList(arrayList.size());
            for (Map.Entry entry : (ArrayList<Map.Entry>) arrayList) {
                arrayList2.add((IAction) entry.getKey());
            }
            grantedActions = arrayList2;
        } else {
            Me me = this.meRepository.getMe();
            grantedActions = me != null ? me.getGrantedActions() : null;
        }
        // Order widgets (AvgSale, Income, Margin, Sales, StatusGroups) need ANALYTICS_ORDER_VIEW,
        // Tasks needs TASK_VIEW, the two calls widgets need ANALYTICS_COMMUNICATION_VIEW, and
        // DlgConversion accepts either ANALYTICS_DASHBOARD_CHAT_VIEW or
        // ANALYTICS_COMMUNICATION_VIEW.
        List listOf = type instanceof AnalyticsWidget.Type.AvgSale ? Arrays.asList(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Income ? Arrays.asList(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Margin ? Arrays.asList(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Sales ? Arrays.asList(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.StatusGroups ? Arrays.asList(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Tasks ? Arrays.asList(GrantedAction.TASK_VIEW) : type instanceof AnalyticsWidget.Type.DlgConversion ? Arrays.asList(new GrantedAction[]{GrantedAction.ANALYTICS_DASHBOARD_CHAT_VIEW, GrantedAction.ANALYTICS_COMMUNICATION_VIEW}) : type instanceof AnalyticsWidget.Type.CallsByManager ? Arrays.asList(GrantedAction.ANALYTICS_COMMUNICATION_VIEW) : type instanceof AnalyticsWidget.Type.CallsByType ? Arrays.asList(GrantedAction.ANALYTICS_COMMUNICATION_VIEW) : null;
        // An unmapped type is visible even with no user or no grants, so a new widget type is
        // shown to everyone until it is added to the mapping above.
        if (listOf == null) {
            return true;
        }
        if (grantedActions != null) {
            Iterable iterable2 = (Iterable) grantedActions;
            // One match is enough: for DlgConversion, granted [TASK_VIEW,
            // ANALYTICS_COMMUNICATION_VIEW] returns true on the second element, while [TASK_VIEW]
            // alone falls through to false.
            if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    if (listOf.contains((IAction) it.next())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
