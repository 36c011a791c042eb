/*
 * Shows a consultation thread as a flat list in which FirstNode items use the question layout and
 * SecondNode items use the answer layout. getItemType maps each node to 1 or 2, and the adapter
 * picks the provider whose getItemViewType returns that number. The two numbers must therefore
 * match the providers, and each provider casts the node it receives to the class it expects.
 */
package com.hk.obmerel.consultation;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;

import java.util.List;

/**
 * A consultation (type 1, with the reply box) followed by its answers (type 2).
 */
public class NodeTreeAdapter extends BaseNodeAdapter {

    public NodeTreeAdapter() {
        // The question provider, view type 1. It casts every item it gets to FirstNode.
        addNodeProvider(new BaseNodeProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_consult_question;
            }

            @Override
            public void convert(BaseViewHolder helper, BaseNode item) {
                FirstNode node = (FirstNode) item;
                // The from_to string resource is formatted with the creator's name as its
                // argument.
                helper.setText(R.id.tv_question, node.getProblems())
                        .setText(R.id.tv_date, node.getCreateTime())
                        .setText(R.id.tv_from_to, getContext().getString(R.string.from_to, node.getCreateBy()));
            }
        });
        // The answer provider, view type 2. It casts every item it gets to SecondNode.
        addNodeProvider(new BaseNodeProvider() {
            @Override
            public int getItemViewType() {
                return 2;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_consult_answer;
            }

            @Override
            public void convert(BaseViewHolder helper, BaseNode item) {
                SecondNode node = (SecondNode) item;
                helper.setText(R.id.tv_answer, node.getAnswers())
                        .setText(R.id.tv_date, node.getCreateTime())
                        .setText(R.id.tv_from_to, getContext().getString(R.string.from_to, node.getCreateBy()));
            }
        });
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Any node that is not a FirstNode is typed 2, so a node of a third class would reach the
        // SecondNode cast and throw.
        return data.get(position) instanceof FirstNode ? 1 : 2;
    }
}
