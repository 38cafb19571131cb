/*
 * Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 2.2.5 (not served in a version
 * that works with room-runtime 2.2.5): a query for a Single found no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
