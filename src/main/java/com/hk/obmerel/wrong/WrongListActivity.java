/*
 * Offers a menu for three mistake collections, and each button opens another screen in this
 * package. Test and study mistakes both go to WrongTestListActivity, which tells them apart only
 * by the title string id and paperMode in the bundle. Practice mistakes go to
 * WrongCollectionActivity with no extras.
 */
package com.hk.obmerel.wrong;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.hk.obmerel.R;
import com.my.library.base.BaseActivity;
import com.ruffian.library.widget.RTextView;

public class WrongListActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are only used in onCreate to attach this activity as the click listener.
     */
    private RTextView mTvTestWrong;
    private RTextView mTvStudyWrong;
    private RTextView mTvPracticeWrong;


    @Override
    protected int getTitleResId() {
        return R.string.home_menu_3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_list);
        mTvTestWrong = findViewById(R.id.tv_test_wrong);
        mTvStudyWrong = findViewById(R.id.tv_study_wrong);
        mTvPracticeWrong = findViewById(R.id.tv_practice_wrong);

        // All three views share this activity's onClick, which branches on the clicked view's id.
        mTvTestWrong.setOnClickListener(this);
        mTvStudyWrong.setOnClickListener(this);
        mTvPracticeWrong.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_test_wrong:
                Bundle bundle1 = new Bundle();
                // WrongTestListActivity reads "title" as the string resource for its own title and
                // "paperMode" for its request, so these keys must match the ones it reads.
                bundle1.putInt("title", R.string.mocks);
                //模考（0）
                bundle1.putInt("paperMode", 0);
                ActivityUtils.startActivity(bundle1, WrongTestListActivity.class);
                break;
            case R.id.tv_study_wrong:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("title", R.string.integrative_test);
                //综合测试（1）
                bundle2.putInt("paperMode", 1);
                ActivityUtils.startActivity(bundle2, WrongTestListActivity.class);
                break;
                case R.id.tv_practice_wrong:
                    // Opens the practice collection without a bundle, because that screen loads by
                    // userId alone.
                    ActivityUtils.startActivity(WrongCollectionActivity.class);
                break;

            default:
                break;
        }
    }
}
