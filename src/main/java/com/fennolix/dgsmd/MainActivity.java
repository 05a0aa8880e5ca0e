/*
 * Fills the activity with a WebView that loads the page named by the starting intent, or
 * Constant.KINDERGARTEN_URL when there is none, and then fires one board request.
 */
package com.fennolix.dgsmd;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.fennolix.dgsmd.board.BoardRequester;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);

        // A tapped notice hands its page in the url extra; the launcher hands none.
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url != null ? url : Constant.KINDERGARTEN_URL);

        // Runs on every onCreate, including each one started by tapping a notice, so the board
        // list is fetched again every time the activity is created.
        new BoardRequester(this).request();
    }
}
