// Stand-in for Adjust's log levels (com.adjust.sdk:adjust-android LogLevel).
package com.adjust.sdk

enum class LogLevel {
    /**
     * Only WARN exists here; Adjust's enum also has other levels, such as VERBOSE, DEBUG and
     * ERROR.
     */
    WARN,
}
