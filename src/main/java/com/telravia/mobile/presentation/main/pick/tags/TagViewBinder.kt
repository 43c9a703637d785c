/*
 * Binds picker rows in a RecyclerView through one binder whose classId chooses the layout,
 * binding, click wiring and diffing. Every code other than 1, 2 and 3 takes the tag path. Clicks
 * go through listener classes that carry a numeric code back to this binder, such as
 * TagClickListener with 0 for tags and 22 for extras. isItemSelected drives the checked state:
 * tags need it set, while extras without it hide their radio button. Field rows get their root and
 * drag listeners once per holder, and field checkboxes get theirs on each bind.
 */
package com.telravia.mobile.presentation.main.pick.tags

import com.telravia.mobile.getOnColor
import com.telravia.mobile.getDrawableCompat
import com.telravia.mobile.getColor
import com.telravia.mobile.colorOnSurface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.core.android.recyclerview.diffutil.Diffable
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemSelectableFieldViewBinding
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding
import com.telravia.mobile.databinding.ItemTwoLineRightRadioBinding
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.presentation.main.calls.CallViewBinderClickListener
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplateViewBinderTouchListener
import com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
import com.telravia.mobile.presentation.main.products.ProductAdapterClickListener
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener

/**
 * Binder shared by several pickers; [classId] selects the item kind:
 * 0 tags, 1 and 2 extras, 3 selectable fields.
 */
class TagViewBinder(
    val isItemSelected: ((Any?) -> Boolean)?,
    val onItemClickListener: (Any) -> Unit,
    val classId: Int,
) : ViewBindingViewBinder<Any, ViewBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Codes 1 and 2 share the right-radio layout and code 3 builds its binding by hand. Any
        // other code inflates the two-line radio layout and gives its primary text a rounded
        // background with grid_1 padding on every side, which bind later tints with the tag color.
        return when(classId) {
            1 -> ItemTwoLineRightRadioBinding.inflate(inflater, parent)
            2 -> ItemTwoLineRightRadioBinding.inflate(inflater, parent)
            3 -> onCreateViewSFlagNViewBinding(inflater, parent)
            else -> {
                val binding = ItemTwoLineRadioBinding.bind(inflater.inflate(R.layout.item_two_line_radio, parent, false))
                val context = binding.rootView.context
                binding.tvTwoLineRadioPrimary.setBackgroundResource(R.drawable.rectangle_corners_4)
                val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.grid_1)
                val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.grid_1)
                binding.tvTwoLineRadioPrimary.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                binding
            }
        }
    }

    override fun bind(viewBinding: ViewBinding, item: Any) {
        when(classId) {
            1,2 -> {
                // Codes 1 and 2 go to the typed bind overload below.
                bind(viewBinding as ItemTwoLineRightRadioBinding, item as Extra)
            }
            3 -> {
                val view = viewBinding as ItemSelectableFieldViewBinding
                val field = item as SettingsFieldNFlag

                // Code 14 carries this binder, the field and the row binding. Only the checkbox
                // gets this listener, because the row root's listener is set once in
                // onCreateViewHolder.
                val fieldClickListener = ProductAdapterClickListener(this, field, view, 14)
                view.cbSelectedField.setOnClickListener(fieldClickListener)

                val context = view.root.context
                val fieldPresentation = field.getPresentation(context)
                view.tvFieldName.text = fieldPresentation
                view.cbSelectedField.isChecked = field.isSelected
                // The drag handle shows only for a selected field that is not filtered, and the
                // text then starts at grid_6_5. A selected but filtered field has no handle and
                // starts at grid_2.
                view.ivDragHandler.isVisible = field.isSelected && !field.isFiltered

                val layoutParams = view.tvFieldName.layoutParams as FrameLayout.LayoutParams
                val startMargin = if (field.isSelected && !field.isFiltered) {
                    context.resources.getDimensionPixelSize(R.dimen.grid_6_5)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.grid_2)
                }
                layoutParams.marginStart = startMargin
                view.tvFieldName.layoutParams = layoutParams
                // Exactly one divider shows: the final one on the last field of a group and the
                // intermediate one elsewhere.
                view.intermediateDivider.isVisible = !field.isLastInGroup
                view.finalDivider.isVisible = field.isLastInGroup
            }
            else -> {
                val dto = item as Tag
                val itemBinding = (viewBinding as ItemTwoLineRadioBinding)
                val context = itemBinding.root.context
                // isItemSelected must be set for tags, or this line throws.
                val isSelected = isItemSelected!!(dto)

                itemBinding.rbTwoLineRadio.isChecked = isSelected
                // A selected tag is checked, disabled and dimmed to 0.6 alpha, so its row no
                // longer takes clicks. Other tags stay enabled at full alpha.
                itemBinding.root.isEnabled = !isSelected
                itemBinding.rbTwoLineRadio.isEnabled = !isSelected
                itemBinding.tvTwoLineRadioPrimary.alpha = if (isSelected) 0.6f else 1f

                itemBinding.tvTwoLineRadioPrimary.text = dto.name

                // The tag color tints the padded background, and no color gives a transparent one.
                // With no on-color, the text falls back to colorOnSurface.
                itemBinding.tvTwoLineRadioPrimary.backgroundTintList = ColorStateList.valueOf(
                    dto.getColor() ?: Color.TRANSPARENT
                )
                itemBinding.tvTwoLineRadioPrimary.setTextColor(
                    dto.getOnColor(context!!) ?: colorOnSurface(context)
                )
                itemBinding.tvTwoLineRadioSecondary.isGone = true
                // A new listener is made on every bind, so it always holds the tag bound last.
                itemBinding.root.setOnClickListener(TagClickListener(this, 0, dto))
            }
        }
    }

    private fun onCreateViewSFlagNViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSelectableFieldViewBinding {
        val view: View = inflater.inflate(R.layout.item_selectable_field_view, parent, false)
        // Each child is looked up by id, and a missing one fails at once with a
        // NullPointerException naming its resource.
        val cbSelectedField: CheckBox = findChildViewById(view, R.id.cb_selectedField) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cb_selectedField))
        )

        val finalDivider: View = findChildViewById(view, R.id.finalDivider) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.finalDivider))
        )

        val flRoot = view as FrameLayout

        val intermediateDivider: View = findChildViewById(view, R.id.intermediateDivider) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.intermediateDivider))
        )

        val ivDragHandler: ImageView = findChildViewById(view, R.id.iv_drag_handler) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_drag_handler))
        )

        val tvFieldName: TextView = findChildViewById(view, R.id.tv_field_name) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_field_name))
        )

        // The root FrameLayout is passed to the constructor twice.
        return ItemSelectableFieldViewBinding(
            flRoot,
            cbSelectedField,
            finalDivider,
            flRoot,
            intermediateDivider,
            ivDragHandler,
            tvFieldName
        )
    }

    fun bind(viewBinding: ItemTwoLineRightRadioBinding, extra: Extra) {
        val title = extra.title
        val description = extra.description
        val iconResId = extra.icon
        // Multi mode means isItemSelected is set. In that mode the right radio shows and takes its
        // state from isItemSelected; otherwise the radio is hidden and its checked state is left
        // as is.
        val inInMultiMode = isItemSelected != null

        // The two branches differ only in click wiring. Code 1 uses CallViewBinderClickListener
        // with 16, and code 2 uses TagClickListener with 22, which calls onItemClickListener with
        // the extra.
        when (classId) {
            1 -> {
                val clickListener = CallViewBinderClickListener(this, 16, extra)
                viewBinding.rootView.setOnClickListener(clickListener)

                with(viewBinding.tvPrimary) {
                    // Icons appear only for positive resource ids, inset at the top by the text's
                    // bottom padding. Otherwise any icon left from a recycled row is cleared.
                    if (iconResId > 0) {
                        val context = viewBinding.rootView.context
                        val drawable = getDrawableCompat(context, iconResId)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            InsetDrawable(drawable, 0, paddingBottom, 0, 0), null, null, null
                        )
                    } else {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                    text = title
                }
                viewBinding.tvSecondary.apply {
                    // A null or blank description hides the second line.
                    isVisible = !description.isNullOrBlank()
                    text = description
                }

                viewBinding.rbRight.isVisible = inInMultiMode
                if (inInMultiMode) viewBinding.rbRight.isChecked = isItemSelected!!(extra)
            }

            else -> {
                viewBinding.rootView.setOnClickListener(TagClickListener(this, 22, extra))

                with(viewBinding.tvPrimary) {
                    if (iconResId > 0) {
                        val context = viewBinding.rootView.context
                        val drawable = getDrawableCompat(context, iconResId)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            InsetDrawable(drawable, 0, paddingBottom, 0, 0), null, null, null
                        )
                    } else {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                    text = title
                }

                viewBinding.tvSecondary.apply {
                    isVisible = !description.isNullOrBlank()
                    text = description
                }

                viewBinding.rbRight.isVisible = inInMultiMode
                if (inInMultiMode) viewBinding.rbRight.isChecked = isItemSelected!!(extra)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> {
        return when(classId) {
            3 -> {
                val holder = super.onCreateViewHolder(parent, viewType)
                val binding = (holder.binding as ItemSelectableFieldViewBinding)
                // For fields, the root listener gets code 20 and the binding, and the drag
                // handle's touch listener gets this binder, the holder and code 3. Both are
                // attached once per holder rather than on each bind.
                binding.flRoot.setOnClickListener(AutoPaymentErrorViewClickListener(20, binding))

                val touchListener = FilterTemplateViewBinderTouchListener(this, holder, 3)
                binding.ivDragHandler.setOnTouchListener(touchListener)
                holder
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        // Extras match by id, fields by Diffable.isSame and tags by name, so two tags with the
        // same name count as one item.
        return when(classId) {
            1 -> {
                val oldItem = old as Extra
                val newItem = new as Extra
                areItemsTheSame(oldItem, newItem)
            }
            2 -> {
                val oldItem = old as Extra
                val newItem = new as Extra
                areItemsTheSame(oldItem, newItem)
            }
            3 -> (old as Diffable).isSame(new as Diffable)
            else -> (old as Tag).name == (new as Tag).name
        }
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        // Extras and tags compare contents with equals, while fields use isContentSame.
        return when(classId) {
            1 -> old == new
            2 -> old == new

            3 -> {
                val oldItem = (old as Diffable)
                val newItem = (new as Diffable)
                oldItem.isContentSame(newItem)
            }

            else -> old == new
        }
    }

    override fun getChangePayload(old: Any, new: Any): Any? {
        // Only fields return a payload, which is the new item itself.
        return when(classId) {
            3 -> new
            else -> null
        }
    }

    fun areItemsTheSame(oldItem: Extra, newItem: Extra): Boolean {
        // Both branches compare id, so classId does not change the result.
        return when(classId) {
            1 -> oldItem.id == newItem.id
            else -> oldItem.id == newItem.id
        }
    }
}
