/*
 * Event carrying a product id, which BaseActivity uses to start a purchase flow.
 */
package app.ui;

public record LaunchBillingFlow(String productId) implements UiEvent {

  @Override
  public int hashCode() {
    return productId.hashCode();
  }

  @Override
  public String toString() {
    return "LaunchBillingFlow(productId=" + productId + ")";
  }
}
