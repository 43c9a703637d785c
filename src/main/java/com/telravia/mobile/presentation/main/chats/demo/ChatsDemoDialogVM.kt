package com.telravia.mobile.presentation.main.chats.demo

import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The "how to remove the demo data" dialog. It only needs the account's host, from which the
 * dialog builds the links to the system's admin pages.
 */
@HiltViewModel
internal class ChatsDemoDialogVM @Inject constructor(
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    /** The account's host without scheme; null while the settings are not loaded. */
    val host: String?
        get() = settingsRepository.settings?.host
}
