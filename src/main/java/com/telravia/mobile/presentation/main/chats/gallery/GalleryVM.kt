package com.telravia.mobile.presentation.main.chats.gallery

import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.repository.MgFilesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model of the full-screen image gallery. The gallery shows a file already saved on the
 * device, so it only keeps the chat files repository for the screen.
 */
@HiltViewModel
class GalleryVM @Inject constructor(
    val mgFilesRepository: MgFilesRepository,
) : ViewModel()
