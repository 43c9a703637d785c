/*
 * Binds the generic extra picker screen to SMS templates by supplying an analytics scene name, a
 * Hilt-provided SmsTemplatePickerVM and a list adapter.
 */
package com.telravia.mobile.presentation.main.communications.edit.sms.template

import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmsTemplatePickerFragment :
    ExtraPickerFragment<SmsTemplatePickerVM.StringFilter>() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-sms-pick-template")
    override val model: SmsTemplatePickerVM by viewModels()

    /**
     * lazy delays createListAdapter until the adapter is first read, then reuses that instance.
     */
    override val listAdapter by lazy { createListAdapter() }

}
