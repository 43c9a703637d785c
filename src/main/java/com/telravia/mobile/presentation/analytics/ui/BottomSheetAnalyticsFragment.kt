/*
 * Base class for bottom sheets that wires Hilt injection by hand and forwards lifecycle callbacks
 * to AnalyticsFragmentHelper for scene tracking. On attach it wraps the host context in a
 * component context and injects once, which fills analyticsFragmentHelper before onCreate uses it.
 * The component manager is created lazily under a lock and backs both injection and Hilt's
 * view-model factory. getContext and the layout inflater hand out wrapped contexts, so lookups and
 * inflated views see this fragment's component.
 */
package com.telravia.mobile.presentation.analytics.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telravia.mobile.presentation.analytics.AnalyticsFragmentHelper
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory
import dagger.hilt.internal.Preconditions

abstract class BottomSheetAnalyticsFragment : BottomSheetDialogFragment(), AnalyticsFragment,
    GeneratedComponentManagerHolder {
    /**
     * Set by inject() during onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsFragmentHelper: AnalyticsFragmentHelper
    private var componentContext: ContextWrapper? = null
    /**
     * Volatile so that the unlocked null check sees a manager published by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Makes inject run once even though both onAttach overloads call it.
     */
    private var injected = false
    /**
     * Read from the host context only once, at the same moment componentContext is built.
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
     * Uses the same double-checked creation as componentManager(), then returns the component that
     * inject casts to the generated injector.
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
     * The Activity overload runs as well. The check fails if the cached wrapper was built on a
     * different activity than the one now attaching, because that wrapper would still point at the
     * old activity.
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
     * Does anything only while componentContext is null, so the first wrapper built is kept for
     * the rest of the fragment's life.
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
            (generatedComponent() as BottomSheetAnalyticsFragment_GeneratedInjector)
                .injectBottomSheetAnalyticsFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a Hilt wrapper, so views inflated here reach this fragment's
        // component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The helper writes its state into the same Bundle that later comes back to
        // analyticsFragmentHelper.onCreate.
        analyticsFragmentHelper.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        analyticsFragmentHelper.onResume(this)
    }

    final override val sceneUid get() = analyticsFragmentHelper.sceneUid
    /**
     * Null by default; subclasses override it to describe their scene.
     */
    override val sceneDesc: AnalyticsSceneDesc? = null
    /**
     * Final and null, so no subclass can supply scene parameters.
     */
    final override val sceneParams: Map<String, Any?>? = null
}
