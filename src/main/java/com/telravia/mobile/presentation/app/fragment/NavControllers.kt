package com.telravia.mobile.presentation.app.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller this fragment is hosted by, or null when it is not in a nav graph. */
fun Fragment.findNavControllerOrNull(): NavController? =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }
