// Stand-in for the Firebase class Timestamp: seconds and nanoseconds since the Unix epoch, the
// fields Gson fills from {"seconds": ..., "nanoseconds": ...}.
package com.google.firebase;

public final class Timestamp {
    public final long seconds;
    public final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }
}
