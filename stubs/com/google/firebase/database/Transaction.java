// Stand-in for the Firebase Realtime Database client's Transaction: the handler that
// DatabaseReference.runTransaction gives the current value to, and the result it answers with.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {

        final Object value;

        private Result(Object value) {
            this.value = value;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(resultData.value);
    }
}
