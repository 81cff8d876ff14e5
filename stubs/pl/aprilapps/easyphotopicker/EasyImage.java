/*
 * Stand-in for pl.aprilapps.easyphotopicker.EasyImage (the EasyImage library, which no registry
 * serves), with just what Profile_1_Activity calls: a chooser of gallery and camera, whose
 * results are copied into the app's images folder.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {

    public enum ImageSource {GALLERY, CAMERA_IMAGE}

    private static final int REQUEST_CODE = 7459;
    private static final Configuration configuration = new Configuration();
    // Static, so that they outlive the activity being recreated while the camera is open.
    private static File pendingPhoto;
    private static int pendingType;

    public static Configuration configuration(Context context) {
        // The context is ignored and settings live in one static object for the process in this
        // stub, whereas EasyImage keeps them in the app's default shared preferences through the
        // context.
        return configuration;
    }

    public static class Configuration {
        String folderName = "EasyImage";
        boolean copyTaken, copyPicked, allowMultiple;

        public Configuration setImagesFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Configuration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
            copyTaken = copy;
            return this;
        }

        public Configuration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
            copyPicked = copy;
            return this;
        }

        public Configuration setAllowMultiplePickInGallery(boolean allow) {
            allowMultiple = allow;
            return this;
        }
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, configuration.allowMultiple), chooserTitle);
        pendingType = type;
        try {
            pendingPhoto = newImageFile(activity);
            Uri output = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".easyphotopicker.fileprovider", pendingPhoto);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)});
        } catch (IOException e) {
            pendingPhoto = null; // The chooser offers the gallery alone.
        }
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQUEST_CODE) return;
        if (resultCode == Activity.RESULT_OK) handlePicked(data, activity, callbacks);
        else callbacks.onCanceled(pendingPhoto != null ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY, pendingType);
        pendingPhoto = null;
    }

    private static void handlePicked(Intent data, Activity activity, DefaultCallback callbacks) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (clip == null && data != null && data.getData() != null) uris.add(data.getData());
        ImageSource source = uris.isEmpty() ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY;
        List<File> files = new ArrayList<>();
        try {
            if (source == ImageSource.CAMERA_IMAGE) {
                if (pendingPhoto == null) throw new FileNotFoundException("No file was prepared for the camera");
                files.add(pendingPhoto);
            } else if (pendingPhoto != null) {
                pendingPhoto.delete();
            }
            for (Uri uri : uris) files.add(copy(activity.getContentResolver().openInputStream(uri), newImageFile(activity)));
            if (source == ImageSource.CAMERA_IMAGE ? configuration.copyTaken : configuration.copyPicked) {
                File publicFolder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), configuration.folderName);
                publicFolder.mkdirs();
                for (File file : files) copy(new FileInputStream(file), new File(publicFolder, file.getName()));
            }
        } catch (IOException e) {
            callbacks.onImagePickerError(e, source, pendingType);
            return;
        }
        callbacks.onImagesPicked(files, source, pendingType);
    }

    public static File lastlyTakenButCanceledPhoto(Context context) {
        // Only the static field is read here, so the file is lost with the process, whereas
        // EasyImage reads the last camera photo's path back from shared preferences.
        return pendingPhoto;
    }

    private static File newImageFile(Context context) throws IOException {
        File folder = new File(context.getFilesDir(), configuration.folderName);
        folder.mkdirs();
        return File.createTempFile("IMG_", ".jpg", folder);
    }

    private static File copy(InputStream input, File target) throws IOException {
        try (InputStream in = input; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        }
        return target;
    }
}
