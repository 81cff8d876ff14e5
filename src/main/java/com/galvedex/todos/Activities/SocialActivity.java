/*
 * Step between Profile_3_Activity and SignatureActivity: shows the avatar kept in Commons, if any,
 * sends the back arrow to Profile_3_Activity and the following button to SignatureActivity. Each
 * move finishes this activity, so it is recreated whenever the user comes back.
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

public class SocialActivity extends BaseActivity {

    Button btnFollowing;
    RoundedImageView imvAvatar;
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        loadLayout();
    }

    private void loadLayout(){
        btnFollowing = findViewById(R.id.btnFollowing);
        btnFollowing.setOnClickListener(this);

        toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profile_3 was finished on the way here, so going back builds it anew rather than
                // resuming it.
                startActivity(new Intent(SocialActivity.this, Profile_3_Activity.class));
                finish();
            }
        });

        imvAvatar = findViewById(R.id.imvAvatar);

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
                startActivity(new Intent(SocialActivity.this, SignatureActivity.class));
                // Last case in the switch, so the missing break lets nothing fall through.
                finish();
        }
    }
}
