/*
 * Serves as a common base for five chart views (sales, calls by type, average sale, income and
 * margin) and runs their injection once through a lazily created ViewComponentManager. classId
 * picks which of these views the instance is. It is either passed to a constructor or derived from
 * the runtime class by classIdOf. Every constructor ends by calling inject, which casts
 * generatedComponent() to that view's injector and casts this to that view type. componentManager,
 * createComponentManager and generatedComponent behave identically for every classId; only
 * inject's branches differ.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.sales;

import android.content.Context;
import android.util.AttributeSet;

import com.telravia.mobile.presentation.main.analytics.base.AnalyticsLineChartView;
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel;
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeView;
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeView_GeneratedInjector;
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleView_GeneratedInjector;
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeView_GeneratedInjector;
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginView_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AnalyticsSalesView<VM extends BaseAnalyticsViewModel> extends AnalyticsLineChartView<VM> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call, then cached for the life of the view.
     */
    public ViewComponentManager componentManager;
    /**
     * Set before the component lookup, so it stays true even if a cast in inject throws, and later
     * calls then return early.
     */
    public boolean injected;
    /**
     * 0 is sales, 1 calls by type, 2 average sale, 3 income, and any other value is treated as
     * margin by inject. It must match the runtime class, or inject's cast throws
     * ClassCastException.
     */
    public final int classId;

    public Hilt_AnalyticsSalesView(Context context, int classId) {
        super(context);
        this.classId = classId;
        // Every branch makes the same call. inject runs inside this superclass constructor, before
        // any subclass field initializers or constructor body.
        switch (this.classId) {
            case 0:
                inject();
                break;
            case 1:
                inject();
                break;
            case 2:
                inject();
                break;
            case 3:
                inject();
                break;
            case 4:
                inject();
                break;
            default:
                inject();
                break;
        }
    }

    /** For views that don't pass their classId: it is worked out from the view's class. */
    public Hilt_AnalyticsSalesView(Context context) {
        super(context);
        this.classId = classIdOf(this);
        inject();
    }

    public Hilt_AnalyticsSalesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.classId = classIdOf(this);
        inject();
    }

    /** The classId inject() expects for this view's class (see inject()). */
    private static int classIdOf(Hilt_AnalyticsSalesView<?> view) {
        // The checks run in order and only the first four view types get their own id. Everything
        // else, including AnalyticsMarginView, maps to 4, for example an AnalyticsIncomeView gives
        // 3. A new subclass would land in inject's margin branch and fail its cast.
        if (view instanceof AnalyticsSalesView) {
            return 0;
        } else if (view instanceof AnalyticsCallsByTypeView) {
            return 1;
        } else if (view instanceof AnalyticsAvgSaleView) {
            return 2;
        } else if (view instanceof AnalyticsIncomeView) {
            return 3;
        }
        return 4;
    }

    /**
     * Same as the two-argument constructor, except the caller supplies classId instead of
     * classIdOf deriving it.
     */
    public Hilt_AnalyticsSalesView(Context context, AttributeSet attrs, int classId) {
        super(context, attrs);
        this.classId = classId;
        switch (this.classId) {
            case 0:
                inject();
                break;
            case 1:
                inject();
                break;
            case 2:
                inject();
                break;
            case 3:
                inject();
                break;
            case 4:
                inject();
                break;
            default:
                inject();
                break;
        }
    }

    public final ViewComponentManager componentManager() {
        // Whatever the classId, the manager is created on the first call and reused afterwards.
        switch (this.classId) {
            case 0:
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                return this.componentManager;
            case 1:
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                return this.componentManager;
            case 2:
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                return this.componentManager;
            case 3:
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                return this.componentManager;
            case 4:
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                return this.componentManager;
        }
    }

    public final ViewComponentManager createComponentManager() {
        // Every classId builds the manager with the same arguments.
        switch (this.classId) {
            case 0:
                return new ViewComponentManager(this, false);
            case 1:
                return new ViewComponentManager(this, false);
            case 2:
                return new ViewComponentManager(this, false);
            case 3:
                return new ViewComponentManager(this, false);
            case 4:
                return new ViewComponentManager(this, false);
            default:
                return new ViewComponentManager(this, false);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Going through componentManager() means the first call here also creates the cached
        // manager.
        switch (this.classId) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            case 4:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    public final void inject() {
        // Each branch repeats the once-only guard and differs only in the injector and view types
        // it casts to.
        switch (this.classId) {
            case 0:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsSalesView_GeneratedInjector salesInjector =
                        (AnalyticsSalesView_GeneratedInjector) generatedComponent();
                AnalyticsSalesView salesView = (AnalyticsSalesView) this;
                // Calling getClass() on the injector only throws NullPointerException if the
                // component is null. No field of the view is assigned, although the cast of this
                // above still checks the runtime type.
                salesInjector.getClass();
                return;
            case 1:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsCallsByTypeView_GeneratedInjector callsByTypeInjector =
                        (AnalyticsCallsByTypeView_GeneratedInjector) generatedComponent();
                AnalyticsCallsByTypeView callsByTypeView = (AnalyticsCallsByTypeView) this;
                callsByTypeInjector.getClass();
                return;
            case 2:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsAvgSaleView_GeneratedInjector avgSaleInjector =
                        (AnalyticsAvgSaleView_GeneratedInjector) generatedComponent();
                AnalyticsAvgSaleView avgSaleView = (AnalyticsAvgSaleView) this;
                avgSaleInjector.getClass();
                return;
            case 3:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsIncomeView_GeneratedInjector incomeInjector =
                        (AnalyticsIncomeView_GeneratedInjector) generatedComponent();
                AnalyticsIncomeView incomeView = (AnalyticsIncomeView) this;
                incomeInjector.getClass();
                return;
            // classId 4 and any unlisted value land here and are treated as AnalyticsMarginView.
            default:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsMarginView_GeneratedInjector marginInjector =
                        (AnalyticsMarginView_GeneratedInjector) generatedComponent();
                AnalyticsMarginView marginView = (AnalyticsMarginView) this;
                marginInjector.getClass();
                return;
        }
    }
}
