package com.telravia.mobile.data.repository

/** Names the app uses with Firebase Cloud Messaging. */
object FirebaseManager {

    /** The topic developer builds subscribe to, to receive test pushes. */
    const val FIREBASE_DEV_TOPIC = "dev"
}
