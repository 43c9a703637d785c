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
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewBinder
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContextEmojiPickerCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : MaterialCardView(context, attrs) {

    private val binding: ViewCountBinding = run {
        // Each required child is checked after inflating the merge layout. A missing one throws,
        // naming its resource.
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
    private var isAnimating = false
    private var emojiAdapterListener: ((String) -> Unit)? = null
    private var menuBinding: PopupWindowChatMessageMenuBinding? = null
    private var currentMessageItem: DialogMessageItem? = null

    init {
        // The binders read emojiAdapterListener at click time. A listener set later still applies,
        // and clicks before that do nothing.
        emojiAdapter = EmojiAdapter(
            AdapterItem.Emoji::class.java to PeriodGroupViewBinder(this) { emoji: String -> emojiAdapterListener?.invoke(emoji) },
            AdapterItem.ExpandButton::class.java to AnalyticsPopupAdapter.ButtonBinder(this, 1)
        )
        // Ids come from the emoji string's hashCode. ExpandButton always uses 0.
        emojiAdapter.setHasStableIds(true)
        with(binding.btnCountIncrease as EmojiRecyclerView) {
            setAdapter(emojiAdapter)
        }

        emojiExtendedAdapter = ExtendedEmojiAdapter(
            PeriodGroupViewBinder(this) { emoji: String -> emojiAdapterListener?.invoke(emoji) },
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


    inner class ExpandAnimatorListener(
        private val expandView: FrameLayout,
        private val expandHeight: Int,
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // animatedValue is a fraction of the full height. For example, 0.5 with expandHeight
            // 400 gives a height of 200.
            val animatedValue = animation.animatedValue as Float
            expandView.apply {
                layoutParams.height = (animatedValue * expandHeight).toInt()
                requestLayout()
            }
        }
    }

    private class EmojiAdapter(vararg pairs: Pair<*, *>) :
        CompositeAdapter(*pairs) {

        override fun getItemId(position: Int): Long {

            // Every item must be an AdapterItem, or the cast throws.
            return when (val item = getItem(position) as AdapterItem) {
                is AdapterItem.Emoji -> item.emoji.hashCode().toLong()

                is AdapterItem.ExpandButton -> 0L
            }

        }

    }

    private class ExtendedEmojiAdapter(
        viewBinder: ViewBindingViewBinder<*, *>,
    ) : SimpleAdapter(viewBinder) {

        override fun getItemId(position: Int): Long {

            return (getItem(position) as AdapterItem.Emoji).emoji.hashCode().toLong()

        }

    }

    fun setEmojiList(dict: List<String>) {
        // Отсеиваем все эмоджи которые не удалось отрисовать
        val emojiList = dict.filter {
            // проверка доступности отображения текущим шрифтом
            try {
                // An emoji is kept if EmojiCompat reports it supported or a close renderable form
                // exists. If the EmojiCompat check throws, only the close-renderable check
                // decides.
                EmojiCompat.get().getEmojiMatch(it) == EmojiCompat.EMOJI_SUPPORTED || UnicodeRenderableManager.getClosestRenderable(
                    it
                ) != null
            } catch (e: Exception) {
                UnicodeRenderableManager.getClosestRenderable(it) != null
            }
        }.ifEmpty { return }
        val maxWidth = (binding.btnCountIncrease as EmojiRecyclerView).emojiPerLine
        // Размер списка, отображаемый в основном поле
        val basicMenuSize = if (maxWidth >= emojiList.size) emojiList.size else maxWidth - 1
        // Отсеиваем лист для основного поля
        val basicList = emojiList.take(basicMenuSize)
        (binding.btnCountIncrease as EmojiRecyclerView).apply {
            if (basicMenuSize == maxWidth - 1) {
                layoutManager = GridLayoutManager(maxWidth, GridLayoutManager.HORIZONTAL)
                // The expand button is always the first item, before the emojis.
                emojiAdapter.submitList(listOf(AdapterItem.ExpandButton) + basicList.map { AdapterItem.Emoji(it) })
            } else {
                layoutManager = GridLayoutManager(basicMenuSize)
                emojiAdapter.submitList(basicList.map { AdapterItem.Emoji(it) })
            }
        }
        // Определяем остаток эмоджи для раскрытия
        val extendedMenuSize =
            if (emojiList.size > basicList.size) emojiList.takeLast(emojiList.size - basicList.size) else listOf()
        // With no remainder, the extended adapter keeps its previous list.
        if (extendedMenuSize.isNotEmpty()) {
            (binding.btnCountRemove as EmojiRecyclerView).apply {
                layoutManager = GridLayoutManager(maxWidth)
                emojiExtendedAdapter.submitList(extendedMenuSize.map { AdapterItem.Emoji(it) })
            }
        }
    }

    /**
     * Being sealed, this keeps the when in getItemId exhaustive without an else branch.
     */
    sealed class AdapterItem {

        data class Emoji(val emoji: String) : AdapterItem()

        object ExpandButton : AdapterItem()

    }

}
