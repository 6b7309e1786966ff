// Stand-in for the ad SDK's class of this name (no registry serves it): the game only declares a field of it.
package com.google.android.gms.ads;

public class AdView {
}
