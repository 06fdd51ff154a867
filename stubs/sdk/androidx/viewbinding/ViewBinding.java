// Stands in for androidx.viewbinding:viewbinding (ViewBinding). A plain stand-in written for this
// project: only the member that the generated binding classes call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A typed handle on an inflated layout.
 */
public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}
