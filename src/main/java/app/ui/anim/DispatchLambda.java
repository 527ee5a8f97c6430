package app.ui.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.n0_2;

import app.zaldevik.volumee.ui.main.MainFragment;
import app.zaldevik.volumee.ui.settings.SettingsFragment;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;
import app.zaldevik.volumee.ui.tile.StartStopTileFragment;

import b8.I_2;

import java.io.File;
import java.text.BreakIterator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;

import layout.align.N_2;

import u.U_2;
import u.X_2;

import w.K_2;

// Several lambda bodies share this class; classId selects which one runs.
public final class DispatchLambda extends R7.k_2 implements Q7.a_2 {
    public final int classId;

    /**
     * Its runtime type depends on classId. Each case casts it, so pairing an id with the wrong
     * object throws ClassCastException.
     */
    public final Object subject;

    public DispatchLambda(int i, Object obj) {
        super(0);
        this.classId = i;
        this.subject = obj;
    }

    @Override
    public final Object invoke() {
        // Cases 1, 7, 9 and 17 run another DispatchLambda held in subject and cast its result to
        // n0_2. Cases 0, 6, 8 and 16 return the fragment they were built with.
        switch (this.classId) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.subject;
                return mainFragment;
            case 1:
                return (n0_2) ((DispatchLambda) this.subject).invoke();
            case 2:
                ((p0.y_2) this.subject).N.h.D = true;
                return C7.t_2.a;
            case 3:
                N_2 alignmentController = ((N_2) this.subject).t;
                if (alignmentController != null) {
                    alignmentController.v0();
                }
                return C7.t_2.a;
            case 4:
                Object synchronizedObject = q1.N_2.e;
                File file = (File) this.subject;
                // The map is edited only while holding q1.N_2.e. The key is the absolute path, so
                // relative and absolute forms of one file reach the same entry.
                synchronized (synchronizedObject) {
                    q1.N_2.d.remove(file.getAbsolutePath());
                }
                return C7.t_2.a;
            case 5:
                ((I_2) this.subject).dispose();
                return C7.t_2.a;
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) this.subject;
                return settingsFragment;
            case 7:
                return (n0_2) ((DispatchLambda) this.subject).invoke();
            case 8:
                VelnoNixFragment velnoNixFragment = (VelnoNixFragment) this.subject;
                return velnoNixFragment;
            case 9:
                return (n0_2) ((DispatchLambda) this.subject).invoke();
            case 10:
                X_2 measureNode = (X_2) this.subject;
                ListIterator it = measureNode.g.listIterator();
                // Starting at 0 means empty lists give 0, and no negative value is ever returned.
                long j = 0;
                while (it.hasNext()) {
                    j = Math.max(j, ((U_2) it.next()).a().h);
                }
                // Both lists feed the same maximum, e.g. values 3 and 7 from g and 5 from h give
                // 7.
                ListIterator it2 = measureNode.h.listIterator();
                while (it2.hasNext()) {
                    j = Math.max(j, ((Number) ((X_2) it2.next()).j.getValue()).longValue());
                }
                return Long.valueOf(j);
            case 11:
                u0.a_2 textLayoutInput = (u0.a_2) this.subject;
                Locale locale = ((C0.c_2) textLayoutInput.a.e).getTextLocale();
                CharSequence charSequence = textLayoutInput.d.h();
                app.measurement2.B_2 cardViewDelegate = new app.measurement2.B_2(15);
                int length = charSequence.length();
                CharSequence charSequence2 = charSequence;
                if (charSequence2.length() >= 0) {
                    if (length < 0 || length > charSequence2.length()) {
                        throw new IllegalArgumentException("input end index is outside the CharSequence");
                    }
                    BreakIterator wordInstance = BreakIterator.getWordInstance(locale);
                    Math.max(0, -50);
                    Math.min(charSequence2.length(), length + 50);
                    // The wrapped text ends at the full length, so the iterator covers the whole
                    // sequence.
                    wordInstance.setText(new v0.c_2(charSequence2, length));
                    return cardViewDelegate;
                }
                throw new IllegalArgumentException("input start index is outside the CharSequence");
            case 12:
                File file2 = (File) ((B.i) this.subject).invoke();
                String name = file2.getName();
                // Only names whose extension is exactly preferences_pb pass. Any other name throws
                // IllegalStateException before a path is returned.
                if (!Z7.e_2.D0('.', name, "").equals("preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file2 + " does not match required extension for Preferences file: preferences_pb").toString());
                }
                File absoluteFile = file2.getAbsoluteFile();
                return absoluteFile;
            case 13:
                // Only ancestors are checked, never the view itself.
                ViewParent parent = ((View) this.subject).getParent();
                boolean z = false;
                // The first ViewGroup ancestor that delays child pressed state gives true. A null
                // or non-ViewGroup parent ends the walk with false.
                while (true) {
                    if (parent == null || !(parent instanceof ViewGroup)) {
                        return false;
                    }
                    ViewGroup viewGroup = (ViewGroup) parent;
                    if (viewGroup.shouldDelayChildPressedState()) {
                        z = true;
                        break;
                    }
                    parent = viewGroup.getParent();
                }
                return Boolean.valueOf(z);
            case 14:
                v0.f_2 layoutWrapper = new v0.f_2(((v0.r_2) this.subject).d);
                return layoutWrapper;
            case 15:
                K_2 stateSource = (K_2) this.subject;
                // Only y7.j_2 sources carry a value. Any other K_2 yields null.
                y7.j_2 lazyState = stateSource instanceof y7.j_2 ? (y7.j_2) stateSource : null;
                if (lazyState != null) {
                    return (Integer) lazyState.f.getValue();
                }
                return null;
            case 16:
                StartStopTileFragment startStopTileFragment = (StartStopTileFragment) this.subject;
                return startStopTileFragment;
            case 17:
                return (n0_2) ((DispatchLambda) this.subject).invoke();
            default:
                y7.b_2 itemSelector = (y7.b_2) this.subject;
                Iterable items = itemSelector.a.a().e();
                Q7.c_2 function1 = y7.a_2.t;
                Iterator it3 = items.iterator();
                y7.c_2 candidate2 = null;
                // Keeps the last mapped candidate whose threshold fits the evaluated value.
                while (it3.hasNext()) {
                    y7.c_2 next = (y7.c_2) function1.invoke(it3.next());
                    // A value equal to the threshold also counts, and later matches replace
                    // earlier ones.
                    if (next.a.a <= ((Number) itemSelector.b.q(itemSelector, next)).intValue()) {
                        candidate2 = next;
                    }
                }
                // Null when there are no items or none fit.
                return candidate2;
        }
    }
}
