/*
 * Shows a full-screen, non-cancelable dialog that explains how to leave demo mode as a swipeable
 * pager of pages, each with an image, a title and paragraphs whose links are built from the view
 * model's host. Its submit button hands control back to the parent demo fragment, which swaps in
 * the real chat list, and then the dialog closes itself.
 */
package com.telravia.mobile.presentation.main.chats.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.DialogChatsDemoBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.chats.demo.model.ChatDemoDetails
import com.telravia.mobile.presentation.main.chats.demo.model.ChatDemoParagraph

internal class ChatsDemoDialogFragment : Hilt_ChatsDemoDialogFragment() {

    private val model: ChatsDemoDialogVM by viewModels()
    private var binding: DialogChatsDemoBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-how-to-remove-demo-data")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
        // Back presses and outside taps do not close the dialog, so the close and submit buttons
        // are the only ways out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogChatsDemoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vpChatsDemo = binding.vpChatsDemo
        val tlChatsDemo = binding.tlChatsDemo
        val adapter = (SimpleAdapter(ChatsDemoViewBinder)).apply {
            val host = "https://" + model.host
            submitList(
                listOf(
                    ChatDemoDetails(
                        listOf(
                            ChatDemoParagraph(
                                titleResId = R.string.chats_demo_content1_1,
                                link = host
                            ),
                            ChatDemoParagraph(titleResId = R.string.chats_demo_content1_2, link = ""),
                            ChatDemoParagraph(titleResId = R.string.chats_demo_content1_3, link = ""),
                        ),
                        androidRResId = R.drawable.android_chpli,
                        titleResId = R.string.chats_demo_title1,
                    ),
                    ChatDemoDetails(
                        listOf(
                            ChatDemoParagraph(
                                titleResId = R.string.chats_demo_content2,
                                link = "$host/admin/integration/list",
                            ),
                        ),
                        androidRResId = R.drawable.ios_chpli,
                        titleResId = R.string.chats_demo_title2,
                    ),
                )
            )
        }
        vpChatsDemo.adapter = adapter
        // Tabs serve as page indicators only when there is more than one page to swipe between;
        // otherwise the strip is made invisible but still keeps its space in the layout.
        if (adapter.itemCount > 1) {
            // The empty callback leaves tab text and icons unset.
            TabLayoutMediator(tlChatsDemo, vpChatsDemo) { _, _ -> }.attach()
        } else {
            tlChatsDemo.visibility = View.INVISIBLE
        }
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnSubmit.setOnClickListener {
            (requireParentFragment() as ChatsDemoFragment).toChatsListWithoutDemoMode()
            // dismissAllowingStateLoss lets the dialog close even after the fragment state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

}
