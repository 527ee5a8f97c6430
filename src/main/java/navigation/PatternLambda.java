/*
 * Lazily supplies a deep link's compiled regex. Kind 0 compiles patternText as is, and every other
 * kind compiles caseInsensitivePatternText ignoring case. Either returns null when its source text
 * is null.
 */
package navigation;

import java.util.regex.Pattern;

public final class PatternLambda extends runtime.LambdaBase implements functions.Producer {
    public final int kind;

    public final DeepLink deepLink;

    public PatternLambda(DeepLink deepLink, int kind) {
        super(0);
        this.kind = kind;
        this.deepLink = deepLink;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String patternText = this.deepLink.patternText;
                // An invalid pattern string makes Pattern.compile throw PatternSyntaxException; a
                // new Pattern is compiled on every invoke.
                return patternText != null ? Pattern.compile(patternText) : null;
            default:
                String caseInsensitiveText = this.deepLink.caseInsensitivePatternText;
                if (caseInsensitiveText != null) {
                    // flag 2 is Pattern.CASE_INSENSITIVE
                    return Pattern.compile(caseInsensitiveText, 2);
                }
                return null;
        }
    }
}
