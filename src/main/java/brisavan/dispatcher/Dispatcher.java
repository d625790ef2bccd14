package brisavan.dispatcher;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class can provide a namless implementation of an interface.  It can then forward method calls
 * made on the created implementation, wihout the use of any if() statements, or switch() statements at all!</br>
 * Some things to note:</br>
 * 		1. Method/object calls made via this class will always return null or 0.</br>
 * 		2. The Object's passed to the Dispatcher's fireEvent() method must pass the instanceof() test.</br>
 * 		3. Process order is preserved as objects are added and processed via a Array List.
 * Example:</br>
 * <code>
 * public class Test { public interface ActionListener { public void actionPerformed(ActionEvent e); } public static void
 * 	main(String[] args){ Dispatcher d = new Dispatcher(ActionListener.class); Object lst = d.getListenerProxy(); ((ActionListener)lst).actionPerformed(null);
 * d.addListener(new ActionListener(){public void actionPerformed(ActionEvent e){System.out.println("There's a party in my pants!");}});
 * d.addListener(new ActionListener(){public void actionPerformed(ActionEvent e){System.out.println("You can party all day if you're with me!");}});
 * d.fireEvent("actionPerformed", new ActionEvent(new Object(), 0, "ye-ha"));}}
 * will print:</br>
 * -------------------------------------</br>
 * There's a party in my pants!</br>
 * You can party all day if you're with me!</br>
 * -------------------------------------</br>
 * </code>
 *
 */
public class Dispatcher {

	/**
	 * Keeps insertion order, and both fireEvent and the proxy call listeners in this order.
	 * Duplicates are allowed and are called once for each add.
	 */
	List listeners = new ArrayList();
	Class listenerClass = null;
	Object listenerProxyObject = null;

	public Dispatcher(Class listenerClass){ init(listenerClass); }

	public Dispatcher(String interfaceClassName){
		try {
			init(Class.forName(interfaceClassName));
		} catch(ClassNotFoundException e){
			throw new IllegalArgumentException("The Class [" + interfaceClassName + "] could not be found.");
		}
	}

	/**
	 * Only interfaces are accepted, because Proxy can implement nothing else. The proxy is built
	 * once, here, through this class's loader, so listenerClass must be visible to that loader.
	 */
	private void init(Class listenerClass){
		if(!listenerClass.isInterface())
			throw new IllegalArgumentException("[" + listenerClass.getName() + "] " + " is not an interface.  It must be!");
		this.listenerClass = listenerClass;
		listenerProxyObject = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ listenerClass }, new MyInvocationHandler());
	}
	
	/**
	 * @return an implementation of <CODE>listenerClass</CODE> on which all methods called return null or 0 (zero)
	 */
	public Object getListenerProxy(){ return listenerProxyObject; }

	/**
	 * @param listener must implement or extend the class stored in <CODE>listenerClass</CODE>.
	 */
	public void addListener(Object listener){
		// Checked against the interface, so an interface Method invoked reflectively always
		// applies to the stored listener.
		if(listenerClass.isInstance(listener))
			listeners.add(listener);
		else throw new IllegalArgumentException("The Object passed must implement the interface [" + listenerClass.getName() + "].  It doesn't.");
	}
	
	/**
	 * remove matches by equals and drops only the first match.
	 */
	public void removeListener(Object listener){ listeners.remove(listener); }
	public int getListenerCount(){ return listeners.size(); }
	public Object getListener(int i){ return listeners.get(i); }
	
	/**
	 * This method will make a call to all of the objects that were added via the addListener(Object) method.<br>
	 * The method searched for in all of the objects is specified by this method's parameter and must match both in name AND
	 * it's EXACT number of parameters, as well as their class types (objects must be fully specified).
	 * @param methodName is the same name of the method to be searched for in all of the listener objects.
	 * @param arg maps to the parameter of the method indicated by methodName.
	 */
	public void fireEvent(String methodName, Object arg){ fireEvent(methodName, new Object[]{ arg }); }

	/**
	 * This method will make a call to all of the objects that were added via the addListener(Object) method.<br>
	 * The method searched for in all of the objects is specified by this method's parameter and must match both in name AND 
	 * it's EXACT number of parameters, as well as their class types (objects must be fully specified).
	 * @param methodName is the same name of the method to be searched for in all of the listener objects.
	 * @param arg1 maps to the first parameter of the method indicated by methodName.
	 * @param arg2 maps to the second parameter of the method indicated by methodName.
	 */
	public void fireEvent(String methodName, Object arg1, Object arg2){ fireEvent(methodName, new Object[]{ arg1, arg2 }); }

	/**
	 * This method will make a call to all of the objects that were added via the addListener(Object) method.<br>
	 * The method searched for in all of the objects is specified by this method's parameter and must match both in name AND
	 * it's EXACT number of parameters, as well as their class types (objects must be fully specified).
	 * @param methodName is the same name of the method to be searched for in all of the listener objects.
	 * @param arg1 maps to the first parameter of the method indicated by methodName.
	 * @param arg2 maps to the second parameter of the method indicated by methodName.
	 * @param arg3 maps to the third parameter of the method indicated by methodName.
	 */
	public void fireEvent(String methodName, Object arg1, Object arg2, Object arg3){ fireEvent(methodName, new Object[]{ arg1, arg2, arg3 }); }

	/**
	 * This method will make a call to all of the objects that were added via the addListener(Object) method.<br>
	 * The method searched for in all of the objects is specified by this method's parameter and must match both in name AND
	 * it's EXACT number of parameters, as well as their class types (objects must be fully specified).
	 * @param methodName is the same name of the method to be searched for in all of the listener objects.
	 * @param args maps to an array of parameter for the method indicated by methodName.
	 */
	public void fireEvent(String methodName, Object[] args){
		// Each argument's runtime class picks the method, so no argument may be null. A parameter
		// declared as a supertype or a primitive will not match: a String passed where the method
		// takes Object gives NoSuchMethodException.
		Class[] argClasses = new Class[args.length];
		for(int i = 0; i < argClasses.length; i++)
			argClasses[i] = args[i].getClass();
		try {
			// Looked up once on the interface, then invoked on every listener.
			Method method = listenerClass.getMethod(methodName, argClasses);
			// The listeners are copied first, so adding or removing one during dispatch does not
			// change who is called for this event. A listener's exception leaves the loop, skips
			// later listeners and reaches the caller.
			Object[] l = listeners.toArray();
			for(int i = 0; i < l.length; i++)
				method.invoke(l[i], args);
		} catch(NoSuchMethodException e){
			StringBuffer b = new StringBuffer(); 
			b.append("The Method [").append(methodName).append("(");
			for(int i = 0; i < argClasses.length; i++)
				b.append(argClasses[i].getName()).append(", ");
			// Drops the trailing ", " after the last type name. With no arguments nothing was
			// appended.
			if(argClasses.length > 0) b.setLength(b.length() - 2);
			b.append(")] could not be found in the interface [").append(listenerClass.getName()).append("].");
			throw new IllegalArgumentException(b.toString());
		} catch(IllegalAccessException e){
			// failed invocations are silently ignored
		} catch(InvocationTargetException e) {
			Throwable t = e.getTargetException();
			if(t instanceof RuntimeException) throw (RuntimeException)t;
			if(t instanceof Error) throw (Error)t;
			throw new UndeclaredThrowableException(t);
		}
	}
	
	/**
	 * This class is used as the handler for proxy calls made on the object returned
	 * by the getListenerProxy() method of the enclosing Dispatcher class.
	 */
	private class MyInvocationHandler implements InvocationHandler {
		/**
		 * m is an interface method, so it runs on any listener. Null entries are skipped. A
		 * listener's exception stops the loop and propagates to the proxy's caller. Returns null,
		 * or zero or false for a primitive return type.
		 */
		public Object invoke(Object obj, Method m, Object[] args) throws Throwable { 
			Object[] l = listeners.toArray();
			int size = l.length;
			Object o;
			for(int i = 0; i < size; i++){ 
				o = l[i];
				if(o != null) m.invoke(o, args);
			}
			Class r = m.getReturnType();
			return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
		}
	}
	
}
