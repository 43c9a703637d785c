package com.telravia.mobile.presentation.main.customers.delegates

import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate

/** An entry of the customer menu; parcelled with the menu it belongs to. */
interface SimpleItem : BaseBottomSheetMenuDelegate.Menu.Item
