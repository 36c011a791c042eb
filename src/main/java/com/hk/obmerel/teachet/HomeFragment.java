/*
 * Teacher home screen: a banner of two local images, shortcut items that open other activities or
 * switch the host TeacherActivity's tab, and one RecyclerView that lists either notices or exam
 * invitations according to the radio group. Two presenters feed that list. mPresenter, returned
 * from createPresenter, fetches notices and answers in handlerNotificationAnnouncement.
 * examPresenter, built in the same call, fetches invitations and answers in setExamList. Each
 * answer installs a fresh adapter, so the list shows whichever response arrived last. lazyInit
 * starts the first notice request, and checking radio1 repeats it.
 */
package com.hk.obmerel.teachet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.MoreNotificationActivity;
import com.hk.obmerel.activity.RichTextActivity;
import com.hk.obmerel.adapter.ExaminationInfoListAdapter;
import com.hk.obmerel.adapter.NotificationAnnouncementAdapter;
import com.hk.obmerel.bean.NoticeBean;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.consultation.ConsultListActivity;
import com.hk.obmerel.mvp.ExamContact;
import com.hk.obmerel.mvp.ExamPresenterImpl;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.my.library.base.LazyFragment;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页
 */
public class HomeFragment extends LazyFragment<TeacherContact.TeacherPresenter> implements TeacherContact.NotificationView, ExamContact.ExamView {
    /**
     * These views are assigned by HomeFragment_ViewBinding and set back to null by its unbind, so
     * they are usable only while the binding is live.
     */
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_home_menu_1)
    TextView tvHomeMenu1;
    @BindView(R.id.tv_home_menu_9)
    TextView tvHomeMenu9;
    @BindView(R.id.tv_home_menu_10)
    TextView tvHomeMenu10;
    @BindView(R.id.tv_home_menu_11)
    TextView tvHomeMenu11;
    @BindView(R.id.tv_home_menu_12)
    TextView tvHomeMenu12;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Shown only while the notice list is chosen; the invitation branch hides it.
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Shared by both lists; only its adapter is swapped between them.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 考试接口
     */
    ExamContact.ExamPresenter examPresenter;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        // examPresenter is assigned only here, so the radio2 branch in setListener needs
        // createPresenter to have run first.
        examPresenter = new ExamPresenterImpl(this);//实例化考试接口
        return new TeacherPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        //状态栏占位
        ImmersionBar.with(this).statusBarView(R.id.top_view).init();
        //Banner图
        List<LocalImageInfo> images = new ArrayList<>();
        // Items carry drawable resource ids; loadBanner reads the id back with getXBannerUrl and
        // sets it on the item view, which it casts to ImageView.
        images.add(new LocalImageInfo(R.mipmap.hedianzhan_1));
        images.add(new LocalImageInfo(R.mipmap.hedianzhan_2));
        xbanner.setBannerData(images);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ((ImageView) view).setImageResource(((LocalImageInfo) model).getXBannerUrl());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void lazyInit() {
        // The result arrives in handlerNotificationAnnouncement.
        mPresenter.requestNotificationAnnouncement();
    }

    @OnClick({R.id.tv_home_menu_1, R.id.tv_home_menu_9, R.id.tv_home_menu_10, R.id.tv_home_menu_11, R.id.tv_home_menu_12, R.id.iv_more})
    public void onClick(View view) {
        // All six ids listed in @OnClick reach this method through HomeFragment_ViewBinding, which
        // passes the clicked view, so its id picks the action.
        switch (view.getId()) {
            case R.id.iv_more:
                //查看更多通知
                ActivityUtils.startActivity(MoreNotificationActivity.class);
                break;
            case R.id.tv_home_menu_1:
                //在线学习
                ActivityUtils.startActivity(OnlineStudyActivity.class);
                break;
            case R.id.tv_home_menu_9:
                //学习统计
                ActivityUtils.startActivity(StatisticalLearningActivity.class);
                break;
            case R.id.tv_home_menu_10:
                //考试统计
                ActivityUtils.startActivity(TestStatisticsActivity.class);
                break;
            case R.id.tv_home_menu_11:
                //咨询列表
                ActivityUtils.startActivity(ConsultListActivity.class);
                break;
            // Unlike the other items, this one opens no activity; it asks the host to show its tab
            // at index 1.
            case R.id.tv_home_menu_12:
                //切换到第二个标签页
                startFragment(1);
                break;
        }
    }

    /**
     * Registers a callback on the host, which must be a TeacherActivity for the cast to succeed,
     * then triggers it. The host hands back its fragment array and tab layout, and the callback
     * shows fragments[index] and selects the same tab, e.g. index 1 shows fragments[1] and tab 1.
     */
    private void startFragment(int index) {
        TeacherActivity teacherActivity = (TeacherActivity) getActivity();
        teacherActivity.setFragmentJumpInterface(new TeacherActivity.IntentFragmentInterface() {
            @Override
            public void jumpFragment(Fragment[] fragments, CommonTabLayout mTabLayout) {
                teacherActivity.showHideFragment(fragments[index]);
                mTabLayout.setCurrentTab(index);
            }
        });
        teacherActivity.jumpToFragment();
    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Every switch back to notices requests them again; nothing is cached between
                // tabs.
                if (id == R.id.radio1) {//考试通知
                    ivMore.setVisibility(View.VISIBLE);
                    mPresenter.requestNotificationAnnouncement();
                } else if (id == R.id.radio2) {//考试邀请
                    ivMore.setVisibility(View.GONE);
                    // userId is inherited from the base fragment; the response arrives in
                    // setExamList.
                    examPresenter.requestConvocationNoticeList(userId);
                }
            }
        });
    }

    @Override
    public void setExamList(List<PaperData> list) {
        //考试邀请列表
        ExaminationInfoListAdapter adapter = new ExaminationInfoListAdapter(list);
        recyclerView.setAdapter(adapter);
        // A null or empty list still gets the adapter, which then shows the empty_view layout
        // instead of rows.
        if (list == null || list.size() == 0) adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void handlerNotificationAnnouncement(List<NoticeBean> beanList) {
        //通知列表
        NotificationAnnouncementAdapter adapter = new NotificationAnnouncementAdapter(beanList);
        // Because each response builds a new adapter, the item click listener is attached anew
        // here each time.
        recyclerView.setAdapter(adapter);
        if (beanList == null || beanList.size() == 0) adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The callback's adapter parameter is the list adapter just built; the tapped
                // notice's content goes to RichTextActivity under the key "content".
                NoticeBean bean = (NoticeBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("content", bean.getNoticeContent());
                ActivityUtils.startActivity(bundle, RichTextActivity.class);
            }
        });
    }
}
