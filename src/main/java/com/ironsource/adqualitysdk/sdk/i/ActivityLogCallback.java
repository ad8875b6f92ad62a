/*
 * Reports resumed and stopped events for activities on an allowed list. Each callback decodes an
 * event message and hands it to logAndDispatch, which checks the activity against the list, builds
 * the full event name through m_2.e, passes it to ActivityTracker.dispatchEvent and then queues an
 * ActivityLogNotifier on TaskRunner. The decode helper keeps its cursor in static fields of
 * SequenceCipherState, so every decode runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class ActivityLogCallback implements ActivityCallbacks {
    /**
     * Fallback source for decode, read only while byteTable is null.
     */
    private static short[] shortTable;
    private static int flowIndex;
    private static int flowCounter = 1;
    /**
     * Added to decode's firstChar argument to give the first character of each result.
     */
    private static int charBase = -708778412;
    /**
     * Added to decode's start argument to turn it into an index into either table.
     */
    private static int tableOffset = -603407620;
    /**
     * Added to lengthOffset to get the result length; a sum of -1 means the length is read from
     * the table instead.
     */
    private static int lengthBias = 39;
    private static byte[] byteTable = {};
    final ActivityTracker tracker;
    private List activities;

    public ActivityLogCallback(ActivityTracker activityTracker, List allowedActivities) {
        tracker = activityTracker;
        activities = allowedActivities;
    }

    /**
     * Does nothing but the counter updates when the activity is not allowed. Otherwise the tracker
     * gets the event first, and only then is the notifier queued.
     */
    private void logAndDispatch(String message, Activity activity, List<String> allowedActivities) {
        flowCounter = (flowIndex + 3) % 128;
        if (ActivityTracker.isAllowed(activity, allowedActivities)) {
            StringBuilder storageBuilder = new StringBuilder();
            // The event name is m_2.e's result for the decoded prefix, the message and a fresh
            // builder.
            String name = androidx.fragment.app.m_2.e(decode(ExpandableListView.getPackedPositionChild(0L) + 603407647,
                    (short) (TextUtils.lastIndexOf("", '0', 0) + 13), (byte) (-23 - TextUtils.indexOf("", '0', 0)),
                    Drawable.resolveOpacity(0, 0) + 708778477, -40 - Color.blue(0)), message, storageBuilder);
            ActivityTracker.dispatchEvent(tracker, name, true, false, Collections.singletonList(activity));
            TaskRunner.execute(new ActivityLogNotifier(this, name, activity));
        }
        int step = flowCounter + 109;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 41 / 0;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        flowCounter = (flowIndex + 5) % 128;
        logAndDispatch(decode(603407620 - View.MeasureSpec.getMode(0), (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 76),
                (byte) (ExpandableListView.getPackedPositionChild(0L) + 58), TextUtils.indexOf("", '0') + 708778524,
                -41 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), activity, activities);
        int step = flowCounter + 29;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        flowIndex = (flowCounter + 1) % 128;
        logAndDispatch(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 603407631, (short) (Color.alpha(0) + 86),
                (byte) (-124 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                708778523 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), -40 - View.combineMeasuredStates(0, 0))
                .intern(), activity, activities);
        int step = flowCounter + 1;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes a string from the byte or short table, each character relative to the previous one.
    private static String decode(int start, short shift, byte key, int firstChar, int lengthOffset) {
        String result;
        // The lock stops two threads from sharing SequenceCipherState's position, key and count
        // partway through a decode.
        synchronized (SequenceCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int length = lengthOffset + bias;
            int lengthFromTable = 0;
            // When the length comes from the table, lengthFromTable also moves the start position
            // forward by one slot.
            if (length == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The cast keeps a length read from byteTable within -128 to 127.
                    length = (byte) (bytes[tableOffset + start] + bias);
                } else {
                    length = (short) (shortTable[tableOffset + start] + bias);
                }
            }
            // A length of zero or less gives an empty string.
            if (length > 0) {
                // Points at the table slot for the last character; the loop reads slots from there
                // backwards.
                SequenceCipherState.position = start + length - 2 + tableOffset + lengthFromTable;
                SequenceCipherState.key = key;
                // The first character comes from the arguments, not the tables.
                builder.append(SequenceCipherState.current = (char) (firstChar + charBase));
                SequenceCipherState.previous = SequenceCipherState.current;
                SequenceCipherState.count = 1;
                // The count starts at 1, so the loop adds length - 1 characters after the first.
                while (SequenceCipherState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[SequenceCipherState.position--];
                        // Each character is the previous one plus ((value + shift) xor key). For
                        // example, previous 65, value 3, shift 0 and key 1 give 65 + 2 = 67.
                        SequenceCipherState.current = (char) (SequenceCipherState.previous + ((byte) (value + shift) ^ SequenceCipherState.key));
                    } else {
                        short value = shortTable[SequenceCipherState.position--];
                        SequenceCipherState.current = (char) (SequenceCipherState.previous + ((short) (value + shift) ^ SequenceCipherState.key));
                    }
                    builder.append(SequenceCipherState.current);
                    SequenceCipherState.previous = SequenceCipherState.current;
                    SequenceCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
