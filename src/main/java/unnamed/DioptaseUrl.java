package unnamed;

/**
 * The address of a producer or processor on an instance, such as
 * "http://127.0.0.1:5000/temperatureProducer".
 */
public final class DioptaseUrl {

	/**
	 * The host of the instance.
	 */
	public String host;

	/**
	 * The port of the instance.
	 */
	public int port;

	/**
	 * The id of the producer or processor.
	 */
	public String id;

	/**
	 * Creates the address of a component on an instance.
	 */
	public DioptaseUrl(String host, int port, String id) {
		this.host = host;
		this.port = port;
		this.id = id;
	}

	/**
	 * Parses the form that toString gives.
	 *
	 * @throws IllegalArgumentException on another form
	 */
	public DioptaseUrl(String url) {
		java.util.regex.Matcher parts = java.util.regex.Pattern.compile("http://([^:/]+):(\\d+)/(.+)").matcher(url);
		if (!parts.matches()) {
			throw new IllegalArgumentException("Not a component address: " + url);
		}
		host = parts.group(1);
		// A port of more digits than an int can hold throws NumberFormatException.
		port = Integer.parseInt(parts.group(2));
		id = parts.group(3);
	}

	public final String toString() {
		return "http://" + host + ":" + port + "/" + id;
	}
}
