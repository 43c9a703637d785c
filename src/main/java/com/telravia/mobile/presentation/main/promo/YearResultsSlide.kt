package com.telravia.mobile.presentation.main.promo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A slide of the year results: which figure it shows ([type]), its background, the text and the
 * action of its button (null: the slide has no button). YearResultsSlide.java, its
 * YearResultsSlide$ActionType*.java actions and their shared YearResultsSlide$Creator.java are
 * joined here.
 */
@Parcelize
data class YearResultsSlide(
    @JvmField val type: Type,
    @JvmField val backgroundResId: Int,
    @JvmField val message: CharSequence,
    @JvmField val actionType: ActionType?,
) : Parcelable {

    /** The figures of the year results, one slide each, in the order they are shown. */
    enum class Type {
        INCOME,
        AVG_CHECK,
        RESALES,
        ORDERS,
        AVG_DURATION,
        NEW_CUSTOMERS,
        MESSAGES,
        MARKETING_RESULT,
        MESSAGES_ME,
        MARKETING_ME,
        FEEDBACK,
        FINISH,
    }

    /**
     * Base of the slide actions. bind throws for any subclass it does not list, so a new subclass
     * needs a label there.
     */
    sealed class ActionType : Parcelable {

        /** Stateless action kept as one instance. */
        @Parcelize
        object Close : ActionType()

        @Parcelize
        object GetChatConsolution : ActionType()

        /**
         * The only action that carries data. Equality and hash depend only on message, so two instances
         * with the same text are equal.
         */
        @Parcelize
        data class GetPresent(@JvmField val message: String) : ActionType()

        @Parcelize
        object SubmitFeedback : ActionType()
    }
}
