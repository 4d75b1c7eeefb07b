/*
 * Shows a list of comments in a RecyclerView, one comment_row per comment. setCommentsList
 * replaces the backing list and triggers a full rebind. Each bind fills the comment text and
 * formatted date at once. It then starts a single Firebase read of the author under the users node
 * and fills the name and picture when that read arrives. Rows are recycled while reads are in
 * flight, so each row is tagged with its Comment and a result is applied only if the tag still
 * matches.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Model.Comment;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.facebook.FacebookSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    List<Comment> commentsList = new ArrayList<>();
    Context context;
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Parent of the per-user nodes. Each bind reads the child keyed by the comment's user id, with
     * no caching, so every rebind reads again.
     */
    DatabaseReference users = firebaseDatabase.getReference("users");

    public CommentAdapter(Context context) {
        this.context = context;
    }


    public CommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_row, parent, false);

        return new CommentAdapter.MyViewHolder(v);
    }


    public void onBindViewHolder(final CommentAdapter.MyViewHolder holder, int position) {


        final Comment comment = commentsList.get(position);
        holder.itemView.setTag(comment);
        // Stops a Picasso load still pending from the row's earlier comment, so an old picture
        // can't land after this one is bound.
        Picasso.with(FacebookSdk.getApplicationContext()).cancelRequest(holder.profile_pic);


        RxFirebaseDatabase.observeSingleValueEvent(users.child(comment.getUserId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // Reference comparison: if the row has been rebound to another Comment object
                // since the read began, the result belongs to a different comment and is dropped.
                if (holder.itemView.getTag() != comment) {
                    return;
                }
                User user = dataSnapshot.getValue(User.class);
                holder.fullname.setText(user.getFullName());
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

            }
        }, new Consumer<Throwable>() {
            // Errors are consumed here so RxJava doesn't route them to its global error handler as
            // an unhandled error.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        holder.comment.setText(comment.getComment());
        holder.time.setText(BaseUtils.getDate(comment.getDate()));
    }

    public void setCommentsList(List<Comment> commentsList) {
        this.commentsList.clear();
        this.commentsList.addAll(commentsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView comment, time, fullname;
        ImageView profile_pic;

        public MyViewHolder(View view) {
            super(view);
            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            fullname = (TextView) view.findViewById(R.id.fullname);
            comment = (TextView) view.findViewById(R.id.comment);
            time = (TextView) view.findViewById(R.id.time);


        }
    }
}
