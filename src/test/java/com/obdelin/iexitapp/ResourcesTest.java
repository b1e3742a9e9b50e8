package com.obdelin.iexitapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewbinding.ViewBinding;

import com.obdelin.iexitapp.views.FlowLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resources the app defines sit at the ids of the hand-written R.java, every layout holds the
 * views its binding and the code look up, and every menu holds the items the code handles.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private static final String PKG = "com.obdelin.iexitapp";

    /** A resource's id by its R field name, or 0 when the app's table has no such resource. */
    private static int idOf(Resources res, String type, String field) {
        int id = res.getIdentifier(field, type, PKG);
        // Styles are named with dots (Theme.IExitApp), their R fields with underscores.
        return id != 0 || !type.equals("style") ? id : res.getIdentifier(field.replace('_', '.'), type, PKG);
    }

    @Test
    public void givenRJavaMatchesResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                if (f.getType() == int[].class) {
                    // Styleable arrays hold attr ids.
                    for (int attr : (int[]) f.get(null)) {
                        assertEquals(f.getName(), "attr", res.getResourceTypeName(attr));
                    }
                } else if (!type.getSimpleName().equals("styleable")) {
                    // R fields the app does not define (nothing uses them) are skipped.
                    int id = idOf(res, type.getSimpleName(), f.getName());
                    if (id != 0) {
                        assertEquals(type.getSimpleName() + "." + f.getName(), f.getInt(null), id);
                        checked++;
                    }
                }
            }
        }
        assertTrue("checked " + checked, checked > 300);
        // The library FlowLayout reads the same attributes the app's styleable lists.
        assertArrayEquals(R.styleable.FlowLayout, org.apmem.tools.layouts.R.styleable.FlowLayout);
        assertArrayEquals(R.styleable.FlowLayout_LayoutParams, org.apmem.tools.layouts.R.styleable.FlowLayout_LayoutParams);
    }

    @Test
    public void everyLayoutInflatesThroughItsBindingAndEveryMenuHoldsItsItems() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Resources res = activity.getResources();

        File dir = new File(ResourcesTest.class.getResource("/com/obdelin/iexitapp/databinding").toURI());
        Map<String, View> roots = new HashMap<>();
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            String name = file.substring(0, file.length() - "Binding.class".length());
            String layout = name.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            if (res.getIdentifier(layout, "layout", PKG) == 0) {
                continue;  // a binding of a layout no screen shows
            }
            // inflate calls bind, which throws when a view it holds is missing or of another type.
            ViewBinding binding = (ViewBinding) Class.forName("com.obdelin.iexitapp.databinding." + name + "Binding")
                    .getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
            roots.put(layout, binding.getRoot());
        }
        assertEquals(47, roots.size());

        // Views the code finds that no binding holds: the included category icons, the children of
        // the business screen's call view, and the three map fragments.
        View exitCell = roots.get("cell_highway_exit");
        assertTrue(exitCell.findViewById(R.id.exit_categories_container) instanceof FlowLayout);
        View poi = roots.get("activity_poi");
        assertNotNull(poi.findViewById(R.id.action_icon_image));
        assertNotNull(poi.findViewById(R.id.action_top_label));
        assertNotNull(poi.findViewById(R.id.action_bottom_label));
        for (int map : new int[] {R.id.map, R.id.around_me_map, R.id.full_screen_map}) {
            assertNotNull(activity.getSupportFragmentManager().findFragmentById(map));
        }

        Map<Integer, int[]> menus = new HashMap<>();
        menus.put(R.menu.menu_main2, new int[] {R.id.sign_in_out});
        menus.put(R.menu.menu_login, new int[] {R.id.action_login_cancel});
        menus.put(R.menu.menu_register, new int[] {R.id.action_register_cancel});
        menus.put(R.menu.menu_submit_user_report, new int[] {R.id.action_user_report_send});
        menus.put(R.menu.menu_coupon, new int[] {R.id.action_coupon_call});
        menus.put(R.menu.menu_exits_for_highway_in_state, new int[] {R.id.action_exits_search, R.id.action_exits_search_text});
        menus.put(R.menu.menu_exit, new int[] {R.id.action_favorite_exit});
        menus.put(R.menu.menu_poi, new int[] {R.id.action_favorite_poi});
        menus.put(R.menu.menu_around_me_pois, new int[] {R.id.action_map_toggle});
        menus.put(R.menu.menu_search_by_location, new int[] {R.id.action_location_search});
        for (Map.Entry<Integer, int[]> e : menus.entrySet()) {
            Menu menu = new PopupMenu(activity, exitCell).getMenu();
            activity.getMenuInflater().inflate(e.getKey(), menu);
            assertEquals(res.getResourceEntryName(e.getKey()), e.getValue().length, menu.size());
            for (int item : e.getValue()) {
                assertNotNull(res.getResourceEntryName(item), menu.findItem(item));
            }
        }
    }
}
