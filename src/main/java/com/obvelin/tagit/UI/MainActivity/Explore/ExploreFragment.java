/*
 * Builds the explore screen by inflating its layout and looking up the tab strip, pager and search
 * field. It then wires an ExplorePager to the pager and the tabs to the pager. The search field
 * acts as a button: a click opens SearchActivity rather than accepting typing in place. Its hint
 * text is chosen by device language in the same way as the tab titles.
 */
package com.obvelin.tagit.UI.MainActivity.Explore;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Adapter.ExplorePager;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.SearchActivity;

import java.util.Locale;

public class ExploreFragment extends BaseFragment implements IExploreFragment, View.OnClickListener{



    private View rootView;
    TabLayout tabs;
    ViewPager viewpager;
    EditText search_bar;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.explore_fragment, container, false);
        // Must run before setupTabs_ViewPager, which uses the views looked up here.
        Initialize();
        setupTabs_ViewPager();
        return rootView;
    }


    private void Initialize(){
        tabs      = (TabLayout) rootView.findViewById(R.id.tabanim_tabs);
        viewpager = (ViewPager) rootView.findViewById(R.id.tabanim_viewpager);
        search_bar      = (EditText) rootView.findViewById(R.id.searchBar);

        search_bar.setOnClickListener(this);
        if (Locale.getDefault().getLanguage().equals("ar")){ search_bar.setHint("البحث عن التحديات والمستخدمين"); }
        else{ search_bar.setHint("Search for challenges and users"); }

    }


    private void setupTabs_ViewPager(){
        // The child fragment manager is used because the pages are fragments nested inside this
        // one, so they follow this fragment's lifecycle.
        ExplorePager adapter = new ExplorePager(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tabs.setupWithViewPager(viewpager);
    }



    @Override
    public void onClick(View view) {
        // Checks the id because the listener is the fragment itself, and only the search field is
        // registered with it.
        if (view.getId() == R.id.searchBar) {
            Intent searchActivity = new Intent(getContext(), SearchActivity.class);
            getContext().startActivity(searchActivity);
        }
    }
}
