/*
 * Tests the signature step and the main screen: strokes stay until txvClear is pressed, btnSubmit
 * leads to MainActivity, and each drawer item selects its pager page. Robolectric neither renders
 * nor animates by itself, so drawsStrokes inspects what a shadow canvas recorded and settle pumps
 * the drawer's slide by hand.
 */
package com.galvedex.todos;

import static com.galvedex.todos.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.galvedex.todos.Activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignatureAndMainTest {

    private static boolean drawsStrokes(View signatureView) {
        // The shadow canvas records drawn paths instead of rendering; index 0 is the first one
        // drawn.
        Canvas canvas = new Canvas();
        signatureView.draw(canvas);
        return !shadowOf(canvas).getDrawnPath(0).isEmpty();
    }

    /** Runs the drawer's slide to its end, as drawn frames would. */
    private static void settle(DrawerLayout drawerLayout) {
        // Twenty 50 ms steps give the slide 1 s; computeScroll moves the drawer's drag helper on,
        // as each frame would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawerLayout.computeScroll();
        }
    }

    @Test
    public void strokesStayUntilClearedAndSubmitEntersMain() {
        SignatureActivity signature = start(SignatureActivity.class);
        View signatureView = signature.findViewById(R.id.signatureView);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            signatureView.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 10 + 20 * i, 40, 0));
        assertTrue(drawsStrokes(signatureView));
        signature.findViewById(R.id.txvClear).performClick();
        assertFalse(drawsStrokes(signatureView));
        assertFalse(signature.isFinishing());
        assertGoes(signature, signature.findViewById(R.id.btnSubmit), MainActivity.class);
    }

    @Test
    public void menuOpensDrawerAndItsItemsSelectPages() {
        MainActivity main = start(MainActivity.class);
        DrawerLayout drawerLayout = main.findViewById(R.id.drawerLayout);
        NavigationView navMenu = main.findViewById(R.id.navMenu);
        ViewPager vpContainer = main.findViewById(R.id.vpContainer);
        int[] items = {R.id.start, R.id.we, R.id.users, R.id.gallery};
        int[] pages = {0, 1, 3, 4};
        // Going from the last item down means each selection moves the pager off its current page,
        // and page 0, where the pager starts, comes last.
        for (int i = items.length - 1; i >= 0; i--) {
            main.findViewById(R.id.imvShowMenu).performClick();
            settle(drawerLayout);
            assertTrue(drawerLayout.isDrawerOpen(Gravity.LEFT));
            navMenu.getMenu().performIdentifierAction(items[i], 0);
            settle(drawerLayout);
            assertEquals(pages[i], vpContainer.getCurrentItem());
            assertFalse(drawerLayout.isDrawerOpen(Gravity.LEFT));
        }
    }
}
