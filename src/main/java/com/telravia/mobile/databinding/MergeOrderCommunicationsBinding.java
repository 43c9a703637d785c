/*
 * Holds a send button, three drop-down blocks and a divider image for a communications section,
 * all passed in by the caller, with getRoot returning the stored root.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.block.DropDownBlockView;

public final class MergeOrderCommunicationsBinding implements ViewBinding {
    public final Button btnSend;
    public final DropDownBlockView ddbvEmails;
    public final DropDownBlockView ddbvSms;
    public final DropDownBlockView ddbvTemplates;
    public final ImageView ivDividerTemplates;
    public final View rootView;

    /**
     * Stores references exactly as given, without null checks or lookups, so the caller is
     * responsible for passing views that really belong to rootView.
     */
    public MergeOrderCommunicationsBinding(View rootView, Button btnSend, DropDownBlockView ddbvEmails, DropDownBlockView ddbvSms, DropDownBlockView ddbvTemplates, ExpansionLayout expansionLayout, ImageView ivDividerTemplates) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.ddbvEmails = ddbvEmails;
        this.ddbvSms = ddbvSms;
        this.ddbvTemplates = ddbvTemplates;
        this.ivDividerTemplates = ivDividerTemplates;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
