package com.pelbenex.carer.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelbenex.carer.R
import com.pelbenex.carer.adapters.SettingListAdapter
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.openActivity
import com.pelbenex.carer.viewmodel.KinViewModel

/**
 * The settings of one kin, chosen by the "kinId" extra: each row leads to a kin screen or a server
 * action.
 */
class KinSettingsActivity : BaseActivity() {
    lateinit var kinViewModel: KinViewModel
    val context = this@KinSettingsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kin_settings)
        title = getString(R.string.kin_settings)
        kinViewModel = ViewModelProvider(this)[KinViewModel::class.java]
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        initRecyclerView(context, recyclerView)
        // The stored kin is shown again after each change, such as a rename or a new battery level.
        kinViewModel.kin(intent.getIntExtra("kinId", 0)).observe(this) { kin ->
            kin?.let { recyclerView.adapter = settingListAdapter(it) }
        }
        // Ping, sync and delete post only their errors here.
        kinViewModel.mActionData.observe(this) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun settingListAdapter(kin: Kin) = object : SettingListAdapter(context, kin) {
        override fun onClickUser(kinId: Int) {
            startActivity(AppsListScreen.getOpenIntent(context, kinId))
        }

        override fun onClickKinAppUsage(kinId: Int) {
            openActivity(KinAppUsage::class.java) { putInt("kinId", kinId) }
        }

        override fun onClickProfileKin(kinId: Int) {
            startActivity(kinProfileActivity.getOpenIntent(context, kinId))
        }

        override fun onDeleteClick(kin: Kin) {
            kinViewModel.deleteKinFromServer(AuthUtils.getBearerToken(context), kin) { finish() }
        }

        override fun onNotificationClick(kinId: Int) {
            openActivity(NotificationListScreen::class.java) { putInt("kinId", kinId) }
        }

        override fun onSyncClick(kinId: Int) {
            kinViewModel.sync(AuthUtils.getBearerToken(context), kinId)
        }

        override fun onPingClick(kinId: Int) {
            kinViewModel.ping(AuthUtils.getBearerToken(context), kinId)
        }

        override fun onLocationClick(kinId: Int) {
            openActivity(CurrentLocationActivity::class.java) { putInt("kinId", kinId) }
        }
    }

    companion object {
        fun getOpenIntent(context: Context, kin: Kin): Intent {
            return Intent(context, KinSettingsActivity::class.java).putExtra("kinId", kin.id)
        }
    }
}
