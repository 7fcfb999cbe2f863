/*
 * Three job statuses; valueOf(int) maps 0, 1 and 2 to Active, Draft and Deactive, and throws
 * ArrayIndexOutOfBoundsException for any other index.
 */
package dk.jalnelia.ui.enums;

public enum JobStatus {
    Active, Draft, Deactive;

    public final int get() {
        return 0;
    }

    public static JobStatus valueOf(int e) {
        return JobStatus.values()[e];
    }
}
