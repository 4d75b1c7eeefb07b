/*
 * Shows one row per user for inviting people to a challenge and keeps each user's invited flag in
 * step with two toggle buttons. Users are appended through addChild, and each append rebinds every
 * row. For each row, onBindViewHolder fills the name, location and picture, then hands the holder
 * to the data manager with the challenge id. inviteAll marks every eligible user as invited and
 * sets a flag that bind reads to pick which button to show. Callers can read the edited flags back
 * through getUsers.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InvitePeopleAdapter extends RecyclerView.Adapter<InvitePeopleAdapter.MyViewHolder>{
    /**
     * Backing list for the rows; getUsers returns this same list, so the flags changed by the
     * buttons are visible to the caller.
     */
    List<User> users = new ArrayList<>();
    /**
     * Set only by inviteAll and never cleared here; once true, every later bind decides button
     * visibility from the user's invited flag.
     */
    boolean isAllInvited = false;
    Context context;
    IDataManager dataManager;
    String challengeId;

    public InvitePeopleAdapter(Context context, String challengeId, IDataManager dataManager) {
        this.context = context;
        this.challengeId = challengeId;
        this.dataManager = dataManager;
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
        // Country comes first, then city, for example "France, Paris".
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
        // The holder goes to the data manager along with the challenge id and user, so that call
        // has access to this row's views.
        dataManager.getInviteStatus(challengeId, user, holder);

        // Users who have participated are skipped, so their rows keep whatever state the data
        // manager call left. For example, after inviteAll, a user with participated false and
        // invited true shows "invited" and hides "invite".
        if (isAllInvited && !user.getParticiped()) {
            if (user.getInvited()) {
                holder.invited.setVisibility(View.VISIBLE);
                holder.invite.setVisibility(View.GONE);
            } else {
                holder.invite.setVisibility(View.VISIBLE);
                holder.invited.setVisibility(View.GONE);
            }
        }

        // The two buttons toggle each other, and each click updates the shared User object as well
        // as the views.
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

    public void addChild(User user) {
        users.add(user);
        notifyDataSetChanged();
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * Users who have participated or are already invited are left untouched. The flag is set
     * before the full refresh so that the rebind shows the new states.
     */
    public void inviteAll() {
        for (User user : users) {
            if (!(user.getParticiped() || user.getInvited())) {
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile_pic;
        public TextView fullname;
        public TextView location;
        public Button invite;
        public Button invited;
        public Button participated;

        public MyViewHolder(View view) {
            super(view);
            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            fullname = (TextView) view.findViewById(R.id.fullname);
            location = (TextView) view.findViewById(R.id.location);
            invite = (Button) view.findViewById(R.id.invite);
            invited = (Button) view.findViewById(R.id.invited);
            participated = (Button) view.findViewById(R.id.participated);
        }
    }
}
