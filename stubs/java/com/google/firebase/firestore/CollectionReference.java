// Stand-in for the Cloud Firestore class CollectionReference: a collection name.
package com.google.firebase.firestore;

public final class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(path + "/" + documentId);
    }
}
