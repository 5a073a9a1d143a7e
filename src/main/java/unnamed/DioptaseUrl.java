package unnamed;

/**
 * The address of a producer or processor on an instance, such as
 * "http://127.0.0.1:5000/temperatureProducer".
 */
public final class DioptaseUrl {

	public String host;

	public int port;

	public String id;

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
		port = Integer.parseInt(parts.group(2));
		id = parts.group(3);
	}

	public final String toString() {
		return "http://" + host + ":" + port + "/" + id;
	}
}
