package app.di;

import app.billing.BillingCallbacks;
import app.content.ContentCallbacks;
import app.hilt.component.ViewHooks;
import app.hilt.marker.ComponentMarker;
import app.reminder.ReminderCallbacks;

/**
 * Has no members of its own; it only combines the listed interfaces.
 */
public abstract class ComponentBase implements BillingKeys, BillingCallbacks, ContentCallbacks, ReminderCallbacks, ViewHooks.Hook, ComponentMarker {

}
