package com.telravia.mobile.presentation.impl

/**
 * The security screens' entry (passcode and the security settings). It holds nothing: the screens
 * that use it open the passcode dialog and the settings themselves and only check that this was
 * injected.
 */
class ISecurityImpl
