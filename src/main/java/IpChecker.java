import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

class IpChecker {
	// the address a client on another machine would type in to join this one
	static String getIp() throws Exception {
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			if (!ni.isUp())
				continue;
			for (InetAddress a : Collections.list(ni.getInetAddresses())) {
				if (a instanceof Inet4Address && !a.isLoopbackAddress())
					return a.getHostAddress();
			}
		}
		return InetAddress.getLocalHost().getHostAddress();
	}
}
