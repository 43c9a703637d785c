/*
 * Declares an empty interface with no methods, so it only names a type.
 */
package com.telravia.mobile.presentation.app.view.banner;

public interface TokenRevokedView_GeneratedInjector {
}
