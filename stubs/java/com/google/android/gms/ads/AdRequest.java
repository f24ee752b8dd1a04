// Stand-in for AdMob's AdRequest: it only carries the network extras the screens add.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** The error code a load reports when no ad server answers. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
