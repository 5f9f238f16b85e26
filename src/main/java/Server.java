/*
 * Server side of the link. The constructor shows the frame, hooks window closing and, if asked,
 * pops up this machine's IP. Then run, on its own thread, listens on port 8999, accepts one client
 * and feeds each received object to the frame's receiveUpdate. sendObject writes to that client,
 * and a read failure or closing the window closes both sockets.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JFrame;

public class Server implements Runnable, Connection {
	ServerSocket s_s;
	Socket s;
	ObjectOutputStream oos;
	WatcherFrame watchedProgram;

	public Server(WatcherFrame watchedProgram, int width, int height, boolean showInfo) {
		this.watchedProgram = watchedProgram;
		// The listener is registered before init, so closing the window shuts the sockets and ends
		// the process.
		setClose(watchedProgram);
		watchedProgram.init();
		watchedProgram.setSize(width, height);
		watchedProgram.setVisible(true);
		watchedProgram.setConnection(this);
		if(showInfo)
		new Thread(new Popup()).start();
	}

	public void stopServer(){
		System.out.println("closing socket");
		try {
			s_s.close();s.close();}
    	catch(Exception e1){}
	}

	public void setClose(JFrame j){
	j.addWindowListener(new WindowAdapter(){
	    public void windowClosing(WindowEvent e){
	    	try{
	    	stopServer();
			  System.out.println("server stopped");}
	    	catch(Exception e1)
				{System.out.println("trouble stopping server");}
			System.exit(0);
	    }

	});
	}

	public void run() {
		try {
			int port = 8999;
			s_s = new ServerSocket(port);
			// accept blocks until a client connects; only that single socket is served.
			s = s_s.accept();
			oos = new ObjectOutputStream(s.getOutputStream());
			System.out.println("server up and running ");
			processUpdate();
		} catch (Exception e) {
			System.out.println("server not running!!!");
		}
	}

	public void processUpdate() {
		try {
		    ObjectInputStream ois = new ObjectInputStream(s.getInputStream());
		    ois.setObjectInputFilter(ALLOWED);

	    	while(true){
			Object b = ois.readObject();
			watchedProgram.receiveUpdate(b);

	    	}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("trouble with connection or receiving the object");
			// Any exception ends the loop and closes the link, and the run thread then finishes.
			stopServer();
		}
	}


	public void sendObject(Object b) {
		try {
			System.out.println("sending object b");
			oos.writeObject(b);
			oos.reset();
		} catch (Exception e) {
			System.out.println("problem with sending object");
		}
	}
}
