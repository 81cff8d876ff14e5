/*
 * Exercises the avatar step with Robolectric. Tapping the avatar on Profile_1_Activity asks for a
 * permission, and only a grant opens the EasyImage chooser. The chooser's answer becomes
 * Commons.avatarImage, which later steps show through Picasso. The chooser helper performs the
 * tap, answers the request and returns the intent started for result, which receiveResult then
 * answers as the picker would. Because Commons.avatarImage is static, forgetAvatar clears it after
 * every test so one test's pick cannot show up in another.
 */
package com.galvedex.todos;

import static com.galvedex.todos.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.galvedex.todos.Activities.*;
import com.galvedex.todos.Commons.Commons;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import pl.aprilapps.easyphotopicker.EasyImage;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    /**
     * Bytes written into every image the tests pick or capture, so a copied avatar can be compared
     * byte for byte.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @After
    public void forgetAvatar() {
        Commons.avatarImage = null;
    }

    /** Taps the avatar, answers the permission request, and returns the chooser it opened, if any. */
    private static Intent chooser(Profile_1_Activity profile, int... grantResults) {
        profile.findViewById(R.id.imvAvatar).performClick();
        // The tap leaves a recorded permission request whose code and permissions are passed back
        // below as the system's answer.
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        // Taking this off the queue first keeps the read below from returning the dialog instead
        // of the chooser.
        shadowOf(profile).getNextStartedActivityForResult(); // the permission dialog
        // With no grantResults the array is empty, which is how Android reports an interrupted
        // request.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grantResults);
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    /** Whether Picasso put a picture, fitted to the view, into the avatar (the placeholder is 2 px). */
    private static boolean showsPicture(Activity activity) throws InterruptedException {
        ImageView imvAvatar = activity.findViewById(R.id.imvAvatar);
        // Up to 50 rounds, each idling the main looper 100 ms ahead and sleeping 50 ms of real
        // time, since Picasso decodes off the main thread and posts the result back; about 2.5 s
        // of real waiting in all.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (imvAvatar.getDrawable() != null && imvAvatar.getDrawable().getIntrinsicWidth() == imvAvatar.getWidth())
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static File png(File file) throws Exception {
        Files.write(file.toPath(), PNG);
        return file;
    }

    @Test
    public void deniedOrInterruptedPermissionOpensNothing() {
        Profile_1_Activity profile = start(Profile_1_Activity.class);
        assertNull(chooser(profile, PackageManager.PERMISSION_DENIED));
        assertNull(chooser(profile));
    }

    // One test: FileProvider keeps the first test's files folder.
    @Test
    public void galleryPickOrCameraCaptureBecomesTheAvatarAndCancelledCaptureIsDeleted() throws Exception {
        Profile_1_Activity profile = start(Profile_1_Activity.class);
        Intent chooser = chooser(profile, PackageManager.PERMISSION_GRANTED);
        Uri picked = Uri.fromFile(png(File.createTempFile("picked", ".png")));
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Todos", Commons.avatarImage.getParentFile().getName());
        assertArrayEquals(PNG, Files.readAllBytes(Commons.avatarImage.toPath()));
        assertTrue(showsPicture(profile));

        chooser = chooser(profile, PackageManager.PERMISSION_GRANTED);
        File photo = png(EasyImage.lastlyTakenButCanceledPhoto(profile));
        // RESULT_OK with no data and so no Uri counts as a camera capture, which hands back the
        // prepared file itself.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(photo, Commons.avatarImage);

        chooser = chooser(profile, PackageManager.PERMISSION_GRANTED);
        photo = EasyImage.lastlyTakenButCanceledPhoto(profile);
        assertTrue(photo.exists());
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        // A cancelled capture deletes the file prepared for it.
        assertFalse(photo.exists());

        // A missing file makes the copy fail, and the activity reports that with a toast.
        shadowOf(profile).receiveResult(chooser(profile, PackageManager.PERMISSION_GRANTED), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("missing.png"))));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void laterStepsShowTheAvatarAndMoveOnAndBack() throws Exception {
        assertFalse(showsPicture(start(Profile_2_Activity.class)));
        Commons.avatarImage = png(File.createTempFile("avatar", ".png"));
        assertTrue(showsPicture(start(Profile_2_Activity.class)));
        assertTrue(showsPicture(start(Profile_3_Activity.class)));
        assertTrue(showsPicture(start(SocialActivity.class)));
        assertStep(Profile_1_Activity.class, Profile_2_Activity.class, null);
        assertStep(Profile_2_Activity.class, Profile_3_Activity.class, Profile_1_Activity.class);
        assertStep(Profile_3_Activity.class, SocialActivity.class, Profile_2_Activity.class);
        assertStep(SocialActivity.class, SignatureActivity.class, Profile_3_Activity.class);
    }
}
