/*
 * Base class for dialog fragments that performs Hilt injection itself and passes lifecycle
 * callbacks to AnalyticsFragmentHelper to track the scene. On attach it builds a component context
 * around the host context, then injects once, so analyticsFragmentHelper is set before onCreate
 * needs it. A lazily created, lock-guarded component manager serves both injection and Hilt's
 * view-model factory. getContext and onGetLayoutInflater return wrapped contexts, so dependency
 * lookups and inflated views resolve through this fragment's component.
 */
package com.telravia.mobile.presentation.analytics.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.telravia.mobile.presentation.analytics.AnalyticsFragmentHelper
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory
import dagger.hilt.internal.Preconditions

abstract class DialogAnalyticsFragment : DialogFragment(), AnalyticsFragment,
    GeneratedComponentManagerHolder {
    /**
     * Filled by inject() while attaching; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsFragmentHelper: AnalyticsFragmentHelper
    private var componentContext: ContextWrapper? = null
    /**
     * Volatile so a manager created on another thread is visible to the check outside the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Stops a second injection, since both onAttach overloads call inject.
     */
    private var injected = false
    /**
     * Captured once from the host context, alongside componentContext.
     */
    private var disableGetContextFix = false

    /**
     * The fragment's component manager, built once under the lock on first use. Hilt's helpers
     * (EntryPoints, the context wrapper) reach the component through it.
     */
    final override fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }

    /**
     * Creates the manager with the same double-checked pattern as componentManager(), then returns
     * the component that inject casts to its generated injector.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Once detached, report no context unless the Hilt context fix is disabled
        return if (super.getContext() == null && !disableGetContextFix) null else {
            initializeComponentContext()
            componentContext
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * This overload also runs on attach. The state check rejects an activity that differs from the
     * one the cached wrapper was made for, since that wrapper would keep pointing at the earlier
     * activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsFragmentHelper.onCreate(this, savedInstanceState)
    }

    /**
     * Acts only while componentContext is still null, so the first wrapper built stays for the
     * fragment's lifetime.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as DialogAnalyticsFragment_GeneratedInjector)
                .injectDialogAnalyticsFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a Hilt wrapper, so views inflated from it resolve this
        // fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The helper saves into the same Bundle that is later passed back to
        // analyticsFragmentHelper.onCreate.
        analyticsFragmentHelper.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        analyticsFragmentHelper.onResume(this)
    }

    final override val sceneUid get() = analyticsFragmentHelper.sceneUid
    /**
     * Null unless a subclass overrides it to describe its scene.
     */
    override val sceneDesc: AnalyticsSceneDesc? = null
    /**
     * Final and null, so subclasses cannot provide scene parameters.
     */
    final override val sceneParams: Map<String, Any?>? = null
}
