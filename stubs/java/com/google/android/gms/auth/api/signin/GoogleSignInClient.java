// Stand-in for Google Sign-In's client (com.google.android.gms.auth.api.signin.GoogleSignInClient): signs in with
// a local account of this device, its id generated once and kept in the app's preferences.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public Intent getSignInIntent() {
        SharedPreferences preferences = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
        String id = preferences.getString(GoogleSignIn.EXTRA_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(GoogleSignIn.EXTRA_ID, id).apply();
        }
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra(GoogleSignIn.EXTRA_ID, id);
        // The email is built from the id and the hosted domain or gmail.com, where Google Sign-In
        // returns the chosen account's own address.
        String domain = options.hostedDomain != null ? options.hostedDomain : "gmail.com";
        intent.putExtra(GoogleSignIn.EXTRA_EMAIL, id + "@" + domain);
        return intent;
    }

    /** The stand-in keeps no signed-in session, so there is nothing to end. */
    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
