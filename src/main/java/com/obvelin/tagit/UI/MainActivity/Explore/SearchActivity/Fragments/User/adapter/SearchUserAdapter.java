/*
 * Binds a list of User objects to discover_item rows and opens UserProfileActivity for the user
 * that is tapped. The list given to the constructor is kept by reference, so getItemCount, binding
 * and the click handler all read that same list. Each bind loads the profile picture with Picasso
 * and fills in the full name and location.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.adapter;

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
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder> {

    /**
     * Used only to build and start the profile Intent; row views are inflated from the parent's
     * context.
     */
    Context context;
    List<User> users = new ArrayList<>();

    public SearchUserAdapter(Context context, List<User> _users){
        this.context = context;
        this.users = _users;
    }

    @Override
    public SearchUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item, parent, false);

        return new SearchUserViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final SearchUserViewHolder holder, int position) {

        User element = users.get(position);

        Picasso.with(FacebookSdk.getApplicationContext()).load(element.getUserProfileImagePath()).into(holder.profile_pic);
        holder.fullname.setText(element.getFullName());
        // Country comes first, then city, so country "Italy" and city "Rome" show as "Italy,
        // Rome"; String.format prints a null field as "null".
        holder.location.setText(String.format("%s, %s", element.getCountry(), element.getCity()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, UserProfileActivity.class);
                // Passes the user's object ID under the key "u_id". The position is read when the
                // click happens, so a row that has moved still opens the right user.
                intent.putExtra("u_id", users.get(holder.getAdapterPosition()).getObjectID());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class SearchUserViewHolder extends RecyclerView.ViewHolder{

        ImageView profile_pic;
        TextView fullname, location;

        public SearchUserViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, so binding does not search the view tree
            // again.
            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);

        }
    }

}
