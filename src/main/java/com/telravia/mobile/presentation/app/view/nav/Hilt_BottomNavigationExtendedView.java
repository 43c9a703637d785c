/*
 * Injects dependencies into BottomNavigationExtendedView while it is being constructed. The
 * constructor gets the view component through a lazily created ViewComponentManager and copies a
 * chats service, a logging use case and the application flavour into the subclass's fields.
 * generatedComponent and componentManager share the one componentManager field, so whichever is
 * called first creates the manager and later calls reuse it.
 */
package com.telravia.mobile.presentation.app.view.nav;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl;
import com.telravia.mobile.di.BuildModule_PackageNameFactory;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BottomNavigationExtendedView extends BottomNavigationView implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public ViewComponentManager componentManager;

  public Hilt_BottomNavigationExtendedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Filled before the subclass constructor body runs; isDebug keeps its release default.
    if (!this.injected) {
      this.injected = true;
      DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl component = (DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl) generatedComponent();
      BottomNavigationExtendedView view = (BottomNavigationExtendedView) this;
      view.iChats = component.singletonCImpl.iChatsImplProvider.get();
      view.logExceptionUseCase = component.singletonCImpl.logger();
      view.applicationFlavour = BuildModule_PackageNameFactory.applicationFlavour();
    }
  }

  @Override
  public final Object generatedComponent() {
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
