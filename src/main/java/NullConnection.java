public class NullConnection implements Connection {

	@Override
	public void sendObject(Object o) {
		// do nothing (no connection)
	}


}
