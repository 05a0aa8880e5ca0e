/*
 * Wraps a JSONObject parsed from text, printing failures instead of throwing. A failed parse
 * leaves the object null, so isNull is true and every get returns null. The copy constructor
 * reparses the other object's text, so copying a null instance yields another null one.
 */
package com.fennolix.dgsmd.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONData {
    private JSONObject jObject = null;

    public JSONData(JSONData object) {

        try {
            jObject = new JSONObject(String.valueOf(object.jObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONData(String jsonStr) {

        try {
            jObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	public boolean isNull()
	{
		return (jObject == null) ? true : false;
	}

	public String get(String fieldName)
	{
		String value = null;
		try {
			value = jObject.getString(fieldName);
        } catch (Exception e) {
			e.printStackTrace();
        }

		return value;
	}
}
