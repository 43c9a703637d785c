/*
 * Shows a two-tab pager for picking users and groups, and passes the combined selection back to
 * whoever opened it. Results from child fragments arrive under REQUEST_KEY_USER or
 * REQUEST_KEY_GROUP. The listeners store each list in the shared UserPagerVM, merge both lists
 * with users first, and publish the merged list to the parent under the caller's request key. In
 * single mode, a pick on one tab clears the other tab's selection and closes the pager. The tab
 * mediator exists only between onViewCreated and onDestroyView.
 */
package com.telravia.mobile.presentation.main.userpager

import android.os.Bundle
import androidx.core.os.bundleOf
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentUserPagerBinding
import com.telravia.mobile.domain.TaskConstants
import com.telravia.mobile.model.user.AbstractUserType
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserPagerFragment : Hilt_UserPagerFragment() {
    private var binding: FragmentUserPagerBinding by viewBindings()
    private val model: UserPagerVM by viewModels()
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Chosen from the request key. The two task keys map to fixed scenes, any key starting with
     * "REQUEST_KEY_PERFORMER_ANALYTICS" maps to the analytics scene, and any other key gives null.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() {
            // Requires "args" in the arguments, which newInstance supplies; without it the !!
            // throws.
            val args = requireArguments().getParcelable<UserPagerVM.Args>("args")!!
            return when (args.requestKey) {
                TaskConstants.RequestKey.PICK_TASK_PERFORMER.toString() -> {
                    AnalyticsSceneDesc("task-edit-performer")
                }

                TaskConstants.TaskFilterRequestKey.PICK_TASK_PERFORMERS.toString() -> {
                    AnalyticsSceneDesc("task-filter-executors")
                }

                else -> {
                    if (args.requestKey.startsWith("REQUEST_KEY_PERFORMER_ANALYTICS"))
                        AnalyticsSceneDesc("analytics-parameter-manager-group")
                    else null
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()

        // The result bundle must hold "result.selectedItems", or the !! below throws.
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_USER,
            this,
        ) { _, bundle ->
            val selectedItems = bundle.getParcelableArrayList<Parcelable>(
                "result.selectedItems"
            )

            model.selectedUsers = selectedItems!!
            // Single mode keeps only one kind of selection, so a user pick drops any held groups.
            if (model.args.isSingleMode) model.selectedGroups = null

            // Users come first, then groups. For example, 2 users and 1 group give 3 items, with
            // the users at positions 0 and 1.
            val items = arrayListOf<Parcelable>().apply {
                model.selectedUsers?.let { addAll(it) }
                model.selectedGroups?.let { addAll(it) }
            }

            setFragmentResult(items)
        }

        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_GROUP,
            this,
        ) { _, bundle ->
            val selectedItems = bundle.getParcelableArrayList<Parcelable>(
                "result.selectedItems"
            )

            model.selectedGroups = selectedItems!!
            // Mirrors the user listener: in single mode, a group pick drops any held users.
            if (model.args.isSingleMode) model.selectedUsers = null

            val items = arrayListOf<Parcelable>().apply {
                model.selectedUsers?.let { addAll(it) }
                model.selectedGroups?.let { addAll(it) }
            }

            setFragmentResult(items)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_user_pager, container, false)
        binding = FragmentUserPagerBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the mediator from observing the destroyed view's pager and tabs; onViewCreated
        // builds a new one.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vpPerformerPager = binding.vpPerformerPager
        val tlPerformerPager = binding.tlPerformerPager
        // This order fixes page positions (0 for users, 1 for groups), and the tab titles below
        // are looked up by the same position.
        val items = listOf(AbstractUserType.USER, AbstractUserType.GROUP)
        val adapter = UserTypeAdapter(this, items, model.args)
        vpPerformerPager.adapter = adapter
        val tabs = items.map {
            when (it) {
                AbstractUserType.USER -> getString(R.string.manager)
                AbstractUserType.GROUP -> getString(R.string.user_pager_title_groups)
            }
        }
        tabLayoutMediator = TabLayoutMediator(tlPerformerPager, vpPerformerPager) { tab, position ->
            tab.text = tabs[position]
        }.also(TabLayoutMediator::attach)
    }

    /**
     * Sends the merged list under the caller's request key. In single mode it also pops this
     * pager, so one pick ends it.
     */
    fun setFragmentResult(selectedItems: ArrayList<Parcelable>) {
        parentFragmentManager.setFragmentResult(
            model.args.requestKey,
            Bundle().apply {
                putParcelableArrayList(KEY_RESULT_SELECTED_ITEMS, selectedItems)
            }
        )
        if (model.args.isSingleMode)
            parentFragmentManager.popBackStack()
    }

    companion object {
        const val KEY_RESULT_SELECTED_ITEMS = "KEY_RESULT_SELECTED_ITEMS"
        const val REQUEST_KEY_USER = "REQUEST_KEY_USER"
        const val REQUEST_KEY_GROUP = "REQUEST_KEY_GROUP"

        /** The picker for [args]' users and groups. */
        @JvmStatic
        fun newInstance(args: UserPagerVM.Args): UserPagerFragment =
            UserPagerFragment().apply { arguments = bundleOf("args" to args) }

        /** The users and groups picked, as [setFragmentResult] put them (users first); none if absent. */
        @JvmStatic
        fun getSelectedEntities(result: Bundle): List<com.telravia.mobile.presentation.main.extras.refactor.Extra> =
            result.getParcelableArrayList<com.telravia.mobile.presentation.main.extras.refactor.Extra>(KEY_RESULT_SELECTED_ITEMS).orEmpty()
    }
}
