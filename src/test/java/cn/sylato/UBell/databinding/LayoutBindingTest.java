/*
 * Builds one test case for each layout in R.layout that has a matching binding class. layouts()
 * turns each layout name into a class name in this package and keeps only the names Class.forName
 * can find. Each case inflates its layout under the app theme and calls that class's static bind,
 * so a mismatch between layout and binding fails that case alone.
 */
package cn.sylato.UBell.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sylato.xega.R;

/**
 * Inflates every layout that has a ViewBinding class in the build and binds it with that class,
 * the way a screen does: bind throws when the layout lacks a required view or holds one of
 * another type.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutBindingTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() throws IllegalAccessException {
        List<Object[]> out = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // view binding names the class after the layout: activity_my_cloud -> ActivityMyCloudBinding
            StringBuilder name = new StringBuilder(LayoutBindingTest.class.getPackage().getName()).append('.');
            // Empty parts from doubled or edge underscores are skipped, so a__b gives AB instead
            // of charAt(0) throwing.
            for (String part : field.getName().split("_")) {
                if (!part.isEmpty()) {
                    name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
            }
            try {
                // false looks the class up without initializing it while the list is built.
                Class.forName(name.append("Binding").toString(), false, LayoutBindingTest.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            // By this point name already ends in Binding. getInt(null) reads the static layout id.
            out.add(new Object[]{field.getName(), field.getInt(null), name.toString()});
        }
        // With no names matched the run would pass with zero cases, so it fails here instead.
        assertFalse("no binding class in the build", out.isEmpty());
        return out;
    }

    private final int layoutId;
    private final String bindingClass;

    public LayoutBindingTest(String layout, int layoutId, String bindingClass) {
        this.layoutId = layoutId;
        this.bindingClass = bindingClass;
    }

    @Test
    public void layoutInflatesAndBinds() throws Throwable {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The FrameLayout parent supplies layout params, and attachToRoot false makes root the
        // layout's own top view, the one bind receives.
        View root = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        Object binding;
        try {
            binding = Class.forName(bindingClass).getMethod("bind", View.class).invoke(null, root);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so the failure shows the exception bind itself
            // threw.
            throw e.getCause();
        }
        // The binding must hold the very view it was given.
        assertSame(root, binding.getClass().getMethod("getRoot").invoke(binding));
    }
}
