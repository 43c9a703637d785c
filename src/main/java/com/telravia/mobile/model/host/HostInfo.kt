package com.telravia.mobile.model.host

/**
 * The CRM host's answer about itself; the app only checks that the host answers.
 */
class HostInfo
