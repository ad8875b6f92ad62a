/*
 * Adds a suppressed exception to a throwable through reflection. Throwable.addSuppressed is looked
 * up once and is called only when that lookup succeeded.
 */
package throwable

import java.lang.reflect.Method

internal open class ThrowableSuppressor {
    private class AddSuppressedMethod {
        companion object {
            /**
             * This runs when AddSuppressedMethod is first accessed. It matches only a public
             * addSuppressed that takes exactly one Throwable, and it stays null otherwise.
             */
            val addSuppressedMethod: Method? = run {
                val throwable: Class<Throwable> = Throwable::class.java
                var suppressed: Method? = null
                var get: Method? = null
                val methods = throwable.getMethods()
                for (elem in methods) {
                    if (elem.getName() == "addSuppressed") {
                        val args = elem.getParameterTypes()
                        if (args.size == 1) {
                            if (args[0] == throwable) {
                                suppressed = elem
                                break
                            }
                        }
                    }
                }
                for (elem in methods) {
                    if (elem.getName() == "getSuppressed") {
                        get = elem
                        break
                    }
                }
                suppressed
            }
        }
    }

    /**
     * Adds `exception` as a suppressed exception to `cause` when the platform supports it.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = AddSuppressedMethod.addSuppressedMethod
        // When the method is null, this call does nothing. Exceptions thrown by addSuppressed
        // itself arrive wrapped in InvocationTargetException.
        method?.invoke(cause, exception)
    }
}
