// Stand-in for Google Sign-In's options (com.google.android.gms.auth.api.signin.GoogleSignInOptions).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, null);

    final String serverClientId;
    final boolean requestEmail;
    final String hostedDomain;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail, String hostedDomain) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
        this.hostedDomain = hostedDomain;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean requestEmail;
        private String hostedDomain;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
            hostedDomain = options.hostedDomain;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder setHostedDomain(String hostedDomain) {
            this.hostedDomain = hostedDomain;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail, hostedDomain);
        }
    }
}
