/*
 * Groups several unrelated callbacks behind one final class, where the int kind fixed at
 * construction selects only the branch of createValue and the other methods act the same for every
 * kind. createValue reads one flag per kind, getInstance looks up a KeyPairGenerator, invoke folds
 * a partial toggle change into a new ToggleState, and updatePadding keeps a RoundedCardDrawable
 * and its CardView's content padding in step. The remaining overrides return fixed values, throw,
 * or do nothing.
 */
package app.measurement2;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3_2;

import java.security.KeyPairGenerator;
import java.security.Provider;
import java.util.List;
import java.util.TreeSet;

import animation.FrameTrack;
import cards.CardBackgroundDelegate;
import checks.Equality;
import crypto.EngineFactory;
import drawables.RoundedCardDrawable;
import drawables.ShadowPadding;
import errors.UnmatchedStateException;
import frames.AnimationFrame;
import gson.types.InstanceFactory;
import menu.MenuCallback;
import menu.MenuModel;
import results.TaskResults;
import tasks.PendingResult;
import tasks.TaskContinuation;
import toggle.EnabledState;
import toggle.LabelState;
import toggle.ToggleChange;
import toggle.ToggleState;
import ui.SuspendAction;

public final class CardViewDelegate implements ValueSource, FrameTrack, InstanceFactory, MenuCallback, EngineFactory, SuspendAction, TaskContinuation {
  /**
   * Shared instances, one per kind; kind 6, like any kind outside 0 to 5 including a negative one,
   * takes the default branch of createValue.
   */
  public static final CardViewDelegate KIND_0 = new CardViewDelegate(0);
  public static final CardViewDelegate KIND_1 = new CardViewDelegate(1);
  public static final CardViewDelegate KIND_2 = new CardViewDelegate(2);
  public static final CardViewDelegate KIND_3 = new CardViewDelegate(3);
  public static final CardViewDelegate KIND_4 = new CardViewDelegate(4);
  public static final CardViewDelegate KIND_5 = new CardViewDelegate(5);
  public static final CardViewDelegate KIND_6 = new CardViewDelegate(6);
  public final int kind;
  public CardViewDelegate(int kind) {
    this.kind = kind;
  }
  // Reads the flag value selected by kind.
  @Override
  public Object createValue() {
    // Kind 0 narrows a Long flag to int, so a value outside the int range wraps, for example
    // 4294967297 becomes 1; kinds 1 to 6 return a Boolean. Kind 0 and the default branch unbox
    // their value, so a null there throws NullPointerException.
    switch (kind) {
      case 0:
        {
          List flags = FlagRegistry.flags;
          c3_2.e.get();
          return (int) ((Long) e3_2.v.b()).longValue();
        }
      case 1:
        {
          List flags = FlagRegistry.flags;
          v3_2 holder = (v3_2) u3_2.e.b.b;
          return (Boolean) w3_2.a.b();
        }
      case 2:
        {
          List flags = FlagRegistry.flags;
          r4_2 holder = (r4_2) q4_2.e.b.b;
          return (Boolean) s4_2.a.b();
        }
      case 3:
        {
          List flags = FlagRegistry.flags;
          i4_2 holder = (i4_2) h4_2.e.b.b;
          return (Boolean) j4_2.a.b();
        }
      case 4:
        {
          List flags = FlagRegistry.flags;
          P3_2.e.get();
          return (Boolean) R3_2.g.b();
        }
      case 5:
        {
          List flags = FlagRegistry.flags;
          X2_2 holder = (X2_2) W2_2.e.b.b;
          return (Boolean) Y2_2.a.b();
        }
      default:
        {
          E3_2 holder = (E3_2) D3_2.e.b.b;
          boolean d = (Boolean) F3_2.a.b();
          return Boolean.valueOf(d);
        }
    }
  }

  @Override
  public Object createInstance() {
    return new TreeSet<>();
  }

  @Override
  public Object getInstance(String algo, Provider provider) {
    try {
      if (provider == null) {
        return KeyPairGenerator.getInstance(algo);
      }
      return KeyPairGenerator.getInstance(algo, provider);
    } catch (Throwable thrown) {
      // With a null provider the JCA searches the installed providers, otherwise only the given
      // one is asked; any failure, such as NoSuchAlgorithmException, leaves unchanged through
      // rethrow, and the leading throw tells the compiler this path ends.
      throw rethrow(thrown);
    }
  }

  @Override
  public void setDrawable(MenuModel drawable, boolean applyPaddings) {
  }

  @Override
  public float getAlpha() {
    // Alpha reads as a fixed 1 and getMinAlpha as a fixed 0 for every kind; no field stores an
    // alpha value.
    return 1.0F;
  }

  @Override
  public boolean setAlpha(float alpha) {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public float getMinAlpha() {
    return 0.0F;
  }

  @Override
  public AnimationFrame getCornerRadius() {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public Object invoke(Object state, Object partialState) {
    // Exactly one field is replaced: a LabelState swaps the label and keeps typedState.enabled, an
    // EnabledState swaps enabled and keeps typedState.label, and a new ToggleState is returned
    // either way.
    ToggleState typedState = (ToggleState) state;
    ToggleChange typedPartial = (ToggleChange) partialState;
    Equality.requireNonNullParameter(typedState, "state");
    Equality.requireNonNullParameter(typedPartial, "partialState");
    if (typedPartial instanceof LabelState) {
      LabelState label = (LabelState) typedPartial;
      return new ToggleState(label, typedState.enabled);
    }
    // Any other ToggleChange subtype has no field to update and ends in UnmatchedStateException.
    if (!(typedPartial instanceof EnabledState)) {
      throw new UnmatchedStateException();
    }
    EnabledState enabledState = (EnabledState) typedPartial;
    return new ToggleState(typedState.label, enabledState);
  }

  @Override
  public boolean setShadowSize(float n) {
    return false;
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  /**
   * The radius argument is stored as the drawable's padding value; the corner radius used for the
   * content insets below comes from the drawable's own radius field.
   */
  public void updatePadding(CardBackgroundDelegate bgDelegate, float radius) {
    RoundedCardDrawable drawable = (RoundedCardDrawable) bgDelegate.primary;
    CardView cardView = (CardView) bgDelegate.secondary;
    boolean useCompatPadding = cardView.getUseCompatPadding();
    boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
    // Bounds are recomputed and the drawable invalidated only when the padding value or either
    // CardView flag differs, by exact float and boolean comparison, so repeated calls with
    // unchanged settings cause no redraw.
    if (radius != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
      drawable.padding = radius;
      drawable.insetForPadding = useCompatPadding;
      drawable.insetForRadius = preventCornerOverlap;
      drawable.updateBounds(null);
      drawable.invalidateSelf();
    }
    // Without compat padding the content gets no inset at all, whatever the radius.
    if (!cardView.getUseCompatPadding()) {
      bgDelegate.setContentPadding(0, 0, 0, 0);
      return;
    }
    RoundedCardDrawable current = (RoundedCardDrawable) bgDelegate.primary;
    float f = current.padding;
    float cornerRadius = current.radius;
    // Insets are rounded up to whole pixels so a fractional inset is never shrunk, 2.1 becomes 3;
    // left and right share n, top and bottom share n2.
    int n = (int) Math.ceil(ShadowPadding.horizontalPadding(f, cornerRadius, cardView.getPreventCornerOverlap()));
    int n2 = (int) Math.ceil(ShadowPadding.verticalPadding(f, cornerRadius, cardView.getPreventCornerOverlap()));
    bgDelegate.setContentPadding(n, n2, n, n2);
  }

  @Override
  public PendingResult createResult(Object m_) {
    // Ignores its argument; the result comes from TaskResults.completed with Boolean.TRUE whatever
    // is passed.
    return TaskResults.completed(Boolean.TRUE);
  }

  @Override
  public boolean isCardBackground(MenuModel drawable) {
    return false;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
