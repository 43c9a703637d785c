package com.telravia.mobile.presentation.main.orders

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Puts the screen's args under "args", where its view model reads them from the saved state. */
inline fun <F : Fragment> F.withArgs(args: () -> Parcelable): F = apply {
    arguments = bundleOf("args" to args())
}
