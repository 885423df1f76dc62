/* Stand-in for the AppLovin MAX SDK: no ad network behind it. */
package com.applovin.mediation;

/**
 * Empty, unlike the SDK's MaxError, which declares getCode and getMessage.
 */
public interface MaxError {
}
