/*
 * Shared injection base for two image views, selected by classId. A value of 0 means
 * FileImageView, which gets no members. Any other value means DialogFileImageView, which gets
 * workManagerHelper from the singleton component. The constructor stores classId before calling
 * inject, since inject reads it and generatedComponent switches on it. The component manager is
 * created by whichever of componentManager or generatedComponent runs first, then reused. The
 * injected flag turns later inject calls into no-ops.
 */
package com.telravia.mobile.presentation.app.view.files;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl;
import com.telravia.mobile.presentation.app.view.chats.DialogFileImageView;
import com.telravia.mobile.presentation.app.view.chats.DialogFileImageView_GeneratedInjector;
import com.telravia.mobile.presentation.work.WorkManagerHelper;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FileImageView extends AppCompatImageView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    /**
     * Chooses the injection branch: 0 for FileImageView, anything else for DialogFileImageView.
     */
    public final int classId;
    public boolean injected;

    public Hilt_FileImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        this.classId = i;
        // Both branches call inject, so classId does not change what the constructor does here.
        if (i != 1) {
            inject();
        } else {
            inject();
        }
    }

    /** The view's component manager, built on first use (as generatedComponent does). */
    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        ViewComponentManager viewComponentManager;
        // Both cases build and return the same lazily created manager.
        switch (this.classId) {
            case 0:
                if (this.componentManager == null) {
                    this.componentManager = new ViewComponentManager(this, false);
                }
                viewComponentManager = this.componentManager;
                break;
            default:
                if (this.componentManager == null) {
                    this.componentManager = new ViewComponentManager(this, false);
                }
                viewComponentManager = this.componentManager;
                break;
        }
        return viewComponentManager.generatedComponent();
    }

    public final void inject() {
        switch (this.classId) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // FileImageView has no injected members
                    FileImageView_GeneratedInjector injector = (FileImageView_GeneratedInjector) generatedComponent();
                    // getClass only dereferences the component, so a null component would throw
                    // here.
                    injector.getClass();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // With classId not 0, the casts that follow assume this view is a
                    // DialogFileImageView.
                    DialogFileImageView_GeneratedInjector injector = (DialogFileImageView_GeneratedInjector) generatedComponent();
                    ((DialogFileImageView) this).workManagerHelper = (WorkManagerHelper) ((DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl) injector).singletonCImpl.workManagerHelperProvider.get();
                    return;
                }
                return;
        }
    }
}
