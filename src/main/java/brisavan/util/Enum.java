package brisavan.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An enumeration implementation.
 */
public abstract class Enum {

	private String key = null;

	/**
	 * Creates a new Enum with a key.  This key can be retrieved at a later point using getKey().
	 * This key must be unique for all Enum instances of the same class.  Subclasses probably will
	 * not want to call this method directly, but call a protected or private constructor instead.
	 * @param key String - Unique per Enum class.
	 * @see #Enum#getKey()
	 */
	protected Enum(String key) {
		this.key = key;
		// Registers this instance under its runtime class; a key repeated within that class
		// replaces the earlier entry in lookups.
		Enum.addToEnumeration(this);
	}

	/**
	 * Gets the key of the Enum.
	 * @return String - Unique per Enum class.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Returns the toString() equivalent of the key.
	 * @see #Object#toString()
	 */
	public String toString() {
		return key;
	}

	/**
	 * Equality defined by reference equality "= =".
	 * @see #Object#equals(java.lang.Object)
	 */
	public boolean equals(Object a) {
		// Identity equality fits one registered instance per key; the inherited hashCode is
		// identity-based too, so both agree.
		if (a == this) {
			return true;
		}
		return false;
	}

	// Used to house all declared subclasses of enums.  Each class, a subclass of Enum
	// has is paired with a map of the values iterated by getEnumerationValuesIterator().
	private static Map classToEnums = new HashMap();

	// Enum Key Registry

	private static void addToEnumeration(Enum a) {
		// Keyed by the runtime class, so subclass instances are listed under the subclass, not
		// under a parent class.
		Class c = a.getClass();
		Map enums = (Map)classToEnums.get(c);
		if (enums == null) {
			enums = new HashMap();
			classToEnums.put(c,enums);
		}
		enums.put(a.key, a);
	}

	public static Enum getEnumFromKey(Class enumClass, String key) {
		Map enums = (Map)classToEnums.get(enumClass);
		// Returns null for an unknown class or key; a class appears only once one of its instances
		// has been constructed.
		return enums == null ? null : (Enum)enums.get(key);
	}

	/**
	 * Gets an Iterator for all values of the given enumClass.  The enumClass must be a reflected Class of
	 * a class that extended Enum.  This method should not be called from subclasses the values of a Enum
	 * subclass can be iterated as well using the static getEnumerationValuesIterator method with the definite
	 * Class reference.  If there are no values declared for the enumClass an empty iterator is returned.
	 * @param enumClass Class
	 * @return Iterator
	 */
	public static Iterator getEnumerationValuesIterator(Class enumClass) {
		// Rejects classes outside the Enum hierarchy; an Enum class with no constructed values
		// still gets an empty iterator.
		if (!Enum.class.isAssignableFrom(enumClass)) {
			throw new IllegalArgumentException("Class [" + enumClass.getName() + "] is not an Enum");
		}
		Map enums = (Map)classToEnums.get(enumClass);
		if (enums == null) {
			return Collections.EMPTY_LIST.iterator();
		}
		// Iterates the registry's own values in HashMap order, not declaration order.
		return enums.values().iterator();
	}

	/**
	 * Gets a List for all values of the given enumClass.  The enumClass must be a reflected Class of
	 * a class that extended Enum.  This method should not be called from subclasses the values of a Enum
	 * subclass can be iterated as well using the static getEnumerationValuesIterator method with the definite
	 * Class reference.  If there are no values declared for the enumClass an empty List is returned.
	 * @param enumClass Class
	 * @return List
	 */
	public static List getEnumerationValuesList(Class enumClass) {
		if (!Enum.class.isAssignableFrom(enumClass)) {
			throw new IllegalArgumentException("Class [" + enumClass.getName() + "] is not an Enum");
		}
		Map enums = (Map)classToEnums.get(enumClass);
		if (enums == null) {
			return new ArrayList();
		}
		// A copy, so changes to the returned list leave the registry alone; order follows the
		// HashMap.
		return new ArrayList(enums.values());
	}	

}
