/*
 * Fragment that shows one image, loaded with Picasso from the "image" string argument into the
 * view's ImageView.
 */
package com.obvelin.tagit.UI.ImagePlayer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.squareup.picasso.Picasso;

public class ImagePalyerFragment extends BaseFragment {

    View rootView;
    ImageView image_player;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.image_player_fragment, container, false);
        Initialize();

        // Arguments must be set with an "image" key before the fragment is shown, since
        // getArguments returns null when none were set.
        String image = getArguments().getString("image");
        Picasso.with(getContext()).load(image).into(image_player);

        return rootView;
    }

    private void Initialize() {
        image_player = rootView.findViewById(R.id.image_player);
    }
}
