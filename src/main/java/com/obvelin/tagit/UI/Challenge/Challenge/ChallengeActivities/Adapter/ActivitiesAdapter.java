/*
 * Shows the posts of one challenge in a RecyclerView, newest first, using an image card or a video
 * card depending on each post's type. Binding fills text straight from the Post, then starts
 * Firebase reads that later fill in the challenge name, the image list, the owner's name and
 * picture, and whether the signed-in user liked the post. Like and comment counts stay live
 * through value listeners kept on each holder and swapped on every rebind. Taps open the image
 * viewer, the video player, the comment screen or a profile screen, and like toggles go to the
 * data manager. Every post path is scoped under posts/<challengeId>/<postId>.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagit.UI.ImagePlayer.ImagePlayerActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagit.UI.VideoPlayer.VideoPlayerActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivitiesAdapter extends RecyclerView.Adapter {

	/**
	 * Backing list for the rows. addItem inserts at index 0, so the most recently added post is
	 * always the first row.
	 */
	private List<Post> posts = new ArrayList<>();
	private Context context;
	private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
	private DatabaseReference postsRef = firebaseDatabase.getReference("posts");
	private DatabaseReference challengesRef = firebaseDatabase.getReference("challenges");
	private DatabaseReference user = firebaseDatabase.getReference("users");
	private DatabaseReference likes = firebaseDatabase.getReference("likes");
	private IDataManager dataManager;
	private String challengeId;
	/**
	 * Overwritten on every image-list result, so it only refers to the last pager created. Each
	 * holder's ViewPager keeps its own adapter.
	 */
	ImagePager pagerAdapter;
	FragmentManager fragmentManager;
	/**
	 * Used only as the source of the shared-element transition into the image viewer. All other
	 * screens are started through context.
	 */
	Activity activity ;

	public ActivitiesAdapter(Context context, String challengeId, IDataManager dataManager, FragmentManager fragmentManager, Activity activity) {
		this.context = context;
		Collections.reverse(posts);
		this.dataManager = dataManager;
		this.challengeId = challengeId;
		this.fragmentManager = fragmentManager;
		this.activity = activity;
	}


	/**
	 * Prepends the post and notifies only row 0, so the rows below shift down by one. Example:
	 * adding A and then B gives [B, A].
	 */
	public void addItem(Post post) {
		posts.add(0, post);
		notifyItemInserted(0);
	}


	/**
	 * Any type other than 0 is treated as a video post. onCreateViewHolder receives this value as
	 * viewType.
	 */
	@Override
	public int getItemViewType(int position) {
		// 0 = image post, 1 = video post
		if (posts.get(position).getType() == 0) {
			return 0;
		}
		return 1;
	}

	/**
	 * Inflates with attachToRoot false because RecyclerView attaches the row itself. The holder
	 * class chosen here decides which branch of onBindViewHolder runs.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		if (viewType == 0) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_activity_card_type_image, parent, false);
			return new ImageViewHolder(view);
		} else {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_activity_card_type_video, parent, false);
			return new VideoViewHolder(view);
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Captured by the listeners and callbacks below. The image-list callback compares against
		// this exact object to detect a recycled holder.
		Post post = posts.get(position);
		if (holder instanceof ImageViewHolder) {
			final ImageViewHolder holder_image = (ImageViewHolder) holder;

			// Every row reads the same challenges/<challengeId>/name, once per bind. Errors are
			// swallowed, so on failure the label keeps whatever text the holder showed before.
			Maybe<DataSnapshot> postChallengeObserve = (RxFirebaseDatabase.observeSingleValueEvent(challengesRef.child(challengeId).child("name")));

			postChallengeObserve.subscribe(new Consumer<DataSnapshot>() {
				@Override
				public void accept(DataSnapshot dataSnapshot) throws Exception {

					String challenge_name = dataSnapshot.getValue(String.class);
					holder_image.challenge_name.setText(String.format("#%s", challenge_name));
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) {
				}
			});

			// A null or empty body hides its container instead of leaving it empty. Otherwise a
			// recycled holder would still show the previous post's text.
			if (post.getBody() != null && !post.getBody().isEmpty()) {
				holder_image.body.setText(post.getBody());
				holder_image.body_text_layout.setVisibility(View.VISIBLE);
			} else {
				holder_image.body_text_layout.setVisibility(View.GONE);
			}

			// Hidden until the image list arrives, so a recycled card does not briefly show the
			// previous post's pager.
			holder_image.image_layout.setVisibility(View.GONE);
			RxFirebaseDatabase.observeSingleValueEvent(postsRef.child(challengeId).child(post.getId()).child("postImages"))
					.toObservable().subscribe(new Consumer<DataSnapshot>() {
				@Override
				public void accept(DataSnapshot dataSnapshot) {
					// The read may finish after the holder was recycled for another post or
					// removed. Comparing by identity with the post captured at bind drops those
					// stale results. A post inserted above still matches, because its shifted
					// position returns the same object.
					if (holder_image.getAdapterPosition() == RecyclerView.NO_POSITION
							|| posts.get(holder_image.getAdapterPosition()) != post) {
						return;
					}
					// Kept outside the pager so the click handler can pass the full list to the
					// image viewer.
					final List<String> images = new ArrayList<>();
					for (DataSnapshot imagesDataSnapshot : dataSnapshot.getChildren()) {
						String image = imagesDataSnapshot.getValue(String.class);

						images.add(image);
					}

					pagerAdapter = new ImagePager(context, images);

					holder_image.view_pager.setAdapter(pagerAdapter);

					// Arrows appear only when there are at least two images. One image hides both
					// arrows.
					if (dataSnapshot.getChildrenCount() > 1) {

						holder_image.left_arrow.setVisibility(View.VISIBLE);
						holder_image.right_arrow.setVisibility(View.VISIBLE);

					} else {
						holder_image.left_arrow.setVisibility(View.GONE);
						holder_image.right_arrow.setVisibility(View.GONE);
					}
					// An image post with no postImages children keeps the media area hidden, which
					// leaves only the text.
					if (dataSnapshot.getChildrenCount() <= 0) {
						holder_image.image_layout.setVisibility(View.GONE);

					}else {
						holder_image.image_layout.setVisibility(View.VISIBLE);
					}

					pagerAdapter.setImageClickListener(new ImagePager.ImageClickListener() {
						@Override
						public void onImageClickListener(View view, int position) {
							Intent intent=new Intent(context, ImagePlayerActivity.class);
							// This cast holds because images was created as an ArrayList a few
							// lines above.
							intent.putStringArrayListExtra("images", (ArrayList<String>) images);
							intent.putExtra("position",position);

							// The clicked page's transition name, set in ImagePager, pairs it with
							// the viewer's shared element.
							ActivityOptionsCompat options =
									ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view,
											ViewCompat.getTransitionName(view));

							context.startActivity(intent, options.toBundle());
						}
					});
				}
			});


			// Moves one page back. On page 0 this asks for -1, which ViewPager clamps to the first
			// page. The right arrow likewise stops at the last page.
			holder_image.left_arrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int item = holder_image.view_pager.getCurrentItem();
					holder_image.view_pager.setCurrentItem(item - 1);
				}
			});

			holder_image.right_arrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int item = holder_image.view_pager.getCurrentItem();
					holder_image.view_pager.setCurrentItem(item + 1);

				}
			});


			// These counts come from the Post snapshot and show right away. The live listeners set
			// in handleLikeCommentPost overwrite them when the database reports a value.
			holder_image.meta_message.setText(post.getMetaMessage());
			holder_image.time.setText(BaseUtils.getDate(post.getCreationDate()));

			holder_image.likeCounts.setText(String.valueOf(post.getLikesCount()));
			holder_image.commentsCounts.setText(String.valueOf(post.getCommentsCount()));

			// The overload is picked by the holder's declared type, so image and video cards run
			// separate but matching copies of this logic.
			setOwner(post, holder_image);
			handleLikeCommentPost(post, holder_image);
		} else if (holder instanceof VideoViewHolder) {
			final VideoViewHolder holder_video = (VideoViewHolder) holder;
			// Same challenge-name read as the image branch, with errors likewise ignored.
			Maybe<DataSnapshot> postChallengeObserve = (RxFirebaseDatabase.observeSingleValueEvent(challengesRef.child(challengeId).child("name")));

			postChallengeObserve.subscribe(new Consumer<DataSnapshot>() {
				@Override
				public void accept(DataSnapshot dataSnapshot) throws Exception {

					String challenge_name = dataSnapshot.getValue(String.class);
					holder_video.challenge_name.setText(String.format("#%s", challenge_name));
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) {
				}
			});
			if (post.getBody() != null && !post.getBody().isEmpty()) {
				holder_video.body.setText(post.getBody());
				holder_video.body_text_layout.setVisibility(View.VISIBLE);
			} else {
				holder_video.body_text_layout.setVisibility(View.GONE);
			}

			// The thumbnail decides whether the video area and its click handler are set up at
			// all. A post without a thumbnail shows no video entry point even if it has a URL.
			if (post.getVideoThumb() != null && !post.getVideoThumb().isEmpty()) {
				Picasso.with(FacebookSdk.getApplicationContext()).load(post.getVideoThumb()).into(holder_video.media_photo);

				holder_video.media.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(context, VideoPlayerActivity.class);
						// The URL is read from the post when the tap happens and is passed as the
						// intent's data URI rather than as an extra.
						intent.setData(Uri.parse(post.getVideoUrl()));
						context.startActivity(intent);
					}
				});
				holder_video.video_layout.setVisibility(View.VISIBLE);
			} else {
				holder_video.video_layout.setVisibility(View.GONE);
			}


			holder_video.meta_message.setText(post.getMetaMessage());
			holder_video.time.setText(BaseUtils.getDate(post.getCreationDate()));
			holder_video.likeCounts.setText(String.valueOf(post.getLikesCount()));
			holder_video.commentsCounts.setText(String.valueOf(post.getCommentsCount()));

			setOwner(post, holder_video);
			handleLikeCommentPost(post, holder_video);
		}

	}


	/**
	 * Resets the like icon to "unlike" before the async check. Without this, a recycled holder
	 * would show the previous post's state until the read returns. The view's tag holds the like
	 * state that the click handler toggles.
	 */
	private void handleLikeCommentPost(Post post, final ImageViewHolder holder) {
		holder.like.setImageResource(R.drawable.unlike);
		holder.like.setTag("unlike");
		Maybe<DataSnapshot> checkLike = RxFirebaseDatabase.observeSingleValueEvent(likes.child(post.getId()));

		checkLike.subscribe(new Consumer<DataSnapshot>() {
			@Override
			public void accept(DataSnapshot dataSnapshot) throws Exception {
				// Liked means likes/<postId> has a child keyed by the current user's uid. That
				// path is not scoped by challenge, unlike the posts path.
				if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {
					holder.like.setImageResource(R.drawable.like);
					holder.like.setTag("like");
				} else {
					holder.like.setImageResource(R.drawable.unlike);
					holder.like.setTag("unlike");
				}
			}
		});

		holder.like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The icon and tag flip at once, before the data manager call. The count text
				// changes only when the live listener below sees the new stored value.
				if (holder.like.getTag().equals("like")) {
					holder.like.setImageResource(R.drawable.unlike);
					dataManager.UnlikePost(challengeId, post.getId());
					holder.like.setTag("unlike");
				} else {
					holder.like.setImageResource(R.drawable.like);
					dataManager.likeAPost(challengeId, post.getId());
					holder.like.setTag("like");
				}
			}
		});
		// On the first bind of a holder both refs are null. Later binds detach the previous post's
		// listeners so its counts cannot overwrite this row. The two refs are always set together,
		// so checking one is enough.
		if (holder.likesCountRef != null) {
			holder.likesCountRef.removeEventListener(holder.likesCountListener);
			holder.commentsCountRef.removeEventListener(holder.commentsCountListener);
		}
		// This listener stays attached until the holder is bound again and rewrites the count on
		// every change. A missing node gives null, which leaves the count bound from the post in
		// place.
		holder.likesCountRef = postsRef.child(challengeId).child(post.getId()).child("likesCount");
		holder.likesCountListener = holder.likesCountRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				Integer likesCount = dataSnapshot.getValue(Integer.class);

				if (likesCount != null) {
					holder.likeCounts.setText(String.valueOf(likesCount));
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
			}
		});
		// Same live pattern as the like count. A missing commentsCount node leaves the count taken
		// from the post.
		holder.commentsCountRef = postsRef.child(challengeId).child(post.getId()).child("commentsCount");
		holder.commentsCountListener = holder.commentsCountRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				Integer commentsCount = dataSnapshot.getValue(Integer.class);

				if (commentsCount != null) {
					holder.commentsCounts.setText(String.valueOf(commentsCount));
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

			}
		});

		// The comment screen gets the challenge and post ids needed to locate the post's data.
		holder.comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("challengeId", challengeId);
				intent.putExtra("postId", post.getId());
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Copy of the image-card version for video holders. Changes to the like, count or comment
	 * behaviour must be made in both.
	 */
	private void handleLikeCommentPost(Post post, final VideoViewHolder holder) {
		holder.like.setImageResource(R.drawable.unlike);
		holder.like.setTag("unlike");
		Maybe<DataSnapshot> checkLike = RxFirebaseDatabase.observeSingleValueEvent(likes.child(post.getId()));

		checkLike.subscribe(new Consumer<DataSnapshot>() {
			@Override
			public void accept(DataSnapshot dataSnapshot) throws Exception {
				if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {
					holder.like.setImageResource(R.drawable.like);
					holder.like.setTag("like");
				} else {
					holder.like.setImageResource(R.drawable.unlike);
					holder.like.setTag("unlike");
				}
			}
		});

		holder.like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (holder.like.getTag().equals("like")) {
					holder.like.setImageResource(R.drawable.unlike);
					dataManager.UnlikePost(challengeId, post.getId());
					holder.like.setTag("unlike");
				} else {
					holder.like.setImageResource(R.drawable.like);
					dataManager.likeAPost(challengeId, post.getId());
					holder.like.setTag("like");
				}
			}
		});
		// Detaches the listeners left by this holder's previous post, as in the image variant.
		if (holder.likesCountRef != null) {
			holder.likesCountRef.removeEventListener(holder.likesCountListener);
			holder.commentsCountRef.removeEventListener(holder.commentsCountListener);
		}
		// Live likes count for this post. It updates only on non-null values and stays attached
		// until the holder is bound again.
		holder.likesCountRef = postsRef.child(challengeId).child(post.getId()).child("likesCount");
		holder.likesCountListener = holder.likesCountRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				Integer likesCount = dataSnapshot.getValue(Integer.class);

				if (likesCount != null) {
					holder.likeCounts.setText(String.valueOf(likesCount));
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
			}
		});
		holder.commentsCountRef = postsRef.child(challengeId).child(post.getId()).child("commentsCount");
		holder.commentsCountListener = holder.commentsCountRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				Integer commentsCount = dataSnapshot.getValue(Integer.class);

				if (commentsCount != null) {
					holder.commentsCounts.setText(String.valueOf(commentsCount));
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

			}
		});

		holder.comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("challengeId", challengeId);
				intent.putExtra("postId", post.getId());
				context.startActivity(intent);
			}
		});
	}


	/**
	 * Reads users/<userId> once. A missing user record returns early, leaving the name, picture
	 * and click handler from the holder's earlier binding.
	 */
	private void setOwner(final Post post, final ImageViewHolder holder) {
		DatabaseReference owner = user.child(post.getUserId());
		owner.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				User user = dataSnapshot.getValue(User.class);
				if (user == null) {
					return;
				}
				holder.user_name.setText(user.getFullName());
				Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

				holder.profile_pic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						FirebaseAuth fAuth = FirebaseAuth.getInstance();
						// Own posts open the user's own profile without extras. Any other owner,
						// including when getUid returns null, opens the public profile with the
						// owner id under "u_id".
						if (post.getUserId().equals(fAuth.getUid())) {
							Intent intent = new Intent(context, ProfileActivity.class);
							context.startActivity(intent);
						} else {
							Intent intent = new Intent(context, UserProfileActivity.class);
							intent.putExtra("u_id", post.getUserId());
							context.startActivity(intent);
						}
					}
				});
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

			}
		});

	}

	/**
	 * Video-card copy of the image version above, with the same single read and profile routing.
	 */
	private void setOwner(final Post post, final VideoViewHolder holder) {
		DatabaseReference owner = user.child(post.getUserId());
		owner.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				User user = dataSnapshot.getValue(User.class);
				if (user == null) {
					return;
				}
				holder.user_name.setText(user.getFullName());
				Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
				holder.profile_pic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						FirebaseAuth fAuth = FirebaseAuth.getInstance();
						if (post.getUserId().equals(fAuth.getUid())) {
							Intent intent = new Intent(context, ProfileActivity.class);
							context.startActivity(intent);
						} else {
							Intent intent = new Intent(context, UserProfileActivity.class);
							intent.putExtra("u_id", post.getUserId());
							context.startActivity(intent);
						}

					}
				});
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

			}
		});

	}

	/**
	 * One row per post in the list. addItem is the only place rows are added.
	 */
	@Override
	public int getItemCount() {
		return posts.size();
	}

	/**
	 * Holds the image card's views plus one ref/listener pair per live count, so the next bind can
	 * detach them. image_layout wraps the pager and arrows that the image-list callback shows or
	 * hides.
	 */
	public class ImageViewHolder extends RecyclerView.ViewHolder {
		private RelativeLayout media;
		private ImageView profile_pic;
		private TextView user_name;
		private TextView meta_message;
		private TextView challenge_name;
		private TextView time;
		private TextView likeCounts;
		private TextView commentsCounts;
		private TextView body;
		private ImageView like;
		private ImageView comment;

		private ViewPager view_pager;
		private ImageView right_arrow;
		private ImageView left_arrow;
		private LinearLayout body_text_layout;
		private LinearLayout image_layout;
		/**
		 * Set by handleLikeCommentPost and read there on the next bind to remove the old listener.
		 */
		private DatabaseReference likesCountRef;
		private ValueEventListener likesCountListener;
		private DatabaseReference commentsCountRef;
		private ValueEventListener commentsCountListener;

		public ImageViewHolder(View itemView) {
			super(itemView);
			media = (RelativeLayout) itemView.findViewById(R.id.media);
			body_text_layout = itemView.findViewById(R.id.body_text_layout);
			image_layout = itemView.findViewById(R.id.image_layout);
			profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
			user_name = (TextView) itemView.findViewById(R.id.user_name);
			meta_message = (TextView) itemView.findViewById(R.id.meta_message);
			challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);
			time = (TextView) itemView.findViewById(R.id.time);
			likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
			commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);
			body = (TextView) itemView.findViewById(R.id.body);
			// Makes links inside the body text respond to taps.
			body.setMovementMethod(LinkMovementMethod.getInstance());
			like = (ImageView) itemView.findViewById(R.id.like);
			comment = (ImageView) itemView.findViewById(R.id.comment);
			view_pager = itemView.findViewById(R.id.view_pager);
			right_arrow = itemView.findViewById(R.id.right_arrow);
			left_arrow = itemView.findViewById(R.id.left_arrow);
		}
	}

	/**
	 * Video card's views. It has a thumbnail and video_layout instead of a pager, and keeps the
	 * same pair of live-count refs and listeners as the image holder.
	 */
	public class VideoViewHolder extends RecyclerView.ViewHolder {
		private RelativeLayout media;
		private ImageView media_photo;
		private ImageView profile_pic;
		private TextView user_name;
		private TextView meta_message;
		private TextView challenge_name;
		private TextView time;
		private TextView likeCounts;
		private TextView commentsCounts;
		private TextView body;
		private ImageView like;
		private ImageView comment;
		private LinearLayout body_text_layout;
		private LinearLayout video_layout;
		private DatabaseReference likesCountRef;
		private ValueEventListener likesCountListener;
		private DatabaseReference commentsCountRef;
		private ValueEventListener commentsCountListener;

		public VideoViewHolder(View itemView) {
			super(itemView);
			media = (RelativeLayout) itemView.findViewById(R.id.media);
			body_text_layout = itemView.findViewById(R.id.body_text_layout);
			video_layout = itemView.findViewById(R.id.video_layout);
			profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
			media_photo = (ImageView) itemView.findViewById(R.id.media_photo);
			user_name = (TextView) itemView.findViewById(R.id.user_name);
			meta_message = (TextView) itemView.findViewById(R.id.meta_message);
			challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);
			time = (TextView) itemView.findViewById(R.id.time);
			likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
			commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);
			body = (TextView) itemView.findViewById(R.id.body);
			body.setMovementMethod(LinkMovementMethod.getInstance());
			like = (ImageView) itemView.findViewById(R.id.like);
			comment = (ImageView) itemView.findViewById(R.id.comment);
		}
	}

}
