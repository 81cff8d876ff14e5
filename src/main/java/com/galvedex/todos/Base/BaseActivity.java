/*
 * Lets each screen serve as its views' click listener; the empty onClick ignores presses in
 * screens that do not override it.
 */
package com.galvedex.todos.Base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of every screen. It is the click listener that screens hand to their views as `this`;
 * screens override onClick with a switch on the clicked view's id.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
