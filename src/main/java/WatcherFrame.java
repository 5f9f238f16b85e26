/*
 * Frame that a Server or Client drives; until setConnection runs, sending through the default
 * connection does nothing.
 */
import javax.swing.JFrame;

public abstract class WatcherFrame extends JFrame {

	public Connection connection=new NullConnection();

	public abstract void receiveUpdate(Object data);

	public void setConnection(Connection c){
		connection=c;
	}

	public abstract void init();
}
