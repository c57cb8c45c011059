package app.ads

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.dortevo.miracast.chromecast.casttotv.advertisement.Ad
import app.ui.AppUtils
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Every value lives in the "MIRACAST-X" preferences: a purchase flag and one JSON-encoded Ad per
 * slot key.
 */
object AdStore {
    fun logAdIds(context: Context){
        Log.e("TAG", "Ad -ids")
      try{
          Log.e("TAG", "interstitialAd: ${getInterstitialAd(context)}")
          Log.e("TAG", "interstitialAdTwo: ${getInterstitialAdTwo(context)}")
          Log.e("TAG", "bannerAd: ${getBannerAd(context)}")
          Log.e("TAG", "bannerAdTwo: ${getBannerAdTwo(context)}")
          Log.e("TAG", "nativeAd: ${getNativeAd(context)}")
          Log.e("TAG", "nativeAdOther: ${getNativeAdOther(context)}")
          // The banner, native and app-open getters call getString outside their own try, so a
          // non-string value under those keys throws ClassCastException up to this catch.
          Log.e("TAG", "appOpenAd: ${getAppOpenAd(context)}")
      }catch (e:Exception){
          Log.e("TAG", " hit a null")
      }
    }
    // Method to set the isAppPurchased value
    fun setAppPurchased(context: Context, isPurchased: Boolean) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so isAppPurchased sees the new value immediately.
        val editor = sharedPreferences.edit()
        editor.putBoolean("APP_PURCHASED", isPurchased)
        editor.apply() // Use apply() or commit() to save changes
    }

    // Method to get the isAppPurchased value
    fun isAppPurchased(context: Context): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", Context.MODE_PRIVATE)

        return sharedPreferences.getBoolean("APP_PURCHASED", false) // Default is false
    }


/*banner ad*/

    fun setBannerAd(context: Context, data: Ad?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "MIRACAST-X",
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Save data to SharedPreferences
        editor.putString("BANNER_AD_ONE", Gson().toJson(data))

        // Apply changes
        editor.apply()
    }

    fun getBannerAd(context: Context): Ad {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", MODE_PRIVATE)
        val gson = Gson()

        // Retrieve the JSON string from SharedPreferences using the appropriate key
        val json = sharedPreferences.getString("BANNER_AD_ONE", "bannerAd")
        return try {
            // Use the non-null check (!!) to get a non-null Ad
            gson.fromJson(json, Ad::class.java)!!
        } catch (e: Exception) {
            // Return an empty Ad object if an exception occurs
            Ad("", "", false)
        }
    }


    fun setBannerAdTwo(context: Context, data: Ad?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "MIRACAST-X",
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Save data to SharedPreferences
        editor.putString("BANNER_AD_TWO", Gson().toJson(data))

        // Apply changes
        editor.apply()
    }

    fun getBannerAdTwo(context: Context): Ad {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", MODE_PRIVATE)
        val gson = Gson()

        // Retrieve the JSON string from SharedPreferences using the appropriate key
        val json = sharedPreferences.getString("BANNER_AD_TWO", "bannerAdTwo")
        return try {
            // Use the non-null check (!!) to get a non-null Ad
            gson.fromJson(json, Ad::class.java)!!
        } catch (e: Exception) {
            // Return an empty Ad object if an exception occurs
            Ad("", "", false)
        }
    }

/*interstitial ad*/

    fun setInterstitialAd(context: Context, data: Ad) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "MIRACAST-X",
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Save data to SharedPreferences
        editor.putString("INTERSTITIAL_AD_ONE", Gson().toJson(data))

        // Apply changes
        editor.apply()
    }

    fun getInterstitialAd(context: Context): Ad {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", MODE_PRIVATE)
        val gson = Gson()
        // Here getString sits inside the try, so a non-string value stored under this key also
        // falls back instead of throwing.
        return try {
            // Retrieve the JSON string from SharedPreferences using the appropriate key
            val json = sharedPreferences.getString("INTERSTITIAL_AD_ONE", "interstitialAd")

            // Use the non-null check (!!) to get a non-null Ad
            gson.fromJson(json, Ad::class.java)!!
        } catch (e: Exception) {
            // Return an empty Ad object if an exception occurs
            Ad("", "", false)
        }
    }


    fun setInterstitialAdTwo(context: Context, data: Ad) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "MIRACAST-X",
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Save data to SharedPreferences
        editor.putString("INTERSTITIAL_AD_TWO", Gson().toJson(data))

        // Apply changes
        editor.apply()
    }

    fun getInterstitialAdTwo(context: Context): Ad {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", MODE_PRIVATE)
        val gson = Gson()
        return try {
            // Retrieve the JSON string from SharedPreferences using the appropriate key
            val json = sharedPreferences.getString("INTERSTITIAL_AD_TWO", "interstitialAdTwo")

            // Use the non-null check (!!) to get a non-null Ad
            gson.fromJson(json, Ad::class.java)!!
        } catch (e: Exception) {
            // Return an empty Ad object if an exception occurs
            Ad("", "", false)
        }
    }


/*native ad*/


    fun setNativeAd(context: Context, data: Ad?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "MIRACAST-X",
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Save data to SharedPreferences
        editor.putString("NATIVE_AD_MAIN", Gson().toJson(data))

        // Apply changes
        editor.apply()
    }

    fun getNativeAd(context: Context): Ad {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", MODE_PRIVATE)
        val gson = Gson()

        // Retrieve the JSON string from SharedPreferences using the appropriate key
        val json = sharedPreferences.getString("NATIVE_AD_MAIN", "nativeAd")
        return try {
            // Use the non-null check (!!) to get a non-null Ad
            gson.fromJson(json, Ad::class.java)!!
        } catch (e: Exception) {
            // Return an empty Ad object if an exception occurs
            Ad("", "", false)
        }
    }


    fun setNativeAdOther(context: Context, data: Ad?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "MIRACAST-X",
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Save data to SharedPreferences
        editor.putString("NATIVE_AD_OTHER", Gson().toJson(data))

        // Apply changes
        editor.apply()
    }

    fun getNativeAdOther(context: Context): Ad {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", MODE_PRIVATE)
        val gson = Gson()

        // Retrieve the JSON string from SharedPreferences using the appropriate key
        val json = sharedPreferences.getString("NATIVE_AD_OTHER", "nativeAdOther")
        return try {
            // Use the non-null check (!!) to get a non-null Ad
            gson.fromJson(json, Ad::class.java)!!
        } catch (e: Exception) {
            // Return an empty Ad object if an exception occurs
            Ad("", "", false)
        }
    }



/*app open ad*/

    fun setAppOpenAd(context: Context, data: Ad?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "MIRACAST-X",
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Save data to SharedPreferences
        editor.putString("APP_OPEN", Gson().toJson(data))

        // Apply changes
        editor.apply()
    }

    fun getAppOpenAd(context: Context): Ad {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("MIRACAST-X", MODE_PRIVATE)
        val gson = Gson()

        // Retrieve the JSON string from SharedPreferences using the appropriate key
        val json = sharedPreferences.getString("APP_OPEN", "appOpenAd")
        return try {
            // Use the non-null check (!!) to get a non-null Ad
            gson.fromJson(json, Ad::class.java)!!
        } catch (e: Exception) {
            // Return a default app open ad, enabled unless the app was purchased
            Ad("YOUR_APP_OPEN_AD_UNIT_ID", "",  !isAppPurchased(context))
        }
    }


    // Method to check internet availability
    fun isInternetAvailable(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork
            // getNetworkCapabilities can return null, for example if the network disconnects
            // between the two calls. The !! then throws, and the catch reports no connection.
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it)!! }
            // Only Wi-Fi and cellular count, so an Ethernet-only connection reports false. The
            // check looks at transport, not at validated internet access.
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } catch (e: Exception) {
            // This is also reached on SecurityException when the ACCESS_NETWORK_STATE permission
            // is missing.
            AppUtils.logError("Exception in internet access")
            false
        }
    }

    /**
     * Returns the lower-case hex MD5 of the input, always 32 characters, or an empty string if MD5
     * is unavailable.
     */
    fun md5(input: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray defaults to UTF-8, so non-ASCII input hashes its UTF-8 bytes.
            md.update(input.toByteArray())
            val digest = md.digest()

            // Convert byte array to hex string
            val sb = StringBuilder()
            for (byte in digest) {
                // Masking with 0xFF treats the byte as unsigned, so -1 becomes "ff" rather than
                // "ffffffff".
                val hex = StringBuilder(Integer.toHexString(0xFF and byte.toInt()))
                // This pads single digits, so 0x0A gives "0a" and every byte adds exactly two
                // characters.
                while (hex.length < 2) {
                    hex.insert(0, "0")
                }
                sb.append(hex)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            Log.e("TAG", e.message!!)
            "" // Return empty string if MD5 algorithm is not found
        }
    }


}
