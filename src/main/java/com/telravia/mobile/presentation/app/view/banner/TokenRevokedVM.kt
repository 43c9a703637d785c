/*
 * Exposes the repository's token-revoked flow, caches its latest value for synchronous reads
 * through a collector started at construction, and clears the stored flag when the banner is
 * closed.
 */
package com.telravia.mobile.presentation.app.view.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.repository.TokenInfoRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TokenRevokedVM(
    val tokenInfoRepository: TokenInfoRepository
) : ViewModel() {

    /**
     * Stays false until the collector receives its first value.
     */
    var isTokenRevoked = false

    val tokenRevoked = tokenInfoRepository.tokenRevoked

    init {
        // Keep the latest revoked state cached for synchronous reads
        viewModelScope.launch {
            tokenRevoked.collectLatest { isTokenRevoked = it }
        }
    }

    fun onTokenRevokedClose() {
        viewModelScope.launch {
            tokenInfoRepository.setTokenRevoked(false)
        }
    }
}
