/*
 * Search screen with a text box and tabbed result pages. Each non-empty text change, and each
 * press of the keyboard search key on non-empty text, publishes a search query event on the app
 * event bus. Fragments in the pager, such as the challenge search fragment, subscribe to those
 * events and run the searches. The activity keeps no search state itself; the clear button only
 * empties the box, which also hides the button.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity;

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

import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.RxBus.Rx_Bus;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Adapter.SearchPager;

public class SearchActivity extends BaseActivity
        implements ISearchActivity, View.OnClickListener ,TextWatcher {

    TabLayout tabs;
    ViewPager viewpager;
    ImageView back;
    EditText searchBar;
    ImageView clearText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Initialize();

        setupTabs_ViewPager();

        // Runs after Initialize, which sets searchBar; calling it first would dereference null.
        setSearchkeyBoard();
    }

    private void Initialize() {
        searchBar = (EditText) findViewById(R.id.searchBar);
        // Registers this activity as the watcher, so onTextChanged below fires on every edit,
        // including the clear button's reset.
        searchBar.addTextChangedListener(this);

        tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        viewpager = (ViewPager) findViewById(R.id.tabanim_viewpager);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        clearText = (ImageView) findViewById(R.id.clearText);
        clearText.setOnClickListener(this);
    }

    private void setSearchkeyBoard() {
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for the search action even when the text is empty, so the key press
                // is handled and no event is published. Any other action returns false and is left
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!v.getText().toString().isEmpty()){
                        // Text already published while typing is sent again here, so subscribers
                        // can get the same query twice.
                        Rx_Bus.publish(new RxEvents.SearchQuery(v.getText().toString()));
                    }
                    return true;
                }else {
                    return false;
                }

            }
        });
    }

    private void setupTabs_ViewPager() {
        SearchPager adapter = new SearchPager(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Tab titles and count come from the pager adapter, so they must be linked after
        // setAdapter.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.clearText:
                // Setting empty text triggers onTextChanged, which hides the clear button and
                // publishes nothing.
                searchBar.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty box only hides the clear button; subscribers are not told, so the last results
        // stay on screen.
        if (s.toString().isEmpty()){
            clearText.setVisibility(View.GONE);

        }else {
            clearText.setVisibility(View.VISIBLE);
            // Fires on each keystroke; typing "abc" publishes "a", "ab" and then "abc".
            Rx_Bus.publish(new RxEvents.SearchQuery(s.toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
