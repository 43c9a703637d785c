/*
 * Shows a static screen stating that caller ID is unsupported, with the device's Android release
 * inserted into the message. Transitions are set in onCreate and the view is inflated through a
 * binding. The title and version text are filled once the view exists.
 */
package com.telravia.mobile.presentation.main.more.callerid.unsupported

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.callerid.presentation.databinding.FragmentCallerIdUnsupportedBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions

class CallerIdUnsupportedFragment : Hilt_CallerIdUnsupportedFragment() {

    /**
     * Scene name reported to analytics; a new descriptor is built on each read.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("caller-id-unsupported")

    private var binding: FragmentCallerIdUnsupportedBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallerIdUnsupportedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.caller_id_title)
        // Build.VERSION.RELEASE is the user-visible release string, and it is formatted into the
        // resource's placeholder.
        val version = getString(R.string.caller_id_unsupported_version, android.os.Build.VERSION.RELEASE)
        binding.tvCallerIdUnsupportedVersion.text = version
    }
}
