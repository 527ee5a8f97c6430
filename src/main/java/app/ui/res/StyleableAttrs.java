/*
 * Holds one public array of twelve attribute resource ids, listed in ascending order.
 */
package app.ui.res;

public abstract class StyleableAttrs {

  public static final int[] ATTRIBUTE_IDS = new int[] {
      16842948,
      16842987,
      16842993,
      2130903632,
      2130903633,
      2130903634,
      2130903635,
      2130903636,
      2130903818,
      2130904188,
      2130904280,
      2130904295
  };
}
