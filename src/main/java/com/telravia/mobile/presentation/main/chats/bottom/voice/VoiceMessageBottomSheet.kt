/*
 * Hosts a bottom sheet for recording a voice message, playing it back and handing the recording to
 * whoever opened the sheet. Record and play toggles call the view model's start and stop methods.
 * The view model's state then decides which controls are visible and whether a toggle gets
 * unchecked. The sheet asks for the microphone permission each time it starts, and stops any
 * recording or playback when it stops. Submit copies the temporary recording into the repository's
 * file location and returns its uri as a fragment result under the view model's request key.
 */
package com.telravia.mobile.presentation.main.chats.bottom.voice

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telravia.core.android.showOpenSettingsDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.MgFilesRepositoryImpl
import com.telravia.mobile.features.chats.presentation.databinding.DialogVoiceMessageBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.chats.bottom.voice.VoiceMessageVM.ViewState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VoiceMessageBottomSheet : BaseBottomDialogFragment() {

    val model: VoiceMessageVM by viewModels()

    var binding by viewBindings<DialogVoiceMessageBinding>()

    lateinit var audioPermissionLauncher: ActivityResultLauncher<String>
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-voice-message-create")

    @Inject
    lateinit var intentLauncher: IntentLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because activity-result launchers must be
        // registered before the fragment is started. A grant needs no action. A denial shows a
        // dialog pointing to the app settings, and that dialog's callback closes the sheet.
        audioPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (!granted) {
                showOpenSettingsDialog(
                    R.string.alert_dialog_permission_rationale_audio,
                    intentLauncher,
                ) {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogVoiceMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // These listeners also fire when the state observer below unchecks a toggle in code,
            // so that unchecking calls stopRecording or stopPlayback as well.
            btnRecordStop.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) model.startRecording() else model.stopRecording()
            }
            btnPlayStop.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) model.startPlayback() else model.stopPlayback()
            }
            // submitVoiceMessage runs before dismiss, so the result is posted while the sheet is
            // still attached.
            btnSubmit.setOnClickListener {
                submitVoiceMessage()
                dismiss()
            }
            // Cancel sets no fragment result, so the caller receives nothing.
            btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        model.viewState.observe(this) { state ->
            binding.run {
                vIcRecording.isGone = state == ViewState.Recorded
                btnRecordStop.isGone = state == ViewState.Recorded
                // Unchecking a checked toggle fires its listener, so a toggle is only unchecked once
                // the state shows its recording or playback has ended.
                if (state == ViewState.Recorded) btnRecordStop.isChecked = false
                btnSubmit.isVisible = state == ViewState.Recorded
                btnPlayStop.isVisible = state == ViewState.Recorded
                // Any state other than Playing clears the play toggle. For example, moving from
                // Playing to Recorded unchecks it and runs its listener's stopPlayback.
                if (state != ViewState.Playing) btnPlayStop.isChecked = false
            }
        }

        model.onShowToastEvent.observe(this) {
            // The handled flag makes each event show its toast only once, even if the last event
            // is delivered again to a new observer.
            if (!it.handled) {
                it.handled = true
                ToastMaker.makeText(requireContext(), it.value)
            }
        }

        // Collection is tied to the view's lifecycle, so the timer text stops updating once the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            model.recordingTime.collect { binding.tvTime.text = it }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check runs on every start, so the permission is checked again when the user comes
        // back from the settings screen.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onStop() {
        super.onStop()
        // When the recorder reports a nonzero state, the timer is cancelled and the recorder
        // stopped. The state is then set straight to Recorded, so on return the sheet offers
        // playback and submit.
        if (model.opusRecorder.state != 0) {
            model.timerJob?.cancel()
            model.opusRecorder.stopRecording()
            model._viewState.value = ViewState.Recorded
        }
        if (model.exoPlayer.isPlaying) {
            model.stopPlayback()
        }
    }

    // Copies the recorded audio into app storage and passes its uri (or null on failure) as the fragment result.
    private fun submitVoiceMessage() {
        val uri = Uri.fromFile(model.audioTmpFile)
        val repository = model.mgFilesRepository as MgFilesRepositoryImpl
        val contentResolver = repository.application.contentResolver
        // The file name is built from the current local date-time string plus an .ogg extension.
        val file = File(repository.getFileLocation(), "audio_rec_" + LocalDateTime.now().toString() + ".ogg")
        val resultUri: Uri? = try {
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            // The temporary file is deleted only after the copy finishes. Any exception skips the
            // deletion, is logged, and produces a null result.
            repository.deleteFile(uri)
            repository.getFileUri(file)
        } catch (e: Exception) {
            repository.logExceptionUseCase.log(e)
            null
        }
        // The caller reads the uri under the "RESULT_URI" key and must handle a null value.
        setFragmentResult(model.requestKey, Bundle().apply { putParcelable("RESULT_URI", resultUri) })
    }
}
