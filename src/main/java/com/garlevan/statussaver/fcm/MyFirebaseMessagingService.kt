package com.garlevan.statussaver.fcm

import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import unnamed.NotificationHelper
import unnamed.Preferences

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from
        // Preferences.context must be set before a message arrives, or the !! throws.
        // Notifications stay off unless KEY_NOTIFICATIONS was stored as true.
        val sharedPreferences = Preferences.context!!.getSharedPreferences(Preferences::class.java.canonicalName, Context.MODE_PRIVATE)
        val isNotificationEnabled = sharedPreferences.getBoolean("KEY_NOTIFICATIONS", false)
        if (isNotificationEnabled) {
            // Check if message contains a data payload.
            if (!message.data.isEmpty()) {
                // Any of the four keys may be absent; a missing key yields null, which
                // toString() turns into "null" as in the notification payload below.
                val title = message.data["title"]
                val body = message.data["body"]
                val imageUrl = message.data["imageUrl"]
                val packageName = message.data["packageName"]
                val helper = NotificationHelper(this)
                helper.title = title.toString()
                helper.message = body.toString()
                helper.imageUrl = imageUrl.toString()
                helper.packageName = packageName.toString()
                helper.NotificationTask().execute()
            }
            // The notification payload is built from the message bundle on first access
            if (message.notification != null) {
                val title = message.notification!!.title.toString()
                val body = message.notification!!.body.toString()
                val imageUri = message.notification!!.imageUrl
                val imageUrl = imageUri.toString()
                // Data messages name their own target package, but notification messages always
                // use this app's package. A message carrying both payloads posts two
                // notifications.
                val packageName = this.packageName
                val helper = NotificationHelper(this)
                helper.title = title
                helper.message = body
                helper.imageUrl = imageUrl
                helper.packageName = packageName.toString()
                helper.NotificationTask().execute()
            }
        }
    }

    override fun onNewToken(token: String) {
    }
}
