/*
 * A chapter in the expandable tree: a label plus a list of KnowledgeBean children that the node
 * adapter reads through getChildNode.
 */
package com.hk.obmerel.chapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hk.obmerel.bean.KnowledgeBean;

import java.util.ArrayList;
import java.util.List;

public class RootNode extends BaseExpandNode {

    private String id;
    private String label;
    private List<KnowledgeBean> children;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public List<? extends BaseNode> getChildren() {
        // When children is null each call returns a fresh empty list, so items added to it are not
        // kept.
        return children == null ? new ArrayList<>() : children;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) getChildren();
    }
}
