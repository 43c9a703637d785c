package com.telravia.mobile.presentation.impl

/**
 * The main screen's way to the sign-in screen. It holds nothing: MainActivity starts LoginActivity
 * itself and only checks that this was injected.
 */
class ILoginActivityImpl
