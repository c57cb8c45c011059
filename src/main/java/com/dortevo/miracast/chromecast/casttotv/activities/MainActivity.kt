/*
 * Main screen that routes the user to casting settings, the Wi-Fi list, media folders and document
 * pickers, and holds a side drawer with theme, language, sharing and rating actions. Once the base
 * class signals ads are ready, the activity either requests permissions after a one-second delay
 * or goes straight to connectivity setup. A granted request first loads images, videos and audio
 * on a background coroutine behind a non-cancelable loading dialog, then dismisses it and runs
 * connectivity setup on the UI thread. The ads manager is created only during connectivity setup,
 * so every later use checks that it is initialized.
 */
package com.dortevo.miracast.chromecast.casttotv.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdStore
import billing.AdsManager
import com.dortevo.miracast.chromecast.casttotv.R
import com.dortevo.miracast.chromecast.casttotv.activities.other.WifiListActivity
import com.dortevo.miracast.chromecast.casttotv.helper.AppLanguage
import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity
import databinding.LoadingDialogBinding
import databinding.MainBinding
import databinding.QuitDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.media.AudioLoader
import app.media.ImageLoader
import app.media.VideoRepository
import app.ui.AppUtils
import app.ui.PermissionHelper

class MainActivity : BaseAdActivity() {

    /**
     * Inflated on first access, which is the setContentView call in getActivityName.
     */
    private val binding by lazy { MainBinding.inflate(layoutInflater) }
    /**
     * Assigned only in setupConnectivity, so it stays uninitialized until permissions are granted
     * and startup loading has finished.
     */
    private lateinit var adsManager: AdsManager
    /**
     * Set by showLoadingDialog and dismissed once the startup media loads return.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Document pickers used on API 29+; older versions list the files in FilesDataActivity.
     */
    private val pdfPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { AppUtils.openFile(this, it, "application/pdf") }
    }

    /**
     * Launched with this single MIME type, and the chosen file is opened with the same type.
     */
    private val pptPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { AppUtils.openFile(this, it, "application/vnd.ms-powerpoint") }
    }

    /**
     * Attaches the layout as well as returning the name, so the views exist whenever the base
     * class calls this.
     */
    override fun getActivityName(): String {
        setContentView(binding.root)
        return "main"
    }

    override fun onAdsReady() {
        setupClickListeners()
        with(binding) {
            // Without base permissions, the request waits one second and then runs on the main
            // looper; with them, connectivity is set up at once.
            if (!PermissionHelper.instance.hasBasePermissions(this@MainActivity)) {
                Handler(Looper.getMainLooper()).postDelayed({ checkSplashPermission() }, 1000)
            } else {
                setupConnectivity()
            }
            btnMenu.setOnClickListener { drawer.openDrawer(Gravity.START) }
            AppUtils.setSafeClickListener(rlConnect) {
                try {
                    // Devices without a cast settings screen throw ActivityNotFoundException,
                    // which becomes an error toast instead of a crash.
                    startActivity(Intent(Settings.ACTION_CAST_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showErrorToast(this@MainActivity, getString(R.string.no_app_found))
                }
            }
            AppUtils.setSafeClickListener(tvWifiList) {
                // Passes the label's current text as "connected", which is the network name if
                // setupConnectivity filled it in and otherwise the layout's own text.
                startActivity(Intent(this@MainActivity, WifiListActivity::class.java).putExtra("connected", tvWifiList.text.toString()))
            }
            AppUtils.setSafeClickListener(btnImages) {
                // The images, videos and audios buttons open the same screen and differ only in
                // the "from" value.
                startActivity(Intent(this@MainActivity, FoldersActivity::class.java).putExtra("from", "images"))
            }
            AppUtils.setSafeClickListener(btnVideos) {
                startActivity(Intent(this@MainActivity, FoldersActivity::class.java).putExtra("from", "videos"))
            }
            AppUtils.setSafeClickListener(btnAudios) {
                startActivity(Intent(this@MainActivity, FoldersActivity::class.java).putExtra("from", "audios"))
            }
            AppUtils.setSafeClickListener(btnPdf) {
                // On API 29 (Q) and above the system picker is used; below that FilesDataActivity
                // lists the files, told by "from" which kind to show.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    launchPdfPicker()
                } else {
                    startActivity(Intent(this@MainActivity, FilesDataActivity::class.java).putExtra("from", "pdf"))
                }
            }
            AppUtils.setSafeClickListener(rlPpt) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    launchPptPicker()
                } else {
                    startActivity(Intent(this@MainActivity, FilesDataActivity::class.java).putExtra("from", "ppt"))
                }
            }
        }
    }

    private fun setupClickListeners() {
        with(binding.drawerMenu) {
            // Users who have purchased do not see the remove-ads entry.
            if (AdStore.isAppPurchased(this@MainActivity)) btnRemoveAds.visibility = View.GONE
            switchNightMode.isChecked = PermissionHelper.instance.isDarkTheme(this@MainActivity)
            // Each toggle stores the choice through PermissionHelper and applies it as the
            // app-wide default night mode, then closes the drawer.
            switchNightMode.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    PermissionHelper.instance.setDarkTheme(this@MainActivity, true)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    PermissionHelper.instance.setDarkTheme(this@MainActivity, false)
                }
                binding.drawer.closeDrawer(Gravity.START)
            }
            // Tapping before setupConnectivity has run only closes the drawer, since no ads
            // manager exists yet.
            btnRemoveAds.setOnClickListener { binding.drawer.closeDrawer(Gravity.START); if (::adsManager.isInitialized) adsManager.purchaseRemoveAds(this@MainActivity) }
            btnLanguage.setOnClickListener { startActivity(Intent(this@MainActivity, AppLanguage::class.java).putExtra("from", "main")); binding.drawer.closeDrawer(Gravity.START) }
            btnPrivacy.setOnClickListener { AppUtils.openPrivacyPolicy(this@MainActivity); binding.drawer.closeDrawer(Gravity.START) }
            btnRate.setOnClickListener { binding.drawer.closeDrawer(Gravity.START); openPlayStore() }
            btnShare.setOnClickListener {
                binding.drawer.closeDrawer(Gravity.START)
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                        putExtra(Intent.EXTRA_TEXT, "\nUse this usefull " + resources.getString(R.string.app_name) + "\n\nhttps://play.google.com/store/apps/details?id=com.dortevo.miracast.chromecast.casttotv")
                    }
                    startActivity(Intent.createChooser(shareIntent, "Choose App "))
                } catch (e: Exception) {
                    AppUtils.logError("Share App ${e.message}")
                }
            }
        }
    }

    /**
     * Runs after permissions are in place, either straight from onAdsReady or after
     * runStartupTasks finishes.
     */
    private fun setupConnectivity() {
        adsManager = AdsManager(this)
        // This hint is shown on every call, whether or not location is already on.
        AppUtils.showToast(this, getString(R.string.enable_location))
        if (isLocationEnabled()) {
            val wifiMgr = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifiMgr.isWifiEnabled) wifiMgr.isWifiEnabled = true
            // The label names the connected network, without the quotes, as scan results name it.
            wifiMgr.connectionInfo?.ssid?.takeIf { it != WifiManager.UNKNOWN_SSID }?.let { binding.tvWifiList.text = it.removeSurrounding("\"") }

        } else {
            // With location off, the user gets both a warning toast and a dialog leading to
            // location settings.
            AppUtils.showWarningToast(this, getString(R.string.location_disabled))
            showLocationDialog()
        }
    }

    private fun checkSplashPermission() {
        PermissionHelper.instance.requestPermissions(this, "splash") { status ->
            if (status == "granted") runStartupTasks(); else { finish(); finishAffinity() }
        }
    }

    /**
     * The three loaders run in sequence inside one async block on the IO dispatcher, and the block
     * returns "done" once all three return.
     */
    private fun runStartupTasks() {
        showLoadingDialog()
        CoroutineScope(Dispatchers.IO).launch {
            val deferred = async {
                val ctx = applicationContext
                ImageLoader.INSTANCE.loadImages(ctx)
                VideoRepository.loadVideos(ctx)
                AudioLoader.INSTANCE.loadAudio(ctx)
                "done"
            }
            if (deferred.await() == "done") {
                // The coroutine runs on an IO thread, so dismissing the dialog and touching views
                // is switched to the UI thread.
                runOnUiThread { loadingDialog?.dismiss(); setupConnectivity() }
            }
        }
    }

    private fun showLoadingDialog() {
        loadingDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so the user cannot dismiss it while media is loading.
            setCancelable(false)
            val binding = LoadingDialogBinding.inflate(this@MainActivity.layoutInflater)
            binding.tvLoading.text = getString(R.string.fetching_media)
            setContentView(binding.root)
            window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            show()
        }
    }

    /**
     * The ads manager sees the back press first if it exists, and then the quit dialog is always
     * shown instead of the default back behavior.
     */
    override fun onBackPressed() { if (::adsManager.isInitialized) adsManager.onBackPressed(); showQuitDialog() }

    private fun showQuitDialog() {
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            val b = QuitDialogBinding.inflate(this@MainActivity.layoutInflater)
            setContentView(b.root)
            // Quit closes the dialog and the whole affinity stack, while No only closes the
            // dialog.
            AppUtils.setSafeClickListener(b.tvQuit) { dismiss(); finish(); finishAffinity() }
            AppUtils.setSafeClickListener(b.tvNo) { dismiss() }
            window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // The window behind the quit dialog is not dimmed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            show()
        }
    }

    private fun launchPdfPicker() {
        pdfPicker.launch(arrayOf("application/pdf"))
    }

    private fun launchPptPicker() {
        pptPicker.launch(arrayOf("application/vnd.ms-powerpoint"))
    }

    /**
     * Returns true only when both the GPS and the network providers are on, and a provider that
     * throws counts as off. For example, GPS on with network off gives false, which leads to the
     * warning toast and the settings dialog.
     */
    private fun isLocationEnabled(): Boolean {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = try { lm.isProviderEnabled(LocationManager.GPS_PROVIDER) } catch (_: Exception) { false }
        val net = try { lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) } catch (_: Exception) { false }
        return gps && net
    }

    private fun showLocationDialog() {
        // Not cancelable, so the user has to pick a button. Go to settings opens the system
        // location screen, and Cancel just closes the dialog.
        AlertDialog.Builder(this).setMessage(getString(R.string.for_better_experience))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.go_to_setting)) { _: DialogInterface, _: Int -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .create().show()
    }

    private fun openPlayStore() {
        val uri = Uri.parse("market://details?id=com.dortevo.miracast.chromecast.casttotv")
        // The if expression supplies the third flag, so on API 23 (M) and above the intent carries
        // NO_HISTORY, MULTIPLE_TASK and NEW_DOCUMENT, and below that only the first two.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Intent.FLAG_ACTIVITY_NEW_DOCUMENT else 0
        try { startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(flags)) }
        catch (e: ActivityNotFoundException) {
            // When no app handles the market scheme, the same listing opens as a web page without
            // the extra flags.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dortevo.miracast.chromecast.casttotv")))
        }
    }
}
