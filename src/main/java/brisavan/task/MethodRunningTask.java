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
		try {
			this.target = target;
			// Looks up only a public method with no parameters, inherited ones included; args
			// stays null, so invoke passes no arguments.
			method = target.getClass().getMethod(methodName, null);
		}
		catch (NoSuchMethodException ex) {
			// A missing method is reported when the task is built, not when it later runs.
			throw new IllegalArgumentException(new StringBuffer("Method [").append(methodName).append("()] does not exist for the class [").append(target.getClass().getName()).append("].").toString());
		}
	}

	public MethodRunningTask(Object target, String methodName, Object[] args) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	public MethodRunningTask(Object target, String methodName, Class[] argTypes, Object[] args) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	public MethodRunningTask(Object target, Method method, Object[] args) {
		throw new UnsupportedOperationException("Not yet implemented");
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
