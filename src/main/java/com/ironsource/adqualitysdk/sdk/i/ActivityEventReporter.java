package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import arithmetic.ArithmeticHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityEventReporter extends ActivityLifecycleAdapter {
    private static int flowCounter = 1;
    private static int flowIndex;
    private static char gridSize = '\u0005';
    private static long xorKey = -534253487181757830L;
    private static char[] substitutionTable = {};
    private ActivityTracker tracker;
    private List activities;
    public ActivityEventReporter(ActivityTracker tracker, List allowedActivities) {
        this.tracker = tracker;
        activities = allowedActivities;
    }

    public static void dispatchFollowUp(ActivityEventReporter reporter, String name, List params) {
        flowIndex = (flowCounter + 37) % 128;
        reporter.buildEvent(name, false, params);
        int step = flowCounter + 39;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes a string whose characters are substituted pairwise through a square table.
    private static String decodePairs(int length, byte offset, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = substitutionTable;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (true) {
                    int position = PairCipherState.index;
                    if (position >= length) {
                        break;
                    }
                    PairCipherState.first = source[position];
                    PairCipherState.second = source[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = ArithmeticHelper.wrapAdd(PairCipherState.firstRow, size, 1, size);
                            PairCipherState.secondRow = ArithmeticHelper.wrapAdd(PairCipherState.secondRow, size, 1, size);
                            int firstCell = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondCell = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int at = PairCipherState.index;
                            output[at] = table[firstCell];
                            output[at + 1] = table[secondCell];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = ArithmeticHelper.wrapAdd(PairCipherState.firstColumn, size, 1, size);
                            PairCipherState.secondColumn = ArithmeticHelper.wrapAdd(PairCipherState.secondColumn, size, 1, size);
                            int firstCell = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondCell = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int at = PairCipherState.index;
                            output[at] = table[firstCell];
                            output[at + 1] = table[secondCell];
                        } else {
                            int firstCell = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondCell = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            int at = PairCipherState.index;
                            output[at] = table[firstCell];
                            output[at + 1] = table[secondCell];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int step = flowIndex + 103;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ActivityTracker.isAllowed(activity, activities);
            throw null;
        }
        if (ActivityTracker.isAllowed(activity, activities)) {
            sendEventWithBundle(decodeXor("",
                    33148 - android.os.Process.getGidForName("")).intern(), activity, savedInstanceState);
            flowCounter = (flowIndex + 53) % 128;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (ActivityTracker.isAllowed(activity, activities)) {
            flowCounter = (flowIndex + 71) % 128;
            sendForActivity(decodePairs(18 - MotionEvent.axisFromString(""), (byte) (KeyEvent.getDeadChar(0, 0) + 35),
                    "").intern(), activity);
            flowCounter = (flowIndex + 63) % 128;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int step = flowCounter + 21;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ActivityTracker.isAllowed(activity, activities);
            throw null;
        }
        if (ActivityTracker.isAllowed(activity, activities)) {
            int length = TextUtils.lastIndexOf("", '0', 0) + 17;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            sendForActivity(decodePairs(length, (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 44),
                    "").intern(), activity);
            flowCounter = (flowIndex + 39) % 128;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        flowCounter = (flowIndex + 39) % 128;
        if (ActivityTracker.isAllowed(activity, activities)) {
            int step = flowCounter + 111;
            flowIndex = step % 128;
            int length;
            byte offset;
            if (step % 2 != 0) {
                length = 115 - ViewConfiguration.getDoubleTapTimeout() / 8;
                offset = (byte) (3 % Gravity.getAbsoluteGravity(1, 0));
            } else {
                length = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                offset = (byte) (76 - Gravity.getAbsoluteGravity(0, 0));
            }
            sendForActivity(decodePairs(length, offset, "").intern(), activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        flowCounter = (flowIndex + 25) % 128;
        if (ActivityTracker.isAllowed(activity, activities)) {
            int step = flowCounter + 5;
            flowIndex = step % 128;
            sendEventWithBundle((step % 2 != 0
                    ? decodeXor("", 21907 % (KeyEvent.getMaxKeyCode() << 73))
                    : decodeXor("", (KeyEvent.getMaxKeyCode() >> 16) + 1361)).intern(), activity, savedInstanceState);
        }
        flowIndex = (flowCounter + 65) % 128;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        flowCounter = (flowIndex + 91) % 128;
        if (ActivityTracker.isAllowed(activity, activities)) {
            flowIndex = (flowCounter + 25) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            sendForActivity(decodePairs(18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (byte) (9 - View.getDefaultSize(0, 0)),
                    "").intern(), activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int step = flowIndex + 113;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            boolean allowed = ActivityTracker.isAllowed(activity, activities);
            int unused = 8 / 0;
            if (!allowed) {
                return;
            }
        } else if (!ActivityTracker.isAllowed(activity, activities)) {
            return;
        }
        int nextStep = flowIndex + 123;
        flowCounter = nextStep % 128;
        int length;
        byte offset;
        if (nextStep % 2 == 0) {
            length = 93 / Color.alpha(0);
            offset = (byte) (115 % Color.red(0));
        } else {
            length = 17 - Color.alpha(0);
            offset = (byte) (60 - Color.red(0));
        }
        sendForActivity(decodePairs(length, offset, "").intern(), activity);
    }

    @Override
    public final void onActivityInitialized(Activity activity) {
        int step = flowIndex + 125;
        flowCounter = step % 128;
        int length;
        int offset;
        if (step % 2 == 0) {
            length = ViewConfiguration.getKeyRepeatDelay() % 77 * 96;
            offset = 87 - MotionEvent.axisFromString("");
        } else {
            length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25;
            offset = 27 - MotionEvent.axisFromString("");
        }
        sendForActivity(decodePairs(length, (byte) offset, "").intern(), activity);
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        flowCounter = (flowIndex + 31) % 128;
        sendForActivity(decodeXor("",
                38011 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), activity);
        int step = flowCounter + 11;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void sendForActivity(String name, Activity activity) {
        int step = flowIndex + 47;
        flowCounter = step % 128;
        int parity = step % 2;
        List activities = Collections.singletonList(activity);
        sendEventToListeners(name, activities);
        if (parity == 0) {
            throw null;
        }
        flowIndex = (flowCounter + 93) % 128;
    }

    private void sendEventWithBundle(String name, Activity activity, Bundle savedInstanceState) {
        flowCounter = (flowIndex + 53) % 128;
        List params = Arrays.asList(activity, savedInstanceState);
        sendEventToListeners(name, params);
        int step = flowIndex + 71;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void sendEventToListeners(String name, List<Object> params) {
        buildEvent(name, true, params);
        TaskRunner.execute(new ActivityEventNotifier(this, name, params));
        int step = flowCounter + 87;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 8 / 0;
        }
    }

    private void buildEvent(String name, boolean isWill, List<Object> params) {
        ActivityTracker activityTracker = tracker;
        StringBuilder builder = new StringBuilder();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        String event = androidx.fragment.app.m_2.e(decodeXor("",
                5503 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), name, builder);
        ActivityTracker.dispatchEvent(activityTracker, event, isWill, false, params);
        int step = flowIndex + 33;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 73 / 0;
        }
    }

    // Decodes a string by xoring each character with a position-dependent key.
    private static String decodeXor(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[source.length];
            XorCipherState.index = 0;
            while (true) {
                int position = XorCipherState.index;
                if (position >= source.length) {
                    return new String(output);
                }
                output[position] = (char) (int) (source[position] ^ XorCipherState.key * position ^ xorKey);
                XorCipherState.index++;
            }
        }
    }
}
