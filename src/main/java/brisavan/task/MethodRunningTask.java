package brisavan.task;

import java.lang.reflect.Method;

/**
 * Task for invoking methods on an object.
 */
public class MethodRunningTask extends AbstractTask {

	Object target = null;
	Method method = null;
	Object[] args = null;

	/**
	 * Creates a new MethodRunningTask object.
	 * @param target Object
	 * @param methodName String
	 */
	public MethodRunningTask(Object target, String methodName) {
		// Looks up only a public method with no parameters, inherited ones included; args
		// stays null, so invoke passes no arguments.
		this(target, methodName, null, null);
	}

	/**
	 * The argument types are the runtime classes of args, so no argument may be null.
	 */
	public MethodRunningTask(Object target, String methodName, Object[] args) {
		this(target, methodName, getArgTypes(args), args);
	}

	public MethodRunningTask(Object target, String methodName, Class[] argTypes, Object[] args) {
		try {
			this.target = target;
			this.args = args;
			method = target.getClass().getMethod(methodName, argTypes);
		}
		catch (NoSuchMethodException ex) {
			// A missing method is reported when the task is built, not when it later runs.
			throw new IllegalArgumentException(new StringBuffer("Method [").append(methodName).append("()] does not exist for the class [").append(target.getClass().getName()).append("].").toString());
		}
	}

	public MethodRunningTask(Object target, Method method, Object[] args) {
		this.target = target;
		this.method = method;
		this.args = args;
	}

	static Class[] getArgTypes(Object[] args) {
		Class[] argTypes = new Class[args.length];
		for (int i = 0; i < args.length; i++)
			argTypes[i] = args[i].getClass();
		return argTypes;
	}

	/**
	 * Invokes the method for the object.
	 * @throws Exception
	 */
	protected void runTask() throws Exception {
		// Failures inside the method arrive wrapped in InvocationTargetException; TaskRunner
		// unwraps them for its listeners.
		method.invoke(target, args);
	}
	
}
