// Stand-in for the Cloud Firestore class FirebaseFirestore: documents are read over HTTP from the
// stand-in server at the system property "carer.firestoreUrl" (default
// "http://localhost:8080/stub/"), as GET <base><collection>/<id>.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
