/*
 * Builds the sheet once the view exists. The args come from BottomSheetMenuVM. The shared
 * long-pick layout is reused, and its header, footer and back button are hidden. Each Action item
 * then becomes one inflated row in the actions container.
 */
package com.telravia.mobile.presentation.main.longpick.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.DialogLongPickBinding
import com.telravia.mobile.databinding.ItemLongPickActionBinding
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener
import com.telravia.mobile.presentation.main.longpick.Hilt_LongPickDialogFragment

/**
 * The long-press action sheet built from [BottomSheetMenuVM.Args]. A click on an action sends it
 * as the fragment result under its requestKey and closes the sheet (FileAdapterClickListener 19).
 */
class BottomSheetMenuFragment : Hilt_LongPickDialogFragment(2) {

    private val model: BottomSheetMenuVM by viewModels()

    private var binding: DialogLongPickBinding by viewBindings()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLongPickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = model.args.title
        // These parts of the shared layout have no use in this sheet, so they stay hidden.
        binding.llLongPickCustomHeader.isVisible = false
        binding.llLongPickCustomFooter.isVisible = false
        binding.btnLongPickBack.isVisible = false
        // A null or blank title hides the title and its divider; for example, "  " shows neither.
        binding.tvLongPickTitle.isVisible = !title.isNullOrBlank()
        binding.ivLongPickDivider.isVisible = !title.isNullOrBlank()
        binding.tvLongPickTitle.text = title
        with(binding.llLongPickActions) {
            removeAllViews()
            model.args.items.forEach { item ->
                when (item) {
                    is ILongPickItem.Action -> ItemLongPickActionBinding.inflate(layoutInflater, this, false).run {
                        // With no icon resource, the icon view is hidden rather than showing the
                        // layout's image.
                        ivLongPickActionIcon.isVisible = item.iconResId != null
                        item.iconResId?.let { ivLongPickActionIcon.setImageResource(it) }
                        // Clearing the tint shows the drawable in its own colors; otherwise the
                        // layout's tint stays.
                        if (!item.isIconTintEnabled) ivLongPickActionIcon.imageTintList = null
                        tvLongPickActionTitle.text = item.title
                        tvLongPickActionSubtitle.isVisible = !item.subtitle.isNullOrBlank()
                        tvLongPickActionSubtitle.text = item.subtitle
                        // A locked action's row is disabled, so taps on it do not reach the click
                        // listener.
                        root.isEnabled = !item.isLocked
                        root.setOnClickListener(FileAdapterClickListener(19, this@BottomSheetMenuFragment, item))
                        // The row was inflated without attaching it, so it is added here; the
                        // inflate parent still supplied its layout params.
                        addView(root)
                    }
                }
            }
        }
    }
}
