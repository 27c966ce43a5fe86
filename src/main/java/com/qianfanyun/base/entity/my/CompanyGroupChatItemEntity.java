package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class CompanyGroupChatItemEntity implements Serializable {
}
