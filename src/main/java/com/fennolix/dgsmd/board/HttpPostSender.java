/*
 * Sends a POST with an empty body to a URL and reads the whole response as UTF-8 text, releasing
 * the connection whether or not it succeeds.
 */
package com.fennolix.dgsmd.board;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPostSender {

	/**
	 * POSTs to the url and returns the response body; throws when the request fails.
	 */
	public static String sendBoardListRequest(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Closing the output stream without writing anything sends the POST with an empty body
			// before the response is read.
			connection.getOutputStream().close();

			// getInputStream throws for an error status.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			// Decodes as UTF-8 whatever charset the response header names.
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
