/*
 * Shows the message-template picker screen, keeping its TemplateListVM scoped to this fragment and
 * reporting a fixed analytics scene name.
 */
package com.telravia.mobile.presentation.main.communications.edit.waba.list

import androidx.fragment.app.viewModels

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class TemplateListFragment : Hilt_TemplateListFragment() {

    /**
     * Using this fragment as owner gives it its own view model instance, not one shared with a
     * parent.
     */
    override val model by viewModels<TemplateListVM>(
        ownerProducer = { this },
        extrasProducer = { defaultViewModelCreationExtras }
    )
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-dialog-send-template-template-list")
}
