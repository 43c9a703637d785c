// Stand-in for Amplitude's analytics-android Configuration (the Amplitude SDK is not served here;
// see README "Stand-ins"): the project's API key and the app context, as the SDK takes them.
package com.amplitude.android

import android.content.Context

class Configuration(val apiKey: String, val context: Context)
