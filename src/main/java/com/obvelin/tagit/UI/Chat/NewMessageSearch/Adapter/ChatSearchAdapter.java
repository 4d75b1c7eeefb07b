/*
 * Shows users in a RecyclerView and narrows them by a case-insensitive substring match on full
 * name. Users arrive one at a time through addChild, which appends to both the master list and the
 * shown list. filter copies the master list, matches on a background thread, then swaps the shown
 * list on the UI thread. Tapping a row opens MessagingActivity for that user. The context given to
 * the constructor must be an Activity, because filter casts it to post results back.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatSearchAdapter extends RecyclerView.Adapter<ChatSearchAdapter.MyViewHolder> {

    /**
     * Master list of every added user; filter reads only a copy of it.
     */
    List<User>users = new ArrayList<>();
    /**
     * What the RecyclerView shows; getItemCount and onBindViewHolder index into this list, and
     * filter replaces its contents on the UI thread.
     */
    List<User>filterList = new ArrayList<>();
    Context context;

    public ChatSearchAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_user_messages, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final User user = filterList.get(i);
        myViewHolder.fullname.setText(user.getFullName());
        // Country comes first, then city, so country "A" and city "B" show as "A, B".
        myViewHolder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));

        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(myViewHolder.profile_pic);

        // The listener captures this row's user, and each bind sets a new one, so a recycled
        // holder opens the user it now shows.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent messagingIntent = new Intent(context, MessagingActivity.class);
                messagingIntent.putExtra("username", user.getFullName());
                messagingIntent.putExtra("user_id", user.getId());
                context.startActivity(messagingIntent);
            }
        });
    }

    public void addChild(User child){
        users.add(child);
        filterList.add(child);
        // The new user is shown even when a filter is in effect, until the next filter call
        // rebuilds the shown list.
        notifyDataSetChanged();
    }

    public void filter(final String text) {
        // The copy is taken on the calling thread so the background loop never iterates users
        // while addChild appends to it.
        final List<User> snapshot = new ArrayList<>(users);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<User> result = new ArrayList<>();
                // Empty or null text restores every user; otherwise "an" matches "Anna Smith"
                // because both sides are lowercased.
                if (TextUtils.isEmpty(text)) {
                    result.addAll(snapshot);
                } else {
                    for (User child : snapshot) {
                        if (child.getFullName().toLowerCase().contains(text.toLowerCase())) {
                            result.add(child);
                        }
                    }
                }

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and refilling here keeps the count and bound rows in step with
                        // notifyDataSetChanged.
                        filterList.clear();
                        filterList.addAll(result);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView profile_pic;
        TextView fullname, location;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
        }
    }
}
