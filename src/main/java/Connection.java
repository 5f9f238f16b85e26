public interface Connection {
	public abstract void sendObject(Object o);
}
