// Stands in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk).
// A plain stand-in written for this project: no ad is ever served and no remote service is used.
package com.facebook.ads;

/**
 * The reason a load failed, as handed to AdListener.onError.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
