package com.pelbenex.carer

import com.pelbenex.carer.views.LoginScreen
import com.pelbenex.carer.views.Splash
import org.junit.Test

class SplashTest : AppTest() {
    @Test
    fun launchWithoutTokenOpensLogin() {
        start(Splash::class.java)
        waitUntil("login") { startedFor(LoginScreen::class.java) != null }
    }
}
