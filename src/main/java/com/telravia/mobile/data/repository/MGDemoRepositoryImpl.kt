package com.telravia.mobile.data.repository

import com.telravia.mobile.domain.repository.MGDemoRepository

/** The chats demo's repository; the demo screens show fixed content and call nothing on it. */
class MGDemoRepositoryImpl : MGDemoRepository
