/*
 * Maps sound names from notification payloads to raw-resource URIs. The map is built on the first
 * getSound call and then cached in a static field. Only "dingdong" is registered, so any other
 * name returns null.
 */
package com.fennolix.dgsmd;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class FennolixSound {
	
	private static Map<String, Uri> soundMap = null;
	
	private static Map<String, Uri> createSoundMap(Context context)
	{
		final String base = "android.resource://" + context.getPackageName() + "/";
		Map<String, Uri> soundMap = new HashMap<>();
        soundMap.put("dingdong", Uri.parse(base + R.raw.dingdong));
        return soundMap;
	}
	
	public static Uri getSound(Context context, String sound)
	{
		if (soundMap == null) soundMap = createSoundMap(context);
		return soundMap.get(sound);
	}
}
