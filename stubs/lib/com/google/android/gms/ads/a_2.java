// Stand-in for the ad SDK (ads can't be had here): the listener under its other name.
package com.google.android.gms.ads;

public class a_2 extends AdListener {
}
