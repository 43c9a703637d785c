/*
 * Shows a full-screen dialog that sends the user to the system default-apps settings and closes
 * itself when its view model emits on onNavigateUp. The binding is set in onCreateView and then
 * used in onViewCreated, so those two steps must run in that order.
 */
package com.telravia.mobile.presentation.main.more.callerid.disable

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telravia.core.android.lifecycle.observeEvent
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.features.callerid.presentation.databinding.DialogDisableCallerIdBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisableCallerIdDialogFragment : Hilt_DisableCallerIdDialogFragment() {

    /**
     * Assigned in onCreateView, before onViewCreated reads it.
     */
    private var binding by viewBindings<DialogDisableCallerIdBinding>()
    private val model: DisableCallerIdVM by viewModels()

    /**
     * Fixed analytics scene name, built anew on each read.
     */
    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("caller-id-disable")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView inflates the layout.
        setFullscreenStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the returned root to the fragment manager.
        binding = DialogDisableCallerIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment itself is the lifecycle owner here, and each delivered event dismisses the
        // dialog.
        model.onNavigateUp.observeEvent(this) { dismiss() }
        // Caller ID is switched off by the user in the system default apps settings
        binding.btnDisableCallerIdExecute.setOnClickListener {
            // The dialog stays open while settings are shown, and no result is read back.
            startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
        }
        // Closes the dialog without touching caller ID.
        binding.btnDisableCallerIdUp.setOnClickListener { dismiss() }
    }
}
