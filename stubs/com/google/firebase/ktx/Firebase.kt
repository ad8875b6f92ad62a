// Stand-in for Firebase's ktx entry object (provisional, from billing: the data layer's Remote Config stand-in replaces it).
package com.google.firebase.ktx

object Firebase
