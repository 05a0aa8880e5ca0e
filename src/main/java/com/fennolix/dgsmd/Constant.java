/*
 * Shared constants: the topic-name prefix and the server endpoint URLs.
 */
package com.fennolix.dgsmd;

public class Constant {
    public static final String CODE = "DGSMD";

    public static final String KINDERGARTEN_URL = "http://kindergarten.example";
    public static final String BOARD_LIST_URL = KINDERGARTEN_URL + "/board_list.json";
}
