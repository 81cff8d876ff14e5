/*
 * Shows the sign-up layout and, when btnFollowing is pressed, starts VerifyPhoneActivity and
 * finishes itself.
 */
package com.galvedex.todos.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.R;

/**
 * First step of the flow and the launcher. btnFollowing moves on to VerifyPhoneActivity.
 */
public class SignupActivity extends BaseActivity {

    Button btnFollowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Must follow setContentView, since findViewById searches the layout that call sets.
        loadLayout();
    }

    private void loadLayout(){
        btnFollowing = findViewById(R.id.btnFollowing);
        // BaseActivity makes this activity a View.OnClickListener, so presses come back to onClick
        // below.
        btnFollowing.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnFollowing:
                startActivity(new Intent(SignupActivity.this, VerifyPhoneActivity.class));
                // Finishing drops this screen, so it is not left beneath the phone step.
                finish();
                break;
        }
    }
}
