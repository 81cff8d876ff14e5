/*
 * Inflates the main layout and gives its ViewPager one plain TextView page per entry of PAGES,
 * showing that entry. The adapter creates a page when the pager asks for a position and removes it
 * when the pager lets it go. vpContainer is public and stays null until onCreateView has run.
 */
package com.galvedex.todos.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvedex.todos.Activities.MainActivity;
import com.galvedex.todos.R;

/**
 * The main screen's pager, whose pages MainActivity's drawer selects by their index in PAGES.
 */
public class MainFragment extends Fragment {

    private static final String[] PAGES = {"Start", "We", "Todos", "Users", "Gallery"};

    public ViewPager vpContainer;

    // Used by the system when it recreates the fragment.
    public MainFragment() {
    }

    /**
     * The activity argument is ignored; the result is the same as with the empty constructor.
     */
    public MainFragment(MainActivity mainActivity) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        loadLayout(view);
        return view;
    }

    private void loadLayout(View view){
        vpContainer = view.findViewById(R.id.vpContainer);
        vpContainer.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so matching is by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the TextView returned by instantiateItem, so the cast holds.
                container.removeView((View) object);
            }
        });
    }
}
