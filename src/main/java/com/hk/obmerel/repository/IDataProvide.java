/*
 * Declares each server call as an RxJava Observable, so callers subscribe to get the result
 * asynchronously instead of blocking. Most calls wrap their payload in BaseModel<T>, where T is
 * the bean or list the screen needs. Calls that return a bare BaseModel carry no typed payload,
 * and downApk yields a raw ResponseBody. Parameters are either plain values that line up with
 * placeholder segments in the URLS paths, or a prebuilt RequestBody that holds the whole request.
 * The interface holds no state and fixes no order of calls.
 */
package com.hk.obmerel.repository;

import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.bean.NoticeBean;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.bean.RecordBean;
import com.hk.obmerel.bean.ReportBean;
import com.hk.obmerel.bean.WrongBean;
import com.hk.obmerel.bean.entity.BannerBean;
import com.hk.obmerel.bean.entity.UpdateEntity;
import com.hk.obmerel.bean.entity.UserEntity;
import com.hk.obmerel.chapter.RootNode;
import com.hk.obmerel.consultation.FirstNode;
import com.my.library.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Path;

public interface IDataProvide {

    Observable<BaseModel<List<RootNode>>> getChapterList();

    Observable<BaseModel<List<QuestionBean>>> getQuestionByKnowledge(String knowId);

    Observable<BaseModel<QuestionBean>> getAnswerPracticeQuestion(RequestBody params);

    Observable<BaseModel<List<ChapterBean>>> getQuestionTypeList(String userId);

    /**
     * type, userId and isContinue match the three placeholders of QUESTION_BY_TYPE_URL in URLS, in
     * the same order.
     */
    Observable<BaseModel<List<QuestionBean>>> getQuestionByType(int type,
                                                                String userId,
                                                                int isContinue);

    Observable<BaseModel<List<QuestionBean>>> getWrongQuestion(String userId);

    Observable<BaseModel<List<PaperData>>> getExamList(String userId, int paperMode);

    Observable<BaseModel<PaperData>> requestPaperInfo(String userId,
                                                      String paperId,
                                                      String testId);

    /**
     * Path-style overload: id, answer and flag mirror the {id}/{answer}/{flag} placeholders of
     * ANSWER_EXAM_QUESTION_URL1. The overload below takes the whole request as one RequestBody and
     * returns the same type.
     */
    Observable<BaseModel<QuestionBean>> requestAnswerExamQuestion(String id,
                                                                  String answer,
                                                                  int flag);

    Observable<BaseModel<QuestionBean>> requestAnswerExamQuestion(RequestBody body);

    /**
     * requestHandPaper and requestHandPaperScore take the same userId/paperId/testId triple,
     * matching the placeholders of HAND_PAPER_URL and HAND_PAPER_SCORE_URL.
     */
    Observable<BaseModel<PaperData>> requestHandPaper(String userId,
                                                      String paperId,
                                                      String testId);

    Observable<BaseModel<PaperData>> requestHandPaperScore(String userId,
                                                           String paperId,
                                                           String testId);

    Observable<BaseModel<List<QuestionBean>>> getWrongTestData(String userId,
                                                               String paperId,
                                                               String testId);

    Observable<BaseModel<WrongBean>> getWrongData(String userId);

    Observable<BaseModel<RecordBean>> getRecordData(String userId);

    /**
     * register, forgetPassword and the other calls declared as bare BaseModel have no type
     * argument, so any data the server sends back reaches the caller untyped.
     */
    Observable<BaseModel> register(RequestBody params);

    Observable<BaseModel> forgetPassword(RequestBody params);

    Observable<BaseModel<List<KnowledgeBean>>> getKnowledgeList();

    Observable<BaseModel<ChapterBean>> requestRandomPaper(RequestBody params);

    Observable<BaseModel> requestRandomQuestion(RequestBody params);

    Observable<BaseModel<KnowledgeBean>> requestRandomKnowledgePoint(String knowledgeIds);

    /**
     * path fills the {path} segment and mobile the last one; verificationCode adds code between
     * them, matching GET_VERIFICATION_CODE_URL and VERIFICATION_CODE_URL.
     */
    Observable<BaseModel> getVerificationCode(String path, String mobile);

    Observable<BaseModel<UserEntity>> verificationCode(String path, String code, String mobile);

    Observable<BaseModel<UserEntity>> login(RequestBody params);

    Observable<BaseModel<UpdateEntity>> checkUpdate(int newVersion);

    /**
     * Returns the raw ResponseBody rather than a BaseModel, so the caller reads the response
     * stream itself.
     */
    Observable<ResponseBody> downApk(String url);

    Observable<BaseModel> changePassword(RequestBody params);

    Observable<BaseModel<List<PaperData>>> getConvocationNoticeList(String userId);

    Observable<BaseModel<List<FirstNode>>> getConsultList(String userId);

    Observable<BaseModel> getOnlineConsult(RequestBody params);

    Observable<BaseModel<UserEntity>> requestUserInfo();

    Observable<BaseModel> requestModifyUserInfo(RequestBody params);

    Observable<BaseModel<List<BannerBean>>> getBanner();

    Observable<BaseModel<List<FirstNode>>> requestConsultReplyList(String userId);

    Observable<BaseModel> requestOnlineReply(RequestBody params);

    /**
     * Multipart upload: maps supplies the text parts keyed by form field name and file is the
     * single file part; the reply is typed as a UserEntity.
     */
    Observable<BaseModel<UserEntity>> upLoadDataImg(Map<String, RequestBody> maps,
                                                    MultipartBody.Part file);

    Observable<BaseModel<ReportBean>> getStatisticalLearning();

    Observable<BaseModel<List<NoticeBean>>> getNotificationAnnouncement();

    Observable<BaseModel<ReportBean>> getExamTimes(RequestBody params);

    Observable<BaseModel<ReportBean>> getDoExerciseNumber(RequestBody params);

    Observable<BaseModel<FirstNode>> requestReplyDetailList(String problemId);

    Observable<BaseModel<List<ChapterBean>>> searchKnowledgePoint(String title);

    Observable<BaseModel<List<ChapterBean>>> getKnowledgePoint(String sortId);

    Observable<BaseModel<ChapterBean>> requestKnowledgePointHeart(String knowId);

    Observable<BaseModel<List<ReportBean>>> requestExamStatistics(@Path("tuotriId") String tuotriId);

    Observable<BaseModel<List<PaperData>>> getExamWrongList(String userId, int paperMode);
}
