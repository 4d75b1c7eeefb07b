/*
 * Runs a one-to-one chat screen with the user whose id and name arrive as intent extras. onCreate
 * injects and attaches the presenter, then calls Initialize so the views exist before
 * setUserImagePic and addMessageListener run; addMessageListener needs getRecycler to return the
 * list. Sending passes the current input text to the presenter and then clears the field. The text
 * watcher keeps the send control disabled while the field is empty. The header picture is read
 * once from the users node and loaded with Picasso.
 */
package com.obvelin.tagit.UI.Chat.Messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MessagingActivity extends BaseActivity implements IMessagingActivity, View.OnClickListener, TextWatcher {

    @Inject
    MessagingPresenter<IMessagingActivity>  mPresenter;
    ImageButton back;
    ImageView profile_pic,add_pic;
    TextView fullname,send;
    EditText messageText;
    String username,userId;
    RecyclerView recycler;

    /**
     * The users node; setUserImagePic reads the userProfileImagePath child under the other user's
     * id.
     */
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    DatabaseReference databaseReference = firebaseDatabase.getReference("users");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messaging);
        // Injection has to come before Attach, since mPresenter stays null until the component
        // fills it.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        // Both extras are read only when both are present; if either is missing, username and
        // userId stay null.
        if(getIntent().getStringExtra("username") != null && getIntent().getStringExtra("user_id") != null){

            username = getIntent().getStringExtra("username");
            userId =getIntent().getStringExtra("user_id");

        }

        // Initialize has to run before the presenter call below, which sets the layout manager and
        // adapter on the recycler found here.
        Initialize();
        setUserImagePic();
        mPresenter.addMessageListener(userId);


        // When the list shrinks (e.g. the keyboard opens), keep the last message in view
        recycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a lower bottom edge triggers the scroll, for example bottom dropping from
                // 1800 to 1100; a taller list does nothing.
                if (bottom < oldBottom)   {

                    // The scroll is posted to run 100 ms later instead of running inside the
                    // layout callback.
                    recycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // An empty list has no last position, so the scroll is skipped; with 5
                            // messages it targets index 4.
                            if(recycler.getAdapter().getItemCount() > 0) {
                                recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);

                            }

                        }
                    }, 100);
                }
            }
        });


    }

    private void setUserImagePic() {

        // This is a single read, not a live listener, so a change to the picture path is not
        // picked up while the screen stays open.
        RxFirebaseDatabase.observeSingleValueEvent(databaseReference.child(userId).child("userProfileImagePath")).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // The stored value is read as a string and handed to Picasso as the image location
                // for the header view.
                String value = dataSnapshot.getValue(String.class);
                Picasso.with(getApplicationContext()).load(value).into(profile_pic);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The header picture is left as it is when the read fails.
            }
        });


    }

    /**
     * Looks up the views and wires their listeners; the header name comes from username, which
     * onCreate has to read first.
     */
    private void Initialize() {

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        profile_pic = findViewById(R.id.profile_pic);
        profile_pic.setOnClickListener(this);
        add_pic = findViewById(R.id.add_pic);
        add_pic.setOnClickListener(this);
        fullname = findViewById(R.id.fullname);
        fullname.setText(username);
        send = findViewById(R.id.send);
        send.setOnClickListener(this);
        messageText = findViewById(R.id.messageText);
        messageText.addTextChangedListener(this);
        recycler = findViewById(R.id.recycler);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_pic:
                break;
            case R.id.back:
                finish();
                break;
            case R.id.send:

                // The text is read before the field is cleared, and clearing it fires
                // onTextChanged with empty text, which disables send again.
                mPresenter.sendMessage(userId, messageText.getText().toString());
                messageText.setText("");
                break;
            case R.id.profile_pic:
                // The profile screen gets the other user's id under the key u_id, not user_id.
                Intent intent = new Intent(this,UserProfileActivity.class);
                intent.putExtra("u_id",userId);
                startActivity(intent);

                break;

        }
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input dims send to half opacity and disables it, as it starts out in the layout,
        // so an empty message cannot go out.
        if (s.toString().isEmpty()) {

            send.setAlpha(0.5f);
            send.setEnabled(false);

        } else {

            send.setAlpha(1.0f);
            send.setEnabled(true);

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter builds its adapter with an activity
        // context.
        return this;
    }
}
