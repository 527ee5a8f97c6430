package app.ui;

/**
 * Finishes the screen with result code -1 and no result intent.
 */
public record FinishWithResult() implements UiEvent {

  @Override
  public int hashCode() {
    // The fixed result code -1 times 31 gives -31; the null intent adds zero.
    return Integer.hashCode(-1) * 31;
  }

  @Override
  public String toString() {
    return "FinishWithResult(resultCode=-1, intent=null)";
  }
}
