package Q7;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the name the code uses (implementations write invoke).
 */
public interface c_2 extends Function1<Object, Object> {
}
