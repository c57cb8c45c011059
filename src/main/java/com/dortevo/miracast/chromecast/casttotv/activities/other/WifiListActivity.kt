/*
 * Lists the Wi-Fi networks from the latest scan and marks the one whose SSID equals the
 * "connected" intent extra. onAdsReady reads that extra, gets the WifiManager, checks permissions
 * and fills the adapter once. onResume then registers a WifiScanReceiver that refills the same
 * adapter whenever scan results arrive, and onPause unregisters it. Both paths map scan results to
 * WifiNetwork rows the same way.
 */
package com.dortevo.miracast.chromecast.casttotv.activities.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.adapter.WifiListAdapter
import app.ui.AppUtils
import app.ui.PermissionHelper
import com.dortevo.miracast.chromecast.casttotv.R
import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity
import databinding.WifiListBinding

class WifiListActivity : BaseAdActivity() {
    private var wifiManager: WifiManager? = null
    /**
     * Set only in onAdsReady; onResume reads this and wifiManager, so onAdsReady must run before
     * it.
     */
    private lateinit var connectedWifi: String
    private val binding by lazy { WifiListBinding.inflate(layoutInflater) }
    private val adapter by lazy { WifiListAdapter() }
    private var scanReceiver: WifiScanReceiver? = null

    override fun getActivityName(): String {
        // Setting the layout here means the binding is first inflated when the base class asks for
        // the name.
        setContentView(binding.root)
        return "wifi"
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(scanReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The receiver holds its own manager, adapter and connected SSID, so it updates rows
        // without reaching back into the activity.
        scanReceiver = WifiScanReceiver(wifiManager!!, adapter, connectedWifi)
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        registerReceiver(scanReceiver, intentFilter)
        // The receiver is registered before the scan is requested so that it catches the result
        // broadcast.
        wifiManager?.startScan()
    }

    override fun onAdsReady() {
        // Throws if the activity was started without a "connected" string extra.
        connectedWifi = intent?.getStringExtra("connected")!!
        // Initialize WifiManager
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager!!.isWifiEnabled) {
            AppUtils.showToast(this, getString(R.string.wifi_enabled))
            wifiManager?.isWifiEnabled = true
        }

        val permissionHelper = PermissionHelper.instance
        // With permissions already held, the list fills at once from cached results; otherwise the
        // same steps wait for the request to report "granted".
        if (permissionHelper.hasBasePermissions(this)) {
            wifiManager?.startScan()
            updateWifiList()

        } else {
            permissionHelper.requestPermissions(this, "wifi") { status ->
                if (status == "granted") {
                    AppUtils.showToast(this, getString(R.string.permission_granted))
                    wifiManager?.startScan()
                    updateWifiList()
                } else {
                    AppUtils.showErrorToast(this, getString(R.string.permission_denied))
                }
            }
        }
        with(binding) {
            setupTopBar(topLayout, getString(R.string.wifi_list_title))
            recyclerView.adapter = adapter
        }
    }

    fun updateWifiList() {
        // A null result list leaves wifiList empty, and the empty list is still passed to the
        // adapter.
        val networks = wifiManager?.scanResults
        val wifiList = mutableListOf<WifiNetwork>()


        networks?.forEach { network ->
            if (network.SSID == connectedWifi) {
                wifiList.add(WifiNetwork(network.SSID, network.capabilities, true))
            } else {
                wifiList.add(WifiNetwork(network.SSID, network.capabilities, false))
            }
        }

        adapter.updateList(wifiList)
    }


    data class WifiNetwork(
        val name: String,
        var capabilities: String,
        val isConnected: Boolean
    )

    class WifiScanReceiver(
        private val wifiManager: WifiManager,
        private val wifiListAdapter: WifiListAdapter,
        private val connectedWifi: String
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent.action) {
                val networks = wifiManager.scanResults
                val wifiList = networks.map { network ->
                    if (network.SSID == connectedWifi) {
                        WifiNetwork(network.SSID, network.capabilities, true)
                    } else {
                        WifiNetwork(network.SSID, network.capabilities, false)
                    }
                }
                wifiListAdapter.updateList(wifiList)
            }
        }
    }
}
