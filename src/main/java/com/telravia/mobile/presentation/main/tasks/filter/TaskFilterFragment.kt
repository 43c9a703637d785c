/*
 * Lets the user edit a task filter and return it to the screen that opened it. The view model
 * receives the picker answers on the parent fragment manager, one listener per
 * TaskFilterRequestKey, and publishes the filter through onChangeFilterLiveData. The fragment
 * copies that filter into its own field and into the three labels. onTaskFilterStateLiveData
 * switches between a progress bar and a submit button carrying the found-count text. Each picker
 * opens in fcv_main, seeded with the current selection. Submit posts the local filter under the
 * args' request key and pops back.
 */
package com.telravia.mobile.presentation.main.tasks.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.domain.TaskConstants.TaskFilterRequestKey
import com.telravia.mobile.features.tasks.presentation.databinding.FragmentTaskFilterBinding
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.task.TaskTerm
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.toLocalizedString
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasFragment
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import com.telravia.mobile.presentation.main.userpager.UserPagerFragment
import com.telravia.mobile.presentation.main.userpager.UserPagerVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The task filter: performers, status and deadline, each chosen in its picker, and the number of
 * tasks the filter finds. Applying hands the filter back under the request key of [TaskFilterVM.Args].
 */
@AndroidEntryPoint
class TaskFilterFragment : Hilt_TaskFilterFragment() {

    /**
     * Set by Hilt when the fragment attaches, before onCreate runs.
     */
    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory

    /**
     * Scoped to this fragment, so the edited filter survives a rebuilt view but not leaving this
     * screen.
     */
    override val model: TaskFilterVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("task-filter")

    private var _binding: FragmentTaskFilterBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    /** The filter as the screen shows it now; the picked values are written into it by the view model. */
    private var filter: TaskFilter = TaskFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTaskFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.preferences)

        // The pickers replace this screen in the parent manager and answer there.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, TaskFilterRequestKey.values(), model)

        binding.silTaskFilterPerformers.setLabel(getString(R.string.task_filter_performers))
        binding.silTaskFilterStatus.setLabel(getString(R.string.status))
        binding.silTaskFilterTerm.setLabel(getString(R.string.task_filter_term))

        // Each emission replaces the local filter, so the clear and submit handlers below act on
        // the latest copy from the view model.
        model.onChangeFilterLiveData.observe(viewLifecycleOwner) {
            filter = it
            binding.silTaskFilterPerformers.text = it.getPerformersSimple()
            binding.silTaskFilterStatus.text = it.status?.toLocalizedString()
            binding.silTaskFilterTerm.text = it.term.toLocalizedString()
        }

        model.onTaskFilterStateLiveData.observe(viewLifecycleOwner) { state ->
            binding.pbTaskFilterSubmit.isVisible = state is TaskFilterVM.TaskFilterState.Loading
            binding.btnTaskFilterSubmit.isVisible = state is TaskFilterVM.TaskFilterState.FilterResult
            if (state is TaskFilterVM.TaskFilterState.FilterResult) {
                binding.btnTaskFilterSubmit.text = state.text
            }
        }

        binding.silTaskFilterPerformers.setOnClickListener { showPerformers() }
        binding.silTaskFilterPerformers.setTextClearedListener {
            // Performers are cleared on the local filter, and the whole filter is sent back
            // through applyFilter; status instead has its own updateStatus.
            filter.performers = null
            model.applyFilter(filter)
        }
        binding.silTaskFilterStatus.setOnClickListener { showStatuses() }
        binding.silTaskFilterStatus.setTextClearedListener { model.updateStatus(null) }
        // The term has no clear action; it changes only through its picker.
        binding.silTaskFilterTerm.setOnClickListener { showTerms() }

        binding.btnTaskFilterSubmit.setOnClickListener {
            // The arguments must hold a TaskFilterVM.Args under "args"; if they do not, the !!
            // throws here on submit.
            val args = requireArguments().getParcelable<TaskFilterVM.Args>("args")!!
            // The result goes to the parent manager, where the opener listens under that key. It
            // carries the local filter: the view model's last emission plus any performers cleared
            // here.
            parentFragmentManager.setFragmentResult(args.requestKey, bundleOf(KEY_RESULT to filter))
            // The result is set before popping, so the opener can receive it as it comes back.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected; binding throws from here until the
        // next onCreateView.
        _binding = null
    }

    /** Users and groups are picked on two tabs; the chosen ones come back together. */
    private fun showPerformers() {
        // Performers mix users and groups; each is split by type into its own tab's preselection.
        val selected = filter.performers.orEmpty()
        val args = UserPagerVM.Args(
            usersArgs = ExtrasVM.Args(
                extraType = ExtraType.TASK_PERFORMER_USER,
                isSingleMode = false,
                selectedItems = selected.filterIsInstance<User.Set1>().map { it.toExtra() },
                requestKey = UserPagerFragment.REQUEST_KEY_USER,
            ),
            groupsArgs = ExtrasVM.Args(
                extraType = ExtraType.TASK_PERFORMER_GROUP,
                isSingleMode = false,
                selectedItems = selected.filterIsInstance<Group.Set1>().map { it.toExtra() },
                requestKey = UserPagerFragment.REQUEST_KEY_GROUP,
            ),
            isSingleMode = false,
            requestKey = TaskFilterRequestKey.PICK_TASK_PERFORMERS.toString(),
        )
        // Each tab answers the pager under its own key. Only the pager's reply, under
        // PICK_TASK_PERFORMERS, reaches the view model's listeners.
        parentFragmentManager.replace(R.id.fcv_main, UserPagerFragment().apply { arguments = bundleOf("args" to args) })
    }

    private fun showStatuses() {
        // A single choice. The current status, if any, is preselected by its enum name; a filter
        // with no status opens with nothing selected.
        val args = ExtrasVM.Args(
            extraType = ExtraType.TASK_STATUS,
            isSingleMode = true,
            selectedItems = listOfNotNull(filter.status?.let { Extra(it.name, it.toLocalizedString()) }),
            requestKey = TaskFilterRequestKey.PICK_TASK_STATUS.toString(),
        )
        parentFragmentManager.replace(R.id.fcv_main, ExtrasFragment().apply { arguments = bundleOf("args" to args) })
    }

    private fun showTerms() {
        // Every TaskTerm is listed with the enum itself as payload, so the answer maps back to a
        // term. Matching the current term by payload selects at most one entry.
        val extras = TaskTerm.values().map { Extra(it.name, it.toLocalizedString(), payload = it) }
        val args = ExtraPickerArgs(
            requestKey = TaskFilterRequestKey.PICK_TASK_TERM.toString(),
            fragmentTitle = R.string.task_filter_term,
            listItems = extras,
            listSelected = extras.filterTo(mutableListOf()) { it.payload == filter.term },
        )
        parentFragmentManager.replace(R.id.fcv_main, SimpleExtraPickerVM.newInstance(args))
    }

    companion object {
        /** The applied filter in the result bundle. */
        const val KEY_RESULT = "result.filter"
    }
}
