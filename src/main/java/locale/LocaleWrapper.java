/*
 * Wraps a PlatformLocale and bases equality, hashing and the string form on its Java locale's IETF
 * language tag, so two wrappers with equal tags are equal even when their PlatformLocale objects
 * differ.
 */
package locale;

import R7.j_2;

/**
 * A class to wrap platform dependent native [Locale].
 *
 * @property platformLocale The platform dependent  [Locale].
 */
public final class LocaleWrapper {
   public final PlatformLocale platformLocale;
    
    public LocaleWrapper (final PlatformLocale locale) {
        j_2.f(locale, "platformLocale");
        this.platformLocale = locale;
    }

    /**
     * A
     * [IETF language tag][java.util.Locale.toLanguageTag]
     * representing this `Locale` object.
     */
    public final String languageTag() {
        String tag = this.platformLocale.javaLocale.toLanguageTag();
        j_2.e(tag, "javaLocale.toLanguageTag()");
        return tag;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == null) {
            return false;
        } else if (other instanceof LocaleWrapper) {
            if (this == other) {
                return true;
            }
            // Both tags are recomputed on each call rather than cached.
            return this.languageTag().equals(((LocaleWrapper) other).languageTag());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same tag as equals, so equal wrappers always hash alike.
        return this.languageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.languageTag();
    }
}
