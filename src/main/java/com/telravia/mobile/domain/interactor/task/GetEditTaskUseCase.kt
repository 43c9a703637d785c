package com.telravia.mobile.domain.interactor.task

import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.task.Task

/** The task to edit: the stored task [taskId], or a new task with the CRM's defaults. */
class GetEditTaskUseCase(private val taskRepository: TaskRepository) {

    suspend fun execute(taskId: String?): Task.Set1 =
        if (taskId == null) taskRepository.defaultTask() else taskRepository.task(taskId)
}
