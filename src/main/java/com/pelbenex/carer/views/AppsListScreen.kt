package com.pelbenex.carer.views

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.R
import com.pelbenex.carer.adapters.AppsListAdapter
import com.pelbenex.carer.databinding.ActivityAppsListScreenBinding
import com.pelbenex.carer.interfaces.AppListCallBack
import com.pelbenex.carer.models.KinApp
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.utils.isNetworkConnected
import com.pelbenex.carer.viewmodel.KinAppViewModel
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Lists the installed apps of one kin, taken from the "kinId" extra, and lets the carer toggle
 * whether each app's notifications are watched.
 */
class AppsListScreen : BaseActivity() {

    val context = this
    lateinit var kinAppViewModel: KinAppViewModel
    lateinit var binding: ActivityAppsListScreenBinding
    var isToggle = true
    private var mainNativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppsListScreenBinding.inflate(layoutInflater)
        AuthUtils.actionBar(this)
        setContentView(binding.root)
        // Must run before initViews, which reads the lateinit kinAppViewModel and would otherwise
        // throw.
        initViewModels()
        initViews()

    }


    /**
     * Shows the ad card only when the "ads" preference is true (true when unset) and the device is
     * online. Otherwise the card is hidden.
     */
    private fun loadNative() {
        if (SharedPref.read(this, "ads", true)) {

            val nativeAdTemplate = binding.listScrolingContent.contentList.nativeAdLayout

            if (this.isNetworkConnected()) {
                binding.root.findViewById<CardView>(R.id.tempcard).visibility = View.VISIBLE

                val adLoader = AdLoader.Builder(this, getString(R.string.home_native_ad))
                    .forNativeAd { ad: NativeAd ->

                        val styles = NativeTemplateStyle.Builder()
                            .withMainBackgroundColor(
                                ColorDrawable(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.white
                                    )
                                )
                            ).build()

                        val template = nativeAdTemplate.findViewById<TemplateView>(R.id.nativeAdLayout)
                        template.setStyles(styles)
                        template.setNativeAd(ad)
                    }.build()

                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                binding.root.findViewById<CardView>(R.id.tempcard).visibility = View.GONE
            }
        } else {
            binding.root.findViewById<CardView>(R.id.tempcard).visibility = View.GONE

        }
    }

    /**
     * Unlike loadNative, this leaves the card's visibility alone and looks the template up from
     * the activity's whole view tree.
     */
    private fun loadedAd() {

        if (SharedPref.read(this, "ads", true)) {

            val adLoader = AdLoader.Builder(this, getString(R.string.home_native_ad))
                .forNativeAd { ad: NativeAd ->
                    val styles = NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white

                                )
                            )
                        ).build()

                    val template = findViewById<TemplateView>(R.id.nativeAdLayout)
                    template.setStyles(styles)
                    template.setNativeAd(ad)
                }.build()

            adLoader.loadAd(AdRequest.Builder().build())

        }
    }

    private fun initViewModels() {
        kinAppViewModel = ViewModelProvider(this).get(KinAppViewModel::class.java)
    }

    fun initViews() {
        binding.toolbarLayout.setTitle("Apps")
        binding.tvPin.setText("Keep an eye on notifications from specific apps.")
        binding.icBack.setOnClickListener { finish() }
        binding.listScrolingContent.contentList.tvKinsName.setText("Installed Apps")
        initRecyclerView(
            this.context,
            binding.listScrolingContent.contentList.recyclerView
        )
        // The dialog must be created before showProgress, because progressDialog is lateinit.
        initProgressDialog(this)
        showProgress()

        // A missing extra gives 0, so kinId is never null here and the later !! cannot throw.
        kinId = intent.getIntExtra("kinId", 0)

        // Fetches from the server only when nothing is stored locally for this kin. Either way the
        // observer below delivers the list.
        if (!kinAppViewModel.recordExists(kinId!!)) {
            kinAppViewModel.getKinAppsFromServer(AuthUtils.getBearerToken(this.context), kinId!!)
        }

        // After a watch toggle, isToggle is false, so the emission caused by that toggle keeps the
        // current adapter. Every emission hides progress and re-arms isToggle, so the next one
        // rebuilds the list.
        kinAppViewModel.data(kinId!!).observe(this) {
            if (isToggle) setRecyclerViewAdapter(it as ArrayList<KinApp>)
            hideProgress()
            isToggle = true
        }
        binding.listScrolingContent.contentList.cvSyncApps.setOnClickListener {
            showProgress()
            kinAppViewModel.sync(AuthUtils.getBearerToken(this.context), kinId!!)
            Toast.makeText(this.context, "Syncing Apps", Toast.LENGTH_SHORT).show()
            hideProgress()
        }
        // Refresh clears this kin's stored apps before refetching. The spinner stops after a fixed
        // 2000 ms, whether or not the fetch has finished.
        binding.listScrolingContent.contentList.swipeContainer.setOnRefreshListener {
            kinAppViewModel.deleteByKinId(kinId!!)
            kinAppViewModel.getKinAppsFromServer(AuthUtils.getBearerToken(this.context), kinId!!)
            val handler = Handler(mainLooper)
            handler.postDelayed({
                binding.listScrolingContent.contentList.swipeContainer.isRefreshing = false
            }, 2000)
        }
    }

    private var appsListAdapter: AppsListAdapter? = null

    var kinId: Int? = null

    /**
     * Replaces the adapter on every call, so each rebuild starts from the given list.
     */
    fun setRecyclerViewAdapter(list: ArrayList<KinApp>) {
        appsListAdapter = AppsListAdapter(
            this.context,
            list
        ).apply {
            click = object : AppListCallBack() {
                override fun onClick(kinApp: KinApp) {
                    super.onClick(kinApp)
                    showProgress()
                    // The current watch value is passed (1 stays 1, anything else becomes 0), not
                    // the flipped one.
                    kinAppViewModel.toggleKinAppWatch(
                        AuthUtils.getBearerToken(this@AppsListScreen.context),
                        kinApp, if (kinApp.watch == 1) 1 else 0
                    )
                    // Set after the toggle request so the data emission it triggers skips
                    // rebuilding the adapter.
                    isToggle = false
                }
            }
        }
        binding.listScrolingContent.contentList.recyclerView.setAdapter(appsListAdapter)
    }

    companion object {
        /**
         * The "kinId" key must match the one initViews reads.
         */
        fun getOpenIntent(context: Context, kinId: Int): Intent {
            return Intent(context, AppsListScreen::class.java)
                .putExtra("kinId", kinId)
        }
    }
}
