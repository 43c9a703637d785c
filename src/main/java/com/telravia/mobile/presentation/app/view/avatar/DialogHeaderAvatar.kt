/*
 * Dialog-header variant of the customer avatar that only inflates its own layout and exposes its
 * avatar and marks views to BaseCustomerAvatar, adding no setters.
 */
package com.telravia.mobile.presentation.app.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeDialogHeaderAvatarBinding
import com.telravia.mobile.presentation.app.view.image.CustomerAvatarImageView

class DialogHeaderAvatar(context: Context, attrs: AttributeSet?) :
    BaseCustomerAvatar(context, attrs) {

    val binding = MergeDialogHeaderAvatarBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.merge_dialog_header_avatar, this)
    )

    override fun getAvatarImageView(): CustomerAvatarImageView = binding.avatar

    override fun getMarksImageView() = binding.ivMarks
}
