/*
 * Shows the carer's current name and email and sends edits through UserViewModel. The user
 * LiveData fills both fields, and btnEdit shows a progress dialog and calls updateCarerProfile
 * with the bearer token and the typed values. mActionProfileUpdateL then answers with a string:
 * "true" closes the screen, and any other value is shown as a toast.
 */
package com.pelbenex.carer.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.databinding.ActivityProfileBinding
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateProfileActivity : BaseActivity() {
    lateinit var userViewModel: UserViewModel
    /**
     * The activity itself, used both as Context and as the LifecycleOwner for observers.
     */
    val context = this@UpdateProfileActivity
    lateinit var binding: ActivityProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        AuthUtils.actionBar(this)
        setContentView(binding.root)
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        initProgressDialog(this)
        // observe must run on the main thread, which Dispatchers.Main provides; each emission
        // overwrites whatever the user has typed.
        CoroutineScope(Dispatchers.Main).launch {
            userViewModel.user.observe(this@UpdateProfileActivity) {
                binding.etEmail.setText(it.email.toString())
                binding.etName.setText(it.name.toString())
            }
        }
        binding.btnEdit.setOnClickListener {
            showProgress()
            userViewModel.updateCarerProfile(
                AuthUtils.getBearerToken(context),
                binding.etName.text.toString(),
                binding.etEmail.text.toString()
            )
        }
        binding.icBacks.setOnClickListener {
            finish()
        }
        userViewModel.mActionProfileUpdateL.observe(context) {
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
        fun getOpenIntent(context: Context): Intent {
            return Intent(context, UpdateProfileActivity::class.java)
        }
    }

}
