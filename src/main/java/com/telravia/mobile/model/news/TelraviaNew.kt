package com.telravia.mobile.model.news

/**
 * A piece of news about the app that the news screen shows once.
 */
interface TelraviaNew : NewsDescription
