/*
 * Runs when the splash's consent and remote ad setup is done: it starts the app open ad flow, then
 * logs the stored ad ids.
 */
package com.dortevo.miracast.chromecast.casttotv.activities

import app.ads.AdStore

class ConsentDoneCallback(
    private val activity: SplashActivity
) :() -> Unit {
    override fun invoke() {
        activity.loadAppOpenAd()
        AdStore.logAdIds(activity)
    }

}
