/*
 * Shows the MG channel list. Tapping a channel sends it back to the caller and closes the screen.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.mg.mgchannel

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MGChannelPickerFragment : Hilt_MGChannelPickerFragment() {

    override val model: MGChannelPickerVM by viewModels()

    override val listAdapter by lazy {
        MGChannelPickerListAdapter(MGChannelPickerListAdapter.OnItemClickListener {
            requireActivity().run {
                // The result goes on the activity's fragment manager under requestKey, with the
                // Channel stored under resultKey. The caller must listen on that same manager.
                supportFragmentManager.setFragmentResult(
                    model.args.requestKey,
                    Bundle().apply { putParcelable(model.args.resultKey, it) }
                )
                onBackPressed()
            }
        })
    }
}
