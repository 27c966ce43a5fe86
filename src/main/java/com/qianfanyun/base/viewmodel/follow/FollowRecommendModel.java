package com.qianfanyun.base.viewmodel.follow;

import java.io.Serializable;

public class FollowRecommendModel implements Serializable {
}
