/*
 * Shows a card of reaction emojis: a single basic row, and an extended grid under it that opens
 * and closes with a height animation. setEmojiList drops emojis the device cannot draw and splits
 * the rest between the two grids. When the list overflows the row, an expand button takes the
 * first cell. Taps reach the callback from setOnEmojiClickListener. currentMessageItem decides
 * which emojis are highlighted and is read each time a row binds, so it has to be set before the
 * lists are submitted or rebound. toggleExtendedEmojis ignores calls while an animation runs, and
 * the expand button's checked state follows the container's visibility.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewCountBinding
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.features.chats.presentation.databinding.PopupWindowChatMessageMenuBinding
import com.telravia.mobile.presentation.app.utils.UnicodeRenderableManager
import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.features.chats.presentation.databinding.InflateEmojiButtonBinding
import com.telravia.mobile.features.chats.presentation.databinding.InflateEmojiExpandButtonBinding
import com.telravia.mobile.presentation.app.view.checkable.CheckableImageView
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContextEmojiPickerCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : MaterialCardView(context, attrs) {

    /**
     * Inflates the picker layout into this card and throws at construction if any of the four
     * child views is missing. The code below uses the binding's fields as follows:
     * btnCountIncrease is the basic row, btnCountRemove is the extended grid, btnCountDecrease is
     * the extended grid's container, and tvCount is the divider.
     */
    private val binding: ViewCountBinding = run {
        LayoutInflater.from(context).inflate(R.layout.merge_context_emoji_picker_layout, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        val flExtendedEmojis = ViewBindings.findChildViewById<FrameLayout>(this, R.id.flExtendedEmojis)
            ?: throw missingView(R.id.flExtendedEmojis)
        val rvEmojis = ViewBindings.findChildViewById<EmojiRecyclerView>(this, R.id.rvEmojis)
            ?: throw missingView(R.id.rvEmojis)
        val rvExtendedEmojis = ViewBindings.findChildViewById<EmojiRecyclerView>(this, R.id.rvExtendedEmojis)
            ?: throw missingView(R.id.rvExtendedEmojis)
        val vDivider = ViewBindings.findChildViewById<View>(this, R.id.vDivider)
            ?: throw missingView(R.id.vDivider)
        ViewCountBinding(this, flExtendedEmojis, rvEmojis, rvExtendedEmojis, vDivider, 9)
    }

    @Inject
    lateinit var debugLogger: DebugLogger
    private val emojiAdapter: EmojiAdapter
    private val emojiExtendedAdapter: ExtendedEmojiAdapter
    /**
     * Set just before the animator starts and cleared in onAnimationEnd, so a second toggle cannot
     * start an animation over a running one.
     */
    private var isAnimating = false
    /**
     * Taps are ignored while no listener is set, because the call is null-safe.
     */
    private var emojiAdapterListener: ((String) -> Unit)? = null
    private var menuBinding: PopupWindowChatMessageMenuBinding? = null
    /** The message the menu is open for; its manager-side reactions are highlighted in the grids. */
    @JvmField
    var currentMessageItem: DialogMessageItem? = null

    init {
        // The binders hold lambdas that read emojiAdapterListener when tapped, so a listener set
        // after construction still takes effect.
        emojiAdapter = EmojiAdapter(
            AdapterItem.Emoji::class.java to EmojiBinder { emoji: String -> emojiAdapterListener?.invoke(emoji) },
            AdapterItem.ExpandButton::class.java to ExpandButtonBinder()
        )
        // Stable ids come from the getItemId overrides below.
        emojiAdapter.setHasStableIds(true)
        with(binding.btnCountIncrease as EmojiRecyclerView) {
            setAdapter(emojiAdapter)
        }

        emojiExtendedAdapter = ExtendedEmojiAdapter(
            EmojiBinder { emoji: String -> emojiAdapterListener?.invoke(emoji) },
        )
        emojiExtendedAdapter.setHasStableIds(true)
        with(binding.btnCountRemove as EmojiRecyclerView) {
            setAdapter(emojiExtendedAdapter)
        }

    }


    fun setContextMenuBinding(menuBinding: PopupWindowChatMessageMenuBinding) {

        this.menuBinding = menuBinding

    }


    fun setOnEmojiClickListener(listener: (String) -> Unit) {

        emojiAdapterListener = listener

    }


    /**
     * Sets the container's height to the animated fraction of the full grid height and requests
     * layout on every frame. For example, a height of 300 px at fraction 0.5 gives 150 px.
     */
    inner class ExpandAnimatorListener(
        private val expandView: FrameLayout,
        private val expandHeight: Int,
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val animatedValue = animation.animatedValue as Float
            expandView.apply {
                layoutParams.height = (animatedValue * expandHeight).toInt()
                requestLayout()
            }
        }
    }

    /**
     * Emoji rows get the hash code of their string as id, and the expand button always gets 0.
     */
    private class EmojiAdapter(vararg pairs: Pair<*, *>) :
        CompositeAdapter(*pairs) {

        override fun getItemId(position: Int): Long {

            return when (val item = getItem(position) as AdapterItem) {
                is AdapterItem.Emoji -> item.emoji.hashCode().toLong()

                is AdapterItem.ExpandButton -> 0L
            }

        }

    }

    /**
     * This grid only ever receives Emoji items, which the cast in getItemId relies on.
     */
    private class ExtendedEmojiAdapter(
        viewBinder: ViewBindingViewBinder<*, *>,
    ) : SimpleAdapter(viewBinder) {

        override fun getItemId(position: Int): Long {

            return (getItem(position) as AdapterItem.Emoji).emoji.hashCode().toLong()

        }

    }

    /**
     * An emoji is kept if EmojiCompat reports it supported or if UnicodeRenderableManager finds a
     * renderable form. If EmojiCompat throws, only the second check decides. When nothing is left,
     * the method returns before either grid is touched.
     */
    fun setEmojiList(dict: List<String>) {
        // Отсеиваем все эмоджи которые не удалось отрисовать
        val emojiList = dict.filter {
            // проверка доступности отображения текущим шрифтом
            try {
                EmojiCompat.get().getEmojiMatch(it, Int.MAX_VALUE) == EmojiCompat.EMOJI_SUPPORTED || UnicodeRenderableManager.getClosestRenderable(
                    it
                ) != null
            } catch (e: Exception) {
                UnicodeRenderableManager.getClosestRenderable(it) != null
            }
        }.ifEmpty { return }
        // Worked example with emojiPerLine 6: 4 emojis give a 4-column row and no extended grid.
        // 10 emojis give basicMenuSize 5, so the row holds the expand button plus 5 emojis, and
        // the other 5 go to a 6-column extended grid. Exactly 6 emojis fill the row with no
        // button.
        val maxWidth = (binding.btnCountIncrease as EmojiRecyclerView).emojiPerLine
        // Размер списка, отображаемый в основном поле
        val basicMenuSize = if (maxWidth >= emojiList.size) emojiList.size else maxWidth - 1
        // Отсеиваем лист для основного поля
        val basicList = emojiList.take(basicMenuSize)
        (binding.btnCountIncrease as EmojiRecyclerView).apply {
            // The expand button is placed first, so it is adapter position 0, which
            // toggleExtendedEmojis refreshes.
            if (basicMenuSize == maxWidth - 1) {
                layoutManager = GridLayoutManager(context, maxWidth)
                emojiAdapter.submitList(listOf(AdapterItem.ExpandButton) + basicList.map { AdapterItem.Emoji(it) })
            } else {
                // Without an expand button, the column count equals the number of emojis, so the
                // row is filled exactly.
                layoutManager = GridLayoutManager(context, basicMenuSize)
                emojiAdapter.submitList(basicList.map { AdapterItem.Emoji(it) })
            }
        }
        // Определяем остаток эмоджи для раскрытия
        val extendedMenuSize =
            if (emojiList.size > basicList.size) emojiList.takeLast(emojiList.size - basicList.size) else listOf()
        if (extendedMenuSize.isNotEmpty()) {
            (binding.btnCountRemove as EmojiRecyclerView).apply {
                // The extended grid uses the full line width as its column count, so its emojis
                // line up with the cells of the basic row.
                layoutManager = GridLayoutManager(context, maxWidth)
                emojiExtendedAdapter.submitList(extendedMenuSize.map { AdapterItem.Emoji(it) })
            }
        }
    }

    /**
     * Opens the extended emoji grid under the basic row, or closes it, animating its height; a
     * tap while the animation runs is ignored. The expand button's check state follows.
     */
    fun toggleExtendedEmojis() {
        if (isAnimating) return
        val expandView = binding.btnCountDecrease as FrameLayout
        val extendedList = binding.btnCountRemove as EmojiRecyclerView
        // The container and grid are made visible before measuring when opening, so the grid
        // measures with its content.
        val expanding = !expandView.isVisible
        if (expanding) {
            expandView.isVisible = true
            extendedList.isVisible = true
        }
        // Measures at the card's exact width with unbounded height to get the grid's natural
        // height, which is the full height the animation grows to or shrinks from.
        extendedList.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val animator = if (expanding) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener(ExpandAnimatorListener(expandView, extendedList.measuredHeight))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                // Hiding happens only after the collapse ends, so the shrinking stays visible. The
                // button is rebound here because the container is visible until this point.
                if (!expanding) {
                    expandView.isVisible = false
                    extendedList.isVisible = false
                    emojiAdapter.notifyItemChanged(0)
                }
                // The divider under the basic row shows while the extended grid is open.
                binding.tvCount.isVisible = expanding
            }
        })
        isAnimating = true
        animator.start()
        // The expand button is the first row of the basic grid.
        emojiAdapter.notifyItemChanged(0)
    }

    /**
     * One emoji of the grids: tapping it hands the emoji to [onEmojiClick]; it is highlighted when
     * the message the menu is open for already carries this reaction from the manager's side.
     */
    private inner class EmojiBinder(private val onEmojiClick: (String) -> Unit) :
        ViewBindingViewBinder<AdapterItem.Emoji, InflateEmojiButtonBinding>() {

        /**
         * Looks up the emoji view and selection background in the inflated row and throws if
         * either is missing.
         */
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val root = inflater.inflate(R.layout.inflate_emoji_button, parent, false)
            val btnEmoji = ViewBindings.findChildViewById<EmojiView>(root, R.id.btnEmoji)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btnEmoji)))
            val vBackgroundSelected = ViewBindings.findChildViewById<View>(root, R.id.vBackgroundSelected)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.vBackgroundSelected)))
            return InflateEmojiButtonBinding(root as FrameLayout, btnEmoji, vBackgroundSelected)
        }

        /**
         * A new click listener is set on every bind, replacing the one from the row's previous
         * item. The highlight needs a reaction with the same string that is not a customer
         * reaction. A null message or null reactions makes the comparison with true false.
         */
        override fun bind(binding: InflateEmojiButtonBinding, item: AdapterItem.Emoji) {
            binding.btnEmoji.emoji = item.emoji
            binding.btnEmoji.setOnClickListener { onEmojiClick(item.emoji) }
            val reactions = currentMessageItem?.info?.reactions
            binding.vBackgroundSelected.isVisible =
                reactions?.any { it.reaction == item.emoji && !it.isCustomerReaction } == true
        }

        /**
         * Emoji is a data class, so both checks compare the emoji string: a row counts as the same
         * item only when its string is the same.
         */
        override fun areItemsTheSame(oldItem: AdapterItem.Emoji, newItem: AdapterItem.Emoji) = oldItem == newItem

        override fun areContentsTheSame(oldItem: AdapterItem.Emoji, newItem: AdapterItem.Emoji) = oldItem == newItem
    }

    /** The button that opens and closes the extended grid; checked while it is open. */
    private inner class ExpandButtonBinder :
        ViewBindingViewBinder<AdapterItem.ExpandButton, InflateEmojiExpandButtonBinding>() {

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val root = inflater.inflate(R.layout.inflate_emoji_expand_button, parent, false)
            val ivExpand = ViewBindings.findChildViewById<CheckableImageView>(root, R.id.ivExpand)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ivExpand)))
            return InflateEmojiExpandButtonBinding(root as FrameLayout, ivExpand)
        }

        override fun bind(binding: InflateEmojiExpandButtonBinding, item: AdapterItem.ExpandButton) {
            // The checked state is read from the container's visibility at bind time, which is why
            // toggling rebinds position 0.
            binding.ivExpand.isChecked = (this@ContextEmojiPickerCardView.binding.btnCountDecrease as FrameLayout).isVisible
            // A recycled row shows the current state at once instead of animating to it.
            binding.ivExpand.jumpDrawablesToCurrentState()
            binding.ivExpand.setOnClickListener { toggleExtendedEmojis() }
        }

        /**
         * There is only one ExpandButton object, so the old and new items are always the same.
         */
        override fun areItemsTheSame(oldItem: AdapterItem.ExpandButton, newItem: AdapterItem.ExpandButton) = true

        override fun areContentsTheSame(oldItem: AdapterItem.ExpandButton, newItem: AdapterItem.ExpandButton) = true
    }

    /**
     * Because the class is sealed, the when in EmojiAdapter.getItemId covers every subtype without
     * an else branch.
     */
    sealed class AdapterItem {

        data class Emoji(val emoji: String) : AdapterItem()

        object ExpandButton : AdapterItem()

    }

}
