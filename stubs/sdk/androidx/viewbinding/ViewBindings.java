// Stands in for androidx.viewbinding:viewbinding (ViewBindings). A plain stand-in written for this
// project: only the member that the generated binding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookup helper used by the binding classes.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Looks for the id below rootView only: each direct child is searched with findViewById (the
     * child itself and its descendants), but rootView itself is never matched. Returns null when
     * rootView is not a ViewGroup or no child holds the id.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
