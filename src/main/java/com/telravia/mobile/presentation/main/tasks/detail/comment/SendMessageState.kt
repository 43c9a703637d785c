package com.telravia.mobile.presentation.main.tasks.detail.comment

/** Where the sending of a new task comment stands. */
enum class SendMessageState { LOADING, SUCCESS, FAILED }
