package com.telravia.mobile.presentation.app.view.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.model.AbstractCustomerKt
import com.telravia.mobile.presentation.app.view.image.CustomerAvatarImageView

/**
 * A customer's avatar with the VIP/bad marks badge. Subclasses inflate their own layout and hand
 * over its avatar and marks views.
 */
abstract class BaseCustomerAvatar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The picture every corporate customer shows. */
    val corporateDrawable: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.ic_avatar_corporate) }

    abstract fun getAvatarImageView(): CustomerAvatarImageView

    abstract fun getMarksImageView(): ImageView

    fun setCustomerAvatar(photoUrl: String?, initials: String?) {
        getAvatarImageView().setAvatar(photoUrl, initials)
    }

    /** Shows the badge of the set marks; with neither mark set the badge is hidden. */
    fun setMarks(vip: Boolean?, bad: Boolean?) {
        val resId = AbstractCustomerKt.getMarksDrawableResId(vip, bad)
        val marks = getMarksImageView()
        marks.isVisible = resId != 0
        if (resId != 0) {
            marks.setImageResource(resId)
        }
    }
}
