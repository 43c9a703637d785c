package com.telravia.mobile.domain.repository

interface MGConnectionRepository {
  /**
   * force defaults to true; callers must pass false explicitly to opt out.
   */
  suspend fun connect(force: Boolean = true)
}
