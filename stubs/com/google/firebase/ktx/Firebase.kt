// Stand-in for Firebase's Kotlin entry point (firebase-common-ktx): the object the ktx extensions are declared on.
package com.google.firebase.ktx

object Firebase
