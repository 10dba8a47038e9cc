// Stand-in for MoPub's ad error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	MISSING_AD_UNIT_ID
}
