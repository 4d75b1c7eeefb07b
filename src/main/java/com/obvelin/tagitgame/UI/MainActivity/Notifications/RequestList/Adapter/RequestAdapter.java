/*
 * Shows a list of follow requests, one row per user added through addItem, each with accept and
 * decline buttons. Accepting calls the data manager; on a true result the user is added to
 * accepted and the row switches to a "now following you" message. Declining calls the data manager
 * and removes the row at once. Rows are recycled, so binding first resets a row to the request
 * state and then reapplies the accepted state from the accepted list.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.MyViewHolder> {
    Context context;
    List<User> users  = new ArrayList<>();
    /**
     * Users whose accept call succeeded. onBindViewHolder checks this list so a recycled row shows
     * the accepted message again; contains relies on User's equals.
     */
    List<User> accepted = new ArrayList<>();
    IDataManager dataManager;
    public RequestAdapter(Context context,IDataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }
    public void addItem(User user){
        users.add(user);
        // Only the new last index is announced; for example, with 3 rows the new user lands at
        // index 3.
        notifyItemInserted(users.size() - 1);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.request_list_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        User user =  users.get(position);
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(user.getUserProfileImagePath())
                .into(holder.profile_pic);
        holder.username.setText(user.getFullName());
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        // Resets the row to the request state first, because a recycled holder may still show
        // another user's accepted message.
        holder.userInfoLayout.setVisibility(View.VISIBLE);
        holder.accept_decline_buttons.setVisibility(View.VISIBLE);
        holder.message.setVisibility(View.GONE);
        if (accepted.contains(user)) updateViewAccept(position, holder);

        //accept request
        holder.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the live position at click time, not the bound one, because earlier
                // declines shift the indexes; NO_POSITION means the row is being removed.
                final int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                final User clicked = users.get(pos);
                dataManager.acceptRequest(clicked.getId(), new IDataManager.OnDataLoaded<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The result comes back later, so the position and the user are checked
                        // again. If a row above was declined meanwhile, the clicked user moves
                        // from index 2 to 1 and is still found. If the holder now shows a
                        // different user, nothing changes.
                        int current = holder.getAdapterPosition();
                        if(data && current != RecyclerView.NO_POSITION && users.get(current) == clicked){
                            accepted.add(clicked);
                            updateViewAccept(current,holder);
                        }
                    }

                    // On failure the row keeps its buttons and accepted is left unchanged.
                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        });

        //decline
        holder.decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // The row is removed right away, without waiting for any result from
                // declineRequest.
                dataManager.declineRequest(users.get(pos).getId());
                updateViewDecline(pos);
            }
        });
    }

    private void updateViewAccept(int position,MyViewHolder holder) {
        holder.userInfoLayout.setVisibility(View.GONE);
        holder.accept_decline_buttons.setVisibility(View.GONE);
        // The style spans only the name: a name of 7 characters gets dynamicText over characters 0
        // to 7, and the following text stays plain. position must index the same user this holder
        // shows.
        String nameWithFollowMe = users.get(position).getFullName() + " is now following you.";
        Spannable riched_text = new SpannableString(nameWithFollowMe);
        riched_text.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, users.get(position).getFullName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.message.setText(riched_text);
        holder.message.setVisibility(View.VISIBLE);
    }

    private void updateViewDecline(int position) {
        // The list shrinks before notifyItemRemoved, so getItemCount already matches when
        // RecyclerView reacts to the removal.
        users.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }


    /**
     * Looks up each row's views once, when the row is inflated, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic,accept,decline;
        TextView username,location,message;
        LinearLayout userInfoLayout, accept_decline_buttons;

        public MyViewHolder(View view) {
            super(view);
            profile_pic = (ImageView)view.findViewById(R.id.profile_pic);
            accept = (ImageView)view.findViewById(R.id.accept);
            decline = (ImageView)view.findViewById(R.id.decline);
            username = (TextView)view.findViewById(R.id.username);
            location = (TextView)view.findViewById(R.id.location);
            message = (TextView)view.findViewById(R.id.message);
            userInfoLayout = (LinearLayout)view.findViewById(R.id.userInfoLayout);
            accept_decline_buttons = (LinearLayout)view.findViewById(R.id.accept_decline_buttons);
        }
    }
}
