// Stands in for the StartApp SDK (com.startapp:inapp-sdk). A plain stand-in written for this
// project: no ad is ever served and no remote service is used.
package com.startapp.sdk.ads.banner.banner3d;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner ad slot that stays empty.
 */
public class Banner3D extends FrameLayout {

    public Banner3D(Context context) {
        super(context);
    }

    /**
     * Loads nothing.
     */
    public void loadAd() {
    }
}
