// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which is not
// served: the entity of a BaseMultiItemQuickAdapter tells its row kind through getItemType().
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
