// Stand-in for the quick-adapter library's multi-type row entity (2.x API), not served by any registry.
// An item tells which row layout (type) it is bound with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
