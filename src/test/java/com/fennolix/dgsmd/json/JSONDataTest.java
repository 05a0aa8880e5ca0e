/*
 * Checks JSONData and JSONArrayData on missing data: a copy keeps the fields, an absent key or an
 * index past the end gives null rather than throwing, and text that is not JSON yields an object
 * whose isNull is true.
 */
package com.fennolix.dgsmd.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JSONDataTest {

    @Test
    public void copyHoldsTheOtherFieldsAndMissingOnesAreNull() {
        JSONData copy = new JSONData(new JSONData("{\"title\":\"Trip\"}"));
        assertEquals("Trip", copy.get("title"));
        assertNull(copy.get("url"));
        assertTrue(new JSONData(new JSONData("not json")).isNull());
        assertNull(new JSONArrayData("[{\"id\":\"7\"}]").get(1, "id"));
    }
}
