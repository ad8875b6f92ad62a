/*
 * A concrete BaseInterstitialManager that adds nothing and passes the settings store, which may be
 * null, straight through.
 */
package app.interstitial

import datastore.AdsSettings

class ConcreteInterstitialManager(store: AdsSettings?) : BaseInterstitialManager(store)
