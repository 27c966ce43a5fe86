package app.video.provider;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface VideoCardListener {
    void onStart();
    void onLoad(Map<String,Object>  map);
    void onRefresh();
    void onCreate(Map<String,Object>  map);
    void onUpdate(Map<String,Object>  map);
    void onDelete(Map<String,Object>  map);
    void onSave(Map<String,Object>  map);
    void onSubmit(Map<String,Object>  map);
    void onCancel(Map<String,Object>  map);
    void onPage(int page);
    void onItem(int positon,Map<String,Object> map);
    void onDetail(Map<String,Object>  map);

    void onToggle(boolean isPlay, Map<String,Object> map);
    void onVisible(boolean isPlay);
    void onList(List<Map<String,Object>> listMap);
    void onEmpty(@Nullable Map<String,Object>  map);
    void onError(Map<String,Object>  map);
    void onResult(int code,String msg, @Nullable Map<String,Object>  map);
    void onFinish(Map<String,Object>  map);
    void onRetry(Map<String,Object> map);
    void onChecked(boolean isPlay,Map<String,Object> map);
}
