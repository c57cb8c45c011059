/*
 * Runs the splash screen: it gathers ad consent, loads remote ad settings, optionally waits for an
 * app open ad, then opens the next screen. For a user who has not purchased, the flow is
 * requestConsent, then the consent form or a consent reset, then MobileAds init, then
 * fetchRemoteAdConfig, then ConsentDoneCallback, then loadAppOpenAd. A purchased user goes
 * straight to loadAppOpenAd, which routes at once. The fields appOpenAd, countDownTimer,
 * loadingDialog and timedOut are shared between the ad load callbacks and a six second timer, so a
 * late ad result is ignored once the wait has ended. checkForUpdate runs alongside this flow.
 */
package com.dortevo.miracast.chromecast.casttotv.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.dortevo.miracast.chromecast.casttotv.advertisement.Ad
import com.dortevo.miracast.chromecast.casttotv.helper.AppLanguage
import app.ads.AdStore
import app.ui.AppUtils
import databinding.ActivitySplashBinding
import databinding.LoadingDialogBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    private var loadingDialog: Dialog? = null
    private var countDownTimer: CountDownTimer? = null
    private var appOpenAd: AppOpenAd? = null
    private var consentInformation: ConsentInformation? = null
    /**
     * Set by goToNextScreen (ad path) and onDestroy; once true, the ad load callbacks ignore their
     * result.
     */
    private var timedOut = false
    /**
     * Picks the routing in goToNextScreen: true routes at once, false waits 3500 ms first.
     */
    private var adEnabled = false
    /**
     * Uppercased MD5 hex of ANDROID_ID, used as the hashed test device id for the consent debug
     * settings.
     */
    private var deviceId = ""
    /**
     * Main-thread handler for the delayed route; its pending posts are cleared in onDestroy.
     */
    private val handle = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logError("open activity splash")
        setContentView(binding.root)
        val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The !! throws if the secure setting returns null.
        val md5Hex = AdStore.md5(id!!)
        deviceId = md5Hex.uppercase()
        // Consent Request
        if (!AdStore.isAppPurchased(this)) {
            requestConsent()
        } else {
            loadAppOpenAd()
        }
        AppUtils.startPulseAnimation(binding.ivSplash, 1000L)
        AppUtils.setSafeClickListener(binding.tvPrivacyPolicy) {
            AppUtils.openPrivacyPolicy(this)
        }
        checkForUpdate()
    }

    private fun requestConsent() {
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(deviceId)
            .build()
        val params =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Both outcomes lead to initializeMobileAds: success goes through the form, failure goes
        // there directly.
        consentInformation?.requestConsentInfoUpdate(this, params, {
            loadAndShowConsentForm()
        }, { formError: FormError ->
            // Consent gathering failed.
            Log.e("TAG", String.format("%s: %s", formError.errorCode, formError.message))
            // Clears the stored consent state after the failed update, before ads are initialised
            // anyway.
            consentInformation?.reset()
            initializeMobileAds()
        })
    }

    private fun loadAndShowConsentForm() {
        // The form is shown only when consent is still required; the callback runs in both cases.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            this
        ) { loadAndShowError: FormError? ->
            if (loadAndShowError != null) {
                // Consent gathering failed.
                Log.e(
                    "TAG",
                    String.format("%s: %s", loadAndShowError.errorCode, loadAndShowError.message)
                )
            }

            // After every form result, success or error, ads are
            // initialised.
            initializeMobileAds()
        }
    }

    private fun initializeMobileAds() {
        // The remote config is fetched only inside the init callback, so loadAppOpenAd reads
        // AdStore after the Firebase values are stored.
        MobileAds.initialize(this) { _: InitializationStatus? ->
            val requestConfiguration =
                RequestConfiguration.Builder()
                    .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
            fetchRemoteAdConfig(ConsentDoneCallback(this@SplashActivity))
        }
    }

     /**
      * Kept non-private so ConsentDoneCallback can call it. It requires a purchase check to fail,
      * internet to be available, and a non-empty, enabled app open ad id; if any check fails,
      * adEnabled becomes false and the route waits 3.5 s.
      */
     fun loadAppOpenAd() {
        val appOpenAdData = AdStore.getAppOpenAd(this)
        adEnabled= appOpenAdData.isEnabled
        if (!AdStore.isAppPurchased(this)) {
            if (AdStore.isInternetAvailable(this)) {
                if (appOpenAdData.adId != "" && appOpenAdData.isEnabled) {
                    // The dialog's existence is what makes goToNextScreen end the ad wait
                    // (timedOut, timer cancel).
                    showLoadingDialog()

                    // Request an app open ad.
                    AppOpenAd.load(
                        this,
                        appOpenAdData.adId,
                        AdRequest.Builder().build(),
                        object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdLoaded(ad: AppOpenAd) {
                                super.onAdLoaded(ad)

                                // Example: an ad loading at 4 s cancels the timer and is shown;
                                // one loading at 7 s arrives after the 6 s finish has routed and
                                // set timedOut, so it is dropped.
                                if (!timedOut) {
                                    appOpenAd = ad
                                    countDownTimer?.cancel()
                                    Log.e("TAG", "AppOpenAd- onAdLoaded")
                                    showAppOpenAd()
                                }

                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // With no ad, showAppOpenAd routes straight away unless the wait
                                // already ended.
                                appOpenAd = null
                                if (!timedOut) {
                                    showAppOpenAd()
                                }
                                Log.e("TAG", "AppOpenAd- onAdFailedToLoad")
                            }
                        }
                    )
                    // Caps the ad wait at 6000 ms, ticking every 1000 ms; it is started after the
                    // load request.
                    countDownTimer = object : CountDownTimer(6000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (millisUntilFinished <= 0) {
                                appOpenAd = null
                                showAppOpenAd()
                            }
                            Log.e("TIME-COUNTER", "counter -- $millisUntilFinished")
                        }

                        // When the 6 s pass without a result, the splash routes without an ad.
                        override fun onFinish() {
                            appOpenAd = null
                            showAppOpenAd()
                        }
                    }.start()
                } else {
                    adEnabled = false
                    goToNextScreen()
                }
            } else {
                adEnabled = false
                goToNextScreen()
            }
        } else {
            adEnabled = false
            goToNextScreen()
        }
    }

    /**
     * A loaded ad routes only after it is dismissed or fails to show; with no ad, routing happens
     * now.
     */
    private fun showAppOpenAd() {
        if (appOpenAd != null) {
            appOpenAd?.show(this)
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.e("TAG", "OpenAd Dismissed.")
                    goToNextScreen()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    goToNextScreen()
                    Log.e("TAG", "Open Failed to Show. ${adError.message}")
                }
            }
        } else {
            goToNextScreen()
        }
    }

    private fun showLoadingDialog() {
        loadingDialog = Dialog(this)
        loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog?.setCancelable(false)
        val vd = LoadingDialogBinding.inflate(layoutInflater)
        loadingDialog?.setContentView(vd.root)
        val window = loadingDialog?.window
        window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        loadingDialog?.show()
    }

    /**
     * On the ad path (dialog created), the dialog is closed and the ad wait is ended before
     * routing, so later ad callbacks do nothing. A set language opens MainActivity; otherwise
     * AppLanguage opens with an empty "from" extra.
     */
    private fun goToNextScreen() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
                loadingDialog!!.cancel()
            }
            appOpenAd = null
            timedOut = true
            countDownTimer?.cancel()
        }

        // True only when the app open config was enabled and the ad wait ran, so the splash has
        // already been held.
        if (adEnabled){
            Log.e("TAG", "into main")
            if (AppLanguage.companion.isLanguageSet(this)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, AppLanguage::class.java).putExtra("from", ""))
                finish()
            }
        }
        else{
            // Without an ad wait, the splash stays visible 3.5 s; onDestroy removes this post if
            // the activity ends first.
            handle.postDelayed({
                if (AppLanguage.companion.isLanguageSet(this)) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, AppLanguage::class.java).putExtra("from", ""))
                    finish()
                }
            },3500)
        }
    }

    /**
     * Every child of "miracastX" is read as ad_title, ad_id and isEnabled. The listener stays
     * registered only until its first read, so later changes to the node rerun nothing.
     */
    private fun fetchRemoteAdConfig(loadConsentAds: () -> Unit) {
        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("miracastX")
        myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                myRef.removeEventListener(this)
                for (data in dataSnapshot.children) {
                    // A missing child gives the text "null" through toString, not an empty string.
                    val adTitle = data.child("ad_title").value.toString()
                    val adId = data.child("ad_id").value.toString()
                    // The cast throws if isEnabled is missing or not a boolean.
                    val enabled = data.child("isEnabled").value as Boolean
                    val ad = Ad(adId, adTitle, enabled)
                    // Titles not in this list are skipped.
                    when (adTitle) {
                        "native_ad_main" -> AdStore.setNativeAd(applicationContext, ad)
                        "native_ad_non_main" -> AdStore.setNativeAdOther(applicationContext, ad)
                        "banner_one" -> AdStore.setBannerAd(applicationContext, ad)
                        "banner_two" -> AdStore.setBannerAdTwo(applicationContext, ad)
                        "interstitital_one" -> AdStore.setInterstitialAd(applicationContext, ad)
                        "interstitital_two" -> AdStore.setInterstitialAdTwo(applicationContext, ad)
                        "splash_open" -> AdStore.setAppOpenAd(applicationContext, ad)
                    }
                }
                AdStore.logAdIds(applicationContext)
                // Continues to the app open ad only after all children are stored.
                loadConsentAds()
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("Fire-DB", "Fail to get data.")
                // On a cancelled read, the flow goes on with whatever AdStore already holds.
                loadConsentAds()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one passed to startUpdateFlowForResult in checkForUpdate.
        if (requestCode == 1) {
            AppUtils.showWarningToast(this, "starting update process")
            // Handle the result of the update flow
            if (resultCode != AppCompatActivity.RESULT_OK) {
                // Handle the case where the user declined the update or the update failed
                Log.e("MY_APP", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * A flexible update is offered only if one is available, the installed version is at least 4
     * days stale, and the flexible type is allowed. Unknown staleness counts as 0, so it never
     * triggers; for example, 3 days is skipped and 4 days prompts.
     */
    private fun checkForUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateInfo.clientVersionStalenessDays() ?: 0) >= 4
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    // Passing this activity and code 1 sends the result to onActivityResult.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE, this, 1
                    )
                } catch (e: Exception) {
                    // A failed start is only logged; the splash flow goes on.
                    AppUtils.logError(e.message.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity.
        loadingDialog?.dismiss()
        // Leaving the splash ends the ad wait and the delayed route, so neither opens a screen later.
        timedOut = true
        countDownTimer?.cancel()
        handle.removeCallbacksAndMessages(null)
    }
}
