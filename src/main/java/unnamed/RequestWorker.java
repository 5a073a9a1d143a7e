package unnamed;

import java.io.IOException;

/**
 * A slave thread to continuously process a client request. It runs on a separate
 * thread, so that the server can process requests simultaneously.
 */
final class RequestWorker extends Thread {

	//////////////////////
	// Instance variables.
	//////////////////////

	private Connection socket;

	private WebServer server;
	
	
	//////////////
	// Constructor.
	//////////////
	
	public RequestWorker(WebServer server, Connection socket) {		
		this.server = server;
		this.socket = socket;
	}

	//////////////
	// Public methods.
	//////////////
	
	/**
	 * Continuously processes client requests. If the connection is kept alive
	 * after a request is completed, the loop processes the next request on
	 * the same connection.
	 */
	public final void run() {
		
		// continuously process client requests
		while (processNextRequest())
			;
	}
		
	//////////////
	// Processing.
	//////////////
	
	/**
	 * Processes one client request.
	 * 
	 * @return true if the connection is kept alive
	 */
	private boolean processNextRequest() {
		// The lock on the connection keeps one request and its response from interleaving with
		// other writers that lock the same connection.
		synchronized (socket) {
			// read client request from input stream
			HttpRequest request = null;
			HttpResponse response = null;
			boolean keepAlive = false;
			
			try {
				// Any parse failure is turned into an error response below, so request stays null
				// and only the error is sent.
				request = WebUtil.parseRequest(socket);		
				request.connection = socket;
				request.clientAddress = socket.getHost();
				
				WebServer.getLog().debug("Received HTTP Request from " + socket.getHost() + ", port " + socket.getPort());
					
				if (request.isEncodingRequested()) {
					if (server.encoder != null) {
						// encoder available, nothing to do here
					} else {
						// An encoding was asked for but no encoder is configured, so the request
						// is answered with 406 and never reaches a handler.
						response = PathRouter.createResponse(406);
					}				
				}
			} catch (HttpException e) {
				e.printStackTrace();
				WebServer.getLog().error("Caught " + e + " while parsing request, return error " + e.getStatusCode());
				response = PathRouter.createResponse(e.getStatusCode());
			} catch (Exception e) {
				e.printStackTrace();
				WebServer.getLog().error("Caught " + e + " while parsing request, return error 500");
				response = PathRouter.createResponse(500);
			}

			// process request and add body
			// (found a handler with matching plugin path)
			if (request != null && response == null) {
				
				// process the request
				response = buildResponse(request, socket);
			
				// sets information for response if not already set	
				// sets Content-Encoding to be able to treat cached content
				if (!response.hasHeader("Content-Encoding")
						&& request.isEncodingRequested()) {
					// Set only when the handler left it unset, so a handler that already chose an
					// encoding keeps it.
					response.setHeader("Content-Encoding",
							"gzip");
				}
				
				// keeps the connection for a client that asks to
				if (request.isKeepAlive()) {
					response.setHeader("Connection", "keep-alive");
				}

				// solve the CORS problem
				if (request.hasHeader("Origin")) {
					// Any request carrying an Origin header gets a wildcard allow-origin.
					response.setHeader("Access-Control-Allow-Origin", "*");
				}

			}

			try {
				if (server.encoder != null && response.needsEncoding()) {
					// nothing to do here
				} 
								
				// format the response
				byte[] body = response.body.getBytes();

				// response was marked to be streamed or traversed by chunks
				if (!response.isStreamed()) {
					// Streamed responses get no Content-Length, since their size is not fixed when
					// the headers go out.
					response.setHeader("Content-Length", Integer.toString(response.getContentLength()));
				}
				
				// formats the response
				String statusLine = WebUtil.formatResponse(response);				
				socket.writeLine(statusLine);
				socket.writeBytes(body);
				
				WebServer.getLog().debug("Sent HTTP Response (streamed = " + response.isStreamed() + ") to " +  socket.getHost() + ", port " + socket.getPort());
														
				// keep the connection if it is still open
				if (!response.isStreamed()) {
					// Both sides must agree to keep the connection; a failed parse leaves request
					// null and always closes.
					if (request != null && request.isKeepAlive() && response.isKeepAlive()) {
						keepAlive = true;
					} else {
						// Streamed responses skip this branch, so their connection stays open and
						// false is returned to end the loop.
						closeConnection();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				WebServer.getLog().error("Caught " + e + " while sending response");	
				
				// safely close connection
				try {
					// A 500 status line is attempted before closing; any failure writing it is
					// ignored because the connection is closed either way.
					socket.writeLine(WebUtil
						.formatResponse(PathRouter
								.createResponse(500)));
				} catch (Exception e2) { 
					//just discard exception
				}
				closeConnection();
			}						
			

			return keepAlive;
		}
	}

	protected final void closeConnection() {
		// Locking the worker list keeps the close and the removal together against other users of
		// that list.
		synchronized (server.workers) {
			try {
				socket.close();
			} catch (Exception e) {
				// nothing to do
			}
	
			// releases reference
			server.workers.removeElement(this);
		}
	}
	
	
	/**
	 * Always returns a response with a non-null body: 200 from the handler, 500 if it throws, 404
	 * if no handler matches.
	 */
	private HttpResponse buildResponse(HttpRequest request, Connection connection) {
		
		// finds an handler to the service
		RequestHandler handler = server.router.findHandler(request);
		
		HttpResponse response;
		if (handler != null) {
			try {
				// prepare response object
				response = new HttpResponse();
				response.connection = connection; 
				response.code = 200;
	
				// calls the handler processor
				handler.service(request, response);				
			} catch (Exception e) {
				e.printStackTrace();
				WebServer.getLog().error("Caught exception " + e + ", return error 500");	
				response = PathRouter.createResponse(500);
			}
						
		} else {
			WebServer.getLog().warn("Service not found, return error 404");
			response = PathRouter.createResponse(404);
		}
			
		// set default body, if necessary
		if (response.body == null) {
			response.body = new RequestBody();
		}

		return response;
	}
	
}
