/*
 * A zero-argument function object that holds several unrelated small jobs in one class, picks one
 * by the index fixed when it is built, and reads its two stored objects as that job's inputs. Most
 * cases get a ViewModel provider factory from a lazily resolved owner and fall back to a
 * fragment's own factory. The others open named private shared preferences, combine a Compose
 * State flag with a fallback function, or measure the widest line-break segment of a text.
 */
package B;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Layout;
import android.text.TextPaint;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.zaldevik.volumee.ui.actionnotifications.ActionNotificationsFragment;
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;
import app.zaldevik.volumee.ui.editclickaction.EditClickActionFragment;
import app.zaldevik.volumee.ui.editlongclickaction.EditLongClickActionFragment;
import app.zaldevik.volumee.ui.info.InfoFragment;
import app.zaldevik.volumee.ui.main.MainFragment;
import app.zaldevik.volumee.ui.settings.SettingsFragment;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;
import app.zaldevik.volumee.ui.tile.StartStopTileFragment;

import java.text.BreakIterator;
import java.util.PriorityQueue;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewLambda extends Lambda implements Function0 {
    /**
     * Chooses the branch of invoke; being final, each instance always runs the same case.
     */
    public final int caseIndex;
    /**
     * First input, whose type depends on caseIndex: a fragment, a Context, a Compose State or the
     * text to measure.
     */
    public final Object receiver; 
    /**
     * Second input, per case: a Lazy owner, a preferences name, a fallback Function0 or a
     * TextPaint.
     */
    public final Object argument;
    
    /**
     * Indexes without a case of their own fall through to the default branch, the tile fragment's
     * factory.
     */
    public ViewLambda(Object receiver, int index, Object arg) {
        // Arity 0 matches Function0: invoke takes no arguments and reads everything from the
        // fields.
        super(0);
        this.caseIndex = index;
        this.receiver = receiver;
        this.argument = arg;
    }
    
    @Override
    public final Object invoke() {
        // Each case casts receiver and argument unchecked, so a wrong index for the stored objects
        // fails only when invoke runs, with ClassCastException.
        switch (this.caseIndex) {
            case 5: {
                // getValue forces the lazy owner on first use. An owner that supplies a non-null
                // default factory wins; a plain ViewModelStoreOwner, or one whose factory is null,
                // falls back to the fragment's factory.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((ActionNotificationsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 7: {
                // Same lookup as case 5, with ClickActionsFragment as the fallback.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((ClickActionsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 8: {
                // Same lookup as case 5, with EditClickActionFragment as the fallback.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((EditClickActionFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 9: {
                // Same lookup as case 5, with EditLongClickActionFragment as the fallback.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((EditLongClickActionFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 10: {
                // Same lookup as case 5, with InfoFragment as the fallback.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((InfoFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 11: {
                // Same lookup as case 5, with MainFragment as the fallback.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((MainFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 14: {
                // Same lookup as case 5, with SettingsFragment as the fallback.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((SettingsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 15: {
                Context ctx = (Context) this.receiver;
                String name = (String) this.argument;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = ctx.getSharedPreferences(name, 0);
                // A null from getSharedPreferences becomes a NullPointerException here instead of
                // reaching the caller.
                Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return prefs;
            }

            case 17: {
                // Same lookup as case 5, with VelnoNixFragment as the fallback.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((VelnoNixFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 19:
                // The state is read first; when it is true the fallback function is never invoked.
                Boolean stateValue = (Boolean) ((androidx.compose.runtime.State) this.receiver).getValue();
                if (stateValue.booleanValue()) {
                    return Boolean.TRUE;
                }
                // Here stateValue is false, so the or reduces to fallbackValue: state false and
                // fallback true gives true, and both false gives false.
                Boolean fallbackValue = (Boolean) ((Function0) this.argument).invoke();
                return Boolean.valueOf(stateValue.booleanValue() || fallbackValue.booleanValue());

            case 21: {
                CharSequence text = (CharSequence) this.receiver;
                Intrinsics.checkNotNullParameter(text, "text");
                TextPaint paint = (TextPaint) this.argument;
                Intrinsics.checkNotNullParameter(paint, "paint");

                // keeps the ten longest segments between line breaks and measures the widest of them
                BreakIterator boundary = BreakIterator.getLineInstance(paint.getTextLocale());
                // Break rules follow the paint's text locale. For "ab cd", next() returns 3, then
                // 5, then -1, giving segments (0,3) and (3,5), with the space kept in the first.
                boundary.setText(new androidx.compose.ui.text.android.CharSequenceCharacterIterator(text, 0, text.length()));
                // Initial capacity 10 only sizes the queue; the size check below is what caps it
                // at ten. Replacement compares against peek(), so the comparator puts the shortest
                // kept segment at the head.
                PriorityQueue pq = new PriorityQueue(10, (java.util.Comparator<Pair>) (first, second) -> Integer.compare(
                        ((Integer) first.getSecond()) - ((Integer) first.getFirst()), ((Integer) second.getSecond()) - ((Integer) second.getFirst())));
                // prev starts at 0 because the iterator starts at the first index of the text. For
                // empty text, next() returns -1 at once, the queue stays empty and the result is
                // 0.
                int prev = 0;
                int current = boundary.next();
                while (current != -1) {
                    // Until ten segments are held, each one is added whatever its length.
                    if (pq.size() < 10) {
                        pq.add(new Pair(Integer.valueOf(prev), Integer.valueOf(current)));
                    } else {
                        Pair top = (Pair) pq.peek();
                        if (top != null) {
                            int topStart = ((Number) top.getFirst()).intValue();
                            int topEnd = ((Number) top.getSecond()).intValue();
                            // The comparison is strict, so a segment only as long as the shortest
                            // one kept is dropped and earlier ties stay. With lengths 2 to 11
                            // kept, a new segment of 5 evicts the 2, and one of 2 is ignored.
                            if ((topEnd - topStart) < (current - prev)) {
                                pq.poll();
                                pq.add(new Pair(Integer.valueOf(prev), Integer.valueOf(current)));
                            }
                        }
                    }
                    // The next boundary is read before prev moves, so prev becomes the end of the
                    // segment just handled, which is the start of the next one.
                    int nextIdx = boundary.next();
                    prev = current;
                    current = nextIdx;
                }

                float maxWidth = 0.0f;
                // PriorityQueue iteration is not in sorted order; this does not matter because
                // only the maximum is kept.
                java.util.Iterator<?> it = pq.iterator();
                while (it.hasNext()) {
                    Pair entry = (Pair) it.next();
                    int start = ((Number) entry.getFirst()).intValue();
                    int end = ((Number) entry.getSecond()).intValue();
                    // Widths come from the paint, so the segment with the most characters need not
                    // be the widest. Only the ten kept segments are measured.
                    float w = Layout.getDesiredWidth(text, start, end, paint);
                    maxWidth = Math.max(maxWidth, w);
                }
                return Float.valueOf(maxWidth);
            }

            default: {
                Lazy lazy = (Lazy) this.argument;
                // Same lookup as case 5 for any index without a case of its own, so receiver must
                // then be a StartStopTileFragment and argument a Lazy.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((StartStopTileFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

        }
    }
}
