/*
 * Wraps one ExoPlayer for chat audio files and passes its loading, playing and error events on to
 * every registered chat file layout. The constructor restores the saved playback speed, builds the
 * player and attaches the nested Listener. That Listener compares the shared playerFileId with
 * each layout's file id: the matching layout shows a loading, playing or error state, and the rest
 * fall back to the transferred state. A main-looper Handler reposts the progress updater while
 * playback runs. stop and release cancel it and clear playerFileId.
 */
package com.telravia.mobile.presentation.main.chats.player;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.data.logger.DebugLoggerImpl;
import com.telravia.mobile.databinding.MergeFiltersHeaderBinding;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.logger.DebugLogger;
import com.telravia.mobile.model.mg.chat.message.Message;
import com.telravia.mobile.presentation.app.player.PlaybackSpeed;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.view.chats.DialogFileImageView;
import com.telravia.mobile.presentation.app.view.chats.DialogFileLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerWrapper implements Player.Listener {
    public final DebugLogger debugLogger;
    public final ExoPlayer exoPlayer;
    /** True while a new file is being loaded, so the reset player's state changes are not shown. */
    public boolean needIgnorePlaybackState;
    public final Listener exoPlayerListener;
    /**
     * Id of the file now loaded, or null when none is. While it is null, the event callbacks skip
     * every layout.
     */
    public String playerFileId;
    public Message content;
    public String trackName;
    /**
     * Runnable posted on the handler while playback runs, and removed on pause, stop and release.
     */
    public final PlayerProgressUpdater updateProgress;
    /**
     * Speed applied to the player at construction, chosen from the PlaybackSpeed values.
     */
    public PlaybackSpeed currentSpeed;
    public final SharedPreferences settingsSharedPreferences;
    public final Handler handler;
    /**
     * A map of maps whose inner values are DialogFileLayout.PlayerListenerImpl instances. Each
     * callback flattens the inner maps, so every registered layout gets each event.
     */
    public final HashMap mapListeners;
    public final LogExceptionUseCase logExceptionUseCase;

    public ExoPlayerWrapper(Application application, SharedPreferences sharedPreferences, LogExceptionUseCase logExceptionUseCase, DebugLogger debugLogger) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "settingsSharedPreferences");
        Intrinsics.checkNotNullParameter(debugLogger, "debugLogger");
        this.settingsSharedPreferences = sharedPreferences;
        this.logExceptionUseCase = logExceptionUseCase;
        this.debugLogger = debugLogger;
        PlaybackSpeed.Companion.getClass();
        // The speed saved under KEY_PLAYBACK_SPEED, or 1.0f when nothing is stored.
        float storedSpeed = sharedPreferences.getFloat("KEY_PLAYBACK_SPEED", 1.0f);
        PlaybackSpeed savedSpeed = null;
        for (PlaybackSpeed playbackSpeed : PlaybackSpeed.values()) {
            // Exact float equality. A stored 1.3f matches only a value whose speed is exactly
            // 1.3f; if none matches, savedSpeed stays null.
            if (playbackSpeed.speed == storedSpeed) {
                savedSpeed = playbackSpeed;
                break;
            }
        }
        // Falls back to X1 when the stored number matches no PlaybackSpeed value.
        this.currentSpeed = savedSpeed == null ? PlaybackSpeed.X1 : savedSpeed;
        ExoPlayer player = new ExoPlayer.Builder(application).build();
        Listener exoPlayerWrapperListener = new Listener(this);
        this.exoPlayerListener = exoPlayerWrapperListener;
        player.addListener(exoPlayerWrapperListener);
        PlaybackSpeed speed = this.currentSpeed;
        float speedValue = speed.speed;
        PlaybackParameters playbackParameters = player.getPlaybackParameters();
        // Only the speed changes; the pitch is copied from the player's current parameters.
        player.setPlaybackParameters(new PlaybackParameters(speedValue, playbackParameters.pitch));
        this.exoPlayer = player;
        this.mapListeners = new HashMap();
        // Bound to the main looper, so progress ticks run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.updateProgress = new PlayerProgressUpdater(1, this);
    }

    /** Stops the current file: the controls close and no file counts as loaded. */
    public final void stop() {
        this.handler.removeCallbacks(this.updateProgress);
        this.exoPlayer.stop();
        this.playerFileId = null;
    }

    /** Frees the player for good; the wrapper cannot play after this. */
    public final void release() {
        this.handler.removeCallbacks(this.updateProgress);
        // The listener is detached before release, so the freed player sends no more events to the
        // layouts.
        this.exoPlayer.removeListener(this.exoPlayerListener);
        this.exoPlayer.release();
        // Clearing the map drops the wrapper's references to every layout listener.
        this.mapListeners.clear();
        this.playerFileId = null;
    }

    /**
     * Turns player events into per-layout state changes. It keeps no state of its own, only a
     * back-reference to the wrapper.
     */
    public static final class Listener implements Player.Listener {
        public final ExoPlayerWrapper exoPlayerWrapper;

        public Listener(ExoPlayerWrapper exoPlayerWrapper) {
            this.exoPlayerWrapper = exoPlayerWrapper;
        }

        @Override // com.google.android.exoplayer2.Player.Listener
        public final void onIsLoadingChanged(boolean isLoading) {
            ExoPlayerWrapper exoPlayerWrapper = this.exoPlayerWrapper;
            ((DebugLoggerImpl) exoPlayerWrapper.debugLogger).log("ExoPlayerWrapper", "onIsLoadingChanged isLoading=" + isLoading);
            // Read once, so every layout in this pass is compared with the same id.
            String playerFileId = exoPlayerWrapper.playerFileId;
            if (playerFileId != null) {
                // Copies all inner-map values into a fresh list and walks that list rather than
                // the live maps.
                ArrayList arrayList = new ArrayList();
                Iterator mapIterator = exoPlayerWrapper.mapListeners.values().iterator();
                while (mapIterator.hasNext()) {
                    arrayList.addAll(((Map) mapIterator.next()).values());
                }
                Iterator listenerIterator = arrayList.iterator();
                while (listenerIterator.hasNext()) {
                    DialogFileLayout.PlayerListenerImpl playerListenerImpl = (DialogFileLayout.PlayerListenerImpl) listenerIterator.next();
                    playerListenerImpl.getClass();
                    DialogFileLayout dialogFileLayout = playerListenerImpl.layout;
                    ((DebugLoggerImpl) dialogFileLayout.getDebugLogger()).log("DialogFileLayout", "onIsLoadingChanged isLoading=" + isLoading + " playerFileId=" + playerFileId);
                    MergeFiltersHeaderBinding mergeFiltersHeaderBinding = dialogFileLayout.binding;
                    // When loading ends, only layouts for other files are reset to TRANSFERRED.
                    // The current file's layout keeps whatever state it had.
                    if (!isLoading) {
                        if (!Intrinsics.areEqual(dialogFileLayout.getFileInfo().item.getId(), playerFileId)) {
                            ((DialogFileImageView) mergeFiltersHeaderBinding.bttnFilterSave).update(DialogFileImageView.MediaState.TRANSFERRED);
                        }
                    } else {
                        DialogFileImageView dialogFileImageView = (DialogFileImageView) mergeFiltersHeaderBinding.bttnFilterSave;
                        boolean areEqual = Intrinsics.areEqual(dialogFileLayout.getFileInfo().item.getId(), playerFileId);
                        // 5 & 2 is 0, so this branch never runs and areEqual keeps the id
                        // comparison.
                        if ((5 & 2) != 0) {
                            areEqual = false;
                        }
                        // When loading starts, the current file's layout shows AUDIO_LOADING and
                        // every other layout shows TRANSFERRED.
                        dialogFileImageView.update(areEqual ? DialogFileImageView.MediaState.AUDIO_LOADING : DialogFileImageView.MediaState.TRANSFERRED);
                    }
                }
            }
        }

        @Override // com.google.android.exoplayer2.Player.Listener
        public final void onIsPlayingChanged(boolean isPlaying) {
            ExoPlayerWrapper exoPlayerWrapper = this.exoPlayerWrapper;
            ((DebugLoggerImpl) exoPlayerWrapper.debugLogger).log("ExoPlayerWrapper", "onIsPlayingChanged isPlaying=" + isPlaying);
            String playerFileId = exoPlayerWrapper.playerFileId;
            if (playerFileId != null) {
                ArrayList arrayList = new ArrayList();
                Iterator mapIterator = exoPlayerWrapper.mapListeners.values().iterator();
                while (mapIterator.hasNext()) {
                    arrayList.addAll(((Map) mapIterator.next()).values());
                }
                Iterator listenerIterator = arrayList.iterator();
                while (listenerIterator.hasNext()) {
                    DialogFileLayout.PlayerListenerImpl playerListenerImpl = (DialogFileLayout.PlayerListenerImpl) listenerIterator.next();
                    playerListenerImpl.getClass();
                    DialogFileLayout dialogFileLayout = playerListenerImpl.layout;
                    ((DebugLoggerImpl) dialogFileLayout.getDebugLogger()).log("DialogFileLayout", "onIsPlayingChanged isPlaying=" + isPlaying + " playerFileId=" + playerFileId);
                    MergeFiltersHeaderBinding mergeFiltersHeaderBinding = dialogFileLayout.binding;
                    DialogFileImageView dialogFileImageView = (DialogFileImageView) mergeFiltersHeaderBinding.bttnFilterSave;
                    boolean isCurrentPlaying = true;
                    // (4 & 4) is 4, so the middle test is always false. The result is true only
                    // when playing and the layout's id equals playerFileId.
                    if (!isPlaying || (4 & 4) == 0 || !Intrinsics.areEqual(dialogFileLayout.getFileInfo().item.getId(), playerFileId)) {
                        isCurrentPlaying = false;
                    }
                    // 1 & 6 is 0, so showPlaying is just isCurrentPlaying. For example, playing
                    // file "a" makes layout "a" show AUDIO_PLAYING and layout "b" show
                    // TRANSFERRED.
                    boolean showPlaying = (1 & 6) != 0 ? false : isCurrentPlaying;
                    dialogFileLayout.getClass();
                    dialogFileImageView.update(showPlaying ? DialogFileImageView.MediaState.AUDIO_PLAYING : DialogFileImageView.MediaState.TRANSFERRED);
                    // The same test as above. Every layout that is not the playing one gets its
                    // file description put back into the header text view.
                    if (!isPlaying || (4 & 4) == 0 || !Intrinsics.areEqual(dialogFileLayout.getFileInfo().item.getId(), playerFileId)) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) mergeFiltersHeaderBinding.llFilterHeader;
                        appCompatTextView.setText(dialogFileLayout.getFileInfo().description);
                    }
                }
            }
            // Progress updates run only while playback is active
            PlayerProgressUpdater progressUpdater = exoPlayerWrapper.updateProgress;
            Handler handler = exoPlayerWrapper.handler;
            // This part runs even when playerFileId is null, so the progress schedule always
            // follows the play state.
            if (isPlaying) {
                // The first progress tick comes 50 ms after playback starts.
                handler.postDelayed(progressUpdater, 50L);
            } else {
                handler.removeCallbacks(progressUpdater);
            }
        }

        @Override // com.google.android.exoplayer2.Player.Listener
        public final void onPlayerError(PlaybackException exoPlaybackException) {
            Intrinsics.checkNotNullParameter(exoPlaybackException, "error");
            ExoPlayerWrapper exoPlayerWrapper = this.exoPlayerWrapper;
            ((DebugLoggerImpl) exoPlayerWrapper.debugLogger).log("ExoPlayerWrapper", "onPlayerErrorChanged error=" + exoPlaybackException);
            // Besides the debug log, the error goes to the exception use case, whether or not a
            // file id is set.
            exoPlayerWrapper.logExceptionUseCase.log(exoPlaybackException);
            String playerFileId = exoPlayerWrapper.playerFileId;
            if (playerFileId != null) {
                ArrayList arrayList = new ArrayList();
                Iterator mapIterator = exoPlayerWrapper.mapListeners.values().iterator();
                while (mapIterator.hasNext()) {
                    arrayList.addAll(((Map) mapIterator.next()).values());
                }
                Iterator listenerIterator = arrayList.iterator();
                while (listenerIterator.hasNext()) {
                    DialogFileLayout.PlayerListenerImpl playerListenerImpl = (DialogFileLayout.PlayerListenerImpl) listenerIterator.next();
                    playerListenerImpl.getClass();
                    DialogFileLayout dialogFileLayout = playerListenerImpl.layout;
                    ((DebugLoggerImpl) dialogFileLayout.getDebugLogger()).log("DialogFileLayout", "onPlayerError playerFileId=" + playerFileId + " error=" + exoPlaybackException);
                    // The error toast appears only on the layout of the file that failed, with
                    // text built from the exception by AppUtils.toErrorMessage.
                    if (Intrinsics.areEqual(dialogFileLayout.getFileInfo().item.getId(), playerFileId)) {
                        ToastMaker.makeText(dialogFileLayout.getContext(), new Toast.Args(Toast.Action.ERROR, null, AppUtils.toErrorMessage(exoPlaybackException)));
                    }
                    ((DialogFileImageView) dialogFileLayout.binding.bttnFilterSave).update(DialogFileImageView.MediaState.TRANSFERRED);
                }
            }
        }
    }
}
