/*
 * Shows a full-screen dialog that walks the user through enabling caller ID as a pager of steps
 * taken from EnableCallerIdVM. The adapter gets model.items once. After that, the model alone
 * picks the page through currentItem, feeds the progress indicator and closes the dialog through
 * onNavigateUp. A step's action may start a system activity through requestRole.
 */
package com.telravia.mobile.presentation.main.more.callerid.enable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.telravia.core.android.lifecycle.observeEvent
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.features.callerid.presentation.databinding.DialogEnableCallerIdBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnableCallerIdDialogFragment : Hilt_EnableCallerIdDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    var binding by viewBindings<DialogEnableCallerIdBinding>()
    val model: EnableCallerIdVM by viewModels()

    // The role request's answer needs no handling: the steps are read again when the user returns.
    private val requestRole = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Fixed analytics scene name, built anew on each read.
     */
    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("caller-id-enable")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView inflates the layout.
        setFullscreenStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the root to the fragment manager.
        binding = DialogEnableCallerIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vpEnableCallerId = binding.vpEnableCallerId
        // Each item calls onNext to advance, or onAction with itself for its own action; id 1 of
        // PeriodItemViewBinder is the caller ID step row (skip calls its function0).
        vpEnableCallerId.adapter =
            SimpleAdapter(
                PeriodItemViewBinder(
                    1,
                    { model.onNext() },
                    { item -> model.onAction(item as EnableCallerIdItem, requestRole::launch) },
                )
            ).apply {
                // The adapter holds its own copy of items, so later changes to model.items don't
                // reach it.
                submitList(model.items.toList<Any>())
            }
        // Pages are switched by the model only
        vpEnableCallerId.isUserInputEnabled = false
        // The page is the item's position in items. For example, if currentItem is the third
        // entry, page 2 is shown. An item that isn't in the list gives -1.
        model.currentItem.observe(this) { vpEnableCallerId.currentItem = model.items.indexOf(it) }
        // The progress value is passed to the indicator unchanged.
        model.progress.observe(this) { binding.lpiEnableCallerId.progress = it }
        // Plain observe rather than observeEvent, so any emitted value closes the dialog.
        model.onNavigateUp.observe(this) { dismiss() }
        // Closes the dialog whatever step is showing.
        binding.btnEnableCallerIdUp.setOnClickListener { dismiss() }
    }
}
