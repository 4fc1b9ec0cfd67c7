package com.pelbenex.carer.views

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.R
import com.pelbenex.carer.databinding.ActivityCurrentLocationBinding
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.viewmodel.KinViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows one kin's stored location as a map marker once the map is ready.
 */
class CurrentLocationActivity : BaseActivity(), OnMapReadyCallback {

    lateinit var binding: ActivityCurrentLocationBinding
    lateinit var kinViewModel: KinViewModel
    val context = this
    var kinId: Int? = 1
    private lateinit var mMap: GoogleMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AuthUtils.actionBar(this)

        // A missing extra falls back to kin 1, not 0 as on the apps screen.
        kinId = intent.getIntExtra("kinId", 1)
        kinViewModel = ViewModelProvider(this).get(KinViewModel::class.java)

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later, and mMap is assigned only there.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        kinId?.let { id ->
            CoroutineScope(Dispatchers.Main).launch {
                val data = kinViewModel.kin(id)
                data.observe(this@CurrentLocationActivity) {
                    if (it != null) {
                        Log.e(
                            "CurrentLocationActivity",
                            "onMapReady: ${it.latitude} ${it.longitude}"
                        )
                        try {
                            // A null coordinate becomes 0.0. A value that cannot be parsed throws
                            // NumberFormatException, which is caught, so no marker is added.
                            val loc =
                                LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0)
                            // Each non-null emission replaces the marker with one at the new place.
                            mMap.clear()
                            mMap.addMarker(MarkerOptions().position(loc).title("${it.updatedAt}"))
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 15f))
                        } catch (e: NumberFormatException) {
                            Log.e("CurrentLocationActivity", "onMapReady: ${e.message}")
                        }
                    }
                }
            }
        }
    }
}
