/*
 * Shows a list of users in a RecyclerView and lets each one be marked or unmarked for a challenge
 * invitation, keeping that mark on the User object itself. Rows come in through addChild. Each
 * bind fills in the name, location and picture, then passes the challenge id, the user and the
 * row's holder to the data manager for the invite status. Tapping invite or invited swaps which of
 * the two buttons is visible and flips the user's invited flag. inviteAll flags every eligible
 * user at once, and later binds then set the buttons from those flags.
 */
package com.obvelin.tagitgame.UI.Challenge.InvitePeople.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InvitePeopleAdapter extends RecyclerView.Adapter<InvitePeopleAdapter.MyViewHolder> {

    /**
     * Backing list in display order; getUsers returns this same list, so a caller sees the invited
     * flags set by taps and by inviteAll.
     */
    List<User> users = new ArrayList<>();

    Context context;
    String challengeId;
    IDataManager dataManager;

    /**
     * Holds one row's views; invite and invited stand for the two states of a user and are shown
     * one at a time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile_pic;
        public TextView fullname , location ;
        public Button invite,invited,participated;

        public MyViewHolder(View view) {
            super(view);
             profile_pic  = view.findViewById(R.id.profile_pic);
             fullname  = view.findViewById(R.id.fullname);
             location  = view.findViewById(R.id.location);
             invite  = view.findViewById(R.id.invite);
             invited  = view.findViewById(R.id.invited);
             participated  = view.findViewById(R.id.participated);
        }
    }


    public InvitePeopleAdapter(Context context,String challengeId, IDataManager dataManager  ) {
        this.context = context;
        this.challengeId=challengeId;
        this.dataManager=dataManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.invite_people_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final User user = users.get(position);
        holder.fullname.setText(user.getFullName());
        // Country comes first, then city, e.g. "France, Paris".
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        // The holder is passed along with the challenge id and user so the data manager can work
        // on this row's views directly.
        dataManager.getInviteStatus(challengeId,user, holder);

        // Only after inviteAll, and only for users who have not taken part, are the buttons set
        // from the user's flag; a participant's row keeps whatever state it already shows.
        if (isAllInvited && !user.getParticiped()){
            if (user.getInvited()){
                holder.invited.setVisibility(View.VISIBLE);
                holder.invite.setVisibility(View.GONE);
            }else{
                holder.invite.setVisibility(View.VISIBLE);
                holder.invited.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind so they capture the user now shown, because a
        // holder is reused for other positions.
        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.invited.setVisibility(View.VISIBLE);
                holder.invite.setVisibility(View.GONE);
                user.setInvited(true);
            }
        });

        holder.invited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.invite.setVisibility(View.VISIBLE);
                holder.invited.setVisibility(View.GONE);
                user.setInvited(false);
            }
        });
    }

    /**
     *Add user data items to the adapter
     */
    public void addChild(User user) {
        users.add(user);
        // Redraws the whole list for each added user, not just the new row.
        notifyDataSetChanged();
    }

    /**
     * Return list of users
     */
    public List<User> getUsers() {
        return users;
    }


    /**
     * Set by inviteAll and never cleared here, so from then on every bind of a non-participant
     * sets the buttons from the invited flag.
     */
    boolean isAllInvited = false;
    /**
     * Invite all not invited user
     */
    public void inviteAll(){
        for (User user:users) {
            // Users who took part or are already invited are left as they are.
            if (!user.getParticiped() && !user.getInvited()){
                user.setInvited(true);
            }
        }
        isAllInvited = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
