// Stand-in for the AppLovin MAX SDK (not served; ad services are not rebuilt): a load or show error.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
