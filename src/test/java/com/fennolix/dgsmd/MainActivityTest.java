/*
 * Runs BoardRequester, alone or through MainActivity, on Robolectric against one server process
 * started for the class, which serves a temp file that each test rewrites. The tests check the
 * home page, the parsed boards, which FCM topics are followed after a first and a later load, and
 * that a body that is no array or a failed request leaves the earlier list as it was.
 */
package com.fennolix.dgsmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fennolix.dgsmd.board.BoardList;
import com.fennolix.dgsmd.board.BoardRequester;
import com.fennolix.dgsmd.common.FennolixPreference;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared by all the tests: serve rewrites it, and the server reads it again on every request.
     */
    private static Path boardList;

    @BeforeClass
    public static void startServer() throws Exception {
        boardList = Files.createTempFile("board_list", ".json");
        Phone.serve(boardList);
    }

    @Before
    public void forgetEarlierLoads() {
        // BoardList and the FirebaseMessaging stub are single instances for the whole JVM, so
        // without this reset one test's boards and topics would carry into the next.
        BoardList.getInstance().initData();
        FirebaseMessaging.getInstance().getTopics().clear();
    }

    @Test
    public void openingShowsHomePageAndLoadsBoards() throws Exception {
        serve("[{'id':'1','name':'Notices','use':'Y'},{'id':'2','name':'Meals','use':'N'}]");
        assertEquals(Constant.KINDERGARTEN_URL, Phone.open(null));
        Phone.awaitBoardRequests();
        assertEquals("1 Notices Y, 2 Meals N", Phone.boards());
    }

    @Test
    public void firstLoadSubscribesEveryBoardAndLaterLoadsUnsubscribeUseN() throws Exception {
        // On the later load both n and N are dropped, so lowercase n also counts as not in use;
        // topics are named DGSMD_ followed by the board id.
        serve("[{'id':'1','use':'Y'},{'id':'2','use':'n'},{'id':'3','use':'N'}]");
        load();
        assertEquals("[DGSMD_1, DGSMD_2, DGSMD_3]", FirebaseMessaging.getInstance().getTopics().toString());
        // The first load clears the first-time preference, so the next load is treated as a later
        // one.
        assertFalse(FennolixPreference.getFirstTime(RuntimeEnvironment.getApplication()));
        load();
        assertEquals("[DGSMD_1]", FirebaseMessaging.getInstance().getTopics().toString());
        // Two loads of the same three boards still leave three entries, so a load replaces the
        // list and does not append to it.
        assertEquals(3, BoardList.getInstance().getBoardData().size());
    }

    @Test
    public void bodyThatIsNoArrayOrRequestThatFailsKeepsTheList() throws Exception {
        serve("[{'id':'1','name':'Notices','use':'Y'}]");
        load();
        // A JSON object with a new id, served instead of an array, must leave the list as it was.
        serve("{'id':'2','name':'Meals','use':'Y'}");
        load();
        Files.delete(boardList); // the server then closes each request unanswered
        load();
        assertEquals("1 Notices Y", Phone.boards());
    }

    private static void serve(String json) throws Exception {
        // Lets the tests write JSON with single quotes; every ' becomes ", so no value may contain
        // an apostrophe.
        Files.writeString(boardList, json.replace('\'', '"'));
    }

    private static void load() throws Exception {
        // Calls BoardRequester directly with the application context, without starting the
        // activity.
        new BoardRequester(RuntimeEnvironment.getApplication()).request();
        Phone.awaitBoardRequests();
    }
}
