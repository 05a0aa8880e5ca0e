/*
 * Lazily created singleton that holds the board list. getBoardData returns the live list itself,
 * which BoardRequester clears through initData and then refills in place.
 */
package com.fennolix.dgsmd.board;

import java.util.ArrayList;
import java.util.List;

public class BoardList {

	private List<BoardVO> boardData = new ArrayList<BoardVO>();

	private static BoardList boardList = null;

	public static BoardList getInstance() {
		if(boardList == null) {
			boardList = new BoardList();
		}

		return  boardList;
	}

	public List<BoardVO> getBoardData() {
		return boardData;
	}

	public void initData() {
		boardData.clear();
	}
}
