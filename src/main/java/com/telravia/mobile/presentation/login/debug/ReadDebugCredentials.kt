package com.telravia.mobile.presentation.login.debug

import android.content.Context
import com.telravia.mobile.model.debug.DebugCredentials
import org.json.JSONArray
import java.io.FileNotFoundException

/**
 * The test accounts of [flavour] listed in the app's asset debug_credentials.json, an array of
 * objects with flavour, domainName, username and password. A build without the asset has none.
 */
fun Context.readDebugCredentials(flavour: String): List<DebugCredentials> {
    val text = try {
        assets.open("debug_credentials.json").bufferedReader().use { it.readText() }
    } catch (e: FileNotFoundException) {
        return emptyList()
    }
    val array = JSONArray(text)
    return (0 until array.length())
        .map { array.getJSONObject(it) }
        .filter { it.optString("flavour").equals(flavour, ignoreCase = true) }
        .map { DebugCredentials(it.getString("domainName"), it.getString("username"), it.getString("password")) }
}
