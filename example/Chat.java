/*
 * Runs a text chat window: pressing Enter sends the field's text to the peer through the inherited
 * connection and clears the field, and receiveUpdate appends each object the peer sends to the
 * read-only area.
 */
import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// An example program: two copies chat over the library's connection, one hosting and one joining.
public class Chat extends WatcherFrame {
	JTextArea text = new JTextArea();
	JTextField field = new JTextField();

	public void init() {
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		text.setEditable(false);
		add(new JScrollPane(text), BorderLayout.CENTER);
		add(field, BorderLayout.SOUTH);
		field.addActionListener(e -> {
			connection.sendObject(field.getText());
			field.setText("");
		});
	}

	public void receiveUpdate(Object data) {
		text.append(data + "\n");
	}

	public static void main(String[] args) {
		// Only a first argument of "client" joins as a Client; no argument or anything else hosts
		// with a Server.
		if (args.length > 0 && args[0].equals("client"))
			new Thread(new Client(new Chat(), 400, 300, true)).start();
		else
			new Thread(new Server(new Chat(), 400, 300, true)).start();
	}
}
