/*
 * A dialog, built on the long-pick dialog base, showing the subscription info layout; its only
 * behaviour is a close button that dismisses it.
 */
package com.telravia.mobile.presentation.main.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentSubscriptionInfoBinding
import com.telravia.mobile.presentation.main.longpick.Hilt_LongPickDialogFragment

class SubscriptionInfoFragment : Hilt_LongPickDialogFragment(5) {

    private var binding: FragmentSubscriptionInfoBinding by viewBindings()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionInfoBinding.inflate(layoutInflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set for each new view, so it belongs to the current binding.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
