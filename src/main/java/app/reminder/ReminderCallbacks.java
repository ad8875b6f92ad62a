/*
 * Declares one entry point that takes the receiver instance to be filled.
 */
package app.reminder;

import com.lorvavia.app.reminder.ReminderReceiver;

/**
 * Sets the dependencies on the reminder receiver.
 */
public interface ReminderCallbacks {
    void injectReminderReceiver(ReminderReceiver reminderReceiver);
}
