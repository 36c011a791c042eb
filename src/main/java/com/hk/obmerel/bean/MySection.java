/*
 * Wraps a KnowledgeBean as one entry of a sectioned list. A flag fixed at construction says
 * whether the entry is a section header or an ordinary item, and isHeader reports it to the list
 * adapter.
 */
package com.hk.obmerel.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MySection extends JSectionEntity {

    private boolean isHeader;

    private KnowledgeBean knowledgeBean;

    public MySection(boolean isHeader, KnowledgeBean knowledgeBean) {
        this.isHeader = isHeader;
        this.knowledgeBean = knowledgeBean;
    }

    public KnowledgeBean getKnowledgeBean() {
        return knowledgeBean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

}
