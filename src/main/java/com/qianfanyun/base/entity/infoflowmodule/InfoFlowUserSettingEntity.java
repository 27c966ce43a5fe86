/*
 * Declares no state or behaviour; it is a Serializable type whose instances hold nothing.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowUserSettingEntity implements Serializable {
}
