package com.telravia.mobile.presentation.app.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeTelraviaSwitchBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TokenRevokedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Must be assigned before collection starts, because collectFlow reads it on every emission.
     */
    lateinit var tokenRevokedVM: TokenRevokedVM

    val binding: MergeTelraviaSwitchBinding

    var layoutListener: OnGlobalLayoutListener? = null

    /** Passes window insets on to this banner once it has shown (set by the app's banner collector). */
    var insetsListener: androidx.core.view.OnApplyWindowInsetsListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.token_revoked_view, this)
        val btnClose = ViewBindings.findChildViewById<MaterialButton>(this, R.id.btnClose)
            ?: throw missingView(R.id.btnClose)
        val ivFrozenAccountIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.ivFrozenAccountIcon)
            ?: throw missingView(R.id.ivFrozenAccountIcon)
        val tvFrozenAccountTitle = ViewBindings.findChildViewById<TextView>(this, R.id.tvFrozenAccountTitle)
            ?: throw missingView(R.id.tvFrozenAccountTitle)
        binding = MergeTelraviaSwitchBinding(this, btnClose, ivFrozenAccountIcon, tvFrozenAccountTitle, 8)
        setBackgroundResource(R.color.yellow_600)
    }

    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    private suspend fun collectFlow(flow: Flow<*>) {
        flow.collect {
            // Visibility follows the emitted revoked state itself, not the flag cached in
            // tokenRevokedVM, which may not have been updated yet.
            if (it == true) {
                visibility = View.VISIBLE
                // A pending listener is attached only while the banner is shown; any earlier
                // registration is removed first so later emissions do not add it again.
                val listener = layoutListener
                if (listener != null && viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
            } else {
                visibility = View.GONE
                // layoutListener stays set here, so it is attached again the next time the banner
                // shows.
                layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
            }
        }
    }

    /**
     * Shows the banner while [model] reports the token revoked; the close button (the binding's
     * tvTitle, see init) clears the flag.
     */
    fun observeViewModel(owner: LifecycleOwner, model: TokenRevokedVM) {
        tokenRevokedVM = model
        (binding.tvTitle as View).setOnClickListener { model.onTokenRevokedClose() }
        observeViewModel(owner, model.tokenRevoked)
    }

    private fun observeViewModel(owner: LifecycleOwner, flow: Flow<*>) {
        owner.lifecycleScope.launch {
            // Collection runs only while owner is at least STARTED and restarts on each return to
            // STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectFlow(flow)
            }
        }
    }
}
