/*
 * Shows a title and body text from the view model's args in a dialog, with a close button that
 * dismisses it. Hilt's view model reads these args from the fragment's arguments, so they must be
 * set before the dialog is shown.
 */
package com.telravia.mobile.presentation.main.base

import com.telravia.mobile.presentation.main.longpick.Hilt_LongPickDialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentSubscriptionInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoBottomSheetDialogFragment : Hilt_LongPickDialogFragment(1) {


    private val model: InfoBottomSheetDialogVM by viewModels()
    var binding: FragmentSubscriptionInfoBinding by viewBindings()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionInfoBinding.inflate(layoutInflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // titleRes is a string resource id, while descriptions is already text.
        binding.tvHelpTitle.setText(model.args.titleRes)
        binding.tvHelpBodyStart.text = model.args.descriptions

        binding.btnClose.setOnClickListener { dismiss() }
    }

}
