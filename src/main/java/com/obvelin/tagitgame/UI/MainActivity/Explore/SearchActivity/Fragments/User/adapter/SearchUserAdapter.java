/*
 * Binds a list of User objects to RecyclerView rows inflated from discover_item. Each row shows
 * the user's profile picture, full name and location. Tapping a row opens UserProfileActivity,
 * passing that user's object id under the key "u_id". Images are loaded by Picasso using the
 * Facebook SDK's application context.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.adapter;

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
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder>
{

    Context context;
    public SearchUserAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Field initializers run before the constructor body, so this empty list is always replaced by
     * the list passed to the constructor.
     */
    List<User> users = new ArrayList<>();

    @Override
    public SearchUserAdapter.SearchUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies the
        // layout params.
        View v = LayoutInflater.from(parent
                .getContext())
                .inflate(R.layout.discover_item, parent, false);
        // Return a new holder instance
        SearchUserAdapter.SearchUserViewHolder viewHolder = new SearchUserAdapter.SearchUserViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchUserViewHolder holder, int position)
    {
        User user = users.get(position);

        // The image loads asynchronously and is set on profile_pic when it is ready.
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        holder.fullname.setText(user.getFullName());
        // Country comes first, so country France and city Paris show as "France, Paris"; a null
        // part is printed as "null".
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(context,UserProfileActivity.class);
                // The position is read at tap time, so the id belongs to the user currently in
                // that row's place rather than the one bound earlier.
                i.putExtra("u_id",users.get(holder.getAdapterPosition()).getObjectID());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class SearchUserViewHolder extends RecyclerView.ViewHolder
    {

        ImageView profile_pic;
        TextView fullname,location;

        public SearchUserViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);




        }
    }
}
