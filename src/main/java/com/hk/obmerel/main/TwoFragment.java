/*
 * The 在线学习 screen, built from three linked lists. On lazyInit, mPresenter loads the sort tree into
 * setKnowledgeList, which fills the left list and shows the first sort's sections. Tapping a sort
 * rebuilds the right list through showSections. Tapping a non-header item on the right, or
 * searching, makes pointPresenter load points into setTypeList. Each adapter's mCurPos is the
 * highlighted row, and the fragment sets it before redrawing. A tapped point opens
 * RichTextActivity with its id and title.
 */
package com.hk.obmerel.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.RichTextActivity;
import com.hk.obmerel.adapter.KnowledgePointAdapter;
import com.hk.obmerel.adapter.LeftAdapter;
import com.hk.obmerel.adapter.RightAdapter;
import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.bean.MySection;
import com.hk.obmerel.mvp.StudyContact;
import com.hk.obmerel.mvp.StudyPresenterImpl;
import com.my.library.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线学习: first-level sorts on the left, second-level headers with third-level items on the
 * right, and the knowledge points of the chosen item (or of a search) below. Hosted by
 * MainActivity and OnlineStudyActivity.
 */
public class TwoFragment extends LazyFragment<StudyContact.StudyPresenter> implements StudyContact.KnowledgeView, StudyContact.QuestionTypeView {
    /**
     * Each StudyPresenterImpl serves one view, so the point lists have their own presenter.
     */
    StudyContact.StudyPresenter pointPresenter;

    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private KnowledgePointAdapter pointAdapter;

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static TwoFragment newInstance() {
        Bundle args = new Bundle();
        TwoFragment fragment = new TwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudyContact.StudyPresenter createPresenter() {
        // Each cast picks which view interface the StudyPresenterImpl constructor receives, since
        // this fragment implements both. Both presenters are built here, so both exist before
        // lazyInit and setListener use them.
        pointPresenter = new StudyPresenterImpl((StudyContact.QuestionTypeView) this);
        return new StudyPresenterImpl((StudyContact.KnowledgeView) this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initView() {
        // requireView throws if the fragment has no view yet, so initView must run after the
        // layout is inflated.
        View view = requireView();
        ImmersionBar.setTitleBar(this, view.findViewById(R.id.titleBar));
        RecyclerView rvLeft = view.findViewById(R.id.rv_left);
        RecyclerView rvRight = view.findViewById(R.id.rv_right);
        RecyclerView rvPoint = view.findViewById(R.id.rv_point);
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new LeftAdapter();
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new RightAdapter();
        rvRight.setAdapter(rightAdapter);
        rvPoint.setLayoutManager(new LinearLayoutManager(getContext()));
        pointAdapter = new KnowledgePointAdapter();
        rvPoint.setAdapter(pointAdapter);
    }

    @Override
    protected void lazyInit() {
        // Only the sort tree is requested. No points are fetched until an item is tapped or a
        // search is made.
        mPresenter.getKnowledgeList();
    }

    @Override
    protected void setListener() {
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is stored before notifyDataSetChanged, so the redraw moves the
            // highlight to the tapped row.
            leftAdapter.mCurPos = position;
            leftAdapter.notifyDataSetChanged();
            showSections(leftAdapter.getItem(position));
        });
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            MySection section = rightAdapter.getItem(position);
            // Headers only group items, so tapping one changes neither the selection nor the point
            // list.
            if (!section.isHeader()) {
                rightAdapter.mCurPos = position;
                rightAdapter.notifyDataSetChanged();
                // The reply goes through pointPresenter's QuestionTypeView, which is setTypeList.
                pointPresenter.requestKnowledgePoint(section.getKnowledgeBean().getId());
            }
        });
        pointAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChapterBean bean = pointAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("knowId", bean.getId());
            bundle.putString("title", bean.getTitle());
            ActivityUtils.startActivity(bundle, RichTextActivity.class);
        });
        // The search field is read when the button is tapped. Text that is empty after trimming
        // sends nothing.
        EditText etSearch = requireView().findViewById(R.id.et_search);
        requireView().findViewById(R.id.tv_search).setOnClickListener(v -> {
            String title = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(title)) {
                // Results replace the point list, while the left and right highlights stay as they
                // were.
                pointPresenter.searchKnowledgePoint(title);
            }
        });
    }

    /**
     * Lists the children of a first-level sort as headers, each followed by its own children.
     */
    private void showSections(KnowledgeBean bean) {
        List<MySection> list = new ArrayList<>();
        // Each sort's children and grandchildren must be non-null. For a sort with children A(a1,
        // a2) and B(b1), the list becomes A header, a1, a2, B header, b1.
        for (KnowledgeBean child : bean.getChildren()) {
            list.add(new MySection(true, child));
            for (KnowledgeBean item : child.getChildren()) {
                list.add(new MySection(false, item));
            }
        }
        // A value of -1 highlights nothing, because row positions in the new list do not
        // correspond to those of the old one.
        rightAdapter.mCurPos = -1;
        rightAdapter.setList(list);
        // No item is chosen in the new sections, so no points are listed until one is.
        pointAdapter.setList(null);
    }

    @Override
    public void setKnowledgeList(List<KnowledgeBean> data) {
        // The highlight is set to the first row before setList, matching the sort that
        // showSections is about to display. data must be non-null, since its size is read.
        leftAdapter.mCurPos = 0;
        leftAdapter.setList(data);
        // An empty tree leaves the right and point lists as they were.
        if (data.size() > 0) {
            showSections(data.get(0));
        }
    }

    @Override
    public void setTypeList(List<ChapterBean> data) {
        pointAdapter.setList(data);
        // A null or zero-size result shows the empty layout in place of points, including for a
        // search with no match.
        if (data == null || data.size() == 0) {
            pointAdapter.setEmptyView(R.layout.empty_view);
        }
    }
}
