/*
 * Shows a carer how to link a kid's device. It displays the user's pin as a code, links to the Kin
 * app listing, offers a share action, and moves on to MainActivity once any kin exists. User data
 * comes from UserViewModel.user; when that holds null, a server fetch starts with the bearer
 * token. Kin data comes from KinViewModel.data.
 */
package com.pelbenex.carer.views

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.databinding.ActivityInstructionBinding
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.goToPlayStoreKin
import com.pelbenex.carer.utils.onSingleClick
import com.pelbenex.carer.utils.openActivity
import com.pelbenex.carer.utils.shareApp
import com.pelbenex.carer.viewmodel.KinViewModel
import com.pelbenex.carer.viewmodel.UserViewModel
import java.util.Locale

class InstructionActivity : AppCompatActivity() {
    lateinit var kinViewModel: KinViewModel
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityInstructionBinding by lazy {
        ActivityInstructionBinding.inflate(layoutInflater)
    }
    lateinit var userViewModel: UserViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthUtils.actionBar(this)
        setContentView(binding.root)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        kinViewModel = ViewModelProvider(this).get(KinViewModel::class.java)
        userViewModel.user.observe(this, Observer {
            if(it==null) {
                userViewModel.getUserProfileFromServerAPI(AuthUtils.getBearerToken(this))
            } else{
                // Locale.ROOT keeps the uppercasing independent of the device language, so a
                // lowercase i always becomes I.
                binding.tvCode.text = it.pin?.uppercase(Locale.ROOT)
            }
        })
        kinViewModel.data.observe(this) {
            // Any non-empty kin list moves on to MainActivity, while an empty list keeps the
            // instructions on screen.
            if (it.size > 0) {
                openActivity(MainActivity::class.java)
            }

        }
        // Legacy HTML parsing. The font tags colour the sentence black and the trailing
        // link text blue.
        binding.link.setText(HtmlCompat.fromHtml("<font color=#000000>1. Install PelbeNex Kin on your Kid's device from </font> <font color=#0000FF>PelbeNex Kin.</font>", HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        binding.link.onSingleClick {
            goToPlayStoreKin()
        }
        binding.downloadKin.onSingleClick {
           shareApp()
        }
    }

    /**
     * Does not call super, so back does not just close this screen; it calls openActivity for
     * MainActivity instead.
     */
    override fun onBackPressed() {
        openActivity(MainActivity::class.java)
    }
}
