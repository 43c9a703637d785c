/*
 * Lets the user pick e-mail senders through the shared picker base, using EmailSenderPickerVM as
 * its model and a lazily created list adapter.
 */
package com.telravia.mobile.presentation.main.communications.edit.email.sender

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picker of e-mail senders.
 */
@AndroidEntryPoint
class EmailSenderPickerFragment : Hilt_EmailSenderPickerFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-email-pick-sender")

    /**
     * List [PagingDataAdapter].
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy { createListAdapter() }

    /**
     * Scoped to this fragment; its SavedStateHandle is filled from the fragment arguments, where
     * the VM reads "args".
     */
    override val model: EmailSenderPickerVM by viewModels()
}
