/*
 * Wraps one shared AMap location client and geocoder so callers can get a single location fix that
 * carries an address. init must run first: without it, getCurrentLocation does nothing and destroy
 * throws. getLocation returns the cached fix if there is one and otherwise starts a fresh request.
 * The first non-null fix stops the client. If the fix has no address, a reverse-geocode fills one
 * in before the fix is cached and handed to the listener.
 */
package com.privovik.sts.utils

import android.content.Context
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.privovik.sts.net.LoadDialog

object GDLocationUtil {

    private var mlocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    var geocoderSearch: GeocodeSearch? = null
    /**
     * Cache of the last fix that has an address. Once it is set, getLocation never refreshes it;
     * only a direct getCurrentLocation call replaces it.
     */
    var sLocation: AMapLocation? = null

    fun init(context: Context) {
        mlocationClient = AMapLocationClient(context)
        mLocationOption = AMapLocationClientOption()
        mLocationOption!!.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn//设置场景
        geocoderSearch = GeocodeSearch(context)
        mlocationClient!!.setLocationOption(mLocationOption)
    }


    fun getLocation(listener: MyLocationListener) {
        if (sLocation == null) {
            getCurrentLocation(listener)
        } else {
            listener.result(sLocation)
        }
    }


    fun getCurrentLocation(listener: MyLocationListener) {
        if (mlocationClient != null) {
            // The client holds a single listener, so each call replaces the previous one. If
            // requests overlap, only the latest caller's MyLocationListener gets the result.
            mlocationClient!!.setLocationListener(AMapLocationListener { location ->
                if (location != null) {
                    // The client is stopped on the first non-null fix, so each request delivers at
                    // most one result.
                    mlocationClient!!.stopLocation()
                    // No usable address from the fix: resolve it by reverse geocoding
                    if (TextUtils.isEmpty(location.address) || "null" == location.address) {
                        val latLonPoint = LatLonPoint(location.latitude, location.longitude)
                        // Looks up the address within 200 metres of the fix, using AMAP
                        // coordinates.
                        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                        geocoderSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                                // Any rCode other than 1000 shows the retry toast and hides
                                // LoadDialog without calling the listener. In that case the caller
                                // never gets a callback and sLocation stays unchanged.
                                if (rCode == 1000) {
                                    location.address = result!!.regeocodeAddress.formatAddress
                                    sLocation = location
                                    listener.result(location)
                                } else {
                                    ToastUtil.show("定位失败，请重试！")
                                    LoadDialog.Hide()
                                }
                            }

                            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

                            }
                        })
                        geocoderSearch!!.getFromLocationAsyn(query)
                    } else {
                        sLocation = location
                        listener.result(location)
                    }
                }
            })
            // Stopping before starting restarts a request that is already running, so it goes on
            // with the newly set listener.
            mlocationClient!!.stopLocation()
            mlocationClient!!.startLocation()
        }
    }

    fun destroy() {
        mlocationClient!!.onDestroy()
    }

    interface MyLocationListener {
        /**
         * Every call in this object passes a non-null location, even though the parameter type
         * allows null.
         */
        fun result(location: AMapLocation?)
    }
}
