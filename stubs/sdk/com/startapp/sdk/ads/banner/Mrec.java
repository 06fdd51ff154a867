// Stands in for the StartApp SDK (com.startapp:inapp-sdk). A plain stand-in written for this
// project: no ad is ever served and no remote service is used.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A medium-rectangle ad slot that stays empty.
 */
public class Mrec extends FrameLayout {

    public Mrec(Context context) {
        super(context);
    }

    /**
     * Loads nothing.
     */
    public void loadAd() {
    }
}
