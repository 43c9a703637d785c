package com.telravia.mobile.domain

/** Fragment result keys of the task screens. */
object TaskConstants {

    /** Results the task editor listens for. */
    enum class RequestKey {
        SHOW_ORDER,
        SHOW_CUSTOMER,
        ORDER,
        CUSTOMER,
        PERFORMER,
        DATE,
        TIME;

        /** The names the editor asks under are the results the model reads. */
        companion object {
            @JvmField val PICK_DATE = DATE
            @JvmField val PICK_TIME = TIME
            @JvmField val PICK_TASK_PERFORMER = PERFORMER
            @JvmField val CLICK_SELECT_ORDER = SHOW_ORDER
            @JvmField val CLICK_SELECT_CUSTOMER = SHOW_CUSTOMER
            @JvmField val SELECT_ORDER = ORDER
            @JvmField val SELECT_CUSTOMER = CUSTOMER
        }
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
