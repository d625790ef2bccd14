/*
 * Declares an empty public class with no fields or methods.
 */
package brisavan.gui.border;

public class RoundedBorder
{
}
