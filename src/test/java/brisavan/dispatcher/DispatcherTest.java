/*
 * Checks Dispatcher, which passes each call of one listener interface on to every added listener
 * and can be built from the interface's name or its Class. Calls come in two ways: through the
 * proxy from getListenerProxy cast to the interface, or through fireEvent with a method name and
 * an argument. The tests cover delivery order, the refusal of unknown methods, wrong argument
 * types, objects that are not listeners and classes that are not interfaces, listeners removing
 * themselves during a call, and a listener's exception reaching the caller.
 */
package brisavan.dispatcher;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DispatcherTest {

	@Test
	void forwardsCallsToEveryListenerInOrder() {
		final List heard = new ArrayList();
		Dispatcher dispatcher = new Dispatcher("java.awt.event.ActionListener");
		dispatcher.addListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { heard.add("first " + e.getActionCommand()); }
		});
		dispatcher.addListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { heard.add("second " + e.getActionCommand()); }
		});
		((ActionListener)dispatcher.getListenerProxy()).actionPerformed(new ActionEvent(this, 0, "proxy"));
		dispatcher.fireEvent("actionPerformed", new ActionEvent(this, 0, "fired"));
		assertEquals(List.of("first proxy", "second proxy", "first fired", "second fired"), heard);
	}

	@Test
	void refusesWrongNamesTypesAndListeners() {
		Dispatcher dispatcher = new Dispatcher(ActionListener.class);
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
			() -> dispatcher.fireEvent("actionDone", new ActionEvent(this, 0, "x")));
		// The message names the method with its parameter type, taken from the argument's class,
		// and names the interface in full.
		assertEquals("The Method [actionDone(java.awt.event.ActionEvent)] could not be found in the interface [java.awt.event.ActionListener].", e.getMessage());
		assertThrows(IllegalArgumentException.class, () -> dispatcher.fireEvent("actionPerformed", "not an event"));
		assertThrows(IllegalArgumentException.class, () -> dispatcher.addListener("not a listener"));
		// ArrayList is a class, not an interface, so no dispatcher can be built for it.
		assertThrows(IllegalArgumentException.class, () -> new Dispatcher(ArrayList.class));
		assertThrows(IllegalArgumentException.class, () -> new Dispatcher("no.such.Listener"));
	}

	@Test
	void listenersMayLeaveDuringDispatchAndTheirFailuresReachTheCaller() {
		final List heard = new ArrayList();
		// Pass 0 uses fireEvent and pass 1 uses the proxy. In each pass the first listener removes
		// itself in the middle of the call, yet the second still hears the event and one listener
		// is left.
		for (int proxy = 0; proxy < 2; proxy++) {
			final Dispatcher dispatcher = new Dispatcher(ActionListener.class);
			dispatcher.addListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { dispatcher.removeListener(this); }
			});
			dispatcher.addListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { heard.add(e.getActionCommand()); }
			});
			if (proxy == 1)
				((ActionListener)dispatcher.getListenerProxy()).actionPerformed(new ActionEvent(this, 0, "proxy"));
			else
				dispatcher.fireEvent("actionPerformed", new ActionEvent(this, 0, "fired"));
			assertEquals(1, dispatcher.getListenerCount());
		}
		assertEquals(List.of("fired", "proxy"), heard);

		Dispatcher dispatcher = new Dispatcher(ActionListener.class);
		dispatcher.addListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { throw new IllegalStateException("broken"); }
		});
		// The listener's IllegalStateException has to reach the caller as that type and not
		// wrapped in another exception.
		assertThrows(IllegalStateException.class, () -> dispatcher.fireEvent("actionPerformed", new ActionEvent(this, 0, "x")));
	}
}
