/*
 * Draws knowledge rows of view type 2 with their label, and on a click opens
 * QuestionChapterActivity for that item.
 */
package com.hk.obmerel.chapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.question.QuestionChapterActivity;

public class SecondNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Skips binding when the item is null.
        if (null == item) return;
        // The cast assumes each type-2 item is a KnowledgeBean.
        KnowledgeBean entity = (KnowledgeBean) item;
        helper.setText(R.id.tv_chapter_content, entity.getLabel());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        KnowledgeBean entity = (KnowledgeBean) data;
        // The title and knowId keys carry the label and id of the clicked KnowledgeBean to the
        // question screen.
        Bundle bundle = new Bundle();
        bundle.putString("title", entity.getLabel());
        bundle.putString("knowId", entity.getId());
        ActivityUtils.startActivity(bundle,QuestionChapterActivity.class);
    }
}
