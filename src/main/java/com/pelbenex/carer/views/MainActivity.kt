/*
 * Home screen for a signed-in user: it shows the profile, the list of kin records and the
 * subscription or trial state. onCreate requests ad consent, inflates the layout, creates the view
 * models, wires clicks and the overflow menu, starts BroadcastService, loads a native ad and asks
 * the server for the profile. After that the screen is driven by LiveData observers registered in
 * initViews: the user, the user profile with its subscription, the stored kins, and a string from
 * the messaging service. Those observers share the kins list and the isSubscriptionExpired flag,
 * and most of them rebuild the list adapter from both. Several of them also subscribe to or
 * unsubscribe from messaging topics in pairs: a plain topic and the same topic with "_" and the
 * device language appended.
 */
package com.pelbenex.carer.views

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelbenex.carer.R
import com.pelbenex.carer.adapters.KinListAdapter
import com.pelbenex.carer.database.CarerDatabase
import com.pelbenex.carer.databinding.ActivityMainBinding
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.services.BroadcastService
import com.pelbenex.carer.services.MyFirebaseMessagingService
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.DeviceUtilities
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.utils.checkLogout
import com.pelbenex.carer.utils.isNetworkConnected
import com.pelbenex.carer.utils.rateUsDialog
import com.pelbenex.carer.utils.sendEmail
import com.pelbenex.carer.utils.shareApp
import com.pelbenex.carer.viewmodel.KinViewModel
import com.pelbenex.carer.viewmodel.LoginActivityViewModel
import com.pelbenex.carer.viewmodel.SubscriptionViewModel
import com.pelbenex.carer.viewmodel.UserViewModel
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * Inflated at the start of onCreate, before setContentView; every method below reads views
     * through it, so none of them may run before onCreate.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Supplies the user and userProfileModel LiveData observed in initViews, and also performs the
     * profile requests made from onCreate, the user observer and pull-to-refresh.
     */
    lateinit var userViewModel: UserViewModel

    /**
     * Its data LiveData replaces kins; pull-to-refresh clears it with deleteAll and then refetches
     * from the server.
     */
    lateinit var kinViewModel: KinViewModel

    /**
     * Used here only by the Logout menu item.
     */
    lateinit var loginActivityViewModel: LoginActivityViewModel

    private lateinit var subscriptionViewModel: SubscriptionViewModel

    /**
     * Alias for this activity, used inside lambdas, listeners and anonymous objects where this
     * would refer to the enclosing object.
     */
    val context = this@MainActivity

    /**
     * Empty until the stored kins arrive, which may come after a profile or notification event.
     */
    var kins: ArrayList<Kin>? = ArrayList()

    /**
     * Built in popUp and shown from the more icon; it stays null until popUp has run, hence the
     * safe calls.
     */
    var powerMenu: PowerMenu? = null
    /**
     * Holds the trial countdown so that the no-subscription branch of the profile observer can
     * cancel it. Each profile that carries a subscription replaces it with a new timer.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Set to true only when a profile arrives without a subscription, and back to false when one
     * with a subscription arrives. Each adapter rebuild passes its current value.
     */
    var isSubscriptionExpired = false

    /**
     * Assigned in onCreate before the consent request is made; loadForm reads it in its callbacks.
     */
    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm

    /**
     * The order of steps matters: the view models must exist before initViews registers observers
     * on them, and the profile request comes last so that its result reaches observers that are
     * already registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        // These debug settings treat the listed test device as if it were in the EEA, so that the
        // consent flow can be tried there.
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("EAB64E75A885CE36BD3653736DCBF5E5")
            .build()

        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // This call is asynchronous. On success the form is loaded only when the consent SDK
        // reports one as available. On failure the error is only logged and the rest of onCreate
        // goes on regardless.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                Log.d("MainActivity", "ConsentInformation updated.")
                if (consentInformation.isConsentFormAvailable) {
                    loadForm()
                }
            },
            { requestConsentError ->
                Log.e("MainActivity", "Failed to update ConsentInformation.")
            }
        )

        AuthUtils.actionBar(this)
        setContentView(binding.root)

        // initViews must follow initViewModels because it observes LiveData from all of them. The
        // menu listener reads powerMenu only when the icon is tapped, so popUp can safely come
        // after clicks.
        initViewModels()
        initViews()
        clicks()
        popUp()

        // Starts BroadcastService only if isServiceRunning does not find it already running.
        broadcasting()

        loadNative()

        // The response arrives through the userViewModel observers that initViews registered just
        // above.
        userViewModel.getUserProfileFromServerAPI(AuthUtils.getBearerToken(context))

        // Sets isButtonEnabled to true in the "MyPrefs" store every time this screen is created;
        // apply writes it to disk asynchronously.
        val sharedPref = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("isButtonEnabled", true)
        editor.apply()
    }

    /**
     * Adds four items. onMenuItemClickListener dispatches on item position, so the order of the
     * addItem calls must match the branches of its when.
     */
    private fun popUp() {
        powerMenu = PowerMenu.Builder(context)
            .addItem(PowerMenuItem("Rate Us", false))
            .addItem(PowerMenuItem("Feedback", false))
            .addItem(PowerMenuItem("Share", false))
            .addItem(PowerMenuItem("Logout", false))
            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
            .setMenuRadius(30f) // sets the corner radius.
            .setMenuShadow(5f).setTextSize(16)
            .setTextColor(ContextCompat.getColor(context, R.color.light_black))
            .setTextGravity(Gravity.START)
            .setSelectedTextColor(ContextCompat.getColor(context, R.color.light_black))
            .setTextTypeface(ResourcesCompat.getFont(context, R.font.breezesans_light)!!)
            .setOnMenuItemClickListener(onMenuItemClickListener)
            .build()
    }

    /**
     * The product card, the home card and the upgrade text all open the same product list screen.
     * The more icon drops the menu down, offset 10 px right and 70 px up from the icon.
     */
    private fun clicks() {
        binding.apply {
            findViewById<ImageView>(R.id.ic_more).setOnClickListener { view ->
                powerMenu?.showAsDropDown(view, 10, -70)
            }
            findViewById<CardView>(R.id.cvProduct).setOnClickListener {
                gotoSubscriptionScreen()
            }
            findViewById<CardView>(R.id.cardHome).setOnClickListener {
                gotoSubscriptionScreen()
            }
            findViewById<AppCompatTextView>(R.id.tvUpgrade).setOnClickListener {
                gotoSubscriptionScreen()
            }
        }
    }

    private fun gotoSubscriptionScreen() {
        startActivity(Intent(this, ProductListScreen::class.java))

    }

    /**
     * Positions 0 to 3 map to the four items built in popUp. The menu is dismissed after any
     * choice, including Logout, whose cleanup finishes later.
     */
    private val onMenuItemClickListener =
        OnMenuItemClickListener<PowerMenuItem> { position, item ->
            powerMenu?.selectedPosition = position
            when (position) {
                0 -> rateUsDialog()
                1 -> sendEmail()
                2 -> shareApp()
                3 -> {
                    showProgress()
                    // invokeOnCompletion runs once the logout coroutine ends, whether it completed
                    // normally or threw. Preferences and every Room table are cleared either way,
                    // and then the whole task is closed.
                    CoroutineScope(Dispatchers.IO).launch {
                        loginActivityViewModel.logout(context)
                    }.invokeOnCompletion {
                        SharedPref.clear()
                        CarerDatabase.getDatabase(context).clearAllTables()
                        // Makes the user observer ignore any later emissions, so that a profile
                        // arriving during logout does not write UserId back or refill the views.
                        checkLogout = true
                        hideProgress()
                        finishAffinity()
                    }
                }
            }
            powerMenu?.dismiss()
        }


    /**
     * ViewModelProvider(this) scopes each view model to this activity, so the same instances come
     * back after a configuration change.
     */
    private fun initViewModels() {
        this.userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        this.kinViewModel = ViewModelProvider(this)[KinViewModel::class.java]
        this.loginActivityViewModel = ViewModelProvider(this)[LoginActivityViewModel::class.java]
        this.subscriptionViewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
    }

    private fun initViews() {
        Log.e("TimeIssue", "init view")
        // Both the base topic and its language-suffixed variant are dropped, following the pairing
        // used for every topic on this screen.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("noSignup")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("noSignup"+"_"+DeviceUtilities.getLanguage())


        initRecyclerView(context, binding.scrolingContent.contentMain.recyclerView)

        initProgressDialog(this)
        // This spinner is hidden by the kin data observer once the list arrives.
        showProgress()
        if (!AuthUtils.hasAuth(context)) {
            finish()
        }
        // Kins are fetched from the server only when no local record exists. When records do
        // exist, only the data observer below delivers them.
        if (!kinViewModel.recordExists()) {
            kinViewModel.getKinsFromServer(AuthUtils.getBearerToken(context))
        }

        // The emitted value is ignored. The event is read from the notification stored in
        // SharedPref. Six subscription events hide the upgrade views and leave the noSubscription
        // topics, and SUBSCRIPTION_EXPIRED shows the views and joins those topics. Any other value
        // changes nothing except the list rebuild.
        MyFirebaseMessagingService._mutableString.observe(this) {
            val eventValue = SharedPref.readNotification(SharedPref.appNotification, "")
            if (eventValue.equals("SUBSCRIPTION_PURCHASED") ||
                eventValue.equals("SUBSCRIPTION_RECOVERED") ||
                eventValue.equals("SUBSCRIPTION_IN_GRACE_PERIOD") ||
                eventValue.equals("SUBSCRIPTION_RESTARTED") ||
                eventValue.equals("SUBSCRIPTION_PRICE_CHANGE_CONFIRMED") || eventValue.equals("SUBSCRIPTION_RENEWED")
            ) {
                binding.scrolingContent.contentMain.tvUpgrade.visibility = View.GONE
                binding.scrolingContent.contentMain.cardHome.visibility = View.GONE
                binding.scrolingContent.contentMain.tempcard.visibility = View.GONE

                FirebaseMessaging.getInstance().unsubscribeFromTopic("noSubscription")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("noSubscription"+"_"+DeviceUtilities.getLanguage())
            } else if (eventValue.equals("SUBSCRIPTION_EXPIRED")) {
                binding.scrolingContent.contentMain.tvUpgrade.visibility = View.VISIBLE
                binding.scrolingContent.contentMain.cardHome.visibility = View.VISIBLE
                binding.scrolingContent.contentMain.tempcard.visibility = View.VISIBLE

                FirebaseMessaging.getInstance().subscribeToTopic("noSubscription")
                FirebaseMessaging.getInstance().subscribeToTopic("noSubscription"+"_"+DeviceUtilities.getLanguage())


            }
            // Until the stored kins arrive, kins is empty and so is the list rebuilt here.
            setRecyclerViewAdapter(kins!!,isSubscriptionExpired)

        }


        // Once logout has started, emissions are only logged. A null user triggers another profile
        // request, which repeats for as long as the response stays null. Otherwise the user's id
        // is stored, the toolbar title is set to the uppercased pin, and the name and email are
        // shown.
        userViewModel.user.observe(this) { userResponse ->
            if (checkLogout) {
                Log.wtf("CHECKLOG", "initViews: ")
            } else {
                if (userResponse == null) {
                    Log.e("TimeIssue", "User : null, requesting profile")
                    userViewModel.getUserProfileFromServerAPI(AuthUtils.getBearerToken(context))
                } else {
                    // The log that follows reads the id back with a default of -1, so it shows -1
                    // if the write did not land.
                    SharedPref.write("UserId", userResponse.id)
                    Log.d(
                        "CheckPrefSaved",
                        "Id from api = " + userResponse.id + ", Id from pref = " + SharedPref.read(
                            "UserId",
                            -1
                        )
                    )

                    binding.toolbarLayout.title = userResponse.pin!!.uppercase()
                    binding.scrolingContent.contentMain.tvUserName.text = userResponse.name
                    binding.scrolingContent.contentMain.tvUserEmail.text = userResponse.email
                }
            }
        }


        // A profile with a subscription clears the expired flag and starts a countdown to
        // end_time. A profile without one cancels any countdown, sets the flag and shows the
        // upgrade prompt. A null profile changes nothing.
        userViewModel.userProfileModel.observe(this) {
            if (it != null) {
                if (it.data?.subscription != null) {
                    isSubscriptionExpired = false
                    setRecyclerViewAdapter(kins!!,isSubscriptionExpired)
                    val currentDate = Date()

                    // end_time is parsed as UTC in the form yyyy-MM-dd HH:mm:ss. If it ends 2 days
                    // and 3 hours from now, differenceInMillis is 183,600,000, which gives days =
                    // 2 and hours = 3.
                    val dateString = it.data.subscription.end_time
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val targetDate = format.parse(dateString)
                    val differenceInMillis = targetDate.time - currentDate.time


                    // The constant 86,400,000 fits in an Int, and dividing the Long
                    // differenceInMillis by it stays Long. onTick reuses this days value, computed
                    // once when the profile arrives, while its own time part counts down.
                    val days = differenceInMillis / (24 * 60 * 60 * 1000) // Convert milliseconds to days
                    val hours = (differenceInMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000) // Convert remaining milliseconds to hours
                    val minutes = (differenceInMillis % (60 * 60 * 1000)) / (60 * 1000) // Convert remaining milliseconds to minutes
                    val seconds = (differenceInMillis % (60 * 1000)) / 1000 // Convert remaining milliseconds to seconds

                    // For any product other than the trial, the upgrade text, home card and
                    // tempcard are hidden. For the trial, onTick shows them again.
                    if (it.data.subscription!!.product!!.identifier != "pelbenex_trial"){
                        binding.scrolingContent.contentMain.tvUpgrade.visibility = View.GONE
                        binding.scrolingContent.contentMain.cardHome.visibility = View.GONE
                        binding.scrolingContent.contentMain.tempcard.visibility = View.GONE

                    }
                    // The timer ticks every 1000 ms. If end_time has already passed,
                    // differenceInMillis is zero or negative, and CountDownTimer.start goes
                    // straight to onFinish.
                    countDownTimer = object : CountDownTimer(differenceInMillis, 1000) {

                        // With millisUntilFinished = 3,725,000: seconds = 3725 % 60 = 5, minutes =
                        // 62 % 60 = 2, hours = 1, giving "01:02:05". The % 24 drops whole days,
                        // which the days value supplies instead.
                        override fun onTick(millisUntilFinished: Long) {
                            // Calculate the hours, minutes, and seconds

                            val seconds = millisUntilFinished / 1000 % 60
                            val minutes = millisUntilFinished / (1000 * 60) % 60
                            val hours = millisUntilFinished / (1000 * 60 * 60) % 24

                            // Format the remaining time as a string
                            val remainingTime =
                                String.format("%02d:%02d:%02d", hours, minutes, seconds)

                            // Display/update the remaining time
                            binding.apply {
                                // Only the trial product shows the countdown message. Paid
                                // products keep the views hidden from above, and ticks change
                                // nothing for them.
                                if (it.data.subscription!!.product.identifier == "pelbenex_trial") {
                                    scrolingContent.contentMain.tvMsg.text =
                                        "$days Days $remainingTime \nFree trial expires in"
                                    scrolingContent.contentMain.tvUpgrade.visibility = View.VISIBLE
                                    scrolingContent.contentMain.tempcard.visibility = View.VISIBLE
                                    scrolingContent.contentMain.cardHome.visibility =
                                        View.VISIBLE
                                    binding.scrolingContent.contentMain.tvUpgrade.text = "Upgrade"
                                }
                            }
                        }

                        // Runs when the countdown reaches zero, or immediately when the end time
                        // is already past. It shows the upgrade text and the expired message.
                        override fun onFinish() {
                            // Free trial has expired
                            binding.scrolingContent.contentMain.tvUpgrade.visibility = View.VISIBLE
                            binding.scrolingContent.contentMain.tvUpgrade.text = "Upgrade"
                            binding.scrolingContent.contentMain.tvMsg.text = "Free trial expired"
                            countDownTimer?.cancel()
                        }
                    }
                    countDownTimer?.start()
                } else {
                    // Stops a countdown left over from an earlier profile, so its ticks no longer
                    // overwrite the message set below.
                    countDownTimer?.cancel()
                    Log.e("TimeIssue", "Subscription : null")
                    isSubscriptionExpired = true
                    setRecyclerViewAdapter(kins!!,isSubscriptionExpired)
                    // When the first kin's id is 1, the text asks for the child's device to be
                    // activated and offers a trial. Any other id offers an upgrade. With no kins
                    // yet, both texts keep whatever they showed before.
                    if (kins!!.isNotEmpty()) {
                        if (kins!![0].id == 1) {
                            binding.scrolingContent.contentMain.tvMsg.text = "Activate your child's device to begin your trial"
                            binding.scrolingContent.contentMain.tvUpgrade.text =  "Start trial"
                        }else{
                            binding.scrolingContent.contentMain.tvMsg.text = "Buy Subscription Now"
                            binding.scrolingContent.contentMain.tvUpgrade.text =  "Upgrade"
                        }
                    }
                    binding.apply {
                        scrolingContent.contentMain.tvUpgrade.visibility = View.VISIBLE
                        scrolingContent.contentMain.tempcard.visibility = View.VISIBLE
                    }
                }
            }
        }


        // The coroutine runs on the main dispatcher, which observe requires. It only registers the
        // observer, so the observer's lifetime follows the activity's lifecycle rather than this
        // coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            kinViewModel.data.observe(this@MainActivity) {
                // Replaces the shared list, so later profile and notification events rebuild the
                // adapter from this data.
                this@MainActivity.kins = it as ArrayList<Kin>
                setRecyclerViewAdapter(kins!!,isSubscriptionExpired)

                // Ends the spinner shown in initViews, including when the list is empty.
                hideProgress()
                // The device leaves the noKin topic pair once at least one kin exists and joins
                // the pair while the list is empty.
                if (it.isNotEmpty()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("noKin")
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("noKin"+"_"+DeviceUtilities.getLanguage())
                } else {
                    FirebaseMessaging.getInstance().subscribeToTopic("noKin")
                    FirebaseMessaging.getInstance().subscribeToTopic("noKin"+"_"+DeviceUtilities.getLanguage())    }
            }
        }

        // The user card opens the profile editing screen.
        findViewById<CardView>(R.id.cvUser).setOnClickListener {
            val newIntent = UpdateProfileActivity.getOpenIntent(this)
            startActivity(newIntent)
        }
        // Opens the instructions video in whatever app handles ACTION_VIEW for that address.
        findViewById<CardView>(R.id.cvInstructions).setOnClickListener {
            val videoIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/hdSOQcLTeBE"))
            startActivity(videoIntent)
        }
        val swipeContainer =
            binding.scrolingContent.contentMain.swipeContainer
        // A refresh requests the profile again, clears local kins and refetches them. The spinner
        // is stopped after a fixed 2000 ms, no matter when the requests finish.
        swipeContainer.setOnRefreshListener {
            userViewModel.getUserProfileFromServerAPI(AuthUtils.getBearerToken(context))
            kinViewModel.deleteAll()
            kinViewModel.getKinsFromServer(AuthUtils.getBearerToken(context))
            val handler = Handler(mainLooper)
            handler.postDelayed({
                swipeContainer.isRefreshing = false
            }, 2000)
        }
    }

    /**
     * Called whenever kins or the expired flag may have changed. Each call sets a new
     * LinearLayoutManager, adds a scroll listener and installs a new adapter built from the list
     * and flag it is given.
     */
    fun setRecyclerViewAdapter(list: ArrayList<Kin>,isSubscriptionExpired: Boolean) {
        binding.scrolingContent.contentMain.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.scrolingContent.contentMain.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Per-listener flag: the first time scrolling stops with no further downward scroll
            // possible, the whole list is redrawn, and never again for this listener.
            private var hasFixedLastItemNotVisible = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!hasFixedLastItemNotVisible && !recyclerView.canScrollVertically(10) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hasFixedLastItemNotVisible = true
                    recyclerView.adapter!!.notifyDataSetChanged()
                }
            }
        })


        // Tapping a kin and tapping its upgrade control both open KinSettingsActivity for that
        // kin.
        val kinListAdapter: KinListAdapter =
            object : KinListAdapter(this, list,isSubscriptionExpired) {
                override fun onClick(kin: Kin) {

                    val newIntent =
                        KinSettingsActivity.getOpenIntent(context, kin)
                    startActivity(newIntent)
                }

                override fun onUpgradeClick(kin: Kin) {
                    val newIntent =
                        KinSettingsActivity.getOpenIntent(context, kin)
                    startActivity(newIntent)
                }
            }
        binding.scrolingContent.contentMain.recyclerView.adapter = kinListAdapter
        // Lets links inside the pin text respond to taps.
        binding.tvPin.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Back closes this activity and every activity below it in the task, rather than returning to
     * an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }


    /**
     * getRunningServices is deprecated, and on recent Android versions it lists only the caller's
     * own services. Matching is by fully qualified class name.
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }


    fun broadcasting() {
        if (!isServiceRunning(context, BroadcastService::class.java)) {
            startService(Intent(context, BroadcastService::class.java))
        }
    }

    /**
     * Ads are on unless the "ads" preference is false. With ads on and a network connection,
     * MobileAds is initialized and one native ad is requested; otherwise the ad layout and
     * tempcard are hidden.
     */
    private fun loadNative() {
        if (SharedPref.read(context, "ads", true)) {
            if (isNetworkConnected()) {
                MobileAds.initialize(context)
                val builder =
                    AdLoader.Builder(context, getString(R.string.home_native_ad))
                        .forNativeAd {

                            // When the ad loads, the template gets a white background and is then
                            // given the ad.
                            val styles =
                                NativeTemplateStyle.Builder().withMainBackgroundColor(
                                    ColorDrawable(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.white
                                        )
                                    )
                                ).build()
                            findViewById<TemplateView>(R.id.nativeAdLayout).setStyles(styles)
                            findViewById<TemplateView>(R.id.nativeAdLayout).setNativeAd(it)
                        }
                val adLoader = builder.build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                binding.scrolingContent.contentMain.nativeAdLayout.visibility = View.GONE
                // tempcard is also toggled by the subscription code, so a later profile or
                // notification event can show it again here.
                binding.scrolingContent.contentMain.tempcard.visibility = View.GONE
            }
        } else {
            binding.scrolingContent.contentMain.nativeAdLayout.visibility = View.GONE
            binding.scrolingContent.contentMain.tempcard.visibility = View.GONE
        }
    }

    //ads
    private fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm ->
                this.consentForm = consentForm
                // The form is shown only while consent status is REQUIRED. Dismissing it calls
                // loadForm again, which shows the form anew only if the status is still REQUIRED
                // after the user's choice.
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(
                        this@MainActivity,
                        ConsentForm.OnConsentFormDismissedListener {
// Handle dismissal by reloading form
                            consentInformation.consentStatus
                            loadForm()
                        }
                    )
                }
            },
            {
            }
        )
    }

}
