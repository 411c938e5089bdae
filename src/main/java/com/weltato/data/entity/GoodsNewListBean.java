package com.weltato.data.entity;

import java.io.Serializable;

/**
 * 元素类型，只被 OrderDetail.goodsNewList 用到；随 OrderDetail 一起序列化，所以是 Serializable。
 */
public class GoodsNewListBean implements Serializable {
}
