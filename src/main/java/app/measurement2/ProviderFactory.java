/*
 * Bundles unrelated callbacks, some selected by the final int kind: createValue reads one flag per
 * kind, getInstance looks up a java.security KeyFactory, invoke folds a partial change into a
 * PanelState, and createInstance makes an empty sorted map. getDefaultTypeface maps a weight and
 * style to a platform default Typeface, registerComponent hands its ComponentSource to
 * AnalyticsConnectorRegistrar.zza, and linePath is a static helper building a one-segment Path.
 */
package app.measurement2;

import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.security.KeyFactory;
import java.security.Provider;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import bundles.BundleReceiver;
import checks.Equality;
import containers.ComponentSource;
import crypto.EngineFactory;
import errors.UnmatchedStateException;
import factories.ComponentCreator;
import fonts.FontName;
import fonts.TypefaceProvider;
import fonts.Weight;
import gson.types.InstanceFactory;
import gson.types.SortedLinkedMap;
import panel.PanelChange;
import panel.PanelContent;
import panel.PanelError;
import panel.PanelLoading;
import panel.PanelMessage;
import panel.PanelState;
import ui.SuspendAction;

public final class ProviderFactory implements ValueSource, InstanceFactory, EngineFactory, ComponentCreator, SuspendAction, BundleReceiver, TypefaceProvider {
  public static final ProviderFactory KIND_0 = new ProviderFactory(0);
  public static final ProviderFactory KIND_1 = new ProviderFactory(1);
  public static final ProviderFactory KIND_2 = new ProviderFactory(2);
  public static final ProviderFactory KIND_3 = new ProviderFactory(3);
  public static final ProviderFactory KIND_4 = new ProviderFactory(4);
  public static final ProviderFactory KIND_5 = new ProviderFactory(5);
  public static final ProviderFactory KIND_6 = new ProviderFactory(6);
  /**
   * KIND_13 reaches the default branches of createValue and createInstance, just as KIND_6 does.
   */
  public static final ProviderFactory KIND_13 = new ProviderFactory(13);
  public static ProviderFactory instance;
  public final int kind;
  public static Path linePath(float x1, float y1, float x2, float y2) {
    // A fresh Path is made on each call with one straight segment from (x1, y1) to (x2, y2), so
    // callers may change it freely.
    Path path = new Path();
    path.moveTo(x1, y1);
    path.lineTo(x2, y2);
    return path;
  }
  public ProviderFactory(int kind) {
    this.kind = kind;
  }
  // Reads the flag value selected by kind.
  @Override
  public Object createValue() {
    // Kind 0 narrows a Long flag to int, so values above 2147483647 wrap; kinds 1 to 5 return
    // Booleans, and the default branch returns its Long unnarrowed, so kinds 6 and 13 yield a Long
    // where kind 0 yields an Integer.
    switch (kind) {
      case 0:
        {
          List flags = FlagRegistry.flags;
          c3_2.e.get();
          return (int) ((Long) e3_2.w.b()).longValue();
        }
      case 1:
        {
          List flags = FlagRegistry.flags;
          v3_2 holder = (v3_2) u3_2.e.b.b;
          return (Boolean) w3_2.b.b();
        }
      case 2:
        {
          List flags = FlagRegistry.flags;
          o4_2 holder = (o4_2) n4_2.e.b.b;
          return (Boolean) p4_2.a.b();
        }
      case 3:
        {
          List flags = FlagRegistry.flags;
          c4_2 holder = (c4_2) b4_2.e.b.b;
          return (Boolean) d4_2.a.b();
        }
      case 4:
        {
          List flags = FlagRegistry.flags;
          P3_2.e.get();
          return (Boolean) R3_2.h.b();
        }
      case 5:
        {
          List flags = FlagRegistry.flags;
          m3_2 holder = (m3_2) l3_2.e.b.b;
          return (Boolean) n3_2.a.b();
        }
      default:
        {
          List flags = FlagRegistry.flags;
          c3_2.e.get();
          return (Long) e3_2.a.b();
        }
    }
  }
  @Override
  public Object getInstance(String algorithm, Provider provider) {
    try {
      // A null provider falls back to the JCA's search over installed providers; any failure is
      // rethrown unchanged through rethrow.
      if (provider == null) {
        return KeyFactory.getInstance(algorithm);
      }
      return KeyFactory.getInstance(algorithm, provider);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  @Override
  public Typeface getDefaultTypeface(Weight fontWeight, int fontStyle) {
    Typeface typeface;
    Equality.requireNonNullParameter(fontWeight, "fontWeight");
    // Only style 0 together with exactly DEFAULT_WEIGHT takes Typeface.DEFAULT; any other pair,
    // such as the default weight with style 2, goes through e2_2.A to a style code for
    // Typeface.defaultFromStyle.
    if (fontStyle == 0 && Equality.areEqual(fontWeight, Weight.DEFAULT_WEIGHT)) {
      typeface = Typeface.DEFAULT;
      Equality.requireNonNullValue(typeface, "DEFAULT");
    } else {
      int c10 = e2_2.A(fontWeight, fontStyle);
      typeface = Typeface.defaultFromStyle(c10);
      Equality.requireNonNullValue(typeface, "{\n            Typeface.d…le(targetStyle)\n        }");
    }
    return typeface;
  }
  // Every weight bucket ends in a null throw.
  @Override
  public Typeface resolveFontFamily(FontName name, Weight fontWeight, int fontStyle) {
    Equality.requireNonNullParameter(name, "name");
    Equality.requireNonNullParameter(fontWeight, "fontWeight");
    // Integer division buckets weights by hundreds, so 650 gives 6 and shares a branch with 700,
    // while a negative weight such as -50 truncates toward zero to 0.
    int weight = fontWeight.value / 100;
    if (0 <= weight && 1 >= weight) {
      throw null;
    }
    if (2 <= weight && 3 >= weight) {
      throw null;
    }
    if (4 == weight) {
      throw null;
    }
    if (5 == weight) {
      throw null;
    }
    if (6 <= weight && 7 >= weight) {
      throw null;
    }
    if (8 <= weight && 10 >= weight) {
      throw null;
    }
    throw null;
  }
  @Override
  public Object registerComponent(ComponentSource component) {
    return AnalyticsConnectorRegistrar.zza(component);
  }
  @Override
  public Object createInstance() {
    // Kind 8 yields a SortedLinkedMap; all other kinds, including every shared KIND instance,
    // yield a ConcurrentSkipListMap ordered by its keys' natural ordering.
    switch (kind) {
      case 8:
        return new SortedLinkedMap();
      default:
        return new ConcurrentSkipListMap<>();
    }
  }
  // The last argument marks which fields keep the current state's value.
  @Override
  public Object invoke(Object state, Object partialState) {
    // The masks start from 15: 14 clears bit 0 for content, 13 bit 1 for loading, 11 bit 2 for the
    // message and 7 bit 3 for the error, each cleared bit at the position of the one non-null
    // argument.
    PanelState typedState = (PanelState) state;
    PanelChange typedPartial = (PanelChange) partialState;
    Equality.requireNonNullParameter(typedState, "state");
    Equality.requireNonNullParameter(typedPartial, "partialState");
    if (typedPartial instanceof PanelContent) {
      return PanelState.copy(typedState, (PanelContent) typedPartial, null, null, null, 14);
    }
    if (typedPartial instanceof PanelLoading) {
      return PanelState.copy(typedState, null, (PanelLoading) typedPartial, null, null, 13);
    }
    if (typedPartial instanceof PanelMessage) {
      PanelMessage x = (PanelMessage) typedPartial;
      return PanelState.copy(typedState, null, null, x, null, 11);
    }
    // Any other PanelChange subtype throws UnmatchedStateException rather than leaving the state
    // as it was.
    if (!(typedPartial instanceof PanelError)) {
      throw new UnmatchedStateException();
    }
    return PanelState.copy(typedState, null, null, null, (PanelError) typedPartial, 7);
  }
  @Override
  public void restoreState(Bundle savedInstanceState) {
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
