// Stand-in for the ad SDK's ad view, which no registry serves: the project only names the type.
package com.madhouse.android.ads;

public class AdView {
}
