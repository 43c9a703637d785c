/*
 * Red banner view that injects itself through Hilt's view component manager, inflates its layout
 * and then follows a frozen-account view model. After observeViewModel is called, one observer
 * toggles visibility and another rewrites the description, both reading the fragmentManager and
 * frozenAccountModel stored on this view. Any real visibility change is reported to the single
 * listener set through setVisibleChangedListener.
 */
package com.telravia.mobile.presentation.app.view.banner

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FrozenAccountViewBinding
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Баннер замороженного аккаунта
 */
class FrozenAccountView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), GeneratedComponentManagerHolder {

    /**
     * Guards the injection in the first init block so injectFrozenAccountView runs at most once
     * per instance.
     */
    private var injected = false
    private var componentManager: ViewComponentManager? = null

    init {
        if (!injected) {
            injected = true
            (generatedComponent() as FrozenAccountView_GeneratedInjector).injectFrozenAccountView(this)
        }
    }

    /**
     * Inflated after injection; the binding's views are added as children of this layout and are
     * read by FrozenAccountViewBooleanObserver.
     */
    val binding = FrozenAccountViewBinding.inflate(LayoutInflater.from(context), this)

    var fragmentManager: FragmentManager? = null
    var frozenAccountModel: FrozenAccountVM? = null

    private var visibleChangedListener: (() -> Unit)? = null

    init {
        // Without a movement method the clickable span put into the description would not respond
        // to taps.
        binding.tvFrozenAccountDescription.movementMethod = LinkMovementMethod.getInstance()
        setBackgroundResource(R.color.red_600)
    }

    /**
     * Created lazily on first use by either this method or generatedComponent, so both share one
     * manager.
     */
    override fun componentManager(): ViewComponentManager {
        if (componentManager == null) componentManager = ViewComponentManager(this, false)
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) componentManager = ViewComponentManager(this, false)
        return componentManager!!.generatedComponent()
    }

    override fun setVisibility(visibility: Int) {
        val oldVis = getVisibility()
        super.setVisibility(visibility)
        // Only a real change notifies the listener; setting the same visibility again does nothing
        // beyond the super call.
        if (oldVis != visibility) {
            if (height != 0) {
                visibleChangedListener?.invoke()
            } else {
                // Высота ещё не рассчитана — уведомляем слушателя после разметки
                post { visibleChangedListener?.invoke() }
            }
        }
    }

    fun setVisibleChangedListener(visibleChangedListener: () -> Unit) {
        this.visibleChangedListener = visibleChangedListener
    }

    /**
     * Shows the banner while the account is frozen; its description (with the support link
     * opened through [fragmentManager]) follows whether a support ticket was created.
     */
    fun observeViewModel(owner: LifecycleOwner, model: FrozenAccountVM, fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        frozenAccountModel = model
        // Observer 1 drives visibility from the frozen flag, and observer 0 rebuilds the
        // description from the ticket-created flag.
        model.onFrozenAccount.observe(owner, FrozenAccountViewBooleanObserver(this, 1))
        model.onfrozenAccountTicketCreated.observe(owner, FrozenAccountViewBooleanObserver(this, 0))
    }
}
