/*
 * Checks the generated view bindings and two libraries' R classes by reflection. One test inflates
 * each listed binding through its static inflate(LayoutInflater) method under the app theme and
 * requires every public field to be filled. The other walks the static fields of each nested R
 * type except styleable, and requires the resource entry name behind each id to match the field
 * name once dots become underscores.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.talrelio.app.databinding.*;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every binding inflates its layout; the checked-in library ids resolve. */
public class BindingsTest extends AppTestBase {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inflating through a ContextThemeWrapper on AppTheme lets theme attributes used by the
        // layouts resolve.
        LayoutInflater inflater =
                LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        Class<?>[] bindings = {
                ActivityChannelBinding.class, ActivityChannelListBinding.class,
                ActivityMainBinding.class, ActivityMediaListBinding.class,
                ActivityTvPlayerBinding.class, ActivityWebPlayerBinding.class,
                ItemPageBinding.class, ItemStationsBinding.class, ItemVideoBinding.class,
                LayoutImagePopupBinding.class, LayoutInfoViewBinding.class,
                LayoutNotiSmallBinding.class, LayoutNotificationBinding.class,
                LayoutPlayerBinding.class, ToolBarDetailBinding.class};
        for (Class<?> type : bindings) {
            // invoke(null, ...) works because inflate is static; a binding class without this
            // one-argument overload throws NoSuchMethodException and fails the test.
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields()) {
                // A public field left null fails with Class.field as the message.
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void checkedInLibraryIdsNameTheirResources() throws Exception {
        for (Class<?> r : new Class<?>[]{androidx.cardview.R.class, androidx.recyclerview.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable holds attribute arrays and indexes rather than resource ids, so it is
                // not looked up.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    String name = app.getResources().getResourceEntryName(field.getInt(null));
                    // Entry names may contain dots where field names use underscores; an entry a.b
                    // is held in field a_b.
                    assertEquals(field.getName(), name.replace('.', '_'));
                }
            }
        }
    }
}
