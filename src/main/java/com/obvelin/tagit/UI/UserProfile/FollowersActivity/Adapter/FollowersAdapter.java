/*
 * Shows users as rows with a photo, full name and a "country, city" line, and opens a profile
 * screen when a row is tapped. Users arrive one at a time through addChild, which appends and
 * redraws. RecyclerView then calls getItemCount for the size, onCreateViewHolder for a row
 * inflated from follower_following_item, and onBindViewHolder to fill it. A tap compares the row's
 * user id with the signed-in Firebase user: a match opens ProfileActivity, and any other id opens
 * UserProfileActivity with the id under "u_id".
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity.Adapter;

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

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.MyViewHolder> {

    /**
     * Rows follow insertion order, so position n in onBindViewHolder reads the n-th user added.
     */
    List<User> users = new ArrayList<>();
    /**
     * Builds and launches the intents on tap, so it must be able to start activities.
     */
    Context context;
    FirebaseAuth auth = FirebaseAuth.getInstance();

    public FollowersAdapter(Context context) {
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follower_following_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Final so the click listener can capture it; each bind sets a new listener, so a recycled
        // row opens the user it now shows.
        final User user = users.get(position);

        holder.fullname.setText(user.getFullName());
        // For example, country "France" and city "Paris" give "France, Paris".
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The signed-in user's own row goes to their own profile screen instead of the
                // other-user screen.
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
     * Adds exactly one user per call with no duplicate check, then redraws every row.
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
     * Looks up the row's three views once when the row is created, so binding only sets their
     * content.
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
