/*
 * One answer in a consultation thread, shown under its question by NodeTreeAdapter. The getters
 * return an empty string in place of null, so the adapter's setText calls never receive null.
 */
package com.hk.obmerel.consultation;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One answer of a consultation, a leaf under FirstNode.
 */
public class SecondNode extends BaseNode {

    private String answers;
    private String createTime;
    private String createBy;

    public String getAnswers() {
        return answers == null ? "" : answers;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf with nothing to expand.
        return null;
    }
}
