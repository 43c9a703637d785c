package com.telravia.mobile.domain.repository

import android.os.Bundle

/** Keeps saved instance state on disk, out of the binder transaction. */
interface LargeStateRepository {
    fun writeLargeStateToDisk(outState: Bundle)

    fun readLargeStateFromDisk(savedInstanceState: Bundle?, classLoader: ClassLoader?): Bundle?
}