/*
 * Records a voice message to a temporary file, plays it back, and publishes a running time for the
 * screen. Start and stop calls drive the recorder and move the ViewState through NotRecorded,
 * Preparing, Recorded and Playing, and player callbacks move it back to Recorded. One coroutine
 * timer feeds a state flow that recordingTime turns into text. The view state and the file are
 * kept in the SavedStateHandle, so a recreated model reads them back. The player and any pending
 * file request are released in onCleared.
 */
package com.telravia.mobile.presentation.main.chats.bottom.voice

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.net.Uri
import com.telravia.core.android.lifecycle.Event
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.presentation.app.toast.Toast
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import top.oply.opuslib.OpusRecorder

class VoiceMessageVM(
    application: Application,
    val mgFilesRepository: MgFilesRepository,
    private val logger: LogExceptionUseCase,
    private val handle: SavedStateHandle,
) : ViewModel(),
    Player.Listener {

    var timerJob: Job? = null

    /**
     * Read from the saved arguments when the model is created.
     */
    val requestKey = handle.getOrThrow<String>(ARGS_REQUEST_KEY)

    /**
     * Backed by the SavedStateHandle, so the last state survives recreation and starts as
     * NotRecorded.
     */
    val _viewState: MutableLiveData<ViewState> = handle.getLiveData(STATE_VIEW_STATE, ViewState.NotRecorded)

    internal val viewState: LiveData<ViewState> = _viewState

    private val _timeUpdateFlow = MutableStateFlow<Long?>(null)

    /**
     * Collectors get no item when the value is set to null. Each value becomes text in
     * recordingTime, for example 75 000 ms gives 75 s and then "1:15".
     */
    internal val timeUpdateFlow = _timeUpdateFlow.filterNotNull()

    private val showToastEvent = MutableLiveData<Event<Toast.Args>>()

    internal val onShowToastEvent: LiveData<Event<Toast.Args>> = showToastEvent

    /**
     * Restored from saved state, so playback can still find a file recorded before recreation.
     */
    var audioTmpFile: File? = handle[STATE_TMP_FILE]

    val opusRecorder = OpusRecorder.getInstance() // It's singleton

    /**
     * Built once per model with this model as its listener, so the end and error callbacks below
     * reach it; released in onCleared.
     */
    val exoPlayer = ExoPlayer.Builder(application)
        .build()
        .apply {
            addListener(this@VoiceMessageVM)
        }

    // Publishes the playback position while playing, otherwise the time elapsed since start
    private fun startTimer() {
        timerJob = viewModelScope.launch {
            // Wall-clock start, so the recording time counts real time rather than the number of
            // ticks.
            val startTime = System.currentTimeMillis()
            var elapsed = 0L
            do {
                // Checked before publishing so a cancelled job writes nothing more; delay also
                // ends the loop when the job is cancelled.
                if (isActive) {
                    _timeUpdateFlow.value = if (exoPlayer.isPlaying) exoPlayer.currentPosition else elapsed
                }
                // Ticks about every 10 ms, which is fine enough for a display in whole seconds.
                delay(10)
                elapsed = System.currentTimeMillis() - startTime
            } while (isActive)
        }
    }

    /**
     * The callback runs on the main thread. On failure the error is logged and shown in a toast,
     * and the state stays as it was. On success the state becomes Preparing, and it stays there
     * while recording.
     */
    internal fun prepareAudioFile(requestKey: String) {
        createTmpFile { file, error ->
            error?.also { throwable ->
                set(showToastEvent, throwable.toToastArgs(logger))
            } ?: file?.also { f ->
                set(_viewState, ViewState.Preparing).also {
                    audioTmpFile = f
                    // Saved so a recreated model can still play or delete this file.
                    handle[STATE_TMP_FILE] = f
                    opusRecorder.setRecordFilePath(f.absolutePath)
                    opusRecorder.startRecording()
                    startTimer()
                }
            }
        }
    }

    /**
     * With cancel false the file is kept for playback. With cancel true the file is deleted, the
     * time is cleared and the state goes back to NotRecorded.
     */
    internal fun finishRecording(cancel: Boolean) {
        opusRecorder.stopRecording()
        timerJob?.cancel()
        if (!cancel) {
            set(_viewState, ViewState.Recorded)
        } else {
            audioTmpFile?.also(File::delete)
            _timeUpdateFlow.value = null
            set(_viewState, ViewState.NotRecorded)
        }
    }

    /**
     * playWhenReady makes the player start as soon as prepare finishes, and the timer then reports
     * its position.
     */
    internal fun play(mediaItem: MediaItem) {
        exoPlayer.apply {
            setMediaItem(mediaItem)
            playWhenReady = true
            prepare()
        }
        startTimer()
        set(_viewState, ViewState.Playing)
    }

    internal fun stopPlayback() {
        timerJob?.cancel()
        exoPlayer.pause()
        // Shows the full length again once playback stops.
        _timeUpdateFlow.value = exoPlayer.duration
        _viewState.value = ViewState.Recorded
    }

    /**
     * The repository call runs on the io scheduler and its result comes back on the main thread.
     * The subscription is added to the disposables, so clearing the model drops a result that has
     * not arrived yet.
     */
    private fun createTmpFile(onCreated: (result: File?, error: Throwable?) -> Unit) = mgFilesRepository
        .createRecordVoiceCacheFile()
        .subscribeOnce(onSuccess = { onCreated(it, null) }, onError = { onCreated(null, it) })
        .untilCleared()

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Playback reached the end. This does what stopPlayback does, except that the player has
        // already stopped.
        if (playbackState == Player.STATE_ENDED) {
            timerJob?.cancel()
            _timeUpdateFlow.value = exoPlayer.duration
            _viewState.value = ViewState.Recorded
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        logger.log(error)
        // Going back to Recorded lets the user try playback again.
        _viewState.value = ViewState.Recorded
        set(showToastEvent, Toast.Args(Toast.Action.ERROR, null, error.toErrorMessage()))
    }

    /** The recording's length, or the playback position while playing, as "m:ss". */
    internal val recordingTime: Flow<String> = timeUpdateFlow.map { millis ->
        val seconds = millis / 1000
        "%d:%02d".format(seconds / 60, seconds % 60)
    }

    internal fun startRecording() = prepareAudioFile(requestKey)

    internal fun stopRecording() = finishRecording(cancel = false)

    /** Plays the recorded file; nothing to play before a recording exists. */
    internal fun startPlayback() {
        // Null until a recording file has been created.
        val file = audioTmpFile ?: return
        play(MediaItem.fromUri(Uri.fromFile(file)))
    }

    /** The subscriptions this model started, disposed of when it is cleared. */
    private val disposables = CompositeDisposable()

    private fun <T> set(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
    }

    /**
     * Without a distinct JVM name, both set overloads would erase to the same set(MutableLiveData,
     * Object) signature.
     */
    @JvmName("setEvent")
    private fun <T> set(liveData: MutableLiveData<Event<T>>, value: T) {
        liveData.value = Event(value)
    }

    /** Runs the work off the main thread and hands its one result (or error) back on it. */
    private fun <T : Any> Single<T>.subscribeOnce(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError)

    private fun Disposable.untilCleared() {
        disposables.add(this)
    }

    /** Logs the error and words it for an error toast. */
    private fun Throwable.toToastArgs(logger: LogExceptionUseCase): Toast.Args {
        logger.log(this)
        return Toast.Args(Toast.Action.ERROR, null, toErrorMessage())
    }

    /**
     * Drops any pending file request. The recorder is shared, so it is stopped explicitly. Then
     * the player is released.
     */
    override fun onCleared() {
        disposables.clear()
        // A non-zero state means the recorder is still running
        if (opusRecorder.state != 0) {
            opusRecorder.stopRecording()
        }
        exoPlayer.release()
    }

    /**
     * Saved in the SavedStateHandle along with the rest of the screen state.
     */
    enum class ViewState {
        Playing,
        Recorded,
        NotRecorded,
        Preparing,
    }

    companion object {

        const val ARGS_REQUEST_KEY: String = "ARGS_REQUEST_KEY"

        private const val STATE_VIEW_STATE = "STATE_VIEW_STATE"

        private const val STATE_TMP_FILE = "STATE_TMP_FILE"

    }

}
