/*
 * Hosts the order-plate picker screen: Hilt injects it, and it gives its base picker an analytics
 * scene, the plate picker view model and a list adapter.
 */
package com.telravia.mobile.presentation.main.communications.edit.email.plates

import androidx.fragment.app.viewModels

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LetterTemplateOrderPlatesPickerFragment :
    ExtraPickerFragment<LetterTemplateOrderPlatesPickerVM.StringFilter>() {
    override val sceneDesc: AnalyticsSceneDesc
        get() {
            return AnalyticsSceneDesc("communication-email-pick-order-plate")
        }

    override val model by viewModels<LetterTemplateOrderPlatesPickerVM>()

    /**
     * The adapter is built on first access, not when the fragment is constructed.
     */
    override val listAdapter by lazy { createListAdapter() }
}
