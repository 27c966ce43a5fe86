package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class SyncChatModel<T> implements Serializable {
}
