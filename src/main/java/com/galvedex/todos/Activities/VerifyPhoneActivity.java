/*
 * First verify step: the back arrow leads to SignupActivity and the following button to
 * VerifyCodeActivity, each time finishing this activity so that coming back recreates it.
 */
package com.galvedex.todos.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.R;

public class VerifyPhoneActivity extends BaseActivity {

    Button btnFollowing;
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        loadLayout();
    }

    private void loadLayout(){
        toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started as a new activity; since this screen finishes, Back from there does not
                // return here.
                startActivity(new Intent(VerifyPhoneActivity.this, SignupActivity.class));
                finish();
            }
        });

        btnFollowing = findViewById(R.id.btnFollowing);
        btnFollowing.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnFollowing:
                // Finishing keeps this step off the back stack once the code screen opens;
                // VerifyCodeActivity's back arrow starts it again.
                startActivity(new Intent(VerifyPhoneActivity.this, VerifyCodeActivity.class));
                finish();
                break;
        }
    }
}
