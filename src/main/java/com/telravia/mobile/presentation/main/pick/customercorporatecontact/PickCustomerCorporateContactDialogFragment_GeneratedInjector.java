package com.telravia.mobile.presentation.main.pick.customercorporatecontact;

/**
 * Hilt_LongPickDialogFragment.inject casts its generated component to this type for PickCustomerCorporateContactDialogFragment.
 */
public interface PickCustomerCorporateContactDialogFragment_GeneratedInjector {
}
