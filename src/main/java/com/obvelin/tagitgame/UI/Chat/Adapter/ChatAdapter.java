/*
 * Lists the users the current user has chats with, one row each, and opens a messaging screen for
 * the tapped user. Users arrive one at a time through AddchatAdapter. Each bind shows the picture
 * and full name, then passes the user id and the row holder to the data manager for the
 * last-message preview and date.
 */
package com.obvelin.tagitgame.UI.Chat.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

    List<User> users = new ArrayList<>();
    Context context;

    IDataManager dataManager;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView profile_pic;
        public TextView fullname, message_preview, date;

        public MyViewHolder(View view) {
            super(view);
             profile_pic = view.findViewById(R.id.profile_pic);
             fullname = view.findViewById(R.id.fullname);
             message_preview = view.findViewById(R.id.message_preview);
             date = view.findViewById(R.id.date);
        }
    }

    public ChatAdapter(Context context, IDataManager dataManager) {
        this.context = context;
        this.dataManager=dataManager;
    }

    /**
     * Appends at the end and notifies only that position, e.g. the fourth user goes in at index 3.
     */
    public void AddchatAdapter(User user) {
        users.add(user);
        notifyItemInserted( users.size() -1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_page_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,
                                 int position) {
        final User user= users.get(position);
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
        holder.fullname.setText(user.getFullName());
        // The preview and date fields are not set here; the data manager gets the holder so it can
        // fill them for this user id.
        dataManager.getLastMessageForUser(user.getId(), holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The messaging screen receives the full name under "username" and the id under
                // "user_id". It is started from the context given to the constructor, which
                // ChatPresenter supplies as the chat screen.
                Intent intent= new Intent(context, MessagingActivity.class);
                intent.putExtra("username", user.getFullName());
                intent.putExtra("user_id", user.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
