/*
 * Fetches the board list JSON and applies it. requestBoard gets the text and setBoardData parses
 * it, rebuilds the BoardList singleton and updates FCM topic subscriptions. request() runs both
 * steps off the main thread. On the first run every board's topic is subscribed; later runs only
 * unsubscribe boards marked unused.
 */
package com.fennolix.dgsmd.board;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fennolix.dgsmd.Constant;
import com.fennolix.dgsmd.common.FennolixPreference;
import com.fennolix.dgsmd.fcm.FcmInstanceIDService;
import com.fennolix.dgsmd.json.JSONArrayData;

public class BoardRequester {
	private static final String TAG = "BoardRequester";
	
	private Context context;
	
	public BoardRequester(Context context) {
		this.context = context;
	}

	public void request() {

		class HttpAsyncTask extends AsyncTask {

			@Override
			protected Object doInBackground(Object[] params) {

				String json = requestBoard();
				setBoardData(json);

				return null;
			}
		}

		new HttpAsyncTask().execute();
	}

	public String requestBoard() {
		Log.d(TAG, "requestBoard");

		String json = null;
		try {
			// A network or server failure is printed and yields null, which setBoardData ignores.
			json = HttpPostSender.sendBoardListRequest(Constant.BOARD_LIST_URL);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	public void setBoardData(String json) {
		if(json != null) {

			JSONArrayData board = new JSONArrayData(json);
			// Null or unparsable input leaves both the current board list and the first-time flag
			// untouched.
			if (!board.isNull()) {

				BoardList.getInstance().initData();

				for(int i = 0; i < board.length(); i++) {

					BoardVO boardVO = new BoardVO();

					boardVO.setId(board.get(i, "id"));
					boardVO.setName(board.get(i, "name"));
					boardVO.setUse(board.get(i, "use"));

					// Inserting at index i right after the clear keeps the list in the same order
					// as the JSON array.
					BoardList.getInstance().getBoardData().add(i, boardVO);

					// For example, board id 3 gives the topic "DGSMD_3".
					String boardId = Constant.CODE + "_" + boardVO.getId();

					if(FennolixPreference.getFirstTime(context)) {
						FcmInstanceIDService.subscribeTopic(boardId);
					} else {
						// After the first run nothing is ever subscribed; only a "use" of N or n
						// unsubscribes the topic.
						if(boardVO.getUse().compareToIgnoreCase("N") == 0) {
							FcmInstanceIDService.unsubscribeTopic(boardId);
						}
					}
				}

				// The flag is cleared only after a parsed response, so a failed first fetch
				// repeats the full subscription next time.
				FennolixPreference.setFirstTime(context, false);
			}
		}
	}
}
