package com.qiniu.pili.droid.streaming.event;

import java.util.List;

import org.json.JSONObject;

/**
 * 上报事件 接口
 */
public interface ReportUploader {
  /**
   * 批量上报session, 最终返回上报成功的session
   */
  List<JSONObject> upload(List<JSONObject> sessions);
}
