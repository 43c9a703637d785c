package com.telravia.mobile.domain

/** Fragment result keys of the task screens. */
object TaskConstants {

    /** Results the task editor listens for. */
    enum class RequestKey {
        PICK_DATE,
        PICK_TIME,
        PICK_TASK_PERFORMER,
        CLICK_SELECT_ORDER,
        CLICK_SELECT_CUSTOMER,
        SELECT_ORDER,
        SELECT_CUSTOMER,
        SHOW_ORDER,
        SHOW_CUSTOMER,
        ORDER,
        CUSTOMER,
        PERFORMER,
        DATE,
        TIME,
    }

    /** Results the task filter listens for. */
    enum class TaskFilterRequestKey {
        DEADLINE,
        PERFORMERS,
        STATUS,
        PICK_TASK_PERFORMERS,
        PICK_TASK_STATUS,
        PICK_TASK_TERM,
    }
}
