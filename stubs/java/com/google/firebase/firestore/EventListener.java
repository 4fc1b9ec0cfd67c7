// Stand-in for the Cloud Firestore interface EventListener: value is null when error is not.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
