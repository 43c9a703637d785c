package com.telravia.mobile.model.host

/**
 * The CRM host's answer about itself: the technical host its API answers on (null when the host
 * gives none).
 */
class HostInfo(val technicalHost: String?)
