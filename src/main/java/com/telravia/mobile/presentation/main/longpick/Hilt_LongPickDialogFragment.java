/*
 * Supplies Hilt injection wiring for a bottom-sheet dialog fragment base that is shared by six
 * fragment types, with classId, fixed in the constructor, choosing the branch: 0 through 4 plus a
 * default case, each casting this to a different fragment type in inject. Attaching runs
 * super.onAttach, then wraps the host context once into componentContext, then injects once using
 * the component from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * hand out contexts wrapped around this fragment, and getDefaultViewModelProviderFactory routes
 * the superclass factory through Hilt's DefaultViewModelFactories. The shared fields
 * componentContext, componentManager and injected make each setup step run at most once per
 * instance.
 */
package com.telravia.mobile.presentation.main.longpick;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogFragment;
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuFragment;
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyDialogFragment;
import com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyDialogFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.pick.customercorporatecontact.PickCustomerCorporateContactDialogFragment;
import com.telravia.mobile.presentation.main.pick.customercorporatecontact.PickCustomerCorporateContactDialogFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionInfoFragment;
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionInfoFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

/**
 * Subclasses pass their classId to the constructor; apart from the injector and fragment types
 * cast in inject, every branch of every switch below does the same thing.
 */
public abstract class Hilt_LongPickDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the superclass context, built on the first attach or the first getContext
     * call that gets past its check, then reused; null until then.
     */
    public ContextWrapper componentContext;
    /**
     * Starts false and is set from FragmentGetContextFix when the wrapper is built; when true,
     * getContext keeps returning the cached wrapper even after the superclass context becomes
     * null.
     */
    public boolean disableGetContextFix;
    /**
     * Set once by the subclass constructor and read by every switch; values other than 0 to 4 fall
     * to the default branch.
     */
    public final int classId;
    /**
     * Volatile so the unlocked null check in the double-checked creation sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor guarding creation of componentManager; every assignment to that field happens while
     * holding it.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before injection runs, so later calls of inject, including the one made by the second
     * onAttach overload, return at once.
     */
    public boolean injected = false;

    /**
     * Double-checked lazy creation: the unlocked check skips locking once the manager exists, and
     * the check inside the lock stops two threads that both saw null from each creating one.
     */
    private FragmentComponentManager componentManagerLongPick() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Same double-checked creation as componentManagerLongPick, used for classId 1; both share the
     * one field and lock.
     */
    private FragmentComponentManager componentManagerInfoBottomSheet() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Returns the single manager of this instance, creating it on first use; every case ends in
     * the same double-checked creation on componentManagerLock.
     */
    public final FragmentComponentManager componentManager() {
        switch (this.classId) {
            case 0:
                return componentManagerLongPick();
            case 1:
                return componentManagerInfoBottomSheet();
            case 2:
                // Cases 2 to 4 and the default inline the same creation as the private helpers and
                // store into the same field.
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 3:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 4:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
        }
    }

    /**
     * Every branch builds a new FragmentComponentManager around this; the result is stored only
     * when called inside the locked checks, so a direct call yields a manager that is not kept.
     */
    public final FragmentComponentManager createComponentManager() {
        switch (this.classId) {
            case 0:
                return new FragmentComponentManager(this);
            case 1:
                return new FragmentComponentManager(this);
            case 2:
                return new FragmentComponentManager(this);
            case 3:
                return new FragmentComponentManager(this);
            case 4:
                return new FragmentComponentManager(this);
            default:
                return new FragmentComponentManager(this);
        }
    }

    /**
     * No injection happens here; it waits for onAttach.
     */
    public Hilt_LongPickDialogFragment(int i) {
        this.classId = i;
    }

    /**
     * Asks the lazily created manager for the component object, which inject then casts to the
     * injector type for the current classId.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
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

    /**
     * Returns the Hilt wrapper rather than the raw host context. Trace: before attach
     * super.getContext() is null and disableGetContextFix is false, so null comes back; after
     * attach the wrapper is built once and returned; after detach the superclass context is null
     * again, so null is returned unless the flag read from FragmentGetContextFix is true, in which
     * case the cached wrapper is still returned.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        switch (this.classId) {
            case 0:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContextLongPick();
                    return this.componentContext;
                }
                return null;
            case 1:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContextInfoBottomSheet();
                    return this.componentContext;
                }
                return null;
            case 2:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContextBottomSheetMenu();
                    return this.componentContext;
                }
                return null;
            case 3:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContextCorporateCompany();
                    return this.componentContext;
                }
                return null;
            case 4:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContextCorporateContact();
                    return this.componentContext;
                }
                return null;
            default:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContextSubscriptionInfo();
                    return this.componentContext;
                }
                return null;
        }
    }

    /**
     * Passes the superclass factory to DefaultViewModelFactories.getFragmentFactory so view models
     * requested through the default provider can be created by Hilt, with the superclass factory
     * kept as the delegate.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.classId) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * The null check makes this run once per instance; all six initializeComponentContext methods
     * are identical, so whichever runs first fixes the wrapper for every later call.
     */
    public final void initializeComponentContextInfoBottomSheet() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            // Wraps the superclass context together with this fragment so code holding the wrapper
            // can reach the fragment's component.
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Read right after wrapping, from the same superclass context, so getContext knows how
            // to behave once that context is gone.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContextLongPick() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContextBottomSheetMenu() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContextCorporateCompany() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContextCorporateContact() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContextSubscriptionInfo() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance because of the injected flag; each branch casts the generated
     * component and this to the types matching classId, so a classId that does not fit the
     * subclass throws a ClassCastException here.
     */
    public final void inject() {
        switch (this.classId) {
            case 0:
                if (!this.injected) {
                    // The flag is set before the component is fetched, so a repeat call returns
                    // early even if this one throws.
                    this.injected = true;
                    LongPickDialogFragment_GeneratedInjector injector = (LongPickDialogFragment_GeneratedInjector) generatedComponent();
                    LongPickDialogFragment fragment = (LongPickDialogFragment) this;
                    // Dereferences the injector, so a null component throws a NullPointerException
                    // here.
                    injector.getClass();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    InfoBottomSheetDialogFragment_GeneratedInjector injector2 = (InfoBottomSheetDialogFragment_GeneratedInjector) generatedComponent();
                    InfoBottomSheetDialogFragment fragment2 = (InfoBottomSheetDialogFragment) (Object) this;
                    injector2.getClass();
                    return;
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    BottomSheetMenuFragment_GeneratedInjector injector3 = (BottomSheetMenuFragment_GeneratedInjector) generatedComponent();
                    BottomSheetMenuFragment fragment3 = (BottomSheetMenuFragment) this;
                    injector3.getClass();
                    return;
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    PickCustomerCorporateCompanyDialogFragment_GeneratedInjector injector4 = (PickCustomerCorporateCompanyDialogFragment_GeneratedInjector) generatedComponent();
                    PickCustomerCorporateCompanyDialogFragment fragment4 = (PickCustomerCorporateCompanyDialogFragment) (Object) this;
                    injector4.getClass();
                    return;
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    PickCustomerCorporateContactDialogFragment_GeneratedInjector injector5 = (PickCustomerCorporateContactDialogFragment_GeneratedInjector) generatedComponent();
                    PickCustomerCorporateContactDialogFragment fragment5 = (PickCustomerCorporateContactDialogFragment) this;
                    injector5.getClass();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    SubscriptionInfoFragment_GeneratedInjector injector6 = (SubscriptionInfoFragment_GeneratedInjector) generatedComponent();
                    SubscriptionInfoFragment fragment6 = (SubscriptionInfoFragment) this;
                    injector6.getClass();
                    return;
                }
                return;
        }
    }

    /**
     * The superclass call comes first so super.getContext() is non-null when the wrapper is built,
     * and injection follows so dependencies are in place before later lifecycle callbacks such as
     * view creation.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        switch (this.classId) {
            case 0:
                super.onAttach(context);
                initializeComponentContextLongPick();
                inject();
                return;
            case 1:
                super.onAttach(context);
                initializeComponentContextInfoBottomSheet();
                inject();
                return;
            case 2:
                super.onAttach(context);
                initializeComponentContextBottomSheetMenu();
                inject();
                return;
            case 3:
                super.onAttach(context);
                initializeComponentContextCorporateCompany();
                inject();
                return;
            case 4:
                super.onAttach(context);
                initializeComponentContextCorporateContact();
                inject();
                return;
            default:
                super.onAttach(context);
                initializeComponentContextSubscriptionInfo();
                inject();
                return;
        }
    }

    /**
     * Clones the superclass inflater with a context wrapped around this fragment, so views
     * inflated through it see that wrapper rather than the plain host context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.classId) {
            case 0:
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            case 1:
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));
            case 2:
                LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater3.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater3, this));
            case 3:
                LayoutInflater onGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater4.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater4, this));
            case 4:
                LayoutInflater onGetLayoutInflater5 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater5.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater5, this));
            default:
                LayoutInflater onGetLayoutInflater6 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater6.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater6, this));
        }
    }

    /**
     * Same order as the Context overload plus a guard: if a wrapper already exists, the activity
     * it resolves to must be the one now passed in, or Preconditions.checkState throws. Example:
     * attached to activity A, the wrapper resolves to A; attaching again to B sets the flag false
     * and the check fails. On a first attach componentContext is null and the flag stays true.
     */
    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment, androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        switch (this.classId) {
            case 0:
                boolean z = true;
                super.onAttach(activity);
                ContextWrapper contextWrapper = this.componentContext;
                // Compares by reference, so only the very same activity instance passes.
                if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
                    z = false;
                }
                Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Runs after the check so a first attach still builds the wrapper; on a repeat
                // attach to the same activity it and inject return without doing any work.
                initializeComponentContextLongPick();
                inject();
                return;
            case 1:
                boolean z2 = true;
                super.onAttach(activity);
                ContextWrapper contextWrapper2 = this.componentContext;
                if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
                    z2 = false;
                }
                Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextInfoBottomSheet();
                inject();
                return;
            case 2:
                boolean z3 = true;
                super.onAttach(activity);
                ContextWrapper contextWrapper3 = this.componentContext;
                if (contextWrapper3 != null && FragmentComponentManager.findActivity(contextWrapper3) != activity) {
                    z3 = false;
                }
                Preconditions.checkState(z3, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextBottomSheetMenu();
                inject();
                return;
            case 3:
                boolean z4 = true;
                super.onAttach(activity);
                ContextWrapper contextWrapper4 = this.componentContext;
                if (contextWrapper4 != null && FragmentComponentManager.findActivity(contextWrapper4) != activity) {
                    z4 = false;
                }
                Preconditions.checkState(z4, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextCorporateCompany();
                inject();
                return;
            case 4:
                boolean z5 = true;
                super.onAttach(activity);
                ContextWrapper contextWrapper5 = this.componentContext;
                if (contextWrapper5 != null && FragmentComponentManager.findActivity(contextWrapper5) != activity) {
                    z5 = false;
                }
                Preconditions.checkState(z5, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextCorporateContact();
                inject();
                return;
            // The default branch also covers any classId outside 0 to 4 and follows the same
            // order.
            default:
                boolean z6 = true;
                super.onAttach(activity);
                ContextWrapper contextWrapper6 = this.componentContext;
                if (contextWrapper6 != null && FragmentComponentManager.findActivity(contextWrapper6) != activity) {
                    z6 = false;
                }
                Preconditions.checkState(z6, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextSubscriptionInfo();
                inject();
                return;
        }
    }
}
