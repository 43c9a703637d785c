/*
 * Lists the LetterUrlClick records passed as a parcelable array list under KEY_ARGS in a bottom
 * sheet dialog, one row per record rendered by LetterUrlClickViewBinder through a SimpleAdapter.
 * The caller builds the arguments bundle, and the cancel button only dismisses the dialog.
 */
package com.telravia.mobile.presentation.main.communications.detail.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentClickDetailsBinding
import com.telravia.mobile.model.letter.LetterUrlClick
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClickDetailsDialogFragment : Hilt_ClickDetailsDialogFragment() {

    private var binding by viewBindings<FragmentClickDetailsBinding>()

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("communication-email-detail-clicks")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClickDetailsBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes the dialog is a BottomSheetDialog; forcing the expanded state and
        // skipping the collapsed one makes the sheet open at full height and hide directly when
        // dragged down.
        with((dialog as BottomSheetDialog).behavior) {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.btnCancel.setOnClickListener { dismiss() }
        val adapter = SimpleAdapter(LetterUrlClickViewBinder())
        // If no list was passed, null is submitted and the list stays empty; toList copies the
        // ArrayList into a read-only list.
        adapter.submitList(requireArguments().getParcelableArrayList<LetterUrlClick>(KEY_ARGS)?.toList())
        binding.rvClicks.adapter = adapter
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS"
    }
}
