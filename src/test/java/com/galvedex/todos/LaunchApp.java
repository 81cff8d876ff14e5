/*
 * Finds the launcher through the package manager from the manifest, runs it through Robolectric's
 * lifecycle and prints its visible texts depth first. The other tests reuse start and
 * createProviders, calling createProviders before building any screen.
 */
package com.galvedex.todos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host and prints the launcher's name and the texts it shows:
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity activity = start();
        System.out.println(activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /** The host's part: creates the manifest's content provider that Android creates at start. */
    public static void createProviders() {
        // Acquiring a client by authority makes Robolectric create and attach the provider; the
        // client is closed at once because only that creation matters.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.galvedex.todos.com.squareup.picasso").close();
    }

    /** Starts the manifest's launcher activity, as the host does. */
    public static Activity start() throws Exception {
        createProviders();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the views exist and are
        // attached when get returns.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so nothing under it prints.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
