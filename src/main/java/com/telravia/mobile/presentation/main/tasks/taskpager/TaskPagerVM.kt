/*
 * Holds the pager's navigation args, its page list and the comment count as saved-state LiveData.
 * onTaskCommentsCount and onDialogCountChangedEvent are the same object as taskCommentsCount, so a
 * value set through one reaches observers of the others.
 */
package com.telravia.mobile.presentation.main.tasks.taskpager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TaskPagerVM @Inject constructor(
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    handle: SavedStateHandle,
) : ViewModel() {

    val args = handle.getOrThrow<TaskVM.Args>("args")

    /**
     * Starts at 0, which leaves the comments tab with its plain title until a count is set.
     */
    val taskCommentsCount = handle.getLiveData("KEY_STATE_TOTAL_COUNT", 0)

    val onTaskCommentsCount = taskCommentsCount

    /** The comments tab reports its comment count here, for the tab title. */
    val onDialogCountChangedEvent = taskCommentsCount

    /**
     * Built once on first access, so the remote-config flag is read only then. Task comes first,
     * which makes it the page at tab 0.
     */
    val adapterItems by lazy {
        with(isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isTaskCommentsTariffCompatible)) {
            listOf(
                TaskPagerItem.Task(args),
                TaskPagerItem.Comments(args, this)
            )
        }
    }
}
