/*
 * Gives four list-chart views one Hilt base and tells them apart by classId. The tasks view passes
 * 0 itself; views built through the other constructors get their classId from classIdOf. Each
 * constructor stores classId before calling inject(), because inject() switches on it. inject()
 * runs its body once per instance, guarded by injected, and fetches the component through
 * generatedComponent(); componentManager() creates the manager on first use and keeps it. Every
 * branch of the other switches does the same thing, so only inject() behaves differently by
 * classId.
 */
package com.telravia.mobile.presentation.main.analytics.widget.tasks;

import android.content.Context;
import android.util.AttributeSet;


import com.telravia.mobile.presentation.main.analytics.base.AnalyticsListView;
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel;
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView;
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView_GeneratedInjector;
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelView;
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelView_GeneratedInjector;
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsView;
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsView_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Shared Hilt base for four list-chart views. classId states which concrete view this instance is,
 * and so which injector inject() casts to.
 */
public abstract class Hilt_AnalyticsTasksView<VM extends BaseAnalyticsViewModel> extends AnalyticsListView<VM> implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first creates it.
     */
    public ViewComponentManager componentManager;
    /**
     * Once true, any later inject() returns before touching the component.
     */
    public boolean injected;
    /**
     * Final and set in each constructor before inject(), so every switch below sees one value for
     * the instance's life.
     */
    public final int classId;

    /**
     * Every branch calls inject(), so classId changes nothing here; it only matters once inject()
     * switches on it.
     */
    public Hilt_AnalyticsTasksView(Context context, int classId) {
        super(context);
        // Assigned before inject() reads it; read any earlier, the field would still hold 0.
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
            default:
                inject();
                break;
        }
    }

    /** For views that don't pass their classId: it is worked out from the view's class. */
    public Hilt_AnalyticsTasksView(Context context) {
        super(context);
        // instanceof sees the runtime class even while the subclass constructor has not yet run.
        // E.g. an AnalyticsCallsByManagerView gets 1, and an AnalyticsStatusGroupsView falls
        // through to 3.
        this.classId = classIdOf(this);
        inject();
    }

    public Hilt_AnalyticsTasksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same resolution as the one-argument constructor, for views inflated with attributes.
        this.classId = classIdOf(this);
        inject();
    }

    /** The classId inject() expects for this view's class (see inject()). */
    private static int classIdOf(Hilt_AnalyticsTasksView<?> view) {
        // Checked in the order of inject()'s cases; any other subclass gets 3, which inject()
        // handles in its default branch.
        if (view instanceof AnalyticsTasksView) {
            return 0;
        } else if (view instanceof AnalyticsCallsByManagerView) {
            return 1;
        } else if (view instanceof AnalyticsOverdueDialogsByChannelView) {
            return 2;
        }
        return 3;
    }

    /**
     * AnalyticsTasksView calls this with classId 0; as in the other explicit constructor, every
     * branch only calls inject().
     */
    public Hilt_AnalyticsTasksView(Context context, AttributeSet attrs, int classId) {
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
            default:
                inject();
                break;
        }
    }

    /**
     * Creates the manager on the first call and returns the same one on every later call.
     */
    public final ViewComponentManager componentManager() {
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
            default:
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                return this.componentManager;
        }
    }

    /**
     * Builds a fresh manager for this view on each call; componentManager() is what keeps one.
     */
    public final ViewComponentManager createComponentManager() {
        switch (this.classId) {
            case 0:
                return new ViewComponentManager(this, false);
            case 1:
                return new ViewComponentManager(this, false);
            case 2:
                return new ViewComponentManager(this, false);
            case 3:
                return new ViewComponentManager(this, false);
            default:
                return new ViewComponentManager(this, false);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the component comes from the one cached manager.
        switch (this.classId) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * classId 0 is the tasks view, 1 calls by manager, 2 overdue dialogs by channel. Any other
     * value means the status groups view. A classId that does not match the runtime class throws
     * ClassCastException at the casts below.
     */
    public final void inject() {
        // The injected check sits inside each branch, so a second call returns before any cast or
        // component lookup.
        switch (this.classId) {
            case 0:
                if (this.injected) {
                    return;
                }
                // Set before fetching the component, so a call made during the lookup returns
                // early.
                this.injected = true;
                AnalyticsTasksView_GeneratedInjector tasksInjector =
                        (AnalyticsTasksView_GeneratedInjector) generatedComponent();
                // Casting this checks the runtime class against the classId branch.
                AnalyticsTasksView tasksView = (AnalyticsTasksView) this;
                // getClass() on the injector throws NullPointerException if the component is null.
                tasksInjector.getClass();
                return;
            case 1:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsCallsByManagerView_GeneratedInjector callsByManagerInjector =
                        (AnalyticsCallsByManagerView_GeneratedInjector) generatedComponent();
                AnalyticsCallsByManagerView callsByManagerView = (AnalyticsCallsByManagerView) this;
                callsByManagerInjector.getClass();
                return;
            case 2:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsOverdueDialogsByChannelView_GeneratedInjector overdueByChannelInjector =
                        (AnalyticsOverdueDialogsByChannelView_GeneratedInjector) generatedComponent();
                AnalyticsOverdueDialogsByChannelView overdueByChannelView = (AnalyticsOverdueDialogsByChannelView) this;
                overdueByChannelInjector.getClass();
                return;
            // Reached for classId 3 and for any value other than 0, 1 or 2, so classIdOf's
            // fallback lands here.
            default:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                AnalyticsStatusGroupsView_GeneratedInjector statusGroupsInjector =
                        (AnalyticsStatusGroupsView_GeneratedInjector) generatedComponent();
                AnalyticsStatusGroupsView statusGroupsView = (AnalyticsStatusGroupsView) this;
                statusGroupsInjector.getClass();
                return;
        }
    }
}
