/*
 * Static helpers that turn objects into JSON text and JSON text back into objects, lists or maps
 * through one shared Gson instance, plus two methods that parse raw JSON into a JsonObject tree
 * with JsonParser. Every method is stateless apart from the shared Gson.
 */
package app.media.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

/**
 * json解析数据
 */
public class JsonUtils {
    /**
     * Created once when the class loads and shared by every converter below; their null checks
     * would make them return null only if this were unset.
     */
    private static Gson gson = null;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private JsonUtils() {

    }

    /**
     * 将对象转成json格式
     */
    public static String toJson(Object ts) {
        String jsonStr = null;
        if (gson != null) {
            jsonStr = gson.toJson(ts);
        }
        return jsonStr;
    }

    /**
     * 将string转成T
     */
    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Gson returns null here when jsonStr is null, so callers must handle a null result.
            t = gson.fromJson(jsonStr, cls);
        }
        return t;
    }

    public static JsonObject parseReader(JsonReader reader){
       // getAsJsonObject throws IllegalStateException when the top-level JSON is not an object,
       // e.g. for the array [1,2].
       return JsonParser.parseReader(reader).getAsJsonObject();
    }

    public static JsonObject parseString(String json){
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * 解析list
     */
    public static <T> List<T> fromJsonList(String jsonStr, Class<T> cls) {
        List<T> tList = null;
        if (gson != null) {
            // T is erased at runtime, so the list type is built from cls; elements come back as
            // instances of cls.
            tList = (List<T>) gson.fromJson(jsonStr, TypeToken.getParameterized(List.class, cls).getType());
        }
        return tList;
    }

    /**
     * 将string转成list Map
     */
    public static <T> List<Map<String, T>> fromJsonListOfMaps(String jsonStr) {
        List<Map<String, T>> tList = null;
        if (gson != null) {
            // T here is a type variable inside an anonymous TypeToken, so Gson cannot see the
            // caller's T and reads values as plain Object: the number 1 comes back as Double 1.0
            // and nested objects as maps.
            tList = (List<Map<String, T>>) gson.fromJson(jsonStr, new TypeToken<List<Map<String, T>>>(){}.getType());
        }
        return tList;
    }

    /**
     * 将string转成Map
     */
    public static <T> Map<String, T> fromJsonMap(String jsonStr) {
        Map<String, T> mapList = null;
        if (gson != null) {
            // Same limit as above: values are built as if T were Object, whatever T the caller
            // expects.
            mapList = (Map<String, T>) gson.fromJson(jsonStr, new TypeToken<Map<String, T>>(){}.getType());
        }
        return mapList;
    }
}
