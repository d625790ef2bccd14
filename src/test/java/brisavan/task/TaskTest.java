package brisavan.task;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskTest {

	@Test
	void methodRunningTaskRunsMethodsWithArguments() throws Exception {
		StringBuffer buffer = new StringBuffer();
		List list = new ArrayList();
		new MethodRunningTask(buffer, "append", new Object[] { "by runtime class" }).run();
		new MethodRunningTask(list, "add", new Class[] { Object.class }, new Object[] { "by given types" }).run();
		new MethodRunningTask(list, List.class.getMethod("add", new Class[] { Object.class }), new Object[] { "by method" }).run();
		assertEquals("by runtime class", buffer.toString());
		assertEquals(List.of("by given types", "by method"), list);

		assertThrows(IllegalArgumentException.class, () -> new MethodRunningTask(buffer, "append", new Object[] { list }));
		assertThrows(IllegalArgumentException.class, () -> new MethodRunningTask(list, "add", new Class[] { String.class }, new Object[] { "x" }));
	}
}
