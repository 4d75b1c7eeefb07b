/*
 * Holds chat messages in arrival order and shows each as one row in a RecyclerView. Callers append
 * through addMessage, which notifies the view of the single new position. When a row is bound, the
 * message's sender id is compared with the signed-in Firebase user id to choose which of the row's
 * two TextViews is shown.
 */
package com.obvelin.tagitgame.UI.Chat.Messaging.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.Message;
import com.obvelin.tagitgame.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public class MessagingAdapter extends RecyclerView.Adapter<MessagingAdapter.MyViewHolder> {
    /**
     * Starts empty and only grows. There is no removal or reset, so getItemCount is the number of
     * addMessage calls so far.
     */
    List<Message> messages = new ArrayList<>();
    Context context;

    public MessagingAdapter(Context context) {
        this.context = context;
    }

    public void addMessage(Message message) {
        // The new item always lands at the end. For example, with 3 messages already held, it is
        // added at index 3 and notifyItemInserted(3) animates just that row.
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public MessagingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows are recycled, so both TextViews get their visibility set in each branch. Otherwise
        // a reused row could still show the bubble left over from an earlier message.
        Message message = messages.get(position);
        // Own messages go in the "mine" bubble, others in the "from" bubble
        if (message.fromId.equals(FirebaseAuth.getInstance().getUid())) {
            holder.fromText.setVisibility(View.GONE);
            holder.mineText.setVisibility(View.VISIBLE);
            holder.mineText.setText(message.getText());
        } else {
            holder.mineText.setVisibility(View.GONE);
            holder.fromText.setVisibility(View.VISIBLE);
            holder.fromText.setText(message.getText());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fromText, mineText;

        public MyViewHolder(View itemView) {
            super(itemView);
            fromText = itemView.findViewById(R.id.fromText);
            mineText = itemView.findViewById(R.id.mineText);
        }
    }
}
