/*
 * Adapter for the followed users, built the same way as the followers list: each row is inflated
 * from the same layout, filled with picture, name and "country, city", and opens that user's
 * profile on tap. The tap sends the user's id under "u_id". Users are appended one at a time
 * through addChild, which refreshes the whole list. The Context from the constructor starts the
 * profile activity, while picture loading uses the Facebook SDK's application context.
 */
package com.obvelin.tagit.UI.Profile.FollowingsActivity.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FollowingsAdapter extends RecyclerView.Adapter<FollowingsAdapter.MyViewHolder> {

    List<User> users;
    Context context;


    /**
     * Holds a row's views, found once when the row is created; besides the fields shared with the
     * followers row it also looks up a button with id follow.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView profile_pic;
        TextView fullname, location;
        Button follow;
        public MyViewHolder(View view) {
            super(view);

            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            fullname = (TextView) view.findViewById(R.id.fullname);
            location = (TextView) view.findViewById(R.id.location);
            follow = (Button) view.findViewById(R.id.follow);
        }

    }

    public FollowingsAdapter(Context context) {
        users = new ArrayList<>();
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.follower_following_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final User user = users.get(position);
        holder.fullname.setText(user.getFullName());
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        // Captures the final user for this position; binding runs again on each reuse, so the
        // listener always matches the row's current user.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context , UserProfileActivity.class);
                intent.putExtra("u_id" , user.getId());
                context.startActivity(intent);
            }
        });

    }

    public void addChild(User user)
    {
        // notifyDataSetChanged rebinds every visible row on each append, rather than signalling
        // only the new position.
        users.add(user);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return users.size();
    }









}
