/*
 * Renders a list of users as rows showing a profile photo, a full name and a "country, city" line.
 * addChild appends one user at a time and redraws, getItemCount reports the count,
 * onCreateViewHolder inflates the shared follower_following_item row, and onBindViewHolder fills
 * it and attaches a tap handler. On tap, the row's user id is checked against the current Firebase
 * user: the signed-in user goes to ProfileActivity, and anyone else goes to UserProfileActivity
 * with their id passed as "u_id".
 */
package com.obvelin.tagit.UI.UserProfile.FollowingsActivity.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FollowingsAdapter extends RecyclerView.Adapter<FollowingsAdapter.MyViewHolder> {

    /**
     * Holds the users in the order addChild received them; each position indexes straight into
     * this list.
     */
    List<User> users = new ArrayList<>();
    /**
     * Used to create and start the profile intents, so it must be a context that can start
     * activities.
     */
    Context context;
    FirebaseAuth auth = FirebaseAuth.getInstance();

    public FollowingsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public FollowingsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView attaches it; parent is passed so the
        // layout params take effect.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follower_following_item, parent, false);
        return new FollowingsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FollowingsAdapter.MyViewHolder holder, int position) {

        // Captured by the listener; because each bind replaces the listener, a reused row always
        // opens its current user.
        final User user = users.get(position);

        holder.fullname.setText(user.getFullName());
        // A user with country "Spain" and city "Madrid" shows "Spain, Madrid".
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap on the signed-in user's row opens their own profile rather than the screen
                // for other users.
                if (user.getId().equals(auth.getUid())){

                    Intent intent = new Intent(context , ProfileActivity.class);
                    context.startActivity(intent);

                }else {

                    Intent intent = new Intent(context , UserProfileActivity.class);
                    intent.putExtra("u_id" , user.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Duplicates are not filtered; each call adds one row and refreshes the whole list.
     */
    public void addChild(User user) {
        users.add(user);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Caches the image view and the two text views of a row, found once at creation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic;
        TextView fullname;
        TextView location;

        public MyViewHolder(View itemView) {
            super(itemView);

            //Initialize
            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);

        }
    }
}
