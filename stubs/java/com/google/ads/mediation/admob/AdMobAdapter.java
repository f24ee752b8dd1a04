// Stand-in for AdMob's mediation adapter class: it only names where network extras go.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
