package com.obvelin.tagit.UI.ImagePlayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import java.util.ArrayList;

/**
 * Full screen pager over the image URLs in the "images" extra, opened at the "position" extra.
 * The pager carries the "image_Transition" name that the callers' shared element uses.
 */
public class ImagePlayerActivity extends BaseActivity {

    ViewPager view_pager;
    ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_player);

        images = getIntent().getStringArrayListExtra("images");

        Initialize();

        view_pager.setAdapter(new ImagesPager(getSupportFragmentManager(), images));
        view_pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private void Initialize() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        ViewCompat.setTransitionName(view_pager, "image_Transition");
    }

    /**
     * One ImagePalyerFragment per URL, given under the "image" argument that the fragment reads.
     */
    static class ImagesPager extends FragmentStatePagerAdapter {

        private final ArrayList<String> images;

        ImagesPager(FragmentManager fm, ArrayList<String> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ImagePalyerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image", images.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }
}
