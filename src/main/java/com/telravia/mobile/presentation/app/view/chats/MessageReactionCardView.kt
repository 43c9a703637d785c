/*
 * Shows one reaction as a small outlined card: the reaction text plus an overlapping row of author
 * avatars. During construction it fetches a DebugLogger through the Hilt view component, inflates
 * its layout into itself, checks that three required child views exist, wraps them in a binding
 * and applies the style for someone else's reaction. setReaction then fills in the text and
 * avatars and restyles the card from isMyReaction. It can be called again on the same card because
 * it clears the old avatars first.
 */
package com.telravia.mobile.presentation.app.view.chats

import com.telravia.mobile.toPx
import com.telravia.mobile.resolveColor
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl` as ViewCImpl
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.databinding.MergeTelraviaSwitchBinding
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.presentation.app.model.chats.buildAvatarInitials
import com.telravia.mobile.presentation.app.view.image.AvatarImageView
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem.MessageInfoReaction
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

class MessageReactionCardView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs), GeneratedComponentManagerHolder {

    // region Services
    lateinit var debugLogger: DebugLogger

    // endregion

    var injected = false
    var componentManager: ViewComponentManager? = null

    val binding: MergeTelraviaSwitchBinding

    init {
        // The flag is still false here because the property initializers above run before this
        // block, so the logger is fetched on every construction, before any view work.
        if (!injected) {
            injected = true
            // The component is cast to the view component type to reach the singleton provider of
            // the logger; the call also creates componentManager on first use.
            debugLogger = ((generatedComponent() as MessageReactionCardView_GeneratedInjector) as ViewCImpl)
                .singletonCImpl.debugLoggerImplProvider.get() as DebugLogger
        }

        // Inflating with this card as the root places the layout's children inside the card, which
        // is why the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.merge_message_reaction_layout, this)
        // region Views Initialization
        val clReaction = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.clReaction)
        // A missing child stops construction at once, and the message names the resource.
        if (clReaction == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.clReaction))
        }
        val flAvatars = ViewBindings.findChildViewById<FrameLayout>(this, R.id.flAvatars)
        if (flAvatars == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.flAvatars))
        }

        val tvReaction = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvReaction)
        if (tvReaction == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvReaction))
        }

        binding = MergeTelraviaSwitchBinding(this, clReaction, flAvatars, tvReaction, 10)
        // endregion
        setIsMyReaction(false)
        // The card has no shadow; it is drawn with a stroke of toPx(1) pixels instead, and its
        // colors come from setIsMyReaction(false) just above.
        elevation = 0f
        strokeWidth = context.toPx(1).toInt()

        // These params hold only until a parent sets others: LayoutInflater.inflate with a root
        // replaces them with params that root builds from the layout XML.
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, context.toPx(4).toInt(), context.toPx(4).toInt())
        layoutParams = params
    }

    /**
     * For the user's own reaction, stroke and fill both come from colorPrimaryLight, so the border
     * merges into the fill; for others, a colorOnSurfaceDeep border sits on a colorSurface fill.
     */
    private fun setIsMyReaction(isMyReaction: Boolean) {
        if (isMyReaction) {
            setStrokeColor(resolveColor(context, R.attr.colorPrimaryLight, Color.BLUE))
            setCardBackgroundColor(resolveColor(context, R.attr.colorPrimaryLight, Color.BLUE))
        } else {
            setStrokeColor(resolveColor(context, R.attr.colorOnSurfaceDeep, Color.LTGRAY))
            setCardBackgroundColor(resolveColor(context, R.attr.colorSurface, Color.WHITE))
        }
    }

    /** The same manager generatedComponent creates, made on whichever is called first. */
    override fun componentManager(): ViewComponentManager {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!
    }

    /**
     * Returns the component held by the shared manager, creating the manager first if needed; init
     * calls this before inflating.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }

        return componentManager!!.generatedComponent()
    }

    /**
     * Replaces the card's content with the reaction text, one avatar per Author in authors, and
     * then the style from isMyReaction. Entries that are not Author, including nulls, are skipped
     * and do not advance the offset.
     */
    fun setReaction(messageReaction: MessageInfoReaction) {
        (binding.vSwitch as AppCompatTextView).text = messageReaction.reaction
        (binding.tvTitle as FrameLayout).removeAllViews()
        // Each new avatar is inserted at child index 0, so it is drawn beneath the ones added
        // before it: for authors A, B, C the child order ends as C, B, A, and A, at the start, is
        // drawn on top.
        var index = 0
        for (author in messageReaction.authors.filterIsInstance<Author>()) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.inflate_message_reaction_avatar_layout, binding.tvTitle as FrameLayout, false)
                ?: throw NullPointerException("rootView")
            val imageAvatar = view as AvatarImageView
            val layoutParams: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(imageAvatar.layoutParams)
            // Each avatar starts toPx(index * 16) further in, so avatars overlap: three authors
            // get toPx(0), toPx(16) and toPx(32).
            layoutParams.marginStart = imageAvatar.context.toPx(index * 16).toInt()
            imageAvatar.layoutParams = layoutParams

            val avatar = author.avatar
            // Blank or whitespace-only avatar strings are passed as null, so the view gets only
            // the initials from buildAvatarInitials.
            if (!avatar.isNullOrBlank()) {
                imageAvatar.setAvatar(avatar, buildAvatarInitials(author))
            } else {
                imageAvatar.setAvatar(null, buildAvatarInitials(author))
            }

            (binding.tvTitle as FrameLayout).addView(imageAvatar, 0)
            index++
        }
        // The style is applied on every call, so a reused card switches correctly in both
        // directions between the own-reaction and other-reaction colors.
        setIsMyReaction(messageReaction.isMyReaction)
    }
}
