/*
 * Shows this machine's IP in a dialog, or "unknown" when the lookup throws.
 */
import javax.swing.JOptionPane;

class Popup implements Runnable {
	@Override
	public void run() {
		String ip = "unknown";
		try {
			ip = IpChecker.getIp();
		} catch (Exception e) {
			e.printStackTrace();
		}
		JOptionPane.showMessageDialog(null, "Your ip is:" + ip);
	}
}
