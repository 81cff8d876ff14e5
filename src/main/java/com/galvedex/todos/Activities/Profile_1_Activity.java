/*
 * Lets the user take or pick an avatar picture, then moves on to the next profile step. Tapping
 * the avatar requests the camera permission, and only a grant opens the EasyImage chooser. Its
 * result returns through onActivityResult, where EasyImage reports a pick, an error or a cancel. A
 * picked image is shown with Picasso and kept in the static Commons.avatarImage, which the later
 * profile and social screens read.
 */
package com.galvedex.todos.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.Commons.Commons;
import com.galvedex.todos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class Profile_1_Activity extends BaseActivity {

    Button btnFollowing;
    RoundedImageView imvAvatar;

    /**
     * Pairs the permission request with its answer in onRequestPermissionsResult.
     */
    private final int CAMERA_PERMISSION_RESULT_CODE = 202;

    private final String PHOTOS_KEY = "Todos_photos_list";
    private ArrayList<File> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_1_);

        // Must run before any chooser opens: images go under the named folder, taken and picked
        // images are copied to the public gallery folder, and the gallery may return several
        // images.
        EasyImage.configuration(this)
                .setImagesFolderName("Todos")
                .setCopyTakenPhotosToPublicGalleryAppFolder(true)
                .setCopyPickedImagesToPublicGalleryAppFolder(true)
                .setAllowMultiplePickInGallery(true);

        loadLayout();
    }

    private void loadLayout(){
        btnFollowing = findViewById(R.id.btnFollowing);
        btnFollowing.setOnClickListener(this);

        imvAvatar = findViewById(R.id.imvAvatar);
        imvAvatar.setOnClickListener(this);

    }


    private void checkCameraPermision(){
        // Runs on every avatar tap; the answer always arrives in onRequestPermissionsResult,
        // without a dialog if the permission is already granted.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},CAMERA_PERMISSION_RESULT_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case CAMERA_PERMISSION_RESULT_CODE:
                // The length check covers an empty result array; a denial leaves the screen
                // unchanged.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    takePhoto();
                break;
        }
    }

    private void takePhoto(){
        EasyImage.openChooserWithGallery(this,"Pick source",0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // EasyImage reads the result and calls back through the DefaultCallback below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
                Toast.makeText(Profile_1_Activity.this, "Could not get the picture", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                setImage(imageFiles);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A canceled camera shot still leaves a file; it is deleted so the unused photo
                // does not stay on storage.
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(Profile_1_Activity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    private void setImage(List<File> imageFiles){
        // With multiple pick allowed several files may arrive; only the first, at index 0, is
        // shown and stored.
        Picasso.get()
                .load(imageFiles.get(0))
                .fit()
                .centerCrop()
                .into(imvAvatar);
        
        // Profile_2, Profile_3 and SocialActivity load this file into their own avatar views.
        Commons.avatarImage = imageFiles.get(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(PHOTOS_KEY, photos);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imvAvatar:
                checkCameraPermision();
                break;

            case R.id.btnFollowing:
                startActivity(new Intent(Profile_1_Activity.this, Profile_2_Activity.class));
                // Finishing here means Profile_2's toolbar must start this activity anew to come
                // back.
                finish();
                break;
        }
    }
}
