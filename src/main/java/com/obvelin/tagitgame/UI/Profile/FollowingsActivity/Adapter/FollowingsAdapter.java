/*
 * Shows users in a RecyclerView, one row per user with full name, a "country, city" location line
 * and a profile picture, and opens that user's profile when a row is tapped. It inflates the same
 * row layout as the followers list. The presenter adds users one at a time through addChild, which
 * refreshes the list. RecyclerView then calls onCreateViewHolder to inflate rows and
 * onBindViewHolder to fill each row by position.
 */
package com.obvelin.tagitgame.UI.Profile.FollowingsActivity.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FollowingsAdapter extends RecyclerView.Adapter<FollowingsAdapter.MyViewHolder> {

    /**
     * Used to build and start the profile Intent on a tap, so it must be a context that can launch
     * activities.
     */
    Context context;
    /**
     * Backing list in arrival order; position in onBindViewHolder indexes it directly and its size
     * is the row count.
     */
    List<User> users = new ArrayList<>();

    public FollowingsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.follower_following_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FollowingsAdapter.MyViewHolder holder, int position) {

        final User user = users.get(position);
        holder.fullname.setText(user.getFullName());
        // A user with country "Spain" and city "Madrid" shows "Spain, Madrid".
        holder.location.setText(String.format("%s, %s",user.getCountry(),user.getCity()));

        // Loads the picture asynchronously with the Facebook SDK's application context.
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        // Rebinding a recycled row replaces the listener, so each tap opens the user currently
        // bound to that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent userProfileIntent = new Intent(context, UserProfileActivity.class);
                // The profile screen reads the user id from the "u_id" extra.
                userProfileIntent.putExtra("u_id",user.getId());
                context.startActivity(userProfileIntent);
            }
        });


    }
    public void addChild(User user){
        users.add(user);
        // Rebinds every visible row after each single append.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return users.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        ImageView profile_pic;
        /**
         * Holds the row's follow button as well as the picture and text views.
         */
        TextView fullname,location;Button follow;

        public MyViewHolder(View view) {
            super(view);
            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            fullname = (TextView) view.findViewById(R.id.fullname);
            location = (TextView) view.findViewById(R.id.location);
            // Each lookup runs once per inflated row and is reused across later binds.
            follow=(Button) view.findViewById(R.id.follow);

        }

    }
}
