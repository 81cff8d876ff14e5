/*
 * Third profile step: shows the avatar kept in Commons when one was picked and links back to
 * Profile_2_Activity and forward to SocialActivity. Every move starts the target and finishes this
 * activity, so the steps do not pile up on the back stack.
 */
package com.galvedex.todos.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.Commons.Commons;
import com.galvedex.todos.R;

public class Profile_3_Activity extends BaseActivity {

    Button btnFollowing;
    RoundedImageView imvAvatar;
    Toolbar toolBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_3_);
        loadLayout();
    }

    private void loadLayout(){
        toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profile_2 is no longer on the back stack, so the back arrow starts it again; it
                // reloads the avatar from Commons in its own setup.
                startActivity(new Intent(Profile_3_Activity.this, Profile_2_Activity.class));
                finish();
            }
        });

        btnFollowing = findViewById(R.id.btnFollowing);
        btnFollowing.setOnClickListener(this);

        imvAvatar = findViewById(R.id.imvAvatar);

        // Skipped when no image was picked, leaving the avatar view as the layout defines it.
        if(Commons.avatarImage != null){
            Picasso.get()
                    .load(Commons.avatarImage)
                    .fit()
                    .centerCrop()
                    .into(imvAvatar);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnFollowing:
                startActivity(new Intent(Profile_3_Activity.this, SocialActivity.class));
                finish();
                break;
        }
    }
}
