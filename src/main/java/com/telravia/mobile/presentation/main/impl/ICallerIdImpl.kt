package com.telravia.mobile.presentation.main.impl

/**
 * The More tab's way to the caller ID settings. It holds nothing: the tab picks and opens the screen
 * itself and only checks that this was injected.
 */
class ICallerIdImpl
