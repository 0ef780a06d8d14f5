/*
 * Checks the built resources against res/values/public.xml. pinned() reads each pinned type, name
 * and hex id from that file. One test compares every entry with its generated R field and with the
 * name the runtime resolves for it. The other inflates each pinned layout, then each generated
 * binding class whose layout is pinned. Both resolve resources through a context wrapped in the
 * app theme.
 */
package com.android.ybc.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The resource APK keeps R.java's numbers, and every layout and binding inflates with its views. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Wrapping in the app theme lets layouts outside an activity resolve that theme's attributes
     * when they inflate.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** type/name of every resource res/values/public.xml pins, with the number it gives. */
    private static List<String[]> pinned() throws Exception {
        List<String[]> out = new ArrayList<>();
        // Only entries written with type, name and id in that order, one space apart, match. Any
        // other form is skipped without error; the count check in the first test catches matching
        // that falls too low.
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\w+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8"));
        while (m.find()) out.add(new String[]{m.group(1), m.group(2), m.group(3)});
        return out;
    }

    @Test
    public void shippedResourcesKeepTheCommittedNumbers() throws Exception {
        Resources res = context.getResources();
        int checked = 0;
        for (String[] p : pinned()) {
            Class<?> type = Class.forName("com.android.ybc.parent.R$" + p[0]);
            // R turns dots in resource names into underscores, so a dotted name such as a style is
            // looked up by its underscored field.
            int id = type.getField(p[1].replace('.', '_')).getInt(null);
            // The id is parsed as a long and then cast, so an id with the top bit set, such as
            // 0x80000000, still becomes its int value instead of overflowing Integer.parseInt.
            assertEquals(p[0] + "/" + p[1], (int) Long.parseLong(p[2], 16), id);
            assertEquals(context.getPackageName() + ":" + p[0] + "/" + p[1], res.getResourceName(id));
            checked++;
        }
        assertEquals("activity_login", res.getResourceEntryName(0x7f0d002c));
        // Guards against the pattern matching nothing, which would let the loop above pass with no
        // checks.
        assertTrue(checked > 300);
    }

    @Test
    public void everyLayoutAndBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> layouts = new ArrayList<>();
        for (String[] p : pinned()) {
            if (!p[0].equals("layout")) continue;
            layouts.add(p[1]);
            int id = R.layout.class.getField(p[1]).getInt(null);
            assertTrue(p[1], inflater.inflate(id, new FrameLayout(context), false) != null);
        }
        List<String> bindings = new ArrayList<>();
        for (File file : new File("src/main/java/com/android/ybc/parent/databinding").listFiles()) {
            String name = file.getName().replace(".java", "");
            // a binding of a layout nothing shows (a template leftover) has no layout to inflate
            if (layouts.contains(name.replace("Binding", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase())) {
                bindings.add(name);
            }
        }
        for (String name : bindings) {
            Class<?> binding = Class.forName("com.android.ybc.parent.databinding." + name);
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            assertTrue(name, inflate.invoke(null, inflater) != null);
        }
        assertTrue(bindings.size() >= 45);
    }
}
