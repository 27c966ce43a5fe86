package com.belrivel.forum.entity.init;

import java.io.Serializable;

public class OfflineH5ListEntity implements Serializable {
}
