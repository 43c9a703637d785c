package com.telravia.multi_backstack

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activity whose bottom-navigation tabs each keep their own fragment stack. The
 * manager is created in onCreate and its stacks survive recreation and process death through the
 * saved instance state.
 */
abstract class BackStackActivity : AppCompatActivity() {
    var backStackManager: BackStackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backStackManager = BackStackManager().apply {
            savedInstanceState?.let { state ->
                state.classLoader = classLoader
                @Suppress("DEPRECATION")
                state.getParcelable<`BackStackManager$SavedState`>(STATE_BACK_STACK_MANAGER)?.let { restoreState(it) }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        backStackManager?.let { outState.putParcelable(STATE_BACK_STACK_MANAGER, it.saveState()) }
    }

    companion object {
        private const val STATE_BACK_STACK_MANAGER = "multi_backstack.back_stack_manager"
    }
}
