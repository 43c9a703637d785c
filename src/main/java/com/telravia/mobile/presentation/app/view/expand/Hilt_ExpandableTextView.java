/*
 * Base view for ExpandableTextView that runs Hilt field injection in its constructor. It fetches
 * the view's generated component, casts it to the app's view component implementation, and sets
 * the subclass's debugLogger from the singleton provider. The injected flag keeps injection to a
 * single run, and the component manager is created lazily and then reused.
 */
package com.telravia.mobile.presentation.app.view.expand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl;
import com.telravia.mobile.domain.logger.DebugLogger;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ExpandableTextView extends AppCompatTextView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_ExpandableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.injected) {
            this.injected = true;
            // The casts that follow assume this object is an ExpandableTextView and the component
            // is the app's view component.
            ExpandableTextView_GeneratedInjector injector = (ExpandableTextView_GeneratedInjector) generatedComponent();
            ((ExpandableTextView) this).debugLogger = (DebugLogger) ((DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl) injector).singletonCImpl.debugLoggerImplProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on first call and cached, so later calls return the same component.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
