/*
 * Holds chat messages in arrival order and draws each one into a chat_row view. A message goes in
 * the mine view when its sender id matches the signed-in Firebase user, and in the from view
 * otherwise. Messages enter only through addMessage, which appends to the list and tells
 * RecyclerView about the one inserted row. The list is never cleared or reordered here.
 */
package com.obvelin.tagit.UI.Chat.Messaging.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelin.tagit.Model.Message;
import com.obvelin.tagit.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public class MessagingAdapter extends RecyclerView.Adapter<MessagingAdapter.MyViewHolder> {

    /**
     * Backing list whose index is the adapter position, so size minus one is the newest row.
     */
    List<Message> messages = new ArrayList<>();
    Context context;

    public MessagingAdapter(Context context) {
        this.context = context;
    }

    public void addMessage(Message message){
        messages.add(message);
        // Notifying only the new last index lets RecyclerView animate one row instead of rebinding
        // every row; for example, a third message is reported at index 2.
        notifyItemInserted(messages.size() - 1);

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Message message = messages.get(position);

        // Both views are set on every bind because holders are reused, and a recycled row would
        // otherwise keep the visibility from its last message.
        if(message.fromId.equals(FirebaseAuth.getInstance().getUid())){

            holder.fromText.setVisibility(View.GONE);
            holder.mineText.setVisibility(View.VISIBLE);
            holder.mineText.setText(message.getText());

        }else {

            holder.mineText.setVisibility(View.GONE);

            holder.fromText.setVisibility(View.VISIBLE);
            holder.fromText.setText(message.getText());

        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView fromText;
        TextView mineText;


        public MyViewHolder(View itemView){
            super(itemView);


            fromText = itemView.findViewById(R.id.fromText);
            mineText = itemView.findViewById(R.id.mineText);



        }

    }
}
