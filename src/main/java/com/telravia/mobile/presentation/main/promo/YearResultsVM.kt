/*
 * Builds the year-in-review slides from aggregated statistics passed in through saved state, and
 * handles the two actions those slides offer: opening a support ticket and sending feedback. The
 * slide list lives in the SavedStateHandle, so it is built only when nothing was restored. Both
 * actions raise a shared in-progress flag that blocks the Back button; it is cleared on success,
 * on failure, or by the coroutine exception handler. Navigation away and toasts go out as one-shot
 * events.
 */
package com.telravia.mobile.presentation.main.promo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.domain.repository.YearResultsRepository
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class YearResultsVM(
    private val applicationContext: Application,
    private val ticketRepository: TicketRepository,
    private val yearResultsRepository: YearResultsRepository,
    private val slideBuilder: YearResultsSlideBuilder,
    leuc: LogExceptionUseCase,
    handle: SavedStateHandle,
) : BaseViewModel(leuc) {

    /**
     * The statistics feed every slide build, both in init and for the finish slide after feedback.
     */
    private val statistics: AggregatedStatistics = handle.getOrThrow("KEY_AGGREGATED_STATISTICS")

    private val navigateUp: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onNavigateUp: MutableLiveData<Event<Unit>> = navigateUp

    /** System Back closes the results, but not while an action (ticket, feedback) is running. */
    fun onBackButtonTapped() {
        // A null value counts as idle, so Back works before any action has started.
        if (_isActionInProgress.value != true) navigateUp.call()
    }

    /** The exit button closes the results. */
    fun onExitBtnClicked() {
        navigateUp.call()
    }

    /**
     * Because this is backed by the SavedStateHandle, the slide list survives process recreation,
     * and init checks it before building again.
     */
    private val _loadedSlides: MutableLiveData<List<YearResultsSlide>> =
        handle.getLiveData(STATE_KEY_SLIDES)
    val loadedSlides: MutableLiveData<List<YearResultsSlide>> = _loadedSlides

    private val _isActionInProgress: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val isActionInProgress: MutableLiveData<Boolean> = _isActionInProgress

    private val _imeWindowInsets: MutableLiveData<Any> = MutableLiveData()
    @JvmField val imeWindowInsets: MutableLiveData<Any> = _imeWindowInsets

    init {
        // After a restore, the list is non-empty and is kept as it was. If feedback had already
        // succeeded, only the finish slide comes back.
        if (loadedSlides.value.isNullOrEmpty()) {
            launchWithExceptionHandler {
                // The order of this list sets the order of the slides. The builder may return null
                // for a type, and filterNotNull drops that slide.
                val slides = listOf(
                    slideBuilder.buildSlide(YearResultsSlide.Type.INCOME, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.AVG_CHECK, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.RESALES, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.ORDERS, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.AVG_DURATION, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.NEW_CUSTOMERS, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.MESSAGES, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.MARKETING_RESULT, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.MESSAGES_ME, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.MARKETING_ME, statistics),
                    slideBuilder.buildSlide(YearResultsSlide.Type.FEEDBACK, statistics)
                ).filterNotNull()
                _loadedSlides.value = slides
            }
        }
    }

    /**
     * If a ticket or feedback call throws, this clears the flag so the progress indicator stops
     * and Back works again.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        _isActionInProgress.value = false
    }

    fun createSupportTicket(message: String, onSuccessCallback: (() -> Unit)?) {
        launchWithExceptionHandler {
            // Only one ticket is allowed. If an id was stored earlier, an info toast shows it and
            // the method returns before the progress flag is set.
            val existingTicketId = yearResultsRepository.getNewYearPresentTicketId()
            if (existingTicketId != null) {
                val text = applicationContext.getString(
                    R.string.toast_slide_ticket_already_created,
                    existingTicketId
                ).format()
                showToastEvent.post(
                    Toast.Args(Toast.Action.INFO, text = text)
                )
                return@launchWithExceptionHandler
            }

            _isActionInProgress.value = true

            // The delay and the ticket request run at the same time, so the indicator stays up for
            // the longer of the two. A 150 ms request shows it for 400 ms; a 900 ms request shows
            // it for 900 ms.
            val delayJob = async {
                // Индикатор прогресса показывается не менее 400 мс
                delay(400L)
            }

            val ticketJob = async {
                val ticketId =
                    ticketRepository.createTicket(
                        subject = DEFAULT_TICKET_SUBJECT,
                        text = message,
                        updatePRM = true
                    ).id
                // Storing the id makes every later call take the early return above.
                yearResultsRepository.saveNewYearPresentTicketId(ticketId)
                ticketId
            }

            delayJob.await()
            val ticketId = ticketJob.await()

            val text = applicationContext.getString(R.string.toast_slide_ticket_success, ticketId).format()
            showToastEvent.post(
                Toast.Args(Toast.Action.SUCCESS, text = text)
            )

            // The callback runs while the flag is still true; the flag is cleared just after.
            onSuccessCallback?.invoke()

            _isActionInProgress.value = false
        }
    }

    fun submitFeedback(feedback: String) {
        launchWithExceptionHandler {
            _isActionInProgress.value = true

            val delayDeferred = async {
                // Индикатор прогресса показывается не менее 400 мс
                delay(400L)
            }

            val feedbackDeferred = async {
                yearResultsRepository.addNewYearWish(feedback)
            }

            // These are awaited in the opposite order from the ticket flow, but the wait is still
            // the longer of the two tasks.
            val feedbackResult = feedbackDeferred.await()
            delayDeferred.await()

            _isActionInProgress.value = false

            // On success, the whole list is replaced by the finish slide alone, or by an empty
            // list if the builder returns null for it.
            if (feedbackResult.success) {
                _loadedSlides.value =
                    listOf(slideBuilder.buildSlide(YearResultsSlide.Type.FINISH, statistics)).filterNotNull()
            } else {
                val text = App.APPLICATION
                    .getString(R.string.toast_slide_feedback_error)
                showToastEvent.post(
                    Toast.Args(Toast.Action.ERROR, text = text)
                )
            }
        }
    }

    companion object {

        private const val DEFAULT_TICKET_SUBJECT = "Консультация"
        /**
         * This is the SavedStateHandle key that holds the slide list.
         */
        private const val STATE_KEY_SLIDES = "STATE_KEY_SLIDES"
    }
}
