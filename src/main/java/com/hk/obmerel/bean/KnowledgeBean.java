/*
 * Forms one node of a knowledge-point tree: an id, a label, nested child nodes and the papers
 * attached to the point. Gson can read it from either of two naming schemes, label or sortName and
 * children or sortList. Getters replace null with "" or a new empty list.
 */
package com.hk.obmerel.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeBean extends BaseNode {

    private String id;

    @SerializedName(value = "label", alternate = {"sortName"})
    private String label;

    @SerializedName(value = "children", alternate = {"sortList"})
    private List<KnowledgeBean> children;

    private List<ExamBean> paperDTOList;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * When children is null, each call yields a new empty list, so adding to the returned list
     * does not change the node.
     */
    public List<KnowledgeBean> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public void setChildren(List<KnowledgeBean> children) {
        this.children = children;
    }

    public List<ExamBean> getPaperDTOList() {
        return paperDTOList == null ? new ArrayList<>() : paperDTOList;
    }

    /**
     * Returns null rather than children, so child nodes are not exposed through the BaseNode
     * interface; nested nodes are read through getChildren.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
