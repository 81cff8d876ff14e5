/*
 * Middle step of the verify flow: the back arrow returns to VerifyPhoneActivity and the following
 * button moves on to VerifySuccessActivity. Both paths start the target and finish this activity,
 * so the verify screens do not stack.
 */
package com.galvedex.todos.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.R;

public class VerifyCodeActivity extends BaseActivity {

    Button btnFollowing;
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        loadLayout();
    }

    private void loadLayout(){
        toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VerifyCodeActivity.this, VerifyPhoneActivity.class));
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
                // VerifySuccessActivity then moves on to Profile_1_Activity by itself after its
                // timer fires.
                startActivity(new Intent(VerifyCodeActivity.this, VerifySuccessActivity.class));
                finish();
                break;
        }
    }
}
