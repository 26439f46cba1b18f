// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a load or show error.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) { this.errorMessage = errorMessage; }

    public String getErrorMessage() { return errorMessage; }
}
