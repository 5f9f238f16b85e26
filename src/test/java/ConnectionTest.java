/*
 * Runs a Server and a Client on one machine, each wrapping a Recorder, on their own threads, then
 * exchanges one object each way, checks shutdown, and checks IpChecker.getIp against the local
 * interfaces.
 */
import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class ConnectionTest {

	static class Recorder extends WatcherFrame {
		List<Object> received = new Vector<Object>();

		public void receiveUpdate(Object data) {
			received.add(data);
		}

		public void init() {
		}
	}

	/**
	 * Polls at most 500 times, 20 ms apart (about 10 seconds), then asserts, so a timeout fails
	 * the test instead of hanging it.
	 */
	static void waitFor(BooleanSupplier ready) throws InterruptedException {
		for (int i = 0; i < 500 && !ready.getAsBoolean(); i++)
			Thread.sleep(20);
		assertTrue(ready.getAsBoolean());
	}

	@Test
	public void serverAndClientExchangeObjects() throws Exception {
		Recorder host = new Recorder(), guest = new Recorder();
		Server server = new Server(host, 200, 100, false);
		Thread serving = new Thread(server);
		serving.start();
		waitFor(() -> server.s_s != null);
		Client client = new Client(guest, 200, 100, false);
		new Thread(client).start();
		waitFor(() -> server.oos != null && client.oos != null);

		host.connection.sendObject("from host");
		guest.connection.sendObject(42);
		waitFor(() -> guest.received.size() == 1 && host.received.size() == 1);
		assertEquals("from host", guest.received.get(0));
		assertEquals(42, host.received.get(0));

		// The server thread is expected to end within ten seconds of receiving this Result,
		// without recording it in host.received.
		guest.connection.sendObject(new org.junit.runner.Result());
		serving.join(10000);
		assertFalse(serving.isAlive());
		assertEquals(1, host.received.size());

		client.stopClient();
		server.stopServer();
		assertTrue(client.s.isClosed());
		assertTrue(server.s.isClosed() && server.s_s.isClosed());
		host.dispose();
		guest.dispose();
	}

	@Test
	public void ipBelongsToThisMachineAndIsNotLoopbackWhenAnotherExists() throws Exception {
		InetAddress ip = InetAddress.getByName(IpChecker.getIp());
		assertNotNull(NetworkInterface.getByInetAddress(ip));
		// A 4-byte address is IPv4, so getIp must avoid loopback exactly when a non-loopback IPv4
		// address exists.
		boolean other = NetworkInterface.networkInterfaces().flatMap(NetworkInterface::inetAddresses)
				.anyMatch(a -> a.getAddress().length == 4 && !a.isLoopbackAddress());
		assertEquals(other, !ip.isLoopbackAddress());
	}
}
