package com.telravia.mobile.domain

/** Opens the task list from other screens. */
interface ITaskListNavDelegate
