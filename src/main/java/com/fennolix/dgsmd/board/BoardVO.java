/*
 * Mutable holder for one board's id, name and use flag, all strings that stay null until set;
 * BoardList keeps a list of these and Phone.boards prints them.
 */
package com.fennolix.dgsmd.board;

public class BoardVO {

	private String id;
	private String name;
	private String use;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}
}
