/*
 * Lets the user ask for a password reset by email. The submit button shows progress and passes the
 * typed email to LoginActivityViewModel.forgetPassword. An observer on mActionDataForget hides
 * progress and shows a toast for any result other than the string "true". The go-back button and
 * the system back both lead to goBack, which opens LoginScreen and finishes this screen.
 */
package com.pelbenex.carer.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.databinding.ActivityForgetPasswordBinding
import com.pelbenex.carer.viewmodel.LoginActivityViewModel

class ForgetPassword : BaseActivity() {

    lateinit var binding: ActivityForgetPasswordBinding
    lateinit var loginActivityViewModel: LoginActivityViewModel
    val context= this

    companion object {
        /**
         * Builds an explicit intent for this screen, so callers can start it without naming the
         * class.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, ForgetPassword::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       binding= ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginActivityViewModel = ViewModelProvider(this)[LoginActivityViewModel::class.java]
        initViews()
    }

    private fun initViews() {
        hideToolbar()
        initProgressDialog(this)
        binding.btnLogin.setOnClickListener {
            showProgress()
            loginActivityViewModel.forgetPassword(context,binding.etEmail.text.toString())
        }
        binding.goBack.setOnClickListener { goBack() }
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is at least started.
        loginActivityViewModel.mActionDataForget.observe(this){
            if(it=="true"){
                hideProgress()
            }else{
                hideProgress()
                Toast.makeText(context,it,Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        goBack()
    }
    fun goBack(){
        startActivity(Intent(this, LoginScreen::class.java))
        finish()
    }
}
