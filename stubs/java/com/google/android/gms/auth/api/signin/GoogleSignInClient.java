// Stand-in for the Google Sign-In class GoogleSignInClient: hands out a sign-in Intent that no
// installed activity answers; the caller's result Intent carries the account (see
// GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
