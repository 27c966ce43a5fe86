// Stand-in for the network-probe library's listener (the library is not served): hears each
// check's result, the end of the test with its total time, or why it stopped.
package netprobe.http.core.listener;

import fairy.easy.httpmodel.resource.HttpType;

import org.json.JSONObject;

public interface ProbeListener {
    void onSuccess(HttpType httpType, JSONObject object);

    void onFinish(JSONObject result);

    void onFail(String reason);
}
