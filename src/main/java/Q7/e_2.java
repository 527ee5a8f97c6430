package Q7;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 under the name the code uses; its implementations write invoke as q.
 */
public interface e_2 extends Function2<Object, Object, Object> {
    Object q(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return q(first, second);
    }
}
