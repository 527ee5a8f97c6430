package app.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import theme.ThemeAware;

/**
 * Sets up no layout or styling of its own and adds no abstract methods; ThemeAware comes from the
 * implemented interface.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements ThemeAware {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * Passes the subclass's context and attributes on to the ConstraintLayout constructor.
   */
  protected BaseConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
