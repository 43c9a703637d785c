package com.telravia.mobile.presentation.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.databinding.ActivityMainBinding
import com.telravia.mobile.domain.logger.DebugLogger

/**
 * The main screen's toolbar, shared by the activity and the fragments shown in it (one instance
 * per activity). A fragment puts its own header into the toolbar's custom container while its
 * menu is built; the activity empties the container whenever the options menu is built anew, so
 * a header never outlives its screen.
 */
class MainToolbarHelper(
    private val activity: Activity,
    private val debugLogger: DebugLogger,
) {
    lateinit var binding: ActivityMainBinding
        private set

    // False while a fragment's own toolbar serves as the action bar.
    var isMainActionBar: Boolean = true

    fun init(mainActivity: MainActivity, binding: ActivityMainBinding) {
        this.binding = binding
        mainActivity.setSupportActionBar(binding.tbMain)
    }

    /**
     * Replaces the container's content with what [createLayout] gives: a view or a binding is added
     * to the container unless the block already put it there; anything else means the block filled
     * the container itself.
     */
    fun addCustomLayout(createLayout: (FrameLayout) -> Any?) {
        val container = binding.flCustomContainer
        container.removeAllViews()
        val view = when (val layout = createLayout(container)) {
            is ViewBinding -> layout.root
            is View -> layout
            else -> null
        }
        if (view != null && view.parent !== container) {
            // A header kept by its fragment across view recreations is still in the old container.
            (view.parent as? ViewGroup)?.let { oldParent ->
                debugLogger.log(IllegalStateException("Toolbar layout of ${activity.javaClass.simpleName} moved from another parent"))
                oldParent.removeView(view)
            }
            container.addView(view)
        }
        container.isVisible = container.childCount > 0
    }

    // The screen about to add its menu adds its header again, if it has one.
    fun onCreateOptionsMenu() {
        if (!::binding.isInitialized) return
        binding.flCustomContainer.removeAllViews()
        binding.flCustomContainer.isVisible = false
    }
}
