/*
 * Shows the model's news items as pages in a full-screen dialog that cannot be cancelled by the
 * user. Tab indicators appear only when there are several pages, and the Next button either
 * advances a page or, on the last page, calls model.exit(). The close button also calls exit. The
 * onNavigateUp event then sends an empty fragment result under args.requestKey and dismisses the
 * dialog, which is the only way it closes.
 */
package com.telravia.mobile.presentation.main.news

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.itemdecoration.ItemOffsetDecoration
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.banners.presentation.databinding.DialogNewsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class NewsDialogFragment : Hilt_NewsDialogFragment() {

    var binding by viewBindings<DialogNewsBinding>()
    val model by viewModels<NewsVM>()
    /**
     * Maps the three known request keys to analytics scene names. Any other key yields null.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() = when (model.args.requestKey) {
            "KEY_REQUEST_NEWS" -> AnalyticsSceneDesc("whats-new")
            "KEY_REQUEST_ONBOARDING" -> AnalyticsSceneDesc("delivery-navigator-onboarding")
            "KEY_REQUEST_CALL_ONBOARDING" -> AnalyticsSceneDesc("calls-onboarding")
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreenStyle()
        // With cancelling disabled, back presses and outside taps cannot dismiss the dialog, so
        // the caller always receives the result through exit.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = DialogNewsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vpNews = binding.vpNews
        val tlNews = binding.tlNews

        val adapter = SimpleAdapter(
            NewsViewBinder.INSTANCE
        )
        adapter.submitList(model.news)
        vpNews.adapter = adapter
        // Swiping is enabled only when there are at least two news items.
        vpNews.isUserInputEnabled = model.news.size > 1

        val dimension = resources.getDimensionPixelOffset(R.dimen.grid_2)
        (vpNews.getChildAt(0) as RecyclerView).addItemDecoration(ItemOffsetDecoration(dimension, 0))

        if (adapter.itemCount > 1) {
            // The empty configuration strategy leaves the tabs unlabeled, so they act only as page
            // indicators.
            TabLayoutMediator(tlNews, vpNews) { _, _ -> }.attach()
        } else {
            tlNews.isVisible = false
        }

        tlNews.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // On the last tab the button reads news_exit, otherwise news_next. For example,
                // with 3 items, position 2 shows news_exit. A null tab is treated as position 0.
                binding.btnNext.setText(if ((tab?.position ?: 0) == adapter.itemCount - 1) R.string.news_exit else R.string.news_next)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.tvNewsTitle.setText(model.args.titleResId)

        model.onNavigateUp.observe(this) {
            // Setting handled before acting means the empty result is sent and dismiss is called
            // at most once per event.
            if (!it.handled) {
                it.handled = true
                setFragmentResult(model.args.requestKey, Bundle.EMPTY)
                dismiss()
            }
        }
        binding.btnClose.setOnClickListener { model.exit() }
        binding.btnNext.setOnClickListener {
            val currentItem = binding.vpNews.currentItem
            // For example, with 3 pages, Next on page 1 moves to page 2, and on page 2 the check 3
            // < 3 fails, so exit is called.
            if (currentItem + 1 < (binding.vpNews.adapter?.itemCount ?: 0)) {
                binding.vpNews.currentItem = binding.vpNews.currentItem + 1
            } else {
                model.exit()
            }
        }
    }
}
