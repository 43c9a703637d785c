/*
 * Shows a static account-help screen inside a bottom-sheet host and offers two ways to leave it:
 * the toolbar close item and a close button. Both pop the parent fragment manager's back stack.
 * onCreate sets the transitions and turns on the options menu before any view exists. onCreateView
 * then inflates the binding, and onViewCreated sets the activity title and wires the button.
 */
package com.telravia.mobile.presentation.login.login.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentAccountHelpBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild

class AccountHelpFragment : Hilt_AccountHelpFragment(), BottomSheetFragmentChild {

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("auth-login-host-help")
    private var binding: FragmentAccountHelpBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call onCreateOptionsMenu is never invoked, so the close item from
        // R.menu.close would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the close item as handled, and false lets other menu handlers see
        // any other item.
        return when (item.itemId) {
            R.id.mi_close -> {
                // Pops only the top entry of the parent manager's stack, which returns to the
                // screen that opened help.
                parentFragmentManager.popBackStack()
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is set on the activity, not the fragment, so it stays after this screen closes
        // unless the next screen sets its own.
        requireActivity().title = getString(R.string.login_title_help_account)
        binding.btnClose.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
