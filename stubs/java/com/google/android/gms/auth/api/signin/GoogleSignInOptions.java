// Stand-in for Google Sign-In's options (com.google.android.gms.auth.api.signin.GoogleSignInOptions).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    final String hostedDomain;

    private GoogleSignInOptions(String hostedDomain) {
        this.hostedDomain = hostedDomain;
    }

    public static final class Builder {
        private String hostedDomain;

        /**
         * The options passed in are not copied, unlike Google Sign-In's builder, so their hosted
         * domain is lost.
         */
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder setHostedDomain(String hostedDomain) {
            this.hostedDomain = hostedDomain;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(hostedDomain);
        }
    }
}
