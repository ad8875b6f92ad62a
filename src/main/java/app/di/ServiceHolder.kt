package app.di

import androidx.work.impl.WorkDatabase_Impl
import java.util.regex.Matcher

/**
 * Only the first and third constructors set delegate; the Matcher constructor leaves it null.
 */
class ServiceHolder {

    constructor(source: WorkDatabase_Impl) {
        this.source = source
        this.delegate = z5.j_2(source)
    }

    constructor(source: Matcher, input: String) {
        this.source = source
    }

    constructor(source: AppComponent, delegate: RetainedComponent) {
        this.source = source
        this.delegate = delegate
    }

    val source: Any
    var delegate: Any? = null
}
