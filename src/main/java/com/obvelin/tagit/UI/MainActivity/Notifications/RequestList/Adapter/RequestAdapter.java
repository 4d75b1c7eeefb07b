/*
 * Shows incoming follow requests in a list, with one row for each User added through addItem. Each
 * bound row shows the avatar, name and location, and its accept and decline icons call the
 * injected data manager. When an accept succeeds, the user goes into the accepted list, so any
 * later bind of that row keeps it collapsed into a "now following you" message. A decline removes
 * the row straight away. Both click handlers read the holder's adapter position at click time, so
 * they act on the row shown now rather than on the index captured at bind.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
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

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.MyViewHolder> {

    Context context;
    /**
     * Backing list for the rows, where the list index is the adapter position. Every insert or
     * removal here must be paired with the matching notify call, or the RecyclerView will show
     * stale or wrong rows.
     */
    List<User> users = new ArrayList<>();
    /**
     * Users whose accept succeeded. Bind checks this list with contains, so the result depends on
     * how User defines equality.
     */
    List<User> accepted = new ArrayList<>();
    IDataManager dataManager ;
    public RequestAdapter(Context context,IDataManager dataManager) {
        this.context = context ;
        this.dataManager = dataManager;
    }

    public void addItem(User user){
        users.add(user);
        // Announces only the new last slot, so existing rows are not rebound. For example, the
        // third user added is reported at position 2.
        notifyItemInserted(users.size()-1);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.request_list_row, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") int i) {
        User user = users.get(i) ;
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
        holder.username.setText(user.getFullName());
        holder.location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        // Resets all three visibility states first because holders are recycled. A holder that
        // last showed an accepted message would otherwise keep its info and buttons hidden for a
        // pending user.
        holder.userInfoLayout.setVisibility(View.VISIBLE);
        holder.accept_decline_buttons.setVisibility(View.VISIBLE);
        holder.message.setVisibility(View.GONE);
        // Restores the collapsed message for a user already accepted, so scrolling the row off and
        // back keeps its state.
        if (accepted.contains(user)) updateViewAccept(i, holder);
        holder.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time instead of using i, because rows above may have
                // been removed since this bind. NO_POSITION means the row is being removed or is
                // not laid out yet.
                final int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                final User clicked = users.get(pos);
                dataManager.acceptRequest(clicked.getId(), new IDataManager.OnDataLoaded<Boolean>() {
                    @Override
                    public void onSuccess(Boolean object) {
                        // The reply may arrive after the holder has been rebound to another user
                        // or detached. The identity check against clicked stops the wrong row from
                        // being marked as accepted.
                        int current = holder.getAdapterPosition();
                        if (object && current != RecyclerView.NO_POSITION && users.get(current) == clicked){
                            accepted.add(clicked);
                            updateViewAccept(current,holder);
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });

            }
        });
        holder.decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // declineRequest is given no callback here, so the row is removed right after the
                // call is made.
                dataManager.declineRequest(users.get(pos).getId());

                updateViewDecline(pos);

            }
        });
    }

    /**
     * Hides the info and buttons and shows one styled line instead. The dynamicText style covers
     * only the name. For a name of 7 characters the span runs from index 0 to 7 (exclusive), and
     * the rest of the sentence keeps the default style.
     */
    private void updateViewAccept(int adapterPosition,@NonNull final MyViewHolder holder) {
        holder.userInfoLayout.setVisibility(View.GONE);
        holder.accept_decline_buttons.setVisibility(View.GONE);

        String username = users.get(adapterPosition).getFullName() ;
        String text = username + " is now following you." ;
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(
                new TextAppearanceSpan(context, R.style.dynamicText),
                0,
                username.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        holder.message.setText(spannable);
        holder.message.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the user from the list first and then notifies. Positions after pos shift down by
     * one, which is why the click handlers look up positions again.
     */
    private void updateViewDecline(int pos) {
        users.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Caches the row's child views once per inflated row, so bind does not repeat findViewById
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView profile_pic,accept,decline ;
        TextView username ,location,message;
        LinearLayout userInfoLayout,accept_decline_buttons ;
        public MyViewHolder(View view) {
            super(view);
            profile_pic = view.findViewById(R.id.profile_pic);
            accept = view.findViewById(R.id.accept);
            decline = view.findViewById(R.id.decline);
            username = view.findViewById(R.id.username);
            location = view.findViewById(R.id.location);
            message = view.findViewById(R.id.message);
            userInfoLayout = view.findViewById(R.id.userInfoLayout);
            accept_decline_buttons = view.findViewById(R.id.accept_decline_buttons);
        }
    }


}
