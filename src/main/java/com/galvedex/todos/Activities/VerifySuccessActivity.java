package com.galvedex.todos.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.R;

import java.util.Timer;
import java.util.TimerTask;

public class VerifySuccessActivity extends BaseActivity {

    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_success);
        loadLayout();
    }

    /**
     * After 2000 ms (2 s) this moves on to Profile_1 and finishes. The task runs on the Timer's
     * own thread, not the UI thread. Closing the screen cancels it.
     */
    private void loadLayout(){
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(VerifySuccessActivity.this, Profile_1_Activity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
