/*
 * Client side of a two-copy link. The constructor shows the frame and picks a host. Then run, on
 * its own thread, connects to port 8999 and passes each received object to the frame's
 * receiveUpdate. A read failure closes the socket.
 */
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.swing.JOptionPane;

public class Client implements Runnable, Connection{

	Socket s;
	ObjectOutputStream oos;
	OutputStream os;
	DataOutputStream outToServer;
	WatcherFrame watchedProgram;
	String connectionURL;

	public Client(WatcherFrame watchedProgram, int width, int height, boolean showInfo) {
		this.watchedProgram = watchedProgram;
		watchedProgram.init();
		watchedProgram.setSize(width, height);
		watchedProgram.setVisible(true);
		watchedProgram.setConnection(this);
		if(showInfo){
		connectionURL = JOptionPane.showInputDialog(
				"Enter ip address or type enter for localhost");}
		// A cancelled dialog gives null and a bare enter gives an empty string; both, like
		// showInfo false, fall back to localhost.
		if(!showInfo||connectionURL==null||connectionURL.equals(""))
				connectionURL="localhost";
	}

	public void stopClient(){
		try {
		s.close();
		oos.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public void run() {
		try {
			s = new Socket(connectionURL, 8999);
			// The output stream must exist before processUpdate opens the input stream, because an
			// ObjectInputStream blocks until it reads the peer's stream header.
			oos = new ObjectOutputStream(s.getOutputStream());
			processUpdate();
		} catch (Exception e) {
			System.out.println("problem with connection to server");
		}
	}



	public static void main(String[] args) {

	}

	public void sendObject(Object b) {
		try {
			System.out.println("about to send");
			oos.writeObject(b);
			// reset forgets already-written objects, so resending a changed object sends its new
			// state, not a back-reference.
			oos.reset();
		} catch (Exception e) {
			System.out.println("problem with object");
		}

	}

	public void processUpdate() {
		try {
			System.out.println("Made Connection");
		    ObjectInputStream ois = new ObjectInputStream(s.getInputStream());
		    ois.setObjectInputFilter(ALLOWED);
	    	while(true){
			Object b = ois.readObject();
			watchedProgram.receiveUpdate(b);
	    	}
		} catch (Exception e) {
			System.out.println("problem receiving the object");
			stopClient();
		}

	}

}
