package com.fennolix.dgsmd.json;

import org.json.JSONArray;

public class JSONArrayData {
    private JSONArray jObject = null;

    /**
     * Unparsable input leaves jObject null; call isNull before length.
     */
    public JSONArrayData(String jsonStr) {
        try {
            jObject = new JSONArray(jsonStr);
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

	public boolean isNull()
	{
		return (jObject == null) ? true : false;
	}

	public int length()
	{
		return jObject.length();
	}

	/**
	 * Null when the index or field is missing.
	 */
	public String get(int i, String fieldName)
	{
		String value = null;
		try {
			value = jObject.getJSONObject(i).getString(fieldName);
        } catch (Exception e) {
			e.printStackTrace();
        }

		return value;
	}

}
