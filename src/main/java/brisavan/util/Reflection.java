package brisavan.util;

import java.lang.reflect.Method;

/**
 * Contains methods that assist in the reflection of Java classes.
 */
public class Reflection {
	
	/**
	 * Returns true if a class or one of the parents of a class implements an interface.
	 * @param clazz
	 * @param interfaze
	 * @return
	 */
	public static boolean doesClassImplementInterface(Class clazz, Class interfaze) {
		// The walk stops when it reaches Object. Each class in the chain matches through an
		// interface it declares directly or any interface that extends it. An interface's chain
		// ends at null, not at Object.
		while (clazz != Object.class && clazz != null) {
			Class[] interfaces = clazz.getInterfaces();
			int length = interfaces.length;
			for (int i = 0; i < length; i++) {
				if (interfaze.isAssignableFrom(interfaces[i])) {
					return true;
				}
			}
			clazz = clazz.getSuperclass();
		}
		return false;
	}
	
	/**
	 * Returns whether or not a class contains a default public, no parameter constructor.
	 * Note that interfaces and primitives do not have constructors.
	 * @param clazz
	 * @return
	 */
	public static boolean doesClassContainADefaultConstructor(Class clazz) {
		if (clazz.isArray() || clazz.isInterface() || clazz.isPrimitive()) {
			return false;
		}
		else {
			try {
				// getConstructor with no parameter types finds only a public no-argument
				// constructor and throws, not returns null, when none exists.
				if (clazz.getConstructor(null) != null) {
					return true;
				}
				else {
					return false;
				}
			} catch (NoSuchMethodException ex) {
				return false;
			}
		}
	}	
	
	/**
	 * Invokes a method on an object that does not take any parameters.
	 * Returns null if no such method exists.
	 * @param object
	 * @param methodName String - The name of the method to be invoked.
	 */
	public static Object invokeMethod(Object object, String methodName) {
		return invokeMethod(object, methodName, null);
	}
	
	/**
	 * Invokes a method with parameters on an object.
	 * Returns null if no such method with the same signature
	 * exists.
	 * @param object
	 * @param methodName String - The name of the method to be invoked.
	 * @param params Object[] - An array containing the parameters being passed to the method.
	 */
	public static Object invokeMethod(Object object, String methodName, Object[] params) {
		Class clazz = object.getClass();
		
		// construct class array for params
		Class[] paramClasses = null;
		if (params != null) {
			paramClasses = new Class[params.length];
			int paramClassesLength = paramClasses.length;
			for (int i = 0; i < paramClassesLength; i++) {
				// Uses each argument's runtime class, so a null argument throws, and a method
				// declared with a supertype or primitive parameter is not found.
				paramClasses[i] = params[i].getClass();
			}
		}
		
		try {
			Method method = clazz.getMethod(methodName, paramClasses);
			if (method == null) { return null; }
			
			return method.invoke(object,params);
		}
		catch (Exception ex) {
			return null;
		}
			
	}
	
	/**
	 * Returns whether or not two methods are equal.  Equality is not
	 * determined by reference equality (a=b), but judged by the exposed
	 * interface:
	 * <ul>
	 * <li>Method Name</li>
	 * <li>Method Return Type</li>
	 * <li>Method Parameter Types</li>
	 * </ul>
	 */
	public static final boolean areMethodsEqual(Method a, Method b) {
		// The declaring class is not compared, so an override and the method it overrides count as
		// equal.
		if (!a.getName().equals(b.getName())) { return false; }
		if (!a.getReturnType().equals(b.getReturnType())) { return false; }
		
		Class[] aParms = a.getParameterTypes();
		Class[] bParms = b.getParameterTypes();
		int length = aParms.length;
		if (length != bParms.length) { return false; }
		for (int i = 0; i < length; i++) {
			if (!aParms[i].equals(bParms[i])) { return false; }
		}
		return true;
	}

}
