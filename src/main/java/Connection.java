import java.io.ObjectInputFilter;

import javax.swing.JFrame;

public interface Connection {
	public abstract void sendObject(Object o);

	// What the other copy may send: the JDK's base and desktop classes and the program's own, which share this library's (default) package.
	ObjectInputFilter ALLOWED = ObjectInputFilter.allowFilter(c -> c.getModule() == Object.class.getModule()
			|| c.getModule() == JFrame.class.getModule() || c.getPackageName().isEmpty(), ObjectInputFilter.Status.REJECTED);
}
