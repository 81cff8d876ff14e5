/*
 * Walks the verification steps. The launcher is SignupActivity, each verify screen goes forward
 * and back, and VerifySuccessActivity moves on to Profile_1_Activity on its own after a delay.
 */
package com.galvedex.todos;

import static com.galvedex.todos.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.galvedex.todos.Activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpFlowTest {

    @Test
    public void launcherShowsSignUpAndGoesToVerifyPhone() throws Exception {
        Activity signup = LaunchApp.start();
        assertTrue(signup instanceof SignupActivity);
        Button btnFollowing = signup.findViewById(R.id.btnFollowing);
        // Pins the launcher's visible label as well as its class.
        assertEquals("Sign up", btnFollowing.getText().toString());
        assertGoes(signup, btnFollowing, VerifyPhoneActivity.class);
    }

    @Test
    public void verifyPhoneGoesOnToCodeAndBackToSignUp() {
        assertStep(VerifyPhoneActivity.class, VerifyCodeActivity.class, SignupActivity.class);
    }

    @Test
    public void verifyCodeGoesOnToSuccessAndBackToPhone() {
        assertStep(VerifyCodeActivity.class, VerifySuccessActivity.class, VerifyPhoneActivity.class);
    }

    @Test
    public void verifySuccessStartsProfileAfterTwoSeconds() throws InterruptedException {
        // Destroyed straight after setup; the last assertion checks that its pending start never
        // arrives.
        VerifySuccessActivity left = Robolectric.buildActivity(VerifySuccessActivity.class).setup().destroy().get();
        VerifySuccessActivity success = start(VerifySuccessActivity.class);
        // Real time passes without the main looper being idled; 1.5 s into the two-second wait
        // nothing has started.
        Thread.sleep(1500);
        assertNull(shadowOf(success).getNextStartedActivity());
        // At 2.5 s the start has happened and the screen has finished itself.
        Thread.sleep(1000);
        assertEquals(Profile_1_Activity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
        assertNull(shadowOf(left).getNextStartedActivity());
    }
}
