/*
 * Lists the users the current user has chatted with, one row each, and opens a conversation on
 * tap. Rows are added one at a time through AddchatAdapter. Binding loads the picture and name and
 * then passes the row holder to the data manager together with the user's id. Tapping a row starts
 * the messaging screen with that user's name and id.
 */
package com.obvelin.tagit.UI.Chat.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {
    List<User> users = new ArrayList<>();
    Context context;
    IDataManager dataManager;

    public ChatAdapter(Context context, IDataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Appends at the end and signals only that single position, for example position 2 when the
     * list grows to three. This avoids rebinding every row on each append.
     */
    public void AddchatAdapter(User user) {
        users.add(user);
        notifyItemInserted(users.size() - 1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_page_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final User user = users.get(position);
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
        holder.fullname.setText(user.getFullName());
        // The preview and date views are not set in this method; the holder is handed to the data
        // manager with the user's id.
        dataManager.getLastMessageForUser(user.getId(), holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the adapter's stored context, so that context has to be
                // able to launch activities. The extras "username" and "user_id" carry the tapped
                // user's name and id.
                Intent messagingIntent = new Intent(context, MessagingActivity.class);
                messagingIntent.putExtra("username", user.getFullName());
                messagingIntent.putExtra("user_id", user.getId());
                context.startActivity(messagingIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView profile_pic;
        public TextView fullname;
        public TextView message_preview;
        public TextView date;

        public MyViewHolder(View view) {
            super(view);
            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            fullname = (TextView) view.findViewById(R.id.fullname);
            message_preview = (TextView) view.findViewById(R.id.message_preview);
            date = (TextView) view.findViewById(R.id.date);

        }
    }
}
