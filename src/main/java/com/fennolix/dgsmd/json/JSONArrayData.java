/*
 * Wraps JSONArray parsing so that bad input and failed lookups print a stack trace instead of
 * throwing. get returns a string field of the i-th object. It returns null when the index, object
 * or field is missing, or when parsing failed.
 */
package com.fennolix.dgsmd.json;

import org.json.JSONArray;

public class JSONArrayData {
    private JSONArray jArray = null;

    /**
     * Unparsable input leaves jArray null; call isNull before length.
     */
    public JSONArrayData(String jsonStr) {
        try {
            jArray = new JSONArray(jsonStr);
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

	public boolean isNull()
	{
		return (jArray == null) ? true : false;
	}

	public int length()
	{
		return jArray.length();
	}

	public String get(int i, String fieldName)
	{
		String value = null;
		try {
			value = jArray.getJSONObject(i).getString(fieldName);
        } catch (Exception e) {
			e.printStackTrace();
        }

		return value;
	}

}
