/*
 * Screen for picking one email template: it binds to EmailTemplatePickerVM, supplies the paging
 * list adapter, and reports a fixed analytics scene name.
 */
package com.telravia.mobile.presentation.main.communications.edit.email.template

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailTemplatePickerFragment :
    Hilt_EmailTemplatePickerFragment<EmailTemplatePickerVM.StringFilter>() {

    override val model: EmailTemplatePickerVM by viewModels()

    /**
     * Lazy, so the adapter is built once, on first access.
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy { createListAdapter() }

    override val sceneDesc
        get() = AnalyticsSceneDesc("communication-email-pick-template")
}
