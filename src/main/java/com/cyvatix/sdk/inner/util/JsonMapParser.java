/*
 * Turns a JSON object string into a HashMap. Each value is either the field's string form or, when
 * that lookup fails, a nested map built by this same method.
 */
package com.cyvatix.sdk.inner.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapParser {

	// 将Json数据解析成相应的映射对象
	@SuppressWarnings("rawtypes")
	public static Map parseJsonToMap(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		Map map = new HashMap();
		Iterator nameItr = jsonObj.keys();
		String name;
		while (nameItr.hasNext()) {
			name = (String) nameItr.next();
			try {
				// The catch re-serializes the value and recurses only when getString throws. The
				// recursive call parses the value as an object, so a value that is not an object
				// lets its JSONException propagate out of the whole parse.
				String value = jsonObj.getString(name);
				map.put(name, value);

			} catch (JSONException e) {
				// 取字符串值失败时，按嵌套对象递归解析
				map.put(name, parseJsonToMap(jsonObj.get(name).toString()));
			}

		}
		return map;

	}
}
