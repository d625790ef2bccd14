/*
 * Marks whether a component takes a share of spare height in ExpansionLayout.
 */
package brisavan.gui.layout;

public interface Expandable {
  public boolean isExpandable();
}
