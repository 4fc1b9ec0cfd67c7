/*
 * Renames one kin entry, chosen by the "kinId" extra that getOpenIntent sets. KinViewModel.kin for
 * that id fills the name field, and btnEdit sends the typed name, bearer token and id to
 * updateKinProfile. The result string from mActionProfileUpdateL closes the screen on "true" and
 * is otherwise shown as a toast.
 */
package com.pelbenex.carer.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.databinding.ActivityKinProfileBinding
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.viewmodel.KinViewModel

class kinProfileActivity : BaseActivity() {
    lateinit var kinViewModel: KinViewModel
    val context = this@kinProfileActivity
    lateinit var binding: ActivityKinProfileBinding
    var kinId : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKinProfileBinding.inflate(layoutInflater)
        AuthUtils.actionBar(this)
        setContentView(binding.root)
        kinViewModel = ViewModelProvider(this)[KinViewModel::class.java]
        // Falls back to 0 when the extra is missing, so an intent not built by getOpenIntent reads
        // and updates id 0.
        kinId = intent.getIntExtra("kinId",0)
        initProgressDialog(this)
        kinViewModel.kin(kinId).observe(context){
            // Null emissions leave the name field as it is.
            it?.let {
                binding.etName.setText(it.name.toString())
            }
        }

        binding.icBacks.setOnClickListener {
            finish()
        }
        binding.btnEdit.setOnClickListener {
            showProgress()
            kinViewModel.updateKinProfile(
                AuthUtils.getBearerToken(context),
                binding.etName.text.toString(),
                kinId
            )
        }
        kinViewModel.mActionProfileUpdateL.observe(context) {
            if (it == "true") {
                hideProgress()
                finish()
            } else {
                hideProgress()
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        fun getOpenIntent(context: Context,kinId: Int): Intent {
            return Intent(context, kinProfileActivity::class.java).putExtra("kinId",kinId)
        }
    }
}
