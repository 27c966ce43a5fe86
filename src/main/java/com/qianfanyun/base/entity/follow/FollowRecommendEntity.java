package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

public class FollowRecommendEntity implements Serializable {
}
