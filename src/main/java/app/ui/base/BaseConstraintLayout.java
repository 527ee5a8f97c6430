package app.ui.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import theme.ThemeAware;

/**
 * Sets up no layout or styling of its own and adds no abstract methods; ThemeAware comes from the
 * implemented interface.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements ThemeAware {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * Passes a null context and null attributes to the ConstraintLayout constructor.
   */
  protected BaseConstraintLayout() {
    super(/* context= */ null, /* attrs= */ null);
  }
}
