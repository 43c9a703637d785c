/*
 * Builds the screen for writing a custom notification: a group picker hosted as a child fragment,
 * a message field and a send button. The picker publishes its selection as a fragment result under
 * ON_GROUP_SELECT, and onFragmentResult turns that selection into the send button's enabled state.
 * When the view model's navigateToList emits, the fragment sets an empty result on the parent
 * manager under the request key from the view model's args, then pops itself.
 */
package com.telravia.mobile.presentation.main.more.notifications.newnotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.core.android.requestFocusAndShowSoftInput
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentNewNotificationBinding
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.extras.ExtrasFragmentClickListener
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.more.notifications.newnotification.groups.GroupsPickerFragment

class NewNotificationFragment : Hilt_NewNotificationFragment(),
    FragmentResultGenericListener<NewNotificationFragment.RequestKey> {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(false)
    }


    /**
     * Set in onCreateView, before onViewCreated reads it.
     */
    var binding: FragmentNewNotificationBinding by viewBindings()
    val viewModel: NewNotificationVM by viewModels()

    override val sceneDesc get() = AnalyticsSceneDesc("notification-create")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewNotificationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(resources.getString(R.string.notifications_new))
        // The tag check skips the replace after recreation, because the child manager restores the
        // picker on its own and a replace would put a fresh picker in its place. The "args" key
        // has to match the key GroupsPickerVM reads. The repeated ON_GROUP_SELECT strings have to
        // match the RequestKey name that setFragmentResultListeners registers.
        if (childFragmentManager.findFragmentByTag(GROUP_SELECTOR_FRAGMENT_TAG) == null) childFragmentManager.commit {
            replace(
                R.id.fragmentContainerView,
                GroupsPickerFragment::class.java,
                bundleOf(
                    "args" to ExtraPickerArgs(
                        "ON_GROUP_SELECT", "ON_GROUP_SELECT", R.string.notifications_new,
                        canSelectMultiple = true, publishAsResult = true,
                    )
                ),
                GROUP_SELECTOR_FRAGMENT_TAG
            )
        }

        binding.sendButton.setOnClickListener(ExtrasFragmentClickListener(22, this))
        // Registers one listener for each RequestKey value. The listeners are bound to the view
        // lifecycle, so they are removed when the view is destroyed.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner, RequestKey.values(), this
        )
        // Any emission, whatever its value, tells the list and pops this screen (opened on the
        // parent's back stack).
        viewModel.navigateToList.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(viewModel.args.requestKey, Bundle())
            parentFragmentManager.popBackStack()
        }

        binding.silMessage.requestFocusAndShowSoftInput()
        // Typing clears the required-field error a send without a message showed.
        binding.silMessage.addTextChangedListener { binding.silMessage.setErrorIcon(null) }
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.ON_GROUP_SELECT -> {
                // Example: a result list of two groups enables sending. An empty list gives false,
                // and a bundle without "result" gives null, so both disable it. Each payload is
                // cast to Group, and any other payload type throws.
                binding.sendButton.isEnabled =
                    result.getParcelableArrayList<Extra>("result")?.map { it.payload as Group }?.isNotEmpty() == true
            }
        }
    }

    /**
     * Each constant's name is the string key that a child fragment publishes its result under.
     */
    enum class RequestKey {
        ON_GROUP_SELECT
    }

    companion object {
        private const val GROUP_SELECTOR_FRAGMENT_TAG = "GROUP_SELECTOR_FRAGMENT"
    }
}
