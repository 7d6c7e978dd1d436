// Stand-in for the ad SDK's listener, which no registry serves: only the two callbacks that
// ZenvaNexActivity overrides. The ad SDK is their caller; nothing here calls them.
package com.madhouse.android.ads;

public interface AdListener {
	void onAdEvent(AdView adview, int eventcode);

	void onAdFullScreenStatus(boolean isFullScreen);
}
