package com.telravia.mobile.presentation.main.chats.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatsDemoBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import com.telravia.mobile.presentation.main.MainActivity
import com.telravia.mobile.presentation.main.MainToolbarHelper
import com.google.android.material.appbar.MaterialToolbar
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment
import javax.inject.Inject

internal class ChatsDemoFragment : Hilt_WelcomeFragment(3) {

    private val model: ChatsDemoVM by viewModels()

    @Inject
    lateinit var toolbarHelper: MainToolbarHelper

    private var binding: FragmentChatsDemoBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The activity's main toolbar is given back as the action bar before the demo toolbar is
        // inflated into the container. The demo list is a tab root, so that toolbar shows the
        // chats title and no up arrow.
        toolbarHelper.addCustomLayout { containerView ->
            // Only when another toolbar serves: giving it back rebuilds the menu, which would run this again.
            if (!toolbarHelper.isMainActionBar) (requireActivity() as MainActivity).setSupportActionBar(null)
            layoutInflater.inflate(R.layout.menu_navigation_chats_demo, containerView)
            containerView.findViewById<MaterialToolbar>(R.id.navigation_chats_demo)
                ?.setTitle(R.string.chats)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChatsDemoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, including recreation, and always before the demo list
        // child is added below.
        model.initFakeChatsRepo(requireContext())
        binding.btnDetails.setOnClickListener {
            ChatsDemoDialogFragment().show(childFragmentManager, null)
        }
        // The child is added only on first creation. After a restore, the FragmentManager brings
        // it back itself, so replacing it again would recreate it.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fcv_container, ChatsListDemoFragment())
            }
        }
    }

    /** Leaves the demo: the chat list with the account's own chats takes the demo list's place. */
    fun toChatsListWithoutDemoMode() {
        childFragmentManager.commit {
            replace(R.id.fcv_container, ChatsListFragment())
        }
    }
}
