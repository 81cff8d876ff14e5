/*
 * Second profile step: shows the avatar picked in Profile_1_Activity, if any, and links back to it
 * and forward to Profile_3_Activity. Each move starts the target activity and finishes this one,
 * so the steps replace each other instead of piling up on the back stack.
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

public class Profile_2_Activity extends BaseActivity {

    Button btnFollowing;
    RoundedImageView imvAvatar;
    Toolbar toolBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_2_);
        loadLayout();
    }

    private void loadLayout(){
        toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profile_1 was finished when this screen opened, so the back arrow recreates it
                // rather than returning to it.
                startActivity(new Intent(Profile_2_Activity.this, Profile_1_Activity.class));
                finish();
            }
        });

        btnFollowing = findViewById(R.id.btnFollowing);
        btnFollowing.setOnClickListener(this);

        imvAvatar = findViewById(R.id.imvAvatar);

        // Null until an image has been picked in Profile_1; the avatar view then keeps what the
        // layout gives it.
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
                startActivity(new Intent(Profile_2_Activity.this, Profile_3_Activity.class));
                finish();
                break;
        }
    }
}
