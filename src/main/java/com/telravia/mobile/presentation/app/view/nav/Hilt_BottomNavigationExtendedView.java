package com.telravia.mobile.presentation.app.view.nav;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base for the bottom navigation view; it holds the view's component manager and the injected
 * flag.
 */
public abstract class Hilt_BottomNavigationExtendedView extends BottomNavigationView implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public ViewComponentManager componentManager;

  public Hilt_BottomNavigationExtendedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BottomNavigationExtendedView_GeneratedInjector) generatedComponent()).injectBottomNavigationExtendedView((BottomNavigationExtendedView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The manager is created on first use and then reused, so every call returns the component
    // from that one manager.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }
}
