/*
 * Shows the Explore screen. onCreateView inflates the layout, Initialize binds the tab strip,
 * pager and search field, and setupTabs_ViewPager connects them through an ExplorePager. A tap on
 * the search field opens SearchActivity. Initialize must run before the pager setup because that
 * setup uses the views Initialize binds.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Adapter.ExplorePager;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.SearchActivity;

import java.util.Locale;

public class ExploreFragment extends BaseFragment implements IExploreFragment , View.OnClickListener{

    TabLayout tabs;
    ViewPager viewpager;
    EditText search_bar;
    private View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be assigned before Initialize runs, because Initialize finds every child
        // view through it.
        rootView = inflater.inflate(R.layout.explore_fragment, container, false);

        Initialize();
        setupTabs_ViewPager();
        return rootView;
    }

    private void Initialize() {

        tabs = (TabLayout) rootView.findViewById(R.id.tabanim_tabs);
        viewpager = (ViewPager) rootView.findViewById(R.id.tabanim_viewpager);
        search_bar = (EditText) rootView.findViewById(R.id.searchBar);
        // A tap on the field goes to onClick below, which starts the search screen.
        search_bar.setOnClickListener(this);

        // Uses the same "ar" test as the tab titles, so the hint language matches the tabs.
        if(Locale.getDefault().getLanguage().equals("ar")){
            search_bar.setHint("البحث عن التحديات والمستخدمين");
       }else {
            search_bar.setHint("Search for challenges and users");
        }

    }

    private void setupTabs_ViewPager() {
        // Uses the child fragment manager because the tab pages are nested inside this fragment.
        ExplorePager adapter = new ExplorePager(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // Creates the tabs from the adapter's page titles and keeps tab selection and swiping in
        // step.
        tabs.setupWithViewPager(viewpager);
    }



    @Override
    public void onClick(View v) {
        // Only the search field registers this listener, so this id is the only case handled.
        if(v.getId() == R.id.searchBar){
            Intent intent = new Intent(getContext(),SearchActivity.class);
            getContext().startActivity(intent);
        }
    }
}
