/*
 * Collects a drawn signature before the main screen. Clear wipes the canvas so the user can draw
 * again; submit starts MainActivity and finishes this screen, so Back from the main screen does
 * not return here.
 */
package com.galvedex.todos.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.R;
import com.thyme.smalam119.easysignatureview.SignatureView;

public class SignatureActivity extends BaseActivity {

    Button btnSubmit;
    SignatureView signatureView;
    TextView txvClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        loadLayout();
    }

    private void loadLayout(){
        signatureView = findViewById(R.id.signatureView);
        txvClear = findViewById(R.id.txvClear);
        // Both views route to this activity's onClick, which tells them apart by view id.
        txvClear.setOnClickListener(this);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txvClear:
                signatureView.clearCanvas();
                break;
            // No break follows, but this is the last case, so nothing falls through.
            case R.id.btnSubmit:
                startActivity(new Intent(SignatureActivity.this, MainActivity.class));
                finish();
        }
    }
}
