/*
 * Wraps a Locale so that equality, hashing and printing all follow its BCP 47 language tag rather
 * than the Locale object.
 */
package app.locale

import java.util.Locale

class LocaleKey(val locale: Locale){
    override fun equals(other: Any?): Boolean {
        if(other == null)return false
        if(other !is LocaleKey)return false
        if(this === other)return true

        // Two locales that produce the same tag are equal, and hashCode hashes that same tag, so
        // the two stay consistent.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
