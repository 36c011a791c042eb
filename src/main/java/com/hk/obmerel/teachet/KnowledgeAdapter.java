package com.hk.obmerel.teachet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.KnowledgeBean;
import com.ruffian.library.widget.RCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid rows of knowledge points, each shown as a checkbox labelled with the point's label.
 */
public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    /**
     * Ids of the ticked points, kept by RandomKnowledgeActivity in tick order.
     */
    public final List<String> checkedIds = new ArrayList<>();

    public KnowledgeAdapter() {
        super(R.layout.item_random_knowledge_point);
        // Checkbox taps are reported as child clicks, which RandomKnowledgeActivity uses to track
        // the selection.
        addChildClickViewIds(R.id.cb_knowledge_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        helper.setText(R.id.cb_knowledge_point, item.getLabel());
        RCheckBox rCheckBox = helper.getView(R.id.cb_knowledge_point);
        // Every bind shows the point's own tick, so a recycled row never carries another row's.
        rCheckBox.setChecked(checkedIds.contains(item.getId()));
    }

}
