// Stand-in for Play services' API failure (com.google.android.gms.common.api.ApiException).
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    /**
     * Holds only a message, where Play services' ApiException carries a Status with a status code.
     */
    public ApiException(String message) {
        super(message);
    }
}
