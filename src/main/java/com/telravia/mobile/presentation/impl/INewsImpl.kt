package com.telravia.mobile.presentation.impl

import androidx.core.os.bundleOf
import com.telravia.mobile.R
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.presentation.main.MainActivity
import com.telravia.mobile.presentation.main.news.NewsDialogFragment
import com.telravia.mobile.presentation.main.news.NewsVM

/**
 * Shows "what's new" over the main screen with the news MainVM found for this start, once: a
 * screen recreated later gets the same event again and shows nothing. The dialog reports back
 * under KEY_REQUEST_NEWS once the user has gone through it.
 */
class INewsImpl {
    fun showForResult(activity: MainActivity) {
        val news = activity.model.onShowNews.value?.getContentIfNotHandled().orEmpty()
        if (news.isEmpty()) return
        val fragment = NewsDialogFragment()
        fragment.arguments = bundleOf("args" to NewsVM.Args(R.string.news_title, "KEY_REQUEST_NEWS", news.filterIsInstance<News>()))
        fragment.show(activity.supportFragmentManager, null)
    }
}
