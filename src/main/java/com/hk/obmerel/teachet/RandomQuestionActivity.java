/*
 * Lets a teacher build an exam paper at random from chosen knowledge points by entering, for each
 * of four question types, a score per question and how many easy, medium and hard questions to
 * draw. On start it reads the knowledge-point ids, paper id and full mark from the launching
 * intent, then asks the presenter how many questions of each type and difficulty are available;
 * handlerRandomKnowledgePoint shows those counts and keeps them in list. Each input field has a
 * TextChecked watcher that recomputes the shared totalScore and flags counts above what is
 * available. Pressing complete submits one parameter object per type only when totalScore matches
 * fullMark, and setSuccessMsg closes the screen.
 */
package com.hk.obmerel.teachet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ExamBean;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.hk.obmerel.util.StringUtils;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 随机组卷
 */

public class RandomQuestionActivity extends PresenterActivity<TeacherContact.TeacherPresenter>
        implements TeacherContact.PointView, TeacherContact.SuccessView {


    /**
     * Requested question counts per type and difficulty; each is read by string2Int when totalling
     * scores, checking availability and building the request.
     */
    @BindView(R.id.et_single_initial)
    TextInputEditText etSingleInitial;
    @BindView(R.id.et_single_intermediate)
    TextInputEditText etSingleIntermediate;
    @BindView(R.id.et_single_advanced)
    TextInputEditText etSingleAdvanced;
    @BindView(R.id.et_multiple_initial)
    TextInputEditText etMultipleInitial;
    @BindView(R.id.et_multiple_intermediate)
    TextInputEditText etMultipleIntermediate;
    @BindView(R.id.et_multiple_advanced)
    TextInputEditText etMultipleAdvanced;
    @BindView(R.id.et_determine_initial)
    TextInputEditText etDetermineInitial;
    @BindView(R.id.et_determine_intermediate)
    TextInputEditText etDetermineIntermediate;
    @BindView(R.id.et_determine_advanced)
    TextInputEditText etDetermineAdvanced;
    @BindView(R.id.tv_full_mark)
    TextView tvFullMark;
    @BindView(R.id.tv_choose_score)
    TextView tvChooseScore;
    @BindView(R.id.tv_complete)
    RTextView tvComplete;
    /**
     * Wrappers around the count inputs; afterTextChanged shows or clears a "too many" error on
     * them.
     */
    @BindView(R.id.input_single_simple)
    TextInputLayout inputSingleSimple;
    @BindView(R.id.input_single_middle)
    TextInputLayout inputSingleMiddle;
    @BindView(R.id.input_single_difficult)
    TextInputLayout inputSingleDifficult;
    /**
     * Score given to each single question of a type; an empty field makes that type contribute
     * nothing to the total.
     */
    @BindView(R.id.et_single_choice_score)
    TextInputEditText etSingleChoiceScore;
    @BindView(R.id.et_multiple_choice_score)
    TextInputEditText etMultipleChoiceScore;
    @BindView(R.id.et_determine_choice_score)
    TextInputEditText etDetermineChoiceScore;
    @BindView(R.id.et_fill_choice_score)
    TextInputEditText etFillChoiceScore;
    @BindView(R.id.input_multiple_simple)
    TextInputLayout inputMultipleSimple;
    @BindView(R.id.input_multiple_middle)
    TextInputLayout inputMultipleMiddle;
    @BindView(R.id.input_multiple_difficult)
    TextInputLayout inputMultipleDifficult;
    @BindView(R.id.input_determine_simple)
    TextInputLayout inputDetermineSimple;
    @BindView(R.id.input_determine_middle)
    TextInputLayout inputDetermineMiddle;
    @BindView(R.id.input_determine_difficult)
    TextInputLayout inputDetermineDifficult;
    @BindView(R.id.et_fill_initial)
    TextInputEditText etFillInitial;
    @BindView(R.id.et_fill_intermediate)
    TextInputEditText etFillIntermediate;
    @BindView(R.id.et_fill_advanced)
    TextInputEditText etFillAdvanced;
    @BindView(R.id.input_fill_simple)
    TextInputLayout inputFillSimple;
    @BindView(R.id.input_fill_middle)
    TextInputLayout inputFillMiddle;
    @BindView(R.id.input_fill_difficult)
    TextInputLayout inputFillDifficult;
    /**
     * Labels that show how many questions are available for each type and difficulty once the
     * counts arrive.
     */
    @BindView(R.id.tv_single_initial)
    TextView tvSingleInitial;
    @BindView(R.id.tv_single_intermediate)
    TextView tvSingleIntermediate;
    @BindView(R.id.tv_single_advanced)
    TextView tvSingleAdvanced;
    @BindView(R.id.tv_multiple_initial)
    TextView tvMultipleInitial;
    @BindView(R.id.tv_multiple_intermediate)
    TextView tvMultipleIntermediate;
    @BindView(R.id.tv_multiple_advanced)
    TextView tvMultipleAdvanced;
    @BindView(R.id.tv_determine_initial)
    TextView tvDetermineInitial;
    @BindView(R.id.tv_determine_intermediate)
    TextView tvDetermineIntermediate;
    @BindView(R.id.tv_determine_advanced)
    TextView tvDetermineAdvanced;
    @BindView(R.id.tv_fill_initial)
    TextView tvFillInitial;
    @BindView(R.id.tv_fill_intermediate)
    TextView tvFillIntermediate;
    @BindView(R.id.tv_fill_advanced)
    TextView tvFillAdvanced;
    /**
     * Passed unchanged both to the availability request and into every ParamBean.
     */
    private String konwledgeIds;
    /**
     * Left null if the intent has no extras or no such key.
     */
    private String paperId;
    /**
     * Bundle.getInt yields 0 when the key is absent, so the paper then needs a total of 0.
     */
    private int fullMark;//满分
    /**
     * Written by whichever TextChecked watcher fired last and read by onClick; it stays zero until
     * a field changes.
     */
    private BigDecimal totalScore = BigDecimal.ZERO;
    /**
     * Availability per question type from the server; empty until handlerRandomKnowledgePoint
     * runs, so afterTextChanged validates nothing before then.
     */
    private List<ExamBean> list = new ArrayList<>();

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        // The activity passes itself twice because it serves both view interfaces, whose callbacks
        // are handlerRandomKnowledgePoint and setSuccessMsg.
        return new TeacherPresenterImpl(this, this);
    }

    @Override
    protected int getTitleResId() {
        return (R.string.home_menu_12);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_question);
        initData();
    }

    @Override
    protected void initData() {
        // Extras may be missing, in which case the ids stay null and fullMark stays 0.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            konwledgeIds = extras.getString("konwledgeIds");//知识点拼接字符串
            paperId = extras.getString("paperId");
            fullMark = extras.getInt("fullMark");//全部分数
        }
        // The full mark is shown before any request so the target is visible at once.
        tvFullMark.setText(String.format(getString(R.string.full_mark), fullMark));
        mPresenter.requestRandomKnowledgePoint(konwledgeIds);//请求各题型各难度的题目数量

    }

    /**
     * Submission requires the selected total to equal the full mark, e.g. fullMark 100 with single
     * score 2 × 20 questions and multiple score 4 × 15 questions gives 40 + 60 = 100 and passes.
     * It does not check the availability errors shown by afterTextChanged.
     */
    @OnClick({R.id.tv_complete})
    public void onClick() {
        //1 ,单选题 , 2 判断题， 3 填空题 ， 4 多选题,
        if (new BigDecimal(fullMark).subtract(totalScore).intValue() != 0) {
            // The message reads "selected score short of" followed by the full mark.
            ToastUtils.showShort("已选分值不足" + fullMark);
        } else {
            // Entries are added in type order 1, 2, 3, 4, each pairing that type's per-question
            // score with its easy, medium and hard counts.
            List<ParamBean> beanList = new ArrayList<>();
            beanList.add(new ParamBean(konwledgeIds, paperId, StringUtils.filterBlank(etSingleChoiceScore.getText().toString()),
                    StringUtils.string2Int(etSingleInitial.getText().toString()), StringUtils.string2Int(etSingleIntermediate.getText().toString()),
                    StringUtils.string2Int(etSingleAdvanced.getText().toString()), 1));
            beanList.add(new ParamBean(konwledgeIds, paperId, StringUtils.filterBlank(etDetermineChoiceScore.getText().toString()),
                    StringUtils.string2Int(etDetermineInitial.getText().toString()), StringUtils.string2Int(etDetermineIntermediate.getText().toString()),
                    StringUtils.string2Int(etDetermineAdvanced.getText().toString()), 2));
            beanList.add(new ParamBean(konwledgeIds, paperId, StringUtils.filterBlank(etFillChoiceScore.getText().toString()),
                    StringUtils.string2Int(etFillInitial.getText().toString()), StringUtils.string2Int(etFillIntermediate.getText().toString()),
                    StringUtils.string2Int(etFillAdvanced.getText().toString()), 3));
            beanList.add(new ParamBean(konwledgeIds, paperId, StringUtils.filterBlank(etMultipleChoiceScore.getText().toString()),
                    StringUtils.string2Int(etMultipleInitial.getText().toString()), StringUtils.string2Int(etMultipleIntermediate.getText().toString()),
                    StringUtils.string2Int(etMultipleAdvanced.getText().toString()), 4));

            // Gson serialises ParamBean fields by their names, so renaming a ParamBean field
            // changes the JSON key the server receives.
            mPresenter.requestRandomQuestion(RetrofitUtil.convertToJsonRequestBody(new Gson().toJson(beanList)));
        }

    }

    /**
     * Each field gets its own TextChecked instance; since every instance re-reads all sixteen
     * fields on each change, the total is the same whichever field was edited last.
     */
    @Override
    protected void setListener() {
        //设置输入框监听
        etSingleChoiceScore.addTextChangedListener(new TextChecked());
        etSingleInitial.addTextChangedListener(new TextChecked());
        etSingleIntermediate.addTextChangedListener(new TextChecked());
        etSingleAdvanced.addTextChangedListener(new TextChecked());
        etMultipleChoiceScore.addTextChangedListener(new TextChecked());
        etMultipleInitial.addTextChangedListener(new TextChecked());
        etMultipleIntermediate.addTextChangedListener(new TextChecked());
        etMultipleAdvanced.addTextChangedListener(new TextChecked());
        etDetermineChoiceScore.addTextChangedListener(new TextChecked());
        etDetermineInitial.addTextChangedListener(new TextChecked());
        etDetermineIntermediate.addTextChangedListener(new TextChecked());
        etDetermineAdvanced.addTextChangedListener(new TextChecked());
        etFillChoiceScore.addTextChangedListener(new TextChecked());
        etFillInitial.addTextChangedListener(new TextChecked());
        etFillIntermediate.addTextChangedListener(new TextChecked());
        etFillAdvanced.addTextChangedListener(new TextChecked());
    }

    /**
     * Called with the availability counts; types outside 1 to 4 fall through the switch and change
     * no label, and a type missing from the data leaves its labels untouched.
     */
    @Override
    public void handlerRandomKnowledgePoint(KnowledgeBean data) {
        // Replacing list here is what enables the limits checked in afterTextChanged.
        list = data.getPaperDTOList();
        //1 ,单选题 , 2 判断题， 3 填空题 ， 4 多选题,
        for (int i = 0; i < list.size(); i++) {
            // getNowNum1, 2 and 3 are the easy, medium and hard counts, matching the order of the
            // three labels set in each case.
            String tvOne = String.format(getString(R.string.number_of_initial_questions), list.get(i).getNowNum1());
            String tvTwo = String.format(getString(R.string.number_of_intermediate_questions), list.get(i).getNowNum2());
            String tvThree = String.format(getString(R.string.number_of_advanced_questions), list.get(i).getNowNum3());

            switch (list.get(i).getType()) {
                case 1:
                    tvSingleInitial.setText(tvOne);
                    tvSingleIntermediate.setText(tvTwo);
                    tvSingleAdvanced.setText(tvThree);
                    break;
                case 2:
                    tvDetermineInitial.setText(tvOne);
                    tvDetermineIntermediate.setText(tvTwo);
                    tvDetermineAdvanced.setText(tvThree);
                    break;
                case 3:
                    tvFillInitial.setText(tvOne);
                    tvFillIntermediate.setText(tvTwo);
                    tvFillAdvanced.setText(tvThree);
                    break;
                case 4:
                    tvMultipleInitial.setText(tvOne);
                    tvMultipleIntermediate.setText(tvTwo);
                    tvMultipleAdvanced.setText(tvThree);
                    break;
            }

        }

    }

    @Override
    public void setSuccessMsg(String data) {
        // Shows "paper built successfully" and closes the screen.
        ToastUtils.showShort("组卷成功");
        finish();
    }

    /**
     * Request body entry for one question type; Gson reads its private fields directly, so it
     * needs no getters.
     */
    private class ParamBean {
        private String konwledgeIds;
        private String paperId;
        private String perScore;
        private int nowNums1;
        private int nowNums2;
        private int nowNums3;
        private int type;

        /**
         * nowNums1 to nowNums3 are the easy, medium and hard counts and type uses the same 1 to 4
         * codes as the server data.
         */
        public ParamBean(String konwledgeIds, String paperId, String perScore, int nowNums1, int nowNums2, int nowNums3, int type) {
            this.konwledgeIds = konwledgeIds;
            this.paperId = paperId;
            this.perScore = perScore;
            this.nowNums1 = nowNums1;
            this.nowNums2 = nowNums2;
            this.nowNums3 = nowNums3;
            this.type = type;
        }
    }

    /**
     * Watcher that, on each edit, recomputes the selected total and then checks every count
     * against the available number.
     */
    private class TextChecked implements TextWatcher {

        /**
         * Per-instance state; a count keeps its last value while its score field is empty, but it
         * is then multiplied by zero.
         */
        BigDecimal singleScore, multipleScore, determineScore, fillScore;
        int singleNumber, multipleNumber, determineNumber, fillNumber;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty score gives zero and skips summing that type's counts, e.g. score blank
            // with counts 3, 2, 1 adds 0 to the total.
            if (etSingleChoiceScore.getText().toString().trim().length() == 0) {
                singleScore = BigDecimal.ZERO;
            } else {
                // The trimmed score text is parsed as a decimal, so fractional scores such as 1.5
                // are kept exactly.
                singleScore = new BigDecimal(etSingleChoiceScore.getText().toString().trim());
                // Counts are summed across difficulties, e.g. 3 easy + 4 medium + 1 hard = 8
                // questions.
                singleNumber = StringUtils.string2Int(etSingleInitial.getText().toString())
                        + StringUtils.string2Int(etSingleIntermediate.getText().toString())
                        + StringUtils.string2Int(etSingleAdvanced.getText().toString());
            }
            if (etMultipleChoiceScore.getText().toString().trim().length() == 0) {
                multipleScore = BigDecimal.ZERO;
            } else {
                multipleScore = new BigDecimal(etMultipleChoiceScore.getText().toString().trim());
                multipleNumber = StringUtils.string2Int(etMultipleInitial.getText().toString())
                        + StringUtils.string2Int(etMultipleIntermediate.getText().toString())
                        + StringUtils.string2Int(etMultipleAdvanced.getText().toString());
            }
            if (etDetermineChoiceScore.getText().toString().trim().length() == 0) {
                determineScore = BigDecimal.ZERO;
            } else {
                determineScore = new BigDecimal(etDetermineChoiceScore.getText().toString().trim());
                determineNumber = StringUtils.string2Int(etDetermineInitial.getText().toString())
                        + StringUtils.string2Int(etDetermineIntermediate.getText().toString())
                        + StringUtils.string2Int(etDetermineAdvanced.getText().toString());
            }
            if (etFillChoiceScore.getText().toString().trim().length() == 0) {
                fillScore = BigDecimal.ZERO;
            } else {
                fillScore = new BigDecimal(etFillChoiceScore.getText().toString().trim());
                fillNumber = StringUtils.string2Int(etFillInitial.getText().toString())
                        + StringUtils.string2Int(etFillIntermediate.getText().toString())
                        + StringUtils.string2Int(etFillAdvanced.getText().toString());
            }
            // Total is the sum over types of per-question score times question count, e.g. 2 × 8 +
            // 4 × 5 + 1 × 10 + 3 × 0 = 46.
            totalScore = singleScore.multiply(new BigDecimal(singleNumber))
                    .add(multipleScore.multiply(new BigDecimal(multipleNumber)))
                    .add(determineScore.multiply(new BigDecimal(determineNumber)))
                    .add(fillScore.multiply(new BigDecimal(fillNumber)));
            // The displayed value is intValue of the total, so 7.5 shows as 7.
            tvChooseScore.setText(String.format(getString(R.string.choose_score), totalScore.intValue()));
        }

        /**
         * Nothing is needed before the change; all work happens in onTextChanged and
         * afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Runs after every edit on any field and rechecks all types, not just the edited one, so
         * errors on other fields are refreshed too.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Each list entry is matched to its input group by type code; an entry with an unknown
            // type is ignored.
            for (int i = 0; i < list.size(); i++) {
                //1 ,单选题 , 2 判断题， 3 填空题 ， 4 多选题,
                switch (list.get(i).getType()) {
                    case 1:
                        // A count above the available number shows "no more than N questions" on
                        // that field, e.g. 12 requested with 10 available shows the limit 10.
                        if (StringUtils.string2Int(etSingleInitial.getText().toString()) > list.get(i).getNowNum1()) {
                            inputSingleSimple.setError("不得超过" + list.get(i).getNowNum1() + "题");
                            inputSingleSimple.setErrorEnabled(true);
                        } else {
                            // Disabling the error clears any message set by an earlier over-limit
                            // entry.
                            inputSingleSimple.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etSingleIntermediate.getText().toString()) > list.get(i).getNowNum2()) {
                            inputSingleMiddle.setError("不得超过" + list.get(i).getNowNum2() + "题");
                            inputSingleMiddle.setErrorEnabled(true);
                        } else {
                            inputSingleMiddle.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etSingleAdvanced.getText().toString()) > list.get(i).getNowNum3()) {
                            inputSingleDifficult.setError("不得超过" + list.get(i).getNowNum3() + "题");
                            inputSingleDifficult.setErrorEnabled(true);
                        } else {
                            inputSingleDifficult.setErrorEnabled(false);
                        }
                        break;

                    // Same three checks for type 2, against the determine inputs.
                    case 2:
                        if (StringUtils.string2Int(etDetermineInitial.getText().toString()) > list.get(i).getNowNum1()) {
                            inputDetermineSimple.setError("不得超过" + list.get(i).getNowNum1() + "题");
                            inputDetermineSimple.setErrorEnabled(true);
                        } else {
                            inputDetermineSimple.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etDetermineIntermediate.getText().toString()) > list.get(i).getNowNum2()) {
                            inputDetermineMiddle.setError("不得超过" + list.get(i).getNowNum2() + "题");
                            inputDetermineMiddle.setErrorEnabled(true);
                        } else {
                            inputDetermineMiddle.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etDetermineAdvanced.getText().toString()) > list.get(i).getNowNum3()) {
                            inputDetermineDifficult.setError("不得超过" + list.get(i).getNowNum3() + "题");
                            inputDetermineDifficult.setErrorEnabled(true);
                        } else {
                            inputDetermineDifficult.setErrorEnabled(false);
                        }
                        break;

                    // Same three checks for type 3, against the fill inputs.
                    case 3:
                        if (StringUtils.string2Int(etFillInitial.getText().toString()) > list.get(i).getNowNum1()) {
                            inputFillSimple.setError("不得超过" + list.get(i).getNowNum1() + "题");
                            inputFillSimple.setErrorEnabled(true);
                        } else {
                            inputFillSimple.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etFillIntermediate.getText().toString()) > list.get(i).getNowNum2()) {
                            inputFillMiddle.setError("不得超过" + list.get(i).getNowNum2() + "题");
                            inputFillMiddle.setErrorEnabled(true);
                        } else {
                            inputFillMiddle.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etFillAdvanced.getText().toString()) > list.get(i).getNowNum3()) {
                            inputFillDifficult.setError("不得超过" + list.get(i).getNowNum3() + "题");
                            inputFillDifficult.setErrorEnabled(true);
                        } else {
                            inputFillDifficult.setErrorEnabled(false);
                        }
                        break;

                    // Same three checks for type 4, against the multiple inputs.
                    case 4:
                        if (StringUtils.string2Int(etMultipleInitial.getText().toString()) > list.get(i).getNowNum1()) {
                            inputMultipleSimple.setError("不得超过" + list.get(i).getNowNum1() + "题");
                            inputMultipleSimple.setErrorEnabled(true);
                        } else {
                            inputMultipleSimple.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etMultipleIntermediate.getText().toString()) > list.get(i).getNowNum2()) {
                            inputMultipleMiddle.setError("不得超过" + list.get(i).getNowNum2() + "题");
                            inputMultipleMiddle.setErrorEnabled(true);
                        } else {
                            inputMultipleMiddle.setErrorEnabled(false);
                        }

                        if (StringUtils.string2Int(etMultipleAdvanced.getText().toString()) > list.get(i).getNowNum3()) {
                            inputMultipleDifficult.setError("不得超过" + list.get(i).getNowNum3() + "题");
                            inputMultipleDifficult.setErrorEnabled(true);
                        } else {
                            inputMultipleDifficult.setErrorEnabled(false);
                        }
                        break;
                }

            }

        }
    }
}
