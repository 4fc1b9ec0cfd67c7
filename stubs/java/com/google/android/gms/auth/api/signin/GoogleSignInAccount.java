// Stand-in for the Google Sign-In class GoogleSignInAccount: the account named by the string
// extras of a sign-in result Intent.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    /** Result Intent extra: the id token. Sign-in succeeds only when it is present. */
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.EXTRA_ID_TOKEN";
    /** Result Intent extra: the account's e-mail address. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EXTRA_EMAIL";
    /** Result Intent extra: the account's display name. */
    public static final String EXTRA_DISPLAY_NAME =
            "com.google.android.gms.auth.api.signin.EXTRA_DISPLAY_NAME";

    private final String displayName;
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String displayName, String email, String idToken) {
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
