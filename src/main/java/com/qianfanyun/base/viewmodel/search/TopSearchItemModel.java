package com.qianfanyun.base.viewmodel.search;

import java.io.Serializable;

public class TopSearchItemModel implements Serializable {
}
