/*
 * Shows a list of users in a RecyclerView, one row per user with full name, a "country, city" line
 * and a profile picture, and opens a profile screen when a row is tapped. Users arrive one at a
 * time through addChild, which appends to the users list and refreshes the view. getItemCount and
 * onBindViewHolder read that same list by position. The click handler compares the row's user id
 * with the signed-in Firebase user to choose between the own-profile screen and another user's
 * profile.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.MyViewHolder> {

    /**
     * Backing list in display order; adapter positions index straight into it, and it grows in
     * addChild.
     */
    List<User> users = new ArrayList<>();
    FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Source context for the profile Intents and the object that starts them on a row click.
     */
    Context context;

    public FollowersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        // attachToRoot is false because the RecyclerView adds the row to itself when it is laid
        // out.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.follower_following_item, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        User user = users.get(position);
        holder.fullname.setText(user.getFullName());
        // Country comes first, then city: country "Spain" and city "Madrid" give "Spain, Madrid";
        // a null value prints as "null" through String.format.
        holder.location.setText(String.format("%s, %s",user.getCountry(),user.getCity()));
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(user.getUserProfileImagePath())
                .into(holder.profile_pic);

        // A new listener is set on every bind, replacing the one from the row's previous user, so
        // a recycled row opens the profile of the user it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUid() is null when no one is signed in, so equals is false and the other-user
                // branch runs.
                if (user.getId().equals(auth.getUid())){
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    // The other user's id travels under the "u_id" extra key.
                    intent.putExtra("u_id", user.getId());
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * Appends at the end with no duplicate check, so adding the same user twice shows two rows;
     * notifyDataSetChanged rebinds every visible row, not just the new one.
     */
    public void addChild(User user){
        users.add(user);
        notifyDataSetChanged();



    }
    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Looks up the row's three views once at creation so each bind only sets their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic;
        TextView fullname, location;

        public MyViewHolder(View view) {
            super(view);


            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            fullname = (TextView) view.findViewById(R.id.fullname);
            location = (TextView) view.findViewById(R.id.location);


        }
    }

}
