/*
 * Hosts the main screen: a navigation drawer beside a container holding one MainFragment.
 * loadLayout finds the views and wires their listeners before it creates the fragment. Drawer taps
 * move the fragment's vpContainer to a fixed page and close the drawer, and the menu image opens
 * the drawer from the left.
 */
package com.galvedex.todos.Activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.galvedex.todos.Base.BaseActivity;
import com.galvedex.todos.Fragment.MainFragment;
import com.galvedex.todos.R;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    NavigationView navMenu;
    ImageView imvShowMenu;
    public DrawerLayout drawerLayout;
    MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadLayout();
    }

    private void loadLayout(){
        navMenu = findViewById(R.id.navMenu);
        navMenu.setNavigationItemSelectedListener(this);

        imvShowMenu = findViewById(R.id.imvShowMenu);
        // The activity itself handles this click in onClick below; MainActivity declares only the
        // navigation listener, so the View click contract comes from BaseActivity.
        imvShowMenu.setOnClickListener(this);

        drawerLayout = findViewById(R.id.drawerLayout);

        mainFragment = new MainFragment(this);
        // Loaded without a back-stack entry, so Back does not pop it and leave the container
        // empty.
        loadFragment(mainFragment,false);
    }

    private void loadFragment(Fragment fragment, boolean addToStack){
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frmContainer,fragment);
        if(addToStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Each item maps to a fixed page index, e.g. gallery selects page 4; any other id does
        // nothing and leaves the drawer open.
        switch (menuItem.getItemId()){
            case R.id.start:
                mainFragment.vpContainer.setCurrentItem(0);
                drawerLayout.closeDrawers();
                break;
            case R.id.we:
                mainFragment.vpContainer.setCurrentItem(1);
                drawerLayout.closeDrawers();
                break;
            case R.id.users:
                mainFragment.vpContainer.setCurrentItem(3);
                drawerLayout.closeDrawers();
                break;
            case R.id.gallery:
                mainFragment.vpContainer.setCurrentItem(4);
                drawerLayout.closeDrawers();
                break;

        }
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imvShowMenu:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
        }
    }
}
