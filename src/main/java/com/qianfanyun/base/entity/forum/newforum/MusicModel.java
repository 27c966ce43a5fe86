package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class MusicModel implements Serializable {
}
