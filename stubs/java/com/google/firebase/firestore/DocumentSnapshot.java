// Stand-in for the Cloud Firestore class DocumentSnapshot: a document's fields, or none when the
// document does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    /** The field's value (a String, Long, Double, Boolean, List or Map), or null. */
    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }
}
