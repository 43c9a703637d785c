/*
 * Base fragment that gets its dependencies from Hilt and passes its lifecycle events to an
 * AnalyticsFragmentHelper. Attaching builds a context wrapper tied to the fragment's component and
 * then injects once. Injection sets analyticsFragmentHelper, which onCreate, onResume and
 * onSaveInstanceState then call, so injection must happen before onCreate. getContext and the
 * layout inflater hand out wrapped contexts so that lookups reach the component.
 */
package com.telravia.mobile.presentation.analytics.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telravia.mobile.presentation.analytics.AnalyticsFragmentHelper
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions

abstract class SimpleAnalyticsFragment : Fragment(), AnalyticsFragment, GeneratedComponentManagerHolder {

    var componentContext: ContextWrapper? = null
    var disableGetContextFix = false
    var injected = false

    lateinit var analyticsFragmentHelper: AnalyticsFragmentHelper

    /**
     * Reading this before injection throws, because analyticsFragmentHelper is lateinit and only
     * inject sets it.
     */
    final override val sceneUid: String get() = analyticsFragmentHelper.sceneUid

    override val sceneDesc: AnalyticsSceneDesc?
        get() = null

    override val sceneParams: Map<String, Any?>?
        get() = null

    /**
     * Returns null while there is no base context, unless the fix was turned off; otherwise it
     * builds the wrapper on the first call and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }

        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps the default factory with Hilt's fragment ViewModel factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The fragment's component manager, built once under the lock on first use. Hilt's helpers
     * (EntryPoints, the context wrapper) reach the component through it.
     */
    final override fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(componentManagerLock) {
            // Double-checked: the @Volatile field is read outside the lock and again inside it, so
            // two racing threads build only one manager.
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }

    final override fun generatedComponent(): Any = (componentManager ?: synchronized(componentManagerLock) {
        componentManager ?: FragmentComponentManager(this).also { componentManager = it }
    }).generatedComponent()

    /**
     * The wrapper is built only once, so later calls keep the first wrapper and flag; this is why
     * onAttach(Activity) checks that the activity did not change.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The injected flag is needed because both onAttach overloads call this, and the framework's
     * onAttach(Context) also calls onAttach(Activity) when an activity hosts the fragment.
     */
    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as SimpleAnalyticsFragment_GeneratedInjector).injectSimpleAnalyticsFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * Views inflated through the cloned inflater get a context that wraps this fragment's
     * component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                baseLayoutInflater,
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsFragmentHelper.onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        analyticsFragmentHelper.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        analyticsFragmentHelper.onSaveInstanceState(outState)
    }

    val componentManagerLock = Any()
    @Volatile
    var componentManager: FragmentComponentManager? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val newContext = componentContext
        // Fails when a second attach comes from a different activity than the one the existing
        // wrapper was built for.
        Preconditions.checkState(
            newContext == null || FragmentComponentManager.findActivity(newContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

}
