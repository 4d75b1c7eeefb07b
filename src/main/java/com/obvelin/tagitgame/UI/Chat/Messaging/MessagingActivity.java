/*
 * Shows a one-to-one chat with the user whose name and id arrive as intent extras. On creation it
 * injects and attaches the presenter, wires up the views, and loads the partner's profile picture
 * from the Firebase "users" node with Picasso. It then asks the presenter to listen for messages,
 * and the presenter fills the RecyclerView through getRecycler. Send taps pass the typed text to
 * the presenter. A text watcher enables the send control only while the box is non-empty.
 */
package com.obvelin.tagitgame.UI.Chat.Messaging;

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

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MessagingActivity extends BaseActivity implements IMessagingActivity, View.OnClickListener, TextWatcher {

    RecyclerView recycler;
    ImageButton back;
    ImageView profile_pic, add_pic;
    TextView fullname, send;
    EditText messageText;
    String username, userId;
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Points at the "users" node. The partner's profile image path is read under
     * users/<userId>/userProfileImagePath.
     */
    DatabaseReference databaseReference = firebaseDatabase.getReference("users");

    @Inject
    MessagingPresenter<IMessagingActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messaging);
        // Injection must come before Attach, because mPresenter is null until the injector sets
        // it.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Both extras must be present; if either is missing, username and userId both stay null.
        if (getIntent().getStringExtra("username") != null && getIntent().getStringExtra("user_id") != null) {
            username = getIntent().getStringExtra("username");
            userId = getIntent().getStringExtra("user_id");
        }
        // Must run before addMessageListener. The presenter calls getRecycler, which returns null
        // until Initialize has looked the view up.
        Initialize();
        setUserImagePic();
        mPresenter.addMessageListener(userId);

        // Keep the latest message visible when the layout shrinks (e.g. keyboard opens)
        recycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom edge means the list got shorter, for example when the soft
                // keyboard opens.
                if (bottom < oldBottom) {
                    // The 100 ms delay lets the new layout settle before scrolling. Otherwise the
                    // scroll target may be measured against the old size.
                    recycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Guards the empty list, where getItemCount() - 1 would be -1. With 5
                            // messages, it scrolls to position 4.
                            if (recycler.getAdapter().getItemCount() > 0) {
                                recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);

                            }
                        }
                    }, 100);
                }
            }
        });

    }

    private void setUserImagePic() {
        // A single one-time read, not a live listener, so later changes to the stored path do not
        // update the picture.
        RxFirebaseDatabase.observeSingleValueEvent(databaseReference.child(userId).child("userProfileImagePath")).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                String profileImagePath = dataSnapshot.getValue(String.class);
                // The stored value is treated as an image location for Picasso, which loads it
                // asynchronously into the header image.
                Picasso.with(getApplicationContext()).load(profileImagePath).into(profile_pic);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The read failed, so profile_pic keeps its current image.
            }
        });
    }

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
    public void onClick(View view) {
        // Dispatches on the clicked view's id. add_pic is registered in Initialize but has no case
        // here, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.profile_pic:
                Intent intent = new Intent(this, UserProfileActivity.class);
                // The profile screen receives the partner's id under the key "u_id", not
                // "user_id".
                intent.putExtra("u_id", userId);
                startActivity(intent);
                break;
            case R.id.send:

                // Sends whatever text is in the box at tap time. Because the send control is
                // disabled while the box is empty, this normally carries non-empty text.
                mPresenter.sendMessage(userId, messageText.getText().toString());
                // Clearing the box fires onTextChanged with empty text, which dims and disables
                // send again until the user types.
                messageText.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Typing "a" gives alpha 1 and enables send. Deleting it back to "" gives alpha 0.5 and
        // disables it.
        if (charSequence.toString().isEmpty()) {
            send.setAlpha(.5f);
            send.setEnabled(false);
        } else {
            send.setAlpha(1f);
            send.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }


}
