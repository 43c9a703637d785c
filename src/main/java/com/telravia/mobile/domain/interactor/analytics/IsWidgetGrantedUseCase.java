package com.telravia.mobile.domain.interactor.analytics;

import com.telravia.mobile.data.repository.DevModeRepositoryImpl;
import com.telravia.mobile.data.repository.MeRepositoryImpl;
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
import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import retrofit2.Utils;

/**
 * Tells whether the current user's granted actions allow a given analytics widget. In dev mode,
 * the toggled actions stand in for the user's.
 */
public final class IsWidgetGrantedUseCase {
    public final DevModeRepository devModeRepository;
    public final MeRepository meRepository;

    public IsWidgetGrantedUseCase(MeRepository meRepository, DevModeRepository devModeRepository) {
        Intrinsics.checkNotNullParameter(meRepository, "meRepository");
        Intrinsics.checkNotNullParameter(devModeRepository, "devModeRepository");
        this.meRepository = meRepository;
        this.devModeRepository = devModeRepository;
    }

    public final boolean execute(AnalyticsWidget.Type type) {
        List grantedActions;
        Intrinsics.checkNotNullParameter(type, "widgetType");
        DevModeRepositoryImpl devModeRepositoryImpl = (DevModeRepositoryImpl) this.devModeRepository;
        if (devModeRepositoryImpl.isDevModeEnabled()) {
            // In dev mode the granted actions are those whose toggle flow is currently enabled.
            Iterable<Map.Entry> iterable = (Iterable) ((Map) devModeRepositoryImpl._mapAllowedIActionFlows$delegate.getValue()).entrySet();
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (((Boolean) ((StateFlowImpl) ((MutableStateFlow) ((Map.Entry) obj).getValue())).getValue()).booleanValue()) {
                    arrayList.add(obj);
                }
            }
            // Map keys are cast to IAction, so the dev-mode map must be keyed by IAction.
            ArrayList arrayList2 = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(arrayList));
            for (Map.Entry entry : (ArrayList<Map.Entry>) arrayList) {
                arrayList2.add((IAction) entry.getKey());
            }
            grantedActions = arrayList2;
        } else {
            // With no user loaded, grantedActions stays null, which denies every widget that needs
            // an action.
            Me me = ((MeRepositoryImpl) this.meRepository).getMe();
            grantedActions = me != null ? me.getGrantedActions() : null;
        }
        // Each listed type needs any one of its actions, so DlgConversion passes with either the
        // chat dashboard view or the communication view. Types not listed give null.
        List listOf = type instanceof AnalyticsWidget.Type.AvgSale ? Utils.listOf(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Income ? Utils.listOf(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Margin ? Utils.listOf(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Sales ? Utils.listOf(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.StatusGroups ? Utils.listOf(GrantedAction.ANALYTICS_ORDER_VIEW) : type instanceof AnalyticsWidget.Type.Tasks ? Utils.listOf(GrantedAction.TASK_VIEW) : type instanceof AnalyticsWidget.Type.DlgConversion ? Utils.listOf(new GrantedAction[]{GrantedAction.ANALYTICS_DASHBOARD_CHAT_VIEW, GrantedAction.ANALYTICS_COMMUNICATION_VIEW}) : type instanceof AnalyticsWidget.Type.CallsByManager ? Utils.listOf(GrantedAction.ANALYTICS_COMMUNICATION_VIEW) : type instanceof AnalyticsWidget.Type.CallsByType ? Utils.listOf(GrantedAction.ANALYTICS_COMMUNICATION_VIEW) : null;
        // Unlisted widget types are always allowed, even with no user or an empty grant list.
        if (listOf == null) {
            return true;
        }
        if (grantedActions != null) {
            Iterable iterable2 = (Iterable) grantedActions;
            if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    // One match is enough; the order of the granted actions does not matter.
                    if (listOf.contains((IAction) it.next())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
