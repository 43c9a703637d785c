/*
 * Shows a task's comments as a paged list, backed by a fragment-scoped TaskCommentsVM and
 * reporting to the parent fragment's TaskPagerVM. onCreateView must fill the binding before
 * onViewCreated, because the list, progress indicator and input views are all read from it. The
 * comment input sends its events straight to the view model, and the view model's send state is
 * mapped back onto the input. Dialog count changes are passed up to the pager. Each comment row
 * can open a popup menu whose delete item asks for confirmation before the view model deletes the
 * comment.
 */
package com.telravia.mobile.presentation.main.tasks.detail.comment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.tasks.presentation.databinding.FragmentTaskCommentsBinding
import com.telravia.mobile.model.task.TaskComment
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.view.commentinput.CommentInputLayout
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskCommentsFragment : Hilt_TaskCommentsFragment<TaskComment>() {
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("task-comment")

    override val model: TaskCommentsVM by viewModels()

    // The pager view model lives in the parent fragment, so it is resolved on first use
    private val taskPagerModel: TaskPagerVM by lazy {
        // requireParentFragment throws if this fragment has no parent, so the first access must
        // happen while it is attached under the pager fragment.
        requireParentFragment().viewModels<TaskPagerVM>().value
    }

    override val pbList: PagingListFragment.ProgressIndicator
        get() = binding.vProgressIndicators

    override val rvList: RecyclerView
        get() = binding.rvTaskMessages

    override val listAdapter by lazy {
        // The row binder gets showActionMenu as its callback and passes in the tapped comment and
        // the view the menu is anchored to.
        SimplePagingDataAdapter(
            TaskCommentViewBinder(
                ::showActionMenu
            )
        )
    }

    override val listEmptyFilterViewBinder = NoCommentsFilterViewBinder.INSTANCE

    /**
     * The setter is private so that only onCreateView replaces the binding.
     */
    var binding by viewBindings<FragmentTaskCommentsBinding>()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTaskCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comments are laid out from the bottom of the list
        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)

        // The view model is the input's listener, so text the user submits reaches it without
        // going through this fragment.
        binding.cilSendMessage.setListener(model)

        model.onSendMessageState.observe(viewLifecycleOwner) { state ->
            when (state) {
                SendMessageState.LOADING -> CommentInputLayout.State.IDLE
                SendMessageState.SUCCESS -> CommentInputLayout.State.SUCCESS
                SendMessageState.FAILED -> CommentInputLayout.State.FAILED
            }.let { state ->
                binding.cilSendMessage.state = state
            }
        }
        // Each count is copied into the pager's event, so the parent view model sees changes made
        // in this tab.
        model.onDialogCountChangedEvent.observe(viewLifecycleOwner) { count ->
            taskPagerModel.onDialogCountChangedEvent.value = count
        }
    }

    private fun showActionMenu(comment: TaskComment, anchor: View) {
        PopupMenu(requireContext(), anchor, Gravity.END).apply {
            inflate(R.menu.comment_popup_menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.item_delete -> {
                        // Deletion waits for the OK button, and the dialog reuses the menu item's
                        // title as its own.
                        AlertDialog.Builder(requireContext())
                            .setTitle(item.title)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                model.deleteTaskComment(comment)
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                        // Returning true marks the click as handled, and false leaves any other
                        // item to default handling.
                        true
                    }
                    else -> false
                }
            }
            show()
        }
    }
}
