/*
 * Immutable description of a tip balloon: an id, string resource ids for its title, message and
 * dismiss button, the view it points at, and its alignment. equals compares all six fields in
 * declaration order and stops at the first difference. hashCode folds in the same six fields, so
 * equal instances hash alike. toString prints every field by name.
 */
package com.telravia.mobile.presentation.main.view.balloon;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import android.view.View;

import com.skydoves.balloon.BalloonAlign;

import kotlin.jvm.internal.Intrinsics;

public final class BalloonInfo {
    public final BalloonAlign align;
    public final View anchorView;
    public final int dismissBtnTextResId;
    public final String id;
    public final int messageResId;
    public final int titleResId;

    public BalloonInfo(String id, int titleResId, int messageResId, int dismissBtnTextResId, View anchorView, BalloonAlign align) {
        // These checks throw at construction when anchorView or align is null.
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Intrinsics.checkNotNullParameter(align, "align");
        this.id = id;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.dismissBtnTextResId = dismissBtnTextResId;
        this.anchorView = anchorView;
        this.align = align;
    }

    @Override
    public final int hashCode() {
        // id, titleResId, messageResId and dismissBtnTextResId are chained through hashStep with a
        // factor of 31; anchorView is added to that result, and align is added after multiplying
        // by 31.
        return this.align.hashCode() + ((this.anchorView.hashCode() + GeneratedCodeHelpers.hashStep(this.dismissBtnTextResId, GeneratedCodeHelpers.hashStep(this.messageResId, GeneratedCodeHelpers.hashStep(this.titleResId, this.id.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BalloonInfo)) {
            return false;
        }
        BalloonInfo balloonInfo = (BalloonInfo) other;
        // id and anchorView go through areEqual, so they are compared by their equals methods
        // rather than by reference.
        if (!Intrinsics.areEqual(this.id, balloonInfo.id)) {
            return false;
        }
        if (this.titleResId != balloonInfo.titleResId) {
            return false;
        }
        if (this.messageResId != balloonInfo.messageResId) {
            return false;
        }
        if (this.dismissBtnTextResId != balloonInfo.dismissBtnTextResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anchorView, balloonInfo.anchorView)) {
            return false;
        }
        // align is compared by reference.
        return this.align == balloonInfo.align;
    }

    @Override
    public final String toString() {
        // anchorView appears as the view's own toString output.
        return "BalloonInfo(id=" + this.id + ", titleResId=" + this.titleResId + ", messageResId=" + this.messageResId + ", dismissBtnTextResId=" + this.dismissBtnTextResId + ", anchorView=" + this.anchorView + ", align=" + this.align + ")";
    }
}
