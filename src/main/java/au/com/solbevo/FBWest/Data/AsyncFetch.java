package au.com.solbevo.FBWest.Data;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every download of the app goes through this one shared client.
 */
public class AsyncFetch {
	private static final AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * The client's message handler holds each response handler only weakly, so an answer could be
	 * dropped once its handler is collected; the handlers are kept here instead.
	 */
	private static final List<AsyncHttpResponseHandler> handlers = Collections.synchronizedList(new ArrayList<AsyncHttpResponseHandler>());

	public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		handlers.add(responseHandler);
		client.get(url, responseHandler);
	}
}
