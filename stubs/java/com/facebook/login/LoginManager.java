// Stand-in for the Facebook SDK's login manager (com.facebook.login.LoginManager). The login service is not rebuilt:
// the login Intent itself carries a local account of this device (its id generated once and kept in the app's
// preferences), and handed back as the result data, the registered callback receives that account's token.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    static final int REQUEST_CODE = 0xface;
    static final String ACTION_LOGIN = "com.facebook.LOGIN";
    static final String EXTRA_USER_ID = "user_id";

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (data == null || !data.hasExtra(EXTRA_USER_ID)) {
                    callback.onError(new FacebookException("No account came back from the login"));
                } else {
                    callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_USER_ID))));
                }
            }
        });
    }

    /** Every permission asked for is granted to the local account. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Unlike the SDK, which shows Facebook's login and asks the user to grant the given
        // permissions, this stub ignores the permissions. It starts an activity for a fixed
        // action, passing an id generated once per device and kept in preferences.
        SharedPreferences preferences = activity.getSharedPreferences("facebook_login", Context.MODE_PRIVATE);
        String userId = preferences.getString(EXTRA_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(EXTRA_USER_ID, userId).apply();
        }
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putExtra(EXTRA_USER_ID, userId), REQUEST_CODE);
    }

    /** The stand-in keeps no logged-in session, so there is nothing to end. */
    public void logOut() {
    }
}
