/*
 * Serves as one shared Hilt base for twelve fragment classes, with the final classId choosing
 * which fragment's branch runs: ids 0 to 10 each name one, and any other value takes the default
 * branch, which acts as TaskPagerFragment. On attach it first wraps the host context once in a
 * component context tied to this fragment. It then builds a single FragmentComponentManager under
 * double-checked locking and runs a once-only injection that copies the selected fragment's
 * dependencies out of the component's providers. getContext and onGetLayoutInflater expose wrapped
 * contexts, and getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's
 * fragment factory. The attach order matters: the wrapper needs a non-null host context, and
 * injection needs the component manager.
 */
package com.telravia.mobile.presentation.login.welcome;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.domain.repository.CurrencyRepository;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl;
import com.telravia.mobile.presentation.intent.IntentLauncher;
import com.telravia.mobile.presentation.main.MainToolbarHelper;
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupFragment;
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseGroupsFragment;
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseGroupsFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoFragment;
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerFragment;
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerFragment;
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.more.debug.DesignInfoFragment;
import com.telravia.mobile.presentation.main.more.debug.DesignInfoFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.more.debug.DesignInfoTelraviaInputFragment;
import com.telravia.mobile.presentation.main.more.debug.DesignInfoTelraviaInputFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.more.debug.DevModeFragment;
import com.telravia.mobile.presentation.main.more.debug.DevModeFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerFragment;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment;
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment;
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WelcomeFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  // Selects which merged Hilt fragment base this instance behaves as.
  public final int classId;
  /**
   * Wrapper around the host context, created by the first initializer call that finds it null and
   * kept for the life of the instance. onAttach(Activity) also reads it: a non-null value means an
   * earlier attach already happened.
   */
  public ContextWrapper componentContext;
  /**
   * Volatile so that a thread taking the unlocked fast path in componentManager() sees a fully
   * built manager, not a partly published reference.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Private monitor used only when creating componentManager, so locking never contends with
   * anything else that synchronizes on the fragment.
   */
  public final Object componentManagerLock = new Object();
  /**
   * Set to true before any casting or provider lookup in inject(). Any later call to inject, from
   * either onAttach overload or a re-attach, then returns at once without reading the component
   * again.
   */
  public boolean injected;
  /**
   * Read from FragmentGetContextFix at the same moment the wrapper is built. When it is false,
   * getContext reports null once the host context is gone. When it is true, getContext keeps
   * returning the stored wrapper after detach.
   */
  public boolean disableGetContextFix;

  /**
   * classId is fixed here for the instance's life, so every overridden method below always takes
   * the same switch branch for a given object; for example, passing 3 makes all of them act as
   * ChatsDemoFragment.
   */
  public Hilt_WelcomeFragment(int classId) {
    super();
    this.classId = classId;
    injected = false;
  }

  @Override
  public final Context getContext() {
    // Every branch has the same shape: report null while the host context is absent (unless the
    // fix is disabled), otherwise make sure the wrapper exists and return it rather than the raw
    // host context.
    switch (classId) {
      case 0: {
        // Before the first initialization the flag still holds its default of false, so a fragment
        // that was never attached always gets null here instead of a wrapper built around a null
        // context.
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        // The initializer is a no-op once the wrapper exists, so repeated calls, including calls
        // after a re-attach to the same activity, return the same wrapper instance.
        initializeComponentContextForWelcomeFragment();
        return componentContext;
      }
      case 1: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForPeriodGroupFragment();
        return componentContext;
      }
      case 2: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForQuickResponseGroupsFragment();
        return componentContext;
      }
      case 3: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForChatsDemoFragment();
        return componentContext;
      }
      case 4: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForCustomerPagerFragment();
        return componentContext;
      }
      case 5: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForOrdersFilterPagerFragment();
        return componentContext;
      }
      case 6: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForDesignInfoFragment();
        return componentContext;
      }
      case 7: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForDesignInfoTelraviaInputFragment();
        return componentContext;
      }
      case 8: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForDevModeFragment();
        return componentContext;
      }
      case 9: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForOrderHistoryPagerFragment();
        return componentContext;
      }
      case 10: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForOrderProductPagerFragment();
        return componentContext;
      }
      // Reached for every classId outside 0 to 10, not only the TaskPagerFragment id, so an
      // unexpected id still behaves exactly like the other branches here.
      default: {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextForTaskPagerFragment();
        return componentContext;
      }
    }
  }

  /**
   * Idempotent: only the first call with a null wrapper builds it. Both the wrapper and the flag
   * are captured from the host context as it is at that moment and are never refreshed afterwards.
   */
  public final void initializeComponentContextForWelcomeFragment() {
    if (componentContext == null) {
      // super.getContext() is used because this class's own getContext would recurse into this
      // initializer.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same host context the wrapper was built on, so both always
      // reflect one attach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Same once-only wrapper creation as the other initializers, reached for classId 1 from
   * getContext and both onAttach overloads.
   */
  public final void initializeComponentContextForPeriodGroupFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForQuickResponseGroupsFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForChatsDemoFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForCustomerPagerFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForOrdersFilterPagerFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForDesignInfoFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForDesignInfoTelraviaInputFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForDevModeFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForOrderHistoryPagerFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void initializeComponentContextForOrderProductPagerFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Also used by the default branch, so every classId above 10 or below 0 initializes through this
   * method.
   */
  public final void initializeComponentContextForTaskPagerFragment() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Clones the framework inflater into a context that also carries this fragment, so views
   * inflated from it can reach the fragment's component. Each call creates a new wrapper around
   * the inflater rather than reusing componentContext.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    switch (classId) {
      case 0: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 1: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 2: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 3: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 4: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 5: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 6: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 7: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 8: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 9: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 10: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      default: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
    }
  }

  /**
   * Ids 0 to 7 go through private helpers and the rest inline the same code. Every path reads and
   * writes the single componentManager field, so any branch returns the same manager once one
   * exists.
   */
  public final FragmentComponentManager componentManager() {
    switch (classId) {
      case 0: {
        return componentManagerForWelcomeFragment();
      }
      case 1: {
        return componentManagerForPeriodGroupFragment();
      }
      case 2: {
        return componentManagerForQuickResponseGroupsFragment();
      }
      case 3: {
        return componentManagerForChatsDemoFragment();
      }
      case 4: {
        return componentManagerForCustomerPagerFragment();
      }
      case 5: {
        return componentManagerForOrdersFilterPagerFragment();
      }
      case 6: {
        return componentManagerForDesignInfoFragment();
      }
      case 7: {
        return componentManagerForDesignInfoTelraviaInputFragment();
      }
      case 8: {
        // Double-checked locking: the unlocked read is the fast path after creation. The second
        // read inside the lock stops two racing threads from each storing their own manager,
        // because only the first one inside sees null.
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }
      case 9: {
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }
      case 10: {
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }
      default: {
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }
    }
  }

  /**
   * Lazily creates and caches the manager for classId 0, with the same locking as the other
   * helpers.
   */
  private final FragmentComponentManager componentManagerForWelcomeFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final FragmentComponentManager componentManagerForPeriodGroupFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final FragmentComponentManager componentManagerForQuickResponseGroupsFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final FragmentComponentManager componentManagerForChatsDemoFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final FragmentComponentManager componentManagerForCustomerPagerFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final FragmentComponentManager componentManagerForOrdersFilterPagerFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final FragmentComponentManager componentManagerForDesignInfoFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Last of the private lazy helpers, used for classId 7.
   */
  private final FragmentComponentManager componentManagerForDesignInfoTelraviaInputFragment() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * All branches build a fresh manager bound to this fragment. Calling this directly does not
   * store the result; only componentManager() caches it in the shared field.
   */
  public final FragmentComponentManager createComponentManager() {
    switch (classId) {
      case 0: {
        return new FragmentComponentManager(this);
      }
      case 1: {
        return new FragmentComponentManager(this);
      }
      case 2: {
        return new FragmentComponentManager(this);
      }
      case 3: {
        return new FragmentComponentManager(this);
      }
      case 4: {
        return new FragmentComponentManager(this);
      }
      case 5: {
        return new FragmentComponentManager(this);
      }
      case 6: {
        return new FragmentComponentManager(this);
      }
      case 7: {
        return new FragmentComponentManager(this);
      }
      case 8: {
        return new FragmentComponentManager(this);
      }
      case 9: {
        return new FragmentComponentManager(this);
      }
      case 10: {
        return new FragmentComponentManager(this);
      }
      default: {
        return new FragmentComponentManager(this);
      }
    }
  }

  /**
   * Each branch asks the cached manager, so every call on one instance goes through that single
   * manager. inject() casts this result to fragment-specific injector types, so the object
   * returned must implement the one matching this instance's classId or the cast fails.
   */
  @Override
  public final Object generatedComponent() {
    switch (classId) {
      case 0: {
        return componentManager().generatedComponent();
      }
      case 1: {
        return componentManager().generatedComponent();
      }
      case 2: {
        return componentManager().generatedComponent();
      }
      case 3: {
        return componentManager().generatedComponent();
      }
      case 4: {
        return componentManager().generatedComponent();
      }
      case 5: {
        return componentManager().generatedComponent();
      }
      case 6: {
        return componentManager().generatedComponent();
      }
      case 7: {
        return componentManager().generatedComponent();
      }
      case 8: {
        return componentManager().generatedComponent();
      }
      case 9: {
        return componentManager().generatedComponent();
      }
      case 10: {
        return componentManager().generatedComponent();
      }
      default: {
        return componentManager().generatedComponent();
      }
    }
  }

  /**
   * super.getDefaultViewModelProviderFactory() is evaluated on every call and handed to
   * DefaultViewModelFactories.getFragmentFactory along with this fragment.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // No factory is cached here: each ViewModel lookup evaluates the default factory again and
    // gets a freshly obtained Hilt fragment factory.
    switch (classId) {
      case 0: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 1: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 2: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 3: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 4: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 5: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 6: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 7: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 8: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 9: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 10: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      default: {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
    }
  }

  /**
   * The flag is checked and set first in every branch, so one instance injects at most once even
   * though the attach path can call this more than once.
   */
  public final void inject() {
    switch (classId) {
      case 0: {
        if (!injected) {
          injected = true;
          // Nothing to inject; the casts only verify the component and fragment types.
          WelcomeFragment_GeneratedInjector injector = (WelcomeFragment_GeneratedInjector) generatedComponent();
          WelcomeFragment fragment = (WelcomeFragment) this;
        }
        return;
      }
      case 1: {
        if (!injected) {
          injected = true;
          // Same cast-only branch as case 0, for the classId 1 fragment.
          PeriodGroupFragment_GeneratedInjector injector = (PeriodGroupFragment_GeneratedInjector) generatedComponent();
          PeriodGroupFragment fragment = (PeriodGroupFragment) this;
        }
        return;
      }
      case 2: {
        if (!injected) {
          injected = true;
          QuickResponseGroupsFragment_GeneratedInjector injector = (QuickResponseGroupsFragment_GeneratedInjector) generatedComponent();
          QuickResponseGroupsFragment fragment = (QuickResponseGroupsFragment) this;
        }
        return;
      }
      case 3: {
        if (!injected) {
          injected = true;
          // The injector is cast down to the concrete fragment component to read its fields. The
          // toolbar helper comes from the provider on the activity-level component reached through
          // activityCImpl, not from the singleton component.
          ChatsDemoFragment_GeneratedInjector injector = (ChatsDemoFragment_GeneratedInjector) generatedComponent();
          ((ChatsDemoFragment) this).toolbarHelper = (MainToolbarHelper) ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).activityCImpl.mainToolbarHelperProvider
              .get();
        }
        return;
      }
      case 4: {
        if (!injected) {
          injected = true;
          CustomerPagerFragment_GeneratedInjector injector = (CustomerPagerFragment_GeneratedInjector) generatedComponent();
          CustomerPagerFragment fragment = (CustomerPagerFragment) this;
        }
        return;
      }
      case 5: {
        if (!injected) {
          injected = true;
          OrdersFilterPagerFragment_GeneratedInjector injector = (OrdersFilterPagerFragment_GeneratedInjector) generatedComponent();
          OrdersFilterPagerFragment fragment = (OrdersFilterPagerFragment) this;
        }
        return;
      }
      case 6: {
        if (!injected) {
          injected = true;
          DesignInfoFragment_GeneratedInjector injector = (DesignInfoFragment_GeneratedInjector) generatedComponent();
          DesignInfoFragment fragment = (DesignInfoFragment) this;
          DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl;
          SettingsRepository settingsRepository = (SettingsRepository) singletonCImpl.settingsRepositoryImplProvider.get();
          CurrencyRepository currencyRepository = (CurrencyRepository) singletonCImpl.currencyRepositoryProvider.get();
        }
        return;
      }
      case 7: {
        if (!injected) {
          injected = true;
          DesignInfoTelraviaInputFragment_GeneratedInjector injector = (DesignInfoTelraviaInputFragment_GeneratedInjector) generatedComponent();
          DesignInfoTelraviaInputFragment fragment = (DesignInfoTelraviaInputFragment) this;
          // The fragment component's singletonCImpl field gives the singleton-level providers that
          // this branch reads.
          DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl;
          SettingsRepository settingsRepository = (SettingsRepository) singletonCImpl.settingsRepositoryImplProvider.get();
          // Only currencyRepository is assigned to the fragment in this branch; it comes from the
          // singleton component's currency provider.
          fragment.currencyRepository = (CurrencyRepository) singletonCImpl.currencyRepositoryProvider.get();
        }
        return;
      }
      case 8: {
        if (!injected) {
          injected = true;
          // The intentLauncher field is filled from the singleton component's provider after the
          // cast down to the concrete fragment component.
          DevModeFragment_GeneratedInjector injector = (DevModeFragment_GeneratedInjector) generatedComponent();
          ((DevModeFragment) this).intentLauncher = (IntentLauncher) ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.intentLauncherProvider
              .get();
        }
        return;
      }
      case 9: {
        if (!injected) {
          injected = true;
          OrderHistoryPagerFragment_GeneratedInjector injector = (OrderHistoryPagerFragment_GeneratedInjector) generatedComponent();
          OrderHistoryPagerFragment fragment = (OrderHistoryPagerFragment) this;
        }
        return;
      }
      case 10: {
        if (!injected) {
          injected = true;
          OrderProductPagerFragment_GeneratedInjector injector = (OrderProductPagerFragment_GeneratedInjector) generatedComponent();
          OrderProductPagerFragment fragment = (OrderProductPagerFragment) this;
        }
        return;
      }
      default: {
        if (!injected) {
          injected = true;
          // The default branch fills iLockedFeatures from the singleton component's provider, and
          // casts the value to the concrete ILockedFeaturesImpl type before assigning it.
          TaskPagerFragment_GeneratedInjector injector = (TaskPagerFragment_GeneratedInjector) generatedComponent();
          ((TaskPagerFragment) this).iLockedFeatures = (ILockedFeaturesImpl) ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.iLockedFeaturesImplProvider
              .get();
        }
        return;
      }
    }
  }

  /**
   * Every branch keeps this order: super first so the host context exists, then the initializer,
   * which needs super.getContext() to be non-null, then inject, which needs the component reached
   * through the wrapper. For an activity host the Fragment base's onAttach(Context) can call
   * onAttach(Activity), which does the same work; the null check and the injected flag make the
   * second pass here do nothing.
   */
  @Override
  public final void onAttach(Context context) {
    switch (classId) {
      case 0: {
        super.onAttach(context);
        initializeComponentContextForWelcomeFragment();
        inject();
        return;
      }
      case 1: {
        super.onAttach(context);
        initializeComponentContextForPeriodGroupFragment();
        inject();
        return;
      }
      case 2: {
        super.onAttach(context);
        initializeComponentContextForQuickResponseGroupsFragment();
        inject();
        return;
      }
      case 3: {
        super.onAttach(context);
        initializeComponentContextForChatsDemoFragment();
        inject();
        return;
      }
      case 4: {
        super.onAttach(context);
        initializeComponentContextForCustomerPagerFragment();
        inject();
        return;
      }
      case 5: {
        super.onAttach(context);
        initializeComponentContextForOrdersFilterPagerFragment();
        inject();
        return;
      }
      case 6: {
        super.onAttach(context);
        initializeComponentContextForDesignInfoFragment();
        inject();
        return;
      }
      case 7: {
        super.onAttach(context);
        initializeComponentContextForDesignInfoTelraviaInputFragment();
        inject();
        return;
      }
      case 8: {
        super.onAttach(context);
        initializeComponentContextForDevModeFragment();
        inject();
        return;
      }
      case 9: {
        super.onAttach(context);
        initializeComponentContextForOrderHistoryPagerFragment();
        inject();
        return;
      }
      case 10: {
        super.onAttach(context);
        initializeComponentContextForOrderProductPagerFragment();
        inject();
        return;
      }
      default: {
        // The default branch runs the TaskPagerFragment initializer and then injection, matching
        // the default branches elsewhere.
        super.onAttach(context);
        initializeComponentContextForTaskPagerFragment();
        inject();
        return;
      }
    }
  }

  /**
   * Calls super.onAttach(activity) (the Fragment base only marks itself called), checks that any
   * earlier attach was to the same activity, and then runs the same initialize-then-inject
   * sequence as onAttach(Context).
   */
  @Override
  public final void onAttach(Activity activity) {
    // Copies the field into a local so the switch reads it once; the value is final, so this
    // changes no behavior.
    int classId = this.classId;
    switch (classId) {
      case 0: {
        // The Fragment base only marks itself called here, which its super-call check needs.
        super.onAttach(activity);
        // Snapshot taken before initializing: null means this is the first attach, and the check
        // below then passes without looking at the activity.
        ContextWrapper componentContext = this.componentContext;
        // On a second attach the activity found behind the existing wrapper must be the very same
        // object as the new one. For example, attaching an instance first to activity A and then
        // to a recreated activity B fails the state check with the message below.
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // After a passing check on re-attach, this is a no-op and the original wrapper is kept;
        // inject likewise returns at once.
        initializeComponentContextForWelcomeFragment();
        inject();
        return;
      }
      case 1: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForPeriodGroupFragment();
        inject();
        return;
      }
      case 2: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForQuickResponseGroupsFragment();
        inject();
        return;
      }
      case 3: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForChatsDemoFragment();
        inject();
        return;
      }
      case 4: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForCustomerPagerFragment();
        inject();
        return;
      }
      case 5: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForOrdersFilterPagerFragment();
        inject();
        return;
      }
      case 6: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForDesignInfoFragment();
        inject();
        return;
      }
      case 7: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForDesignInfoTelraviaInputFragment();
        inject();
        return;
      }
      case 8: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForDevModeFragment();
        inject();
        return;
      }
      case 9: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForOrderHistoryPagerFragment();
        inject();
        return;
      }
      case 10: {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContextForOrderProductPagerFragment();
        inject();
        return;
      }
      default: {
        // Reached for any classId outside 0 to 10; it runs the same super call, same-activity
        // check, initialization and injection order as the numbered branches.
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState((componentContext == null)||(FragmentComponentManager.findActivity(componentContext)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Initializes through the TaskPagerFragment path, matching the default branches of
        // getContext and onAttach(Context).
        initializeComponentContextForTaskPagerFragment();
        inject();
        return;
      }
    }
  }
}
