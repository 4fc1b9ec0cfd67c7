/*
 * Signs a user in by email and password or by Google, then routes to the next screen. onCreate
 * inflates the binding and gets both view models before initViews, which wires every listener. The
 * password login callback stores the returned token and uses KinViewModel to choose
 * InstructionActivity or LanguageActivity, fetching kin records from the server first when none
 * exist locally. Google sign-in goes through an activity-result launcher into
 * handleGoogleSignInResult. Error strings from the view model arrive through mActionData, which
 * closes the progress dialog and shows a toast.
 */
package com.pelbenex.carer.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.pelbenex.carer.databinding.ActivityLoginScreenBinding
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.utils.openActivity
import com.pelbenex.carer.viewmodel.KinViewModel
import com.pelbenex.carer.viewmodel.LoginActivityViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginScreen : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent that other screens can use to start this activity.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, LoginScreen::class.java)
        }
    }

    /**
     * Used inside coroutine blocks, where plain `this` would be the CoroutineScope rather than the
     * activity.
     */
    val context: LoginScreen=this@LoginScreen
    lateinit var kinViewModel: KinViewModel
    lateinit var binding: ActivityLoginScreenBinding
    lateinit var loginActivityViewModel: LoginActivityViewModel
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var signInLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginActivityViewModel=ViewModelProvider(this).get(LoginActivityViewModel::class.java)
        kinViewModel=ViewModelProvider(this).get(KinViewModel::class.java)

        // Must run after the binding and both view models are assigned, since initViews reads all
        // of them.
        initViews()
    }

    private fun initViews() {
        hideToolbar()
        initProgressDialog(this)
        // An existing session skips the form, because nextActivity starts LanguageActivity and
        // finishes this one, though the listeners below are still registered first.
        if (AuthUtils.hasAuth(this))
            nextActivity()

        binding.resetPassword.setOnClickListener {
            val intent=Intent(this,ForgetPassword::class.java)
            startActivity(intent)
        }
        binding.btnLogin.setOnClickListener {

            showProgress()
            loginActivityViewModel.login(context,
                binding.etEmail.text.toString(),
                binding.etPassword.text.toString()){
                // The progress dialog shown above stays up until one of the branches below picks
                // the next screen.
                SharedPref.write("bearerToken", it)

                // No local kin records yet: fetch them, then pick the next screen; stored kins go
                // straight on to LanguageActivity.
                if(kinViewModel.recordExists().not()){
                    // The server fetch runs on the IO dispatcher, and its callback switches back
                    // to Main because hideProgress and openActivity touch the UI.
                    CoroutineScope(Dispatchers.IO).launch {
                        kinViewModel.getKinsFromServer(AuthUtils.getBearerToken(context)) {
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(200)
                                // After the 200 ms pause, the local records are checked again:
                                // still none sends the user to InstructionActivity, otherwise
                                // LanguageActivity.
                                if(kinViewModel.recordExists().not()) {
                                    hideProgress()
                                    context.openActivity(InstructionActivity::class.java)
                                }else{
                                    hideProgress()
                                    context.openActivity(LanguageActivity::class.java)
                                }
                            }
                        }
                    }
                }else{
                    hideProgress()
                    context.openActivity(LanguageActivity::class.java)
                }
            }
        }
        // Requests an ID token and the email so that handleGoogleSignInResult can read both from
        // the returned account.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)


        // Registered during initViews, which runs from onCreate, as registerForActivityResult must
        // be called before the activity is started. Any result other than RESULT_OK is only
        // logged.
        signInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.d("GoogleSignIn", "handleSignInResult: ${result.resultCode}")

            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                handleGoogleSignInResult(data)
            }
        }

        binding.googleLogin.setOnClickListener {
            googleSignIn()
        }
        // The value "true" means success; any other value is shown as an error message.
        loginActivityViewModel.mActionData.observe(this, Observer {
            if (it != "true") {
                hideProgress()
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        })
        binding.help.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/tutorial")))
        }

    }

    private fun googleSignIn() {
        // Opens the Google sign-in flow, and its result comes back through the signInLauncher
        // callback.
        val signInIntent = googleSignInClient.signInIntent
        signInLauncher.launch(signInIntent)
    }
    private fun handleGoogleSignInResult(data: Intent?) {
        // getResult throws ApiException when sign-in failed, and that is caught and logged, so the
        // view model is not called. A null token reaches loginWithGoogle as the text "null".
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java)
            val name = account?.displayName
            val email = account?.email
            val idToken = account?.idToken

            Log.d("GoogleSignIn", "handleSignInResult name: $name")
            Log.d("GoogleSignIn", "handleSignInResult email: $email")

            loginActivityViewModel.loginWithGoogle(context, idToken.toString())
        } catch (e: ApiException) {
            Log.e("GoogleSignIn", "handleSignInResult: ${e.message}")
        }
    }


    private fun nextActivity() {

        // Finishing here means back navigation does not return to the login form.
        val intent = Intent(this, LanguageActivity::class.java)
        startActivity(intent)
        finish()
    }


}
