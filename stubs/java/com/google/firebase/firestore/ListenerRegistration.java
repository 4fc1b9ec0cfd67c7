// Stand-in for the Cloud Firestore interface ListenerRegistration: remove() drops an event not yet
// delivered.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
