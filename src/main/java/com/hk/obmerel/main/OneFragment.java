/*
 * Home screen fragment: it shows a two-image banner, eight menu entries that open other screens or
 * switch the host's tabs, and one shared list holding either notices or exam entries depending on
 * the selected radio button. Two presenters feed the list. The teacher presenter delivers notices
 * to handlerNotificationAnnouncement, and the exam presenter, created alongside it in
 * createPresenter, delivers exams to setExamList. Each delivery builds a fresh adapter and
 * installs it on the same RecyclerView, so the latest response replaces whatever was shown. Tab
 * jumps go through the host MainActivity by way of startFragment.
 */
package com.hk.obmerel.main;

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
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.MocksListActivity;
import com.hk.obmerel.activity.MoreExaminationActivity;
import com.hk.obmerel.activity.MoreNotificationActivity;
import com.hk.obmerel.activity.RichTextActivity;
import com.hk.obmerel.activity.SpecialPracticeActivity;
import com.hk.obmerel.adapter.ExaminationInfoListAdapter;
import com.hk.obmerel.adapter.NotificationAnnouncementAdapter;
import com.hk.obmerel.bean.NoticeBean;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.chapter.ChapterTestActivity;
import com.hk.obmerel.consultation.ConsultListActivity;
import com.hk.obmerel.mvp.ExamContact;
import com.hk.obmerel.mvp.ExamPresenterImpl;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.hk.obmerel.report.ReportActivity;
import com.hk.obmerel.wrong.WrongListActivity;
import com.my.library.base.LazyFragment;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

public class OneFragment extends LazyFragment<TeacherContact.TeacherPresenter> implements TeacherContact.NotificationView, ExamContact.ExamView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_home_menu_1)
    TextView tvHomeMenu1;
    @BindView(R.id.tv_home_menu_3)
    TextView tvHomeMenu3;
    @BindView(R.id.tv_home_menu_7)
    TextView tvHomeMenu7;
    @BindView(R.id.tv_home_menu_4)
    TextView tvHomeMenu4;
    @BindView(R.id.tv_home_menu_5)
    TextView tvHomeMenu5;
    @BindView(R.id.tv_home_menu_6)
    TextView tvHomeMenu6;
    @BindView(R.id.tv_home_menu_2)
    TextView tvHomeMenu2;
    @BindView(R.id.tv_home_menu_8)
    TextView tvHomeMenu8;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Second presenter, assigned in createPresenter; it stays null until then, and the radio2
     * branch in setListener relies on it being set.
     */
    ExamContact.ExamPresenter examPresenter;

    public static OneFragment newInstance() {
        Bundle args = new Bundle();
        OneFragment fragment = new OneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        // Created here as a side effect because only the returned teacher presenter fits the
        // mPresenter type; this fragment serves as the view for both presenters.
        examPresenter = new ExamPresenterImpl(this);
        return new TeacherPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(getActivity()).statusBarView(R.id.top_view).init();
        // The banner data is two local drawables; loadBanner below turns each model back into an
        // image through its resource id.
        List<LocalImageInfo> models = new ArrayList<>();
        models.add(new LocalImageInfo(R.mipmap.hedianzhan_1));
        models.add(new LocalImageInfo(R.mipmap.hedianzhan_2));
        xbanner.setBannerData(models);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The banner hands each page's view and model over as plain objects, so both are
                // cast back to the types supplied in setBannerData.
                ImageView imageView = (ImageView) view;
                LocalImageInfo localImageInfo = (LocalImageInfo) model;
                imageView.setImageResource(localImageInfo.getXBannerUrl());
            }
        });

        // Only the layout manager is set here; the adapter is installed later by whichever list
        // response arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void lazyInit() {
        // Notices are the first list requested; exam entries are fetched only when radio2 is
        // checked.
        mPresenter.requestNotificationAnnouncement();
    }

    @OnClick({R.id.iv_more, R.id.tv_home_menu_1, R.id.tv_home_menu_2, R.id.tv_home_menu_3, R.id.tv_home_menu_4, R.id.tv_home_menu_5, R.id.tv_home_menu_6, R.id.tv_home_menu_7, R.id.tv_home_menu_8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // The More button follows the current radio choice: radio1 opens the full notice
                // list, and any other id, including no selection, opens the full exam list.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                    ActivityUtils.startActivity(MoreNotificationActivity.class);
                } else {
                    ActivityUtils.startActivity(MoreExaminationActivity.class);
                }
                break;
            // Menus 1 and 5 switch the host to tabs 1 and 2 instead of opening a new activity; the
            // other menus start activities directly.
            case R.id.tv_home_menu_1:
                //做题
                startFragment(1);
                break;
            case R.id.tv_home_menu_2:
                //章节练习
                ActivityUtils.startActivity(ChapterTestActivity.class);
                break;
            case R.id.tv_home_menu_3:
                //专项练习
                ActivityUtils.startActivity(SpecialPracticeActivity.class);

                break;
            case R.id.tv_home_menu_4:
                //模拟考试
                ActivityUtils.startActivity(MocksListActivity.class);
                break;
            case R.id.tv_home_menu_5:
                //考试
                startFragment(2);
                break;
            case R.id.tv_home_menu_6:
                //错题
                ActivityUtils.startActivity(WrongListActivity.class);
                break;
            case R.id.tv_home_menu_7:
                //成绩
                ActivityUtils.startActivity(ReportActivity.class);
                break;
            case R.id.tv_home_menu_8:
                //咨询
                ActivityUtils.startActivity(ConsultListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Switches the host MainActivity to the fragment and tab at position. The cast throws
     * ClassCastException if this fragment is hosted by another activity. The callback is
     * registered before jumpToFragment is called. Position serves both as the index into the
     * activity's fragment array and as the tab index, so menu 5 passing 2 shows fragments[2] and
     * selects tab 2; the array and the tabs must stay aligned.
     */
    private void startFragment(int position) {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setFragmentJumpInterface(new MainActivity.IntentFragmentInterface() {
            @Override
            public void jumpFragment(Fragment[] fragments, CommonTabLayout commonTabLayout) {
                mainActivity.showHideFragment(fragments[position]);
                commonTabLayout.setCurrentTab(position);
            }
        });
        mainActivity.jumpToFragment();
    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change of selection refetches the list rather than reusing a cached one,
                // and the response then replaces the shared list's adapter.
                if (checkedId == R.id.radio1) {
                    //通知\公告
                    mPresenter.requestNotificationAnnouncement();
                } else if (checkedId == R.id.radio2) {
                    //考试列表
                    examPresenter.requestConvocationNoticeList(userId);
                }
            }
        });
    }

    @Override
    public void setExamList(final List<PaperData> list) {
        // A new adapter is built for each response, dropping the adapter shown before along with
        // its click listener.
        ExaminationInfoListAdapter adapter = new ExaminationInfoListAdapter(list);
        recyclerView.setAdapter(adapter);
        // Null and empty lists both get the empty placeholder layout.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // paperMode picks the destination: 0 switches the host to tab 2, 1 opens the mock
                // exam list, and any other value does nothing. Positions index straight into the
                // captured list that backs the adapter.
                if (list.get(position).getExamPaperInfo().getPaperMode() == 0) {
                    startFragment(2);
                } else if (list.get(position).getExamPaperInfo().getPaperMode() == 1) {
                    ActivityUtils.startActivity(MocksListActivity.class);
                }

            }
        });
    }

    @Override
    public void handlerNotificationAnnouncement(List<NoticeBean> list) {
        NotificationAnnouncementAdapter adapter = new NotificationAnnouncementAdapter(list);
        recyclerView.setAdapter(adapter);
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The notice's content string is passed to RichTextActivity under the key content.
                NoticeBean data = (NoticeBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("content", data.getNoticeContent());
                ActivityUtils.startActivity(bundle, RichTextActivity.class);
            }
        });
    }
}
