// Stand-in for RxFirebase (durdinapps.rxfirebase2) over the database stand-in:
// observeSingleValueEvent reads once and emits the snapshot only when the data exists (else
// completes empty; a cancelled read is an error); observeChildEvent first emits ADDED for every
// existing child, then the live child events, until it is disposed.
package durdinapps.rxfirebase2;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxFirebaseDatabase {

    private RxFirebaseDatabase() {
    }

    public static Maybe<DataSnapshot> observeSingleValueEvent(final Query query) {
        return Maybe.create(new MaybeOnSubscribe<DataSnapshot>() {
            @Override
            public void subscribe(final MaybeEmitter<DataSnapshot> emitter) {
                query.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            emitter.onSuccess(dataSnapshot);
                        } else {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read fails with a plain Exception that carries only the
                        // DatabaseError's message in this stub, unlike RxFirebase, which fails
                        // with an RxFirebaseDataException that wraps the DatabaseError itself.
                        emitter.onError(new Exception(databaseError.getMessage()));
                    }
                });
            }
        });
    }

    public static Flowable<RxFirebaseChildEvent<DataSnapshot>> observeChildEvent(final Query query) {
        return Flowable.create(new FlowableOnSubscribe<RxFirebaseChildEvent<DataSnapshot>>() {
            @Override
            public void subscribe(final FlowableEmitter<RxFirebaseChildEvent<DataSnapshot>> emitter) {
                final ChildEventListener listener = new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                        emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot,
                                RxFirebaseChildEvent.EventType.ADDED));
                    }

                    @Override
                    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                        emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot,
                                RxFirebaseChildEvent.EventType.CHANGED));
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot snapshot) {
                        emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot,
                                RxFirebaseChildEvent.EventType.REMOVED));
                    }

                    @Override
                    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                        emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot,
                                RxFirebaseChildEvent.EventType.MOVED));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // As in observeSingleValueEvent, this stub hands on only the error's
                        // message in a plain Exception, where RxFirebase passes an
                        // RxFirebaseDataException holding the DatabaseError.
                        emitter.onError(new Exception(error.getMessage()));
                    }
                };
                query.addChildEventListener(listener);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        query.removeEventListener(listener);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER);
    }
}
