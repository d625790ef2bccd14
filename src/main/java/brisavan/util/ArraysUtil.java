package brisavan.util;

import java.util.Comparator;

/**
 * Contains additional util methods for interacting with Java's java.util.Arrays
 * class.
 */
public class ArraysUtil {

	/**
	 * Linear scan using ==; an empty array returns false and a null array throws
	 * NullPointerException.
	 */
	public static boolean contains(int[] values, int value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean contains(long[] values, long value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean contains(char[] values, char value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Uses ==, so a NaN value is never found and 0.0f matches -0.0f.
	 */
	public static boolean contains(float[] values, float value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Uses ==, so a NaN value is never found and 0.0 matches -0.0.
	 */
	public static boolean contains(double[] values, double value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean contains(short[] values, short value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean contains(byte[] values, byte value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true if the value exists in the array values.
	 * The equals() method is not used, values are checked for reference equality AND null
	 * values are allowed.  This overload should be used with used with the other overloads
	 * to prevent ambiguous method calls with calls like in the following example:
	 * contains(Person[],null)
	 * @param values
	 * @param value
	 * @return
	 */
	public static boolean contains(Object[] values, Object value) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			if (values[i] ==  value) {
				return true;
			}
		}
		return false;
	}	
	
	/**
	 * Returns true if value is contained in the array values.  The equals()
	 * method is used for the comparison; a null value is checked by reference equality.
	 * @param values
	 * @param value
	 * @return
	 */
	public static boolean contains(Comparable[] values, Comparable value) {
		// A null value falls back to the reference scan, so null entries can still match it.
		if (value == null) {
			return contains((Object[])values, (Object)value);
		}
		int length = values.length;
		for (int i = 0; i < length; i++) {
			// Calls value.equals rather than the entry's equals, so null entries in the array are
			// passed over without error.
			if (value.equals(values[i])) {
				return true;
			}
		}
		return false;
	}	
	
	/**
	 * Returns true if value is contained in the array values.  A provided comparator is
	 * used for the comparison and null values are allowed.
	 * @param values
	 * @param value
	 * @return
	 */
	public static boolean contains(Object[] values, Object value, Comparator comparator) {
		int length = values.length;
		for (int i = 0; i < length; i++) {
			// The comparator gets each array entry first and the searched value second; whether
			// nulls work depends on the comparator.
			if (comparator.compare(values[i], value) == 0) {
				return true;
			}
		}
		return false;
	}	
	
}
