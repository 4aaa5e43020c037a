// Stand-in for Firebase messaging's RemoteMessage (not served by Maven Central): a push's data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
