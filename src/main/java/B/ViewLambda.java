package B;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Layout;
import android.text.TextPaint;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n0_2;

import app.zaldevik.volumee.ui.actionnotifications.ActionNotificationsFragment;
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;
import app.zaldevik.volumee.ui.editclickaction.EditClickActionFragment;
import app.zaldevik.volumee.ui.editlongclickaction.EditLongClickActionFragment;
import app.zaldevik.volumee.ui.info.InfoFragment;
import app.zaldevik.volumee.ui.main.MainFragment;
import app.zaldevik.volumee.ui.settings.SettingsFragment;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;
import app.zaldevik.volumee.ui.tile.StartStopTileFragment;

import com.google.android.gms.internal.play_billing.T_2;

import java.text.BreakIterator;
import java.util.PriorityQueue;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function0 whose behavior is picked by caseIndex. Each case casts receiver and argument to
 * its own types, so an index that does not match its payload fails with ClassCastException at
 * invoke, not at construction.
 */
public final class ViewLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object receiver; 
    public final Object argument;
    
    public ViewLambda(I1.q_2 navigator, I1.m_2 destination, boolean z) {
        super(0);
        this.caseIndex = 3;
        this.receiver = navigator;
        this.argument = destination;
    }
    
    /**
     * The cast to Lambda means f must be a Lambda subclass, or construction throws.
     */
    public ViewLambda(g6.p_2 state, Function0 f) {
        super(0);
        this.caseIndex = 6;
        this.receiver = state;
        this.argument = (Lambda) f;
    }
    
    /**
     * Indexes outside 0–22 fall through to the default branch, which casts receiver to z.K_2.
     */
    public ViewLambda(Object receiver, int index, Object arg) {
        super(0);
        this.caseIndex = index;
        this.receiver = receiver;
        this.argument = arg;
    }
    
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // falls back to a rect at the origin sized like the attached coordinates
                Y.d_2 localRect = (Y.d_2) this.receiver;
                // Reached only when receiver is null. The result stays null when argument's f is
                // null or its B() check is false.
                if (localRect == null) {
                    n0.j_2 it = ((j_2) this.argument).f;
                    if (it == null || !it.B()) {
                        it = null;
                    }
                    if (it != null) {
                        long size = l2.a_2.Z(it.F());
                        
                        return a.a_2.e(Y.c_2.b, size);
                    }
                    localRect = null;
                }
                return localRect;

            case 1:
                G.M_2 reg = (G.M_2) this.argument;
                Object v = reg.a;
                G.K0_2 key = (G.K0_2) this.receiver;
                // Removal and the link notification run only when receiver differs from reg.a.
                // Equal values make this case a no-op returning Unit.
                if (!Intrinsics.areEqual(key, v)) {
                    java.util.ArrayList<?> list = reg.b;
                    G.E0_2 filter = new G.E0_2(key, 1);
                    Intrinsics.checkNotNullParameter(list, "<this>");
                    D7.t_2.m0(list, filter, true);
                    I.j0_2 link = reg.c;
                    // Either link or its sink may be null, and then the notification is skipped.
                    if (link != null) {
                        I.F_2 sink = link.b;
                        if (sink != null) {
                            sink.o(link, null);
                        }
                    }
                }
                return Unit.INSTANCE;

            case 2:
                J.b_2 oa = (J.b_2) this.receiver;
                int index = 0;
                // The bound is read once, so only the first oa.b items present at entry are passed
                // on, in index order.
                int limit = oa.b;
                while (index < limit) {
                    Object item = oa.get(index);
                    ((I.F_2) this.argument).t(item);
                    index++;
                }
                return Unit.INSTANCE;

            case 3:
                I1.m_2 dest = (I1.m_2) this.argument;
                I1.q_2 nav = (I1.q_2) this.receiver;
                nav.c(dest);
                return Unit.INSTANCE;

            case 4:
                I.e0_2 ms = (I.e0_2) this.receiver;
                // A null state value fails on unboxing. The value is toggled before holder.i is
                // set.
                Boolean b = (Boolean) ms.getValue();
                ms.b(!b);
                K0.q_2 holder = (K0.q_2) this.argument;
                holder.i = true;
                return Unit.INSTANCE;

            case 5: {
                // Reading the Lazy forces the owner on the first invoke. The owner's default
                // factory wins. The fragment's own factory is used when the owner does not
                // implement HasDefaultViewModelProviderFactory or returns null. Cases 7–11, 14, 17
                // and 22 repeat this for their fragment types.
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((ActionNotificationsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 6:
                g6.p_2 holder7 = (g6.p_2) this.receiver;
                S.s_2.d((A.j_2) holder7.c, (Function0) (Lambda) this.argument);
                return Unit.INSTANCE;

            case 7: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((ClickActionsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 8: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((EditClickActionFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 9: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((EditLongClickActionFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 10: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((InfoFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 11: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((MainFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 12: {
                U.j_2 host = (U.j_2) this.receiver;
                W.b_2 stub = (W.b_2) host;
                stub.getClass();
                throw null;
            }

            case 13:
                layout.align.N_2 aligner = (layout.align.N_2) this.receiver;
                aligner.n0((Z.o_2) this.argument);
                return Unit.INSTANCE;

            case 14: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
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
                Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return prefs;
            }

            case 16: {
                Context ctx = (Context) this.receiver;
                Intrinsics.checkNotNullExpressionValue(ctx, "applicationContext");
                T_2 context = (T_2) this.argument;
                String fileName = context.a;
                Intrinsics.checkNotNullParameter(fileName, "name");
                String prefix = "preferences_pb";
                // For a name "settings" the path is "settings.preferences_pb".
                String filePath = fileName + "." + prefix;
                return U1.J_2.v(ctx, filePath);
            }

            case 17: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((VelnoNixFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 18:
                d8.i channel = (d8.i) this.receiver;
                Object item = this.argument;
                channel.i(item);
                return Unit.INSTANCE;

            case 19:
                Boolean stateValue = (Boolean) ((I.e0_2) this.receiver).getValue();
                if (stateValue.booleanValue()) {
                    return Boolean.TRUE;
                }
                // The fallback is invoked only when the state is false, so the result then equals
                // the fallback's value.
                Boolean fallbackValue = (Boolean) ((o3.g_2) this.argument).invoke();
                return Boolean.valueOf(stateValue.booleanValue() || fallbackValue.booleanValue());

            case 20:
                X.o_2 fr = (X.o_2) this.receiver;
                // b() runs before the state is read, so any change it makes shows in the returned
                // value.
                fr.b();
                Boolean v2 = (Boolean) ((I.e0_2) this.argument).getValue();
                return v2;

            case 21: {
                CharSequence text = (CharSequence) this.receiver;
                Intrinsics.checkNotNullParameter(text, "text");
                TextPaint paint = (TextPaint) this.argument;
                Intrinsics.checkNotNullParameter(paint, "paint");

                // keeps the ten longest segments between line breaks and measures the widest of them
                BreakIterator boundary = BreakIterator.getLineInstance(paint.getTextLocale());
                boundary.setText(new v0.c_2(text, text.length()));
                // Initial capacity 10 only sizes the queue; the size check below is what caps it
                // at ten. Replacement compares against peek(), so F6.a_2(5) must put the shortest
                // kept segment at the head.
                PriorityQueue pq = new PriorityQueue(10, new F6.a_2(5));
                int prev = 0;
                // Each segment is [prev, current) between consecutive break positions. For "ab cd"
                // the breaks are 3 and 5, giving "ab " and "cd". Empty text yields no break, so
                // the result is 0.
                int current = boundary.next();
                // -1 is BreakIterator.DONE.
                while (current != -1) {
                    if (pq.size() < 10) {
                        pq.add(new Pair(Integer.valueOf(prev), Integer.valueOf(current)));
                    } else {
                        Pair top = (Pair) pq.peek();
                        if (top != null) {
                            int topStart = ((Number) top.getFirst()).intValue();
                            int topEnd = ((Number) top.getSecond()).intValue();
                            // The strict comparison keeps the earlier segment when two segments
                            // are the same length.
                            if ((topEnd - topStart) < (current - prev)) {
                                pq.poll();
                                pq.add(new Pair(Integer.valueOf(prev), Integer.valueOf(current)));
                            }
                        }
                    }
                    int nextIdx = boundary.next();
                    prev = current;
                    current = nextIdx;
                }

                // Segments were chosen by character count, so measured width is compared only
                // among the ten kept.
                float maxWidth = 0.0f;
                java.util.Iterator<?> it = pq.iterator();
                while (it.hasNext()) {
                    Pair entry = (Pair) it.next();
                    int start = ((Number) entry.getFirst()).intValue();
                    int end = ((Number) entry.getSecond()).intValue();
                    float w = Layout.getDesiredWidth(text, start, end, paint);
                    maxWidth = Math.max(maxWidth, w);
                }
                return Float.valueOf(maxWidth);
            }

            case 22: {
                Lazy lazy = (Lazy) this.argument;
                n0_2 owner = (n0_2) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((StartStopTileFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            default:
                z.K_2 pc = (z.K_2) this.receiver;
                float c;
                float m;
                // When pc.G holds, the first term is fixed at 1.
                if (pc.G) {
                    z.r_2 measure = (z.r_2) this.argument;
                    c = 1.0f;
                    m = measure.a.d();
                } else {
                    B6.t_2 bs = pc.b;
                    c = bs.a();
                    // b() is scaled down by 100000, so a value of 50000 adds 0.5 to a().
                    m = bs.b() / 100000.0f;
                }
                return Float.valueOf(c + m);
        }
    }
}
