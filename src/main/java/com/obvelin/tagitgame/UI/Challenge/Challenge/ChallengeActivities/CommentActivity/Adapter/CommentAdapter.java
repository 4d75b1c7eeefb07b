/*
 * Shows a challenge's comments in a RecyclerView, filling each row's text and formatted date
 * straight from the Comment and its author name and picture from a one-shot Firebase read of
 * users/<userId>. setCommentsList replaces the held list and redraws every row. Because rows are
 * recycled, each holder records the user it was last bound to, and a read that returns for a
 * different user is dropped.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.Comment;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.facebook.FacebookSdk;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder>{

    Context context;

    public CommentAdapter(Context context){this.context = context;}

    /**
     * Owned by the adapter; setCommentsList copies into it rather than keeping the caller's list.
     */
    List<Comment> commentsList = new ArrayList<>();

    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Reference to the users node; each bind reads one child of it by the comment's user id.
     */
    DatabaseReference users = firebaseDatabase.getReference("users");

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_row, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final Comment comment = commentsList.get(position);
        // Stamp the holder before the asynchronous read so the callback can tell whether the row
        // has since been rebound.
        holder.userId = comment.getUserId();
        RxFirebaseDatabase.observeSingleValueEvent(users.child(comment.getUserId())).subscribe(dataSnapshot -> {
            // If the holder now shows another user's comment, this late result would overwrite the
            // wrong row, so it is ignored.
            if (!comment.getUserId().equals(holder.userId)) return;
            User user  = dataSnapshot.getValue(User.class);
            holder.fullname.setText(user.getFullName());
            Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
        }, throwable -> {
        });
        // Text and date are set synchronously, so they appear even before the author read
        // finishes.
        holder.comment.setText(comment.getComment());
        holder.time.setText(BaseUtils.getDate(comment.getDate()));
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView profile_pic;
        TextView fullname;
        TextView comment;
        TextView time;
        String userId;

        public MyViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            comment = itemView.findViewById(R.id.comment);
            time = itemView.findViewById(R.id.time);
        }
    }


    public void setCommentsList(List<Comment> commentsList)
    {
        // Clearing and then adding copies the items into the adapter's own list, so later changes
        // to the passed list's contents are not seen until this is called again.
        this.commentsList.clear();
        this.commentsList.addAll(commentsList);
        notifyDataSetChanged();
    }
}
