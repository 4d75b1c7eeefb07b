/*
 * Hosts the search screen: a text field above tabs that are backed by a view pager. Each non-empty
 * text change, and each keyboard search action, publishes a SearchQuery event on the shared bus.
 * Subscribers such as the challenge search fragment then run their own searches. An empty query
 * sends no event and only hides the clear button. The back button closes the activity.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.RxBus.Rx_Bus;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Adapter.SearchPager;

public class SearchActivity extends BaseActivity implements ISearchActivity ,View.OnClickListener ,TextWatcher{

    EditText searchBar;
    TabLayout tabs;
    ViewPager viewpager;
    ImageView back ,clearText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        // Initialize must run first, because the other two setup steps use the views it looks up.
        Initialize();
        setupTabs_ViewPager();
        setSearchkeyBoard();


    }

    private void Initialize()
    {
        searchBar =findViewById(R.id.searchBar);
        searchBar.addTextChangedListener(this);
        tabs =findViewById(R.id.tabanim_tabs);
        viewpager =findViewById(R.id.tabanim_viewpager);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        clearText = findViewById(R.id.clearText);
        clearText.setOnClickListener(this);
    }

    private void setSearchkeyBoard()
    {
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, while other actions fall through to
                // default handling. Typing has already published the current text, so pressing
                // search republishes that same query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!v.getText().toString().isEmpty()) {
                        Rx_Bus.publish(new RxEvents.SearchQuery(v.getText().toString()));
                    }

                    return true;
                } return false;}
        });

    }


    private void setupTabs_ViewPager() {
        SearchPager adapter = new SearchPager(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The tabs take their titles and count from the pager adapter set just before.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.clearText:
                // Setting empty text fires onTextChanged, which hides this button and publishes
                // nothing.
                searchBar.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit publishes a query, so typing "abc" sends three events ("a", "ab", "abc") and
        // each one starts a search.
        if(s.toString().isEmpty())
            clearText.setVisibility(View.GONE);
        else {
            clearText.setVisibility(View.VISIBLE);
            Rx_Bus.publish(new RxEvents.SearchQuery(s.toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
