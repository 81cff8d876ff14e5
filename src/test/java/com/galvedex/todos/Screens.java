/*
 * Shared by the tests: start creates the providers and then a screen, while assertGoes and
 * assertStep check where pressing a view leads.
 */
package com.galvedex.todos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import org.robolectric.Robolectric;

/** What the tests share: starting a screen as the host does, and pressing its views. */
class Screens {

    static <T extends Activity> T start(Class<T> screen) {
        LaunchApp.createProviders();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Presses the view and checks that the screen started the next one and finished. */
    static void assertGoes(Activity activity, View view, Class<? extends Activity> next) {
        view.performClick();
        // Idling runs anything the click posted to the main looper, so starts that are posted
        // rather than made at once are still seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Checks where btnFollowing and the toolbar's back arrow, if any, lead, each from a new screen. */
    static void assertStep(Class<? extends Activity> screen, Class<? extends Activity> next,
                           Class<? extends Activity> back) {
        Activity activity = start(screen);
        assertGoes(activity, activity.findViewById(R.id.btnFollowing), next);
        if (back == null) return;
        // A new instance is needed because the first is already finishing after its forward step.
        activity = start(screen);
        Toolbar toolBar = activity.findViewById(R.id.toolBar);
        // With no ImageButton in the toolbar nothing is pressed and the check below fails, so a
        // missing back arrow is caught.
        for (int i = 0; i < toolBar.getChildCount(); i++)
            if (toolBar.getChildAt(i) instanceof ImageButton) assertGoes(activity, toolBar.getChildAt(i), back);
        assertTrue(activity.isFinishing());
    }
}
