/*
 * Combines four roles selected by the final int kind: createValue reads a flag, getInstance looks
 * up a javax.crypto Mac, invoke folds a partial change into intro, form or preferences state, and
 * createInstance makes an empty collection. Because kind never changes after construction, each
 * instance always takes the same branch of every switch. Reducers return whatever the state
 * constructor or copy builds from the current state and the one changed field.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;

import java.security.Provider;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;

import checks.Equality;
import crypto.EngineFactory;
import errors.UnmatchedStateException;
import form.DateState;
import form.DescriptionState;
import form.FormChange;
import form.FormState;
import form.LocationState;
import form.ReminderState;
import form.SaveState;
import form.TimeState;
import form.TitleState;
import gson.types.InstanceFactory;
import intro.BottomSheetState;
import intro.IntroChange;
import intro.IntroViewState;
import intro.PagesConfig;
import prefs.BooleanState;
import prefs.ItemsState;
import prefs.PrefsChange;
import prefs.PrefsState;
import prefs.RangeState;
import prefs.ValueState;
import ui.SuspendAction;

public final class MacFactory implements ValueSource, InstanceFactory, SuspendAction, EngineFactory {
  /**
   * Shared instances for kinds 0 to 6; kind 6 reaches the default branch of createValue, invoke
   * and createInstance.
   */
  public static final MacFactory KIND_0 = new MacFactory(0);
  public static final MacFactory KIND_1 = new MacFactory(1);
  public static final MacFactory KIND_2 = new MacFactory(2);
  public static final MacFactory KIND_3 = new MacFactory(3);
  public static final MacFactory KIND_4 = new MacFactory(4);
  public static final MacFactory KIND_5 = new MacFactory(5);
  public static final MacFactory KIND_6 = new MacFactory(6);
  public static MacFactory instance;
  public final int kind;

  public MacFactory(int kind) {
    this.kind = kind;
  }
  // Reads the flag value selected by kind.
  @Override
  public Object createValue() {
    // Kinds 1 and 2 narrow a Long flag to int, so 2147483648 comes back as -2147483648; kinds 0
    // and 3 to 5 return the Boolean as is, while the default branch unboxes and reboxes it, so a
    // null there throws NullPointerException.
    switch (kind) {
      case 0:
        {
          List flags = FlagRegistry.flags;
          c3_2.e.get();
          return (Boolean) e3_2.c.b();
        }
      case 1:
        {
          List flags = FlagRegistry.flags;
          c3_2.e.get();
          return (int) ((Long) e3_2.i0.b()).longValue();
        }
      case 2:
        {
          List flags = FlagRegistry.flags;
          g3_2 holder = (g3_2) f3_2.e.b.b;
          return (int) ((Long) h3_2.a.b()).longValue();
        }
      case 3:
        {
          List flags = FlagRegistry.flags;
          P3_2.e.get();
          return (Boolean) R3_2.f.b();
        }
      case 4:
        {
          List flags = FlagRegistry.flags;
          P3_2.e.get();
          return (Boolean) R3_2.b.b();
        }
      case 5:
        {
          List flags = FlagRegistry.flags;
          P3_2.e.get();
          return (Boolean) R3_2.d.b();
        }
      default:
        {
          H3_2 holder = (H3_2) G3_2.e.b.b;
          boolean d = (Boolean) I3_2.a.b();
          return Boolean.valueOf(d);
        }
    }
  }
  @Override
  public Object getInstance(String algorithm, Provider provider) {
    try {
      // With no provider the JCA searches the installed providers for the algorithm; failures such
      // as NoSuchAlgorithmException escape unchanged through rethrow instead of being wrapped.
      if (provider == null) {
        return Mac.getInstance(algorithm);
      }
      return Mac.getInstance(algorithm, provider);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  // The last argument of copy marks which fields keep the current state's value.
  @Override
  public Object invoke(Object state, Object partialState) {
    // Kind 9 reduces intro state, kind 12 form state, and every other kind, including 0 to 6,
    // preferences state; state and change must match the instance's kind or the casts throw
    // ClassCastException.
    switch (kind) {
      case 9:
        {
          IntroViewState introState = (IntroViewState) state;
          IntroChange introChange = (IntroChange) partialState;
          Equality.requireNonNullParameter(introState, "state");
          Equality.requireNonNullParameter(introChange, "partialState");
          // A PagesConfig replaces the pages and keeps the bottom sheet, a BottomSheetState does
          // the reverse; any other IntroChange throws UnmatchedStateException.
          if (introChange instanceof PagesConfig) {
            PagesConfig pages = (PagesConfig) introChange;
            return new IntroViewState(pages, introState.bottomSheet);
          }
          if (!(introChange instanceof BottomSheetState)) {
            throw new UnmatchedStateException();
          }
          BottomSheetState bottomSheet = (BottomSheetState) introChange;
          return new IntroViewState(introState.pages, bottomSheet);
        }
      case 12:
        {
          FormState b2 = (FormState) state;
          FormChange b3 = (FormChange) partialState;
          Equality.requireNonNullParameter(b2, "state");
          Equality.requireNonNullParameter(b3, "partialState");
          // Each mask is 127, seven bits for seven fields, with one bit cleared at the position of
          // the argument being replaced: 126 clears bit 0 for the title, 125 bit 1 for the
          // description, on up to 63 clearing bit 6 for the save state.
          if (b3 instanceof TitleState) {
            return FormState.copy(b2, (TitleState) b3, null, null, null, null, null, null, 126);
          }
          if (b3 instanceof DescriptionState) {
            return FormState.copy(b2, null, (DescriptionState) b3, null, null, null, null, null, 125);
          }
          if (b3 instanceof DateState) {
            return FormState.copy(b2, null, null, (DateState) b3, null, null, null, null, 123);
          }
          if (b3 instanceof TimeState) {
            return FormState.copy(b2, null, null, null, (TimeState) b3, null, null, null, 119);
          }
          if (b3 instanceof LocationState) {
            return FormState.copy(b2, null, null, null, null, (LocationState) b3, null, null, 111);
          }
          if (b3 instanceof ReminderState) {
            return FormState.copy(b2, null, null, null, null, null, (ReminderState) b3, null, 95);
          }
          // Changes of any other FormChange subtype are rejected with UnmatchedStateException.
          if (!(b3 instanceof SaveState)) {
            throw new UnmatchedStateException();
          }
          return FormState.copy(b2, null, null, null, null, null, null, (SaveState) b3, 63);
        }
      default:
        {
          PrefsState typedState = (PrefsState) state;
          PrefsChange typedPartial = (PrefsChange) partialState;
          Equality.requireNonNullParameter(typedState, "state");
          Equality.requireNonNullParameter(typedPartial, "partialState");
          // Same scheme over four fields starting from 15: 14 clears bit 0 for items, 13 bit 1 for
          // the value, 11 bit 2 for the range and 7 bit 3 for the boolean.
          if (typedPartial instanceof ItemsState) {
            return PrefsState.copy(typedState, (ItemsState) typedPartial, null, null, null, 14);
          }
          if (typedPartial instanceof ValueState) {
            return PrefsState.copy(typedState, null, (ValueState) typedPartial, null, null, 13);
          }
          if (typedPartial instanceof RangeState) {
            RangeState x = (RangeState) typedPartial;
            return PrefsState.copy(typedState, null, null, x, null, 11);
          }
          if (!(typedPartial instanceof BooleanState)) {
            throw new UnmatchedStateException();
          }
          return PrefsState.copy(typedState, null, null, null, (BooleanState) typedPartial, 7);
        }
    }
  }
  @Override
  public Object createInstance() {
    // Kind 7 yields a ConcurrentHashMap; every other kind, including all shared KIND instances,
    // yields an insertion-ordered LinkedHashSet.
    switch (kind) {
      case 7:
        return new ConcurrentHashMap<>();
      default:
        return new LinkedHashSet<>();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
