/*
 * Converts data through fastjson text.
 */
package app.json;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class JsonUtils {

    @SuppressWarnings("unchecked")
    public static <T> T toObject(Object source, Class cls) {
        try {
            // Serializing and reparsing copies matching fields into a new cls instance; any
            // exception is printed and null returned.
            return (T) JSON.parseObject(JSON.toJSONString(source), cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<String, String> parseMap(String source) {
        return (Map<String, String>) JSON.parse(source);
    }

}
