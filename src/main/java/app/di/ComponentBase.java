/*
 * Abstract type combining billing keys, billing, content and reminder callbacks and the
 * retained-component builder entry point into one generated component type.
 */
package app.di;

import app.billing.BillingCallbacks;
import app.content.ContentCallbacks;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import app.reminder.ReminderCallbacks;

public abstract class ComponentBase implements BillingKeys, BillingCallbacks, ContentCallbacks, ReminderCallbacks, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

}
