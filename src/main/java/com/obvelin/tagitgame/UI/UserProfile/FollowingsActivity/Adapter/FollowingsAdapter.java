/*
 * Fills the followings list: FollowingsPresenter creates this adapter with the screen's context
 * and feeds it users one by one through addChild as the data manager delivers them. Each row shows
 * the user's full name, "country, city" and profile picture. A tap opens ProfileActivity when the
 * row is the signed-in Firebase user, otherwise UserProfileActivity with that user's id. The users
 * list is the single source for item count and binding.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.Adapter;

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

public class FollowingsAdapter extends RecyclerView.Adapter<FollowingsAdapter.MyViewHolder> {

    /**
     * Rows map one-to-one to this list by position; new users are appended at the end.
     */
    List<User> users = new ArrayList<>();
    FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * The activity passed by the presenter; used to build and start the profile Intents.
     */
    Context context;

    public FollowingsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        // Rows are inflated unattached; the RecyclerView attaches them itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.follower_following_item, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        User user = users.get(position);
        holder.fullname.setText(user.getFullName());
        // Formats as country then city, e.g. "France, Lyon"; a missing value appears as "null".
        holder.location.setText(String.format("%s, %s",user.getCountry(),user.getCity()));
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(user.getUserProfileImagePath())
                .into(holder.profile_pic);

        // Rebinding replaces the listener, so the captured user always matches the row's current
        // content.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No signed-in user means getUid() is null, which never equals the id, so the tap
                // opens UserProfileActivity.
                if (user.getId().equals(auth.getUid())){
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    // The tapped user's id is passed in the "u_id" extra.
                    intent.putExtra("u_id", user.getId());
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * Each call adds one row and redraws the whole list; the same user passed twice is listed
     * twice.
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
     * Caches the picture, name and location views found once in the inflated row.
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
