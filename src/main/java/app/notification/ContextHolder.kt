/*
 * Holds an Android Context as its single read-only property.
 */
package app.notification

import android.content.Context

class ContextHolder(val context: Context)
