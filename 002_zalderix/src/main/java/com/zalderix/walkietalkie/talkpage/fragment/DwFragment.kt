/*
 * Shows a Baidu map with the user's own position and avatar markers for companion users, all fed
 * by LiveEventBus events. "receiveDwinfo" delivers the own fix: it is stored in
 * markerLatitude/markerLongitude, pushed to GlobalViewModel, centers the camera and feeds the
 * my-location layer. "Show_locations" delivers a string of companion positions: the overlays in
 * markerList are removed, and each known companion's avatar is loaded by Glide and attached as a
 * DwMarker. "mapInit" starts the location service or asks for location permission. Forever
 * observers are removed in onDestroyView, and the MapView lifecycle is forwarded from onResume,
 * onPause and onDestroy.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.service.GlobalService
import com.zalderix.walkietalkie.mainpage.bean.DwMarker
import com.zalderix.walkietalkie.mainpage.bean.PlistBean

class DwFragment : BaseFragment() {
    lateinit var bmapView: MapView
    private lateinit var fangxiang:ImageView
    private var marker: Marker? = null
    /**
     * Last own latitude from "receiveDwinfo"; 0.0 is read as "no fix yet" by
     * centerMapToDefaultLocation.
     */
    private var markerLatitude:Double = 0.0
    private var markerLongitude:Double = 0.0
    private var locationManager: LocationManager? = null
    /**
     * Overlays attached by createMarker, kept so the next "Show_locations" event can remove them
     * without touching the my-location layer.
     */
    val markerList = mutableListOf<Overlay>()
    /** Counts the "Show_locations" updates: an avatar that loads after a newer one adds no marker. */
    private var locationsUpdate = 0
    /**
     * Both observers are kept because observeForever is not bound to a lifecycle, so onDestroyView
     * needs the instances to remove them.
     */
    private var showLocationsObserver: Observer<String>? = null
    private var receiveDwinfoObserver: Observer<BDLocation>? = null

    /**
     * Glide signature: loads made with the same key share a cache entry, and onResume sets a new
     * key so avatars are fetched again after each resume.
     */
    private var keyImgLong:Long? = System.currentTimeMillis() //图片缓存

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            LayoutInflater.from(container?.context).inflate(R.layout.fragment_dw, container, false)
        bmapView = view.findViewById(R.id.bmapView)
        bmapView?.showZoomControls(false)
        bmapView?.showScaleControl(true)

        //回到当前定位点
        fangxiang = view.findViewById(R.id.fangxiang)
        fangxiang.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                centerMapToDefaultLocation()
            }
        })

        // The my-location layer must be enabled for the setMyLocationData call in the
        // "receiveDwinfo" observer to show anything.
        bmapView.map.isMyLocationEnabled = true
        // In this fragment the manager is only used by onPause to unregister gnssStatusCallback.
        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        initViewStateListen()
        initMapView()
        return view
    }

    //移动到中心位置
    private fun centerMapToDefaultLocation() {
        // Before the first "receiveDwinfo" event the latitude is still 0.0, so a tap on the button
        // does nothing.
        if (markerLatitude != 0.0){
            val center = com.baidu.mapapi.model.LatLng(markerLatitude, markerLongitude)
            val update = MapStatusUpdateFactory.newLatLng(center)
            bmapView.map.animateMapStatus(update)
        }

    }

    /**
     * When GNSS starts, this posts "mapInit", starts the location service and requests a fix.
     */
    private val gnssStatusCallback = object : GnssStatus.Callback() {
        override fun onStarted() {
            super.onStarted()
            LiveEventBus.get<String>("mapInit").post("")
            GlobalService.locService?.start()
            GlobalService.locService?.requestLocation()
        }

        override fun onStopped() {
            super.onStopped()

        }
    }

    /**
     * "Show_locations" and "receiveDwinfo" use observeForever and keep running while the fragment
     * is stopped. "mapInit" uses observe(this), so it only fires while the fragment is active.
     */
    private fun initViewStateListen() {
        LiveEventBus.get<String>("Show_locations")
            .observeForever(object : Observer<String> {
                override fun onChanged(t: String) {
                    try{
                        //清空掉所有地图标注
                        val p = t.split("#")
                        // Old overlays are removed and the counter is raised before any new load
                        // starts, so bitmaps still pending from an earlier event are dropped in
                        // onResourceReady.
                        bmapView.map.removeOverLays(markerList)  //让一切从头再来
                        locationsUpdate++
                        val admin =  GlobalViewModel.plistBeans.value?: listOf() //找到当前用户的同行人员库
                        for (x in p) {
                            val singleUserLocation = x.split(",")
                            // A record whose phone equals GlobalFun.phone is skipped, so the user
                            // never gets an avatar marker.
                            if (singleUserLocation?.get(0) != GlobalFun.phone) {  //为了防止显示自己的头像
                                // Only phones found in plistBeans get a marker; any other phone is
                                // ignored.
                                val item =admin.find {admins -> //看看当前的数据是否为自己本级人员
                                    admins?.phone.equals(singleUserLocation[0])
                                }
                                item?.let {
                                    // A record with fewer than three fields, a non-numeric
                                    // coordinate or a null bean field throws. The catch then ends
                                    // the loop, so later records of that event get no marker.
                                    val person = LatLng(singleUserLocation[1].toDouble(),singleUserLocation[2].toDouble()) //创建当前的地位信息
                                    createMarker(it.imagesrc!!,it.ptname!!,person,it.phone!!)
                                }
                            }
                        }
                    }catch (e:Exception){
                        e.message
                    }

                }
            }.also { showLocationsObserver = it })

        LiveEventBus.get<String>("mapInit")
            .observe(this,object :Observer<String> {
                override fun onChanged(value: String) {
                    // With fine location already granted, the service is started and a fix is
                    // requested directly.
                    if (PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) { //第一时间开启定位
                        GlobalService.locService?.start()
                        GlobalService.locService?.requestLocation()
                        LogUtils.e("safeafaefrsgrrrrrr", "start 1")
                    }else{
                        // On Android Q (API 29) and later the request is fine plus background
                        // location. On older versions it is coarse plus fine.
                        val needPermissions:List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            listOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        } else {
                            listOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        }
                        // Shows a dialog with the R.string.dwshare and R.string.dwfragment texts.
                        // One callback starts the service and requests a fix; the other builds a
                        // PermissionX request for needPermissions.
                        GlobalFun.askDW(requireActivity(),requireActivity().resources.getString(R.string.dwshare),requireActivity().resources.getString(R.string.dwfragment),{
                            GlobalService.locService?.start()
                            GlobalService.locService?.requestLocation()
                        },{
                            PermissionX.init(this@DwFragment.requireActivity())
                                .permissions(needPermissions)
                        },null)
                    }
                }
            })
        LiveEventBus.get<BDLocation>("receiveDwinfo")
            .observeForever(object : Observer<BDLocation> {
                override fun onChanged(bdLocation: BDLocation) {
                    try{
                        // Stored for the recenter button.
                        markerLatitude = bdLocation.latitude
                        markerLongitude = bdLocation.longitude
                        val mapLocation = LatLng(bdLocation.latitude, bdLocation.longitude)
                        // Radius and direction from the fix become the accuracy circle and heading
                        // of the my-location layer.
                        val overlayLocMarkerData =
                            MyLocationData.Builder()
                                .accuracy(bdLocation.radius)
                                .direction(bdLocation.direction)
                                .latitude(bdLocation.latitude)
                                .longitude(bdLocation.longitude)
                                .build()
                        GlobalViewModel.setlatLng(mapLocation)
                        val builder = MapStatus.Builder()
                        // Every fix re-centers the camera at zoom 15, so the next fix undoes any
                        // pan or zoom the user made.
                        builder.target(mapLocation).zoom(15.0f)
                        bmapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                        bmapView.map.setMyLocationData(overlayLocMarkerData)
                    }catch (e:Exception){
                        e.message
                    }

                }
            }.also { receiveDwinfoObserver = it })
    }

    private fun initMapView() {
        bmapView.removeViewAt(1)
        bmapView.showScaleControl(true)
        bmapView.map.isMyLocationEnabled = true
    }

    private fun cleanMarkerExceptMe(){
        bmapView.map.clear() //清空地图覆盖物
    }




    private fun createMarker(imageUrl: String,userName:String,latLng: LatLng,phone:String) {
        // Captures the update count for this request. With update = 3, a bitmap that arrives after
        // event 4 has set locationsUpdate to 4 returns early and adds no marker.
        val update = locationsUpdate
        try {
            // Avatars are requested at 60 by 60 pixels and cropped to a circle, with original and
            // transformed images cached on disk.
            val targetSizeOptions = RequestOptions()
                .override(60, 60) // 设置目标尺寸
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(requireActivity())
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(targetSizeOptions)
                .signature(ObjectKey(keyImgLong!!))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (update != locationsUpdate) return
                        val view =
                            LayoutInflater.from(context).inflate(R.layout.fragment_dw_mark, null)
                        // DwMarker gets the position, the inflated marker layout, the map view and
                        // a lambda that fills the layout. attach() returns the overlay that is
                        // tracked for removal.
                        val dwMarkerOverlay = DwMarker(
                            latLng,
                            view,
                            bmapView
                        )
                        { itview ->
                            val bitmap = getRoundedCornerBitmap(resource,40f)
                            itview.findViewById<ImageView>(R.id.mark_tx).setImageBitmap(bitmap)
                            itview.findViewById<TextView>(R.id.mark_name).text = userName
                            itview.findViewById<TextView>(R.id.mark_name).maxWidth = 400
                        }
                        val marker = dwMarkerOverlay.attach()
                        markerList.add(marker)
                    }
                })
        } catch (e: Exception) {
            e.stackTrace
        }
    }
    /**
     * Draws a rounded rectangle the size of the source, filled through a clamped BitmapShader,
     * onto a new ARGB_8888 bitmap; pixels outside the corners stay transparent.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)

        return output
    }


    override fun onResume() {
        super.onResume()
        // A new signature key makes the next createMarker calls miss Glide's cache once.
        keyImgLong = System.currentTimeMillis()
        // Asks whichever component listens on "requestLocation" for a fresh fix each time the
        // fragment resumes.
        LiveEventBus.get<String>("requestLocation").post("")
        bmapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the GNSS callback so it no longer posts "mapInit" or starts location while
        // the fragment is paused.
        locationManager?.unregisterGnssStatusCallback(gnssStatusCallback)
        bmapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without removal, the forever observers would keep calling into the destroyed view's
        // bmapView on later events.
        showLocationsObserver?.let { LiveEventBus.get<String>("Show_locations").removeObserver(it) }
        showLocationsObserver = null
        receiveDwinfoObserver?.let { LiveEventBus.get<BDLocation>("receiveDwinfo").removeObserver(it) }
        receiveDwinfoObserver = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is destroyed with the fragment, not with its view.
        bmapView?.onDestroy()
    }
}
