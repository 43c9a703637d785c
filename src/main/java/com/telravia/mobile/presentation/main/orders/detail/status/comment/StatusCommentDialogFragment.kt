/*
 * Dialog that shows an order status and asks for a comment on it, handing the answer back to its
 * opener as a fragment result under the request key from its arguments. Submitting returns the
 * typed text, while the cancel button and cancelling the dialog return null, and every path
 * dismisses the dialog afterwards.
 */
package com.telravia.mobile.presentation.main.orders.detail.status.comment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.DialogStatusCommentBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.model.bind

class StatusCommentDialogFragment : Hilt_StatusCommentDialogFragment() {
    private val viewModel: StatusCommentVM by viewModels()
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-status-comment")
    var binding: DialogStatusCommentBinding by viewBindings()

    //region LIFECYCLE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogStatusCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The status view is bound only when the arguments carry a status.
        viewModel.args.status?.let(binding.vStatus::bind)
        binding.btnStatusCommentSubmit.setOnClickListener {
            returnResult(binding.silStatusComment.text)
        }
        binding.btnStatusCommentCancel.setOnClickListener { returnResult(null) }
    }

    override fun onCancel(dialog: DialogInterface) {
        returnResult(null)
    }
    //endregion

    fun returnResult(comment: String?) {
        // The arguments go back with the comment so the opener can tell which status and payload
        // the answer belongs to.
        setFragmentResult(
            viewModel.args.requestKey,
            bundleOf(
                KEY_RESULT_COMMENT to comment,
                KEY_RESULT_ARGS to viewModel.args,
            )
        )
        // Once the fragment manager has saved its state, a plain dismiss throws, so the dismissal
        // is allowed to lose state instead.
        if (parentFragmentManager.isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }

    companion object {
        const val KEY_RESULT_ARGS = "KEY_RESULT_ARGS"
        const val KEY_RESULT_COMMENT = "KEY_RESULT_COMMENT"
    }
}
