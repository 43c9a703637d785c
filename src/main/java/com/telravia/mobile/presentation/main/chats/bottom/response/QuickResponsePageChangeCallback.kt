package com.telravia.mobile.presentation.main.chats.bottom.response

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telravia.mobile.R

/**
 * Keeps the quick-response sheet dragging the shown page: a bottom sheet follows one nested
 * scrolling child, so only the list of the selected group page scrolls nested, and the sheet
 * ([view]) is laid out again to pick it up.
 */
class QuickResponsePageChangeCallback(
    private val fragment: QuickResponseGroupsFragment,
    private val view: View,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.adapter.fragmentMap.forEach { (itemId, pageFragment) ->
            pageFragment.view?.findViewById<RecyclerView>(R.id.rvResponses)?.isNestedScrollingEnabled = itemId == fragment.adapter.getItemId(position)
        }
        view.requestLayout()
    }
}
