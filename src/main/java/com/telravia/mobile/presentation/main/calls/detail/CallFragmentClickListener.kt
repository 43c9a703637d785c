/*
 * Routes taps on the call detail screen by the kind index given at construction: kinds 0 to 2 call
 * the fragment's model, 3 hides the transcription tip, 4 opens the locked-feature dialog for call
 * transcription, and any other value opens the transcription search.
 */
package com.telravia.mobile.presentation.main.calls.detail

import android.view.View
import com.telravia.mobile.domain.ILockedFeatures

class CallFragmentClickListener(private val fragment: CallFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.model.initialize()
            1 -> fragment.model.downloadRecordCall()
            2 -> fragment.model.navigateToOrder()
            3 -> {
                // The tip view is hidden here before the model is told about the hide click.
                val root = fragment.callBinding.includeTipTranscription.root
                root.visibility = View.GONE
                fragment.model.onTipTranscriptionHideClick()
            }

            4 -> fragment.iLockedFeatures.showLockedFeatureDialog(fragment.childFragmentManager, "KEY_REQUEST_LOCKED_FEATURE_CALLS_TRANSCRIPTION", ILockedFeatures.Type.LOCKED_FEATURE_CALLS_TRANSCRIPTION)
            else -> {
                fragment.binding.svCallTranscriptionSearch.visibility = View.VISIBLE
                fragment.binding.svCallTranscriptionSearch.requestFocus()

                // The player controls are hidden while the search view is shown.
                fragment.binding.playerControlCall.hide()
            }
        }
    }

}
