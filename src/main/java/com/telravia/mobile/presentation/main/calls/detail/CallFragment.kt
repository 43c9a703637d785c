package com.telravia.mobile.presentation.main.calls.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.android.setHighLightedText
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCallBinding
import com.telravia.mobile.databinding.ItemCallInfoBinding
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.model.call.TranscriptSegment
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.main.chats.items.MarginItem
import com.telravia.mobile.presentation.main.chats.viewbinders.MarginViewBinder
import com.telravia.mobile.presentation.main.tags.TaggingDelegate
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * One call: who called and when, the result, manager, order and tags of the call, the
 * transcript when there is one, and a player for the call's record. The screen's state is drawn
 * by SwitchingFlowCollector (class id 13) from [CallVM.screenUIState]; the buttons go through
 * [CallFragmentClickListener] and the model's events through [CallFragmentObserver].
 */
@AndroidEntryPoint
class CallFragment : Hilt_CallFragment() {

    lateinit var binding: FragmentCallBinding
        private set

    /** The call card, the first row of the list. */
    lateinit var callBinding: ItemCallInfoBinding
        private set

    override val model: CallVM by viewModels()

    /** Opens the locked-feature dialogs (transcription and tagging need a tariff). */
    lateinit var iLockedFeatures: ILockedFeaturesImpl

    /** The CRM session: the record is reached with its authorization, as the app's client downloads it. */
    lateinit var tokenInfoRepository: TokenInfoRepository

    /** The list of the card, the transcript's segments and the closing margin; null without a view. */
    var adapter: CompositeAdapter? = null
        private set

    /** Draws the transcript's segments, with the searched text highlighted. */
    private val transcriptSegmentViewBinder = TranscriptSegmentViewBinder()

    /** Plays the call's record; made with the view and released with it. */
    var player: ExoPlayer? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallBinding.inflate(inflater, container, false)
        callBinding = ItemCallInfoBinding.inflate(inflater, binding.rvCallInfo, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.calls)

        adapter = CompositeAdapter(
            TelephonyCall.Set1::class.java to CallInfoViewBinder(callBinding),
            TranscriptSegment::class.java to transcriptSegmentViewBinder,
            MarginItem::class.java to MarginViewBinder.INSTANCE,
        ).also(binding.rvCallInfo::setAdapter)

        val authorization = tokenInfoRepository.crmTokenInfo.value?.let { mapOf("Authorization" to it.authHeader) }.orEmpty()
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultHttpDataSource.Factory().setDefaultRequestProperties(authorization)))
            .build().also { binding.playerControlCall.player = it }

        binding.vCallRetry.btnRetry.setOnClickListener(CallFragmentClickListener(this, 0))
        callBinding.btnCallDownloadRecord.setOnClickListener(CallFragmentClickListener(this, 1))
        callBinding.pbvOrder.setOnClickListener(CallFragmentClickListener(this, 2))
        callBinding.includeTipTranscription.btnCountDecrease.setOnClickListener(CallFragmentClickListener(this, 3))
        callBinding.includeTranscriptTariffRequired.btnAttachedTags.setOnClickListener(CallFragmentClickListener(this, 4))
        callBinding.btnCallTranscriptSearch.setOnClickListener(CallFragmentClickListener(this, 5))
        binding.svCallTranscriptionSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = onTranscriptSearch(query)

            override fun onQueryTextChange(newText: String?): Boolean = onTranscriptSearch(newText)
        })
        binding.svCallTranscriptionSearch.setOnCloseListener {
            onTranscriptSearch(null)
            // Closing the search brings the player back when there is a record to play.
            binding.svCallTranscriptionSearch.isVisible = false
            if (model.validCallUrl != null) binding.playerControlCall.show()
            false
        }

        // Tags: the picker answers to the parent manager, where it was opened.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, TaggingDelegate.RequestKey.values(), model.taggingDelegate)
        callBinding.clTags.setViewModel(model.taggingDelegate)
        callBinding.clTags.setupView(viewLifecycleOwner)
        model.taggingDelegate.tags.observe(viewLifecycleOwner, CallFragmentObserver(this, 0))
        model.onNavigateToOrderEvent.observe(viewLifecycleOwner, CallFragmentObserver(this, 2))
        model.onAddTagEvent.observe(viewLifecycleOwner, CallFragmentObserver(this, 3))
        model.onShowLockedFeatureDialogEvent.observe(viewLifecycleOwner, CallFragmentObserver(this, 4))

        viewLifecycleOwner.lifecycleScope.launch {
            CallFragmentCollectStarted(viewLifecycleOwner, model.screenUIState, this@CallFragment).invoke(this)
        }
    }

    /**
     * Highlights [query] in the transcript's segments and brings the first segment holding it
     * into view; a blank query removes the highlight.
     */
    private fun onTranscriptSearch(query: String?): Boolean {
        val text = query?.takeIf { it.isNotBlank() }
        transcriptSegmentViewBinder.textToHighlight = text
        val adapter = adapter ?: return true
        adapter.notifyDataSetChanged()
        if (text != null) {
            val position = adapter.currentList.indexOfFirst { (it as? TranscriptSegment)?.text?.contains(text, ignoreCase = true) == true }
            if (position >= 0) binding.rvCallInfo.scrollToPosition(position)
        }
        return true
    }

    override fun onDestroyView() {
        binding.playerControlCall.player = null
        player?.release()
        player = null
        adapter = null
        super.onDestroyView()
    }

    /** The call card row: the list has one call, drawn into the screen's own [ItemCallInfoBinding]. */
    private class CallInfoViewBinder(private val callBinding: ItemCallInfoBinding) :
        ViewBindingViewBinder<TelephonyCall.Set1, ItemCallInfoBinding>() {

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            // The card is drawn by the screen's collector; a second holder would get a copy.
            (callBinding.root.parent as? ViewGroup)?.removeView(callBinding.root)
            return callBinding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
            ViewBindingViewHolder(createBinding(viewType, LayoutInflater.from(parent.context), parent))

        override fun areItemsTheSame(oldItem: TelephonyCall.Set1, newItem: TelephonyCall.Set1): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TelephonyCall.Set1, newItem: TelephonyCall.Set1): Boolean =
            oldItem == newItem
    }

    /** A transcript segment: its text, with the searched text highlighted. */
    private class TranscriptSegmentViewBinder : ViewBindingViewBinder<TranscriptSegment, ItemTranscriptSegmentBinding>() {

        /** The searched text, highlighted in every segment holding it; null for none. */
        var textToHighlight: String? = null

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemTranscriptSegmentBinding(android.widget.TextView(parent.context))

        override fun bind(binding: ItemTranscriptSegmentBinding, item: TranscriptSegment) {
            binding.root.text = item.text
            textToHighlight?.let { binding.root.setHighLightedText(it, null) }
        }

        override fun areItemsTheSame(oldItem: TranscriptSegment, newItem: TranscriptSegment): Boolean =
            oldItem.number == newItem.number

        override fun areContentsTheSame(oldItem: TranscriptSegment, newItem: TranscriptSegment): Boolean =
            oldItem == newItem
    }

    /** The row of one transcript segment: a plain text view. */
    private class ItemTranscriptSegmentBinding(private val textView: android.widget.TextView) : ViewBinding {
        override fun getRoot(): android.widget.TextView = textView
    }
}
