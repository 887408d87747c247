// Stand-in for the Facebook SDK's access token (com.facebook.AccessToken): names the signed-in local account.
package com.facebook;

public class AccessToken {

    /**
     * Only the user id is held, while the SDK's token also carries its token string, permissions
     * and expiry.
     */
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
