/*
 * Stand-in for pl.aprilapps.easyphotopicker.EasyImage (the EasyImage library, which no registry
 * serves), with just the members that Profile_1_Activity calls: one chooser offering a gallery
 * pick and a camera capture, and the copying of the results into the app's images folder.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {

    public enum ImageSource {GALLERY, CAMERA_IMAGE}

    private static final int REQUEST_CODE = 7459;
    // Kept in preferences, so that they outlive an activity recreated while the camera is open.
    private static final String FOLDER = "folder", COPY_TAKEN = "copyTaken", COPY_PICKED = "copyPicked",
            MULTIPLE = "multiple", PENDING_PHOTO = "pendingPhoto", TYPE = "type";

    public static Configuration configuration(Context context) {
        return new Configuration(preferences(context));
    }

    public static class Configuration {
        private final SharedPreferences preferences;

        Configuration(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public Configuration setImagesFolderName(String folderName) {
            preferences.edit().putString(FOLDER, folderName).apply();
            return this;
        }

        public Configuration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
            return set(COPY_TAKEN, copy);
        }

        public Configuration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
            return set(COPY_PICKED, copy);
        }

        public Configuration setAllowMultiplePickInGallery(boolean allow) {
            return set(MULTIPLE, allow);
        }

        private Configuration set(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
            return this;
        }
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        SharedPreferences preferences = preferences(activity);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, preferences.getBoolean(MULTIPLE, false));
        Intent chooser = Intent.createChooser(gallery, chooserTitle);
        SharedPreferences.Editor editor = preferences.edit().putInt(TYPE, type).remove(PENDING_PHOTO);
        try {
            File photo = newImageFile(activity);
            Uri output = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".easyphotopicker.fileprovider", photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            editor.putString(PENDING_PHOTO, photo.getPath());
        } catch (IOException e) {
            // Without a file for the camera, the chooser offers the gallery alone.
        }
        editor.apply();
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQUEST_CODE) return;
        SharedPreferences preferences = preferences(activity);
        int type = preferences.getInt(TYPE, 0);
        File photo = lastlyTakenButCanceledPhoto(activity);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(photo != null ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY, type);
            preferences.edit().remove(PENDING_PHOTO).apply();
            return;
        }
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        ImageSource source = picked.isEmpty() ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY;
        List<File> files = new ArrayList<>();
        try {
            if (source == ImageSource.CAMERA_IMAGE) {
                if (photo == null) throw new IOException("No photo was prepared for the camera");
                files.add(photo);
            } else {
                for (Uri uri : picked)
                    files.add(copy(activity.getContentResolver().openInputStream(uri), newImageFile(activity)));
                if (photo != null) photo.delete();
            }
            if (preferences.getBoolean(source == ImageSource.CAMERA_IMAGE ? COPY_TAKEN : COPY_PICKED, false)) {
                File publicFolder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), preferences.getString(FOLDER, "EasyImage"));
                publicFolder.mkdirs();
                for (File file : files) copy(new FileInputStream(file), new File(publicFolder, file.getName()));
            }
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, source, type);
            return;
        } finally {
            preferences.edit().remove(PENDING_PHOTO).apply();
        }
        callbacks.onImagesPicked(files, source, type);
    }

    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = preferences(context).getString(PENDING_PHOTO, null);
        return path == null ? null : new File(path);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("easyimage", Context.MODE_PRIVATE);
    }

    private static File newImageFile(Context context) throws IOException {
        File folder = new File(context.getFilesDir(), preferences(context).getString(FOLDER, "EasyImage"));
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
