/*
 * Implements IDataProvide by forwarding each call unchanged to a Retrofit-generated ApiService.
 * Every method returns the service's Observable, with no scheduling, caching or error handling
 * added. The constructor used decides which Retrofit instance serves all calls: the no-argument
 * one uses ApiRetrofit, and the one taking a view uses FileRetrofit. DataProvide keeps one
 * instance of each kind. Several methods are renamed on the way, usually a get method here calling
 * a request method on the service, so searching by name means checking both.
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
import com.my.library.api.ApiRetrofit;
import com.my.library.api.FileRetrofit;
import com.my.library.mvp.BaseModel;
import com.my.library.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc   : 服务提供类
 * </pre>
 */
public class DataProvideImpl implements IDataProvide {

    /**
     * Assigned once in the constructor and never reassigned, so every method shares the same
     * service.
     */
    private ApiService apiService;

    /**
     * DataProvide's holder uses this constructor for the default instance. ApiRetrofit.getInstance
     * supplies the Retrofit setup, whose base URL and converters apply to every call below.
     */
    public DataProvideImpl() {
        apiService = ApiRetrofit.getInstance().create(ApiService.class);
    }

    /**
     * The view is passed only to FileRetrofit.getFileInstance; this object keeps no reference to
     * it.
     */
    public DataProvideImpl(IBaseView iBaseView) {
        apiService = FileRetrofit.getFileInstance(iBaseView).create(ApiService.class);
    }

    @Override
    public Observable<BaseModel<List<BannerBean>>> getBanner() {
        return apiService.getBanner();
    }

    @Override
    public Observable<BaseModel<UserEntity>> login(RequestBody requestBody) {
        return apiService.login(requestBody);
    }

    @Override
    public Observable<BaseModel> register(RequestBody requestBody) {
        return apiService.register(requestBody);
    }

    @Override
    public Observable<BaseModel<UserEntity>> verificationCode(String path, String code, String mobile) {
        return apiService.verificationCode(path, code, mobile);
    }

    @Override
    public Observable<BaseModel> getVerificationCode(String path, String mobile) {
        return apiService.getVerificationCode(path, mobile);
    }

    @Override
    public Observable<BaseModel> changePassword(RequestBody requestBody) {
        return apiService.changePassword(requestBody);
    }

    @Override
    public Observable<BaseModel> forgetPassword(RequestBody requestBody) {
        return apiService.forgetPassword(requestBody);
    }

    @Override
    public Observable<BaseModel<UpdateEntity>> checkUpdate(int newVersion) {
        return apiService.checkUpdate(newVersion);
    }

    @Override
    public Observable<ResponseBody> downApk(String url) {
        return apiService.downApk(url);
    }

    /**
     * Sends the text parts map and the image part as one multipart POST. Building the parts,
     * including their names and media types, is the caller's job.
     */
    @Override
    public Observable<BaseModel<UserEntity>> upLoadDataImg(Map<String, RequestBody> postDataMap,
                                                           MultipartBody.Part imgFile) {
        return apiService.upLoadDataImg(postDataMap, imgFile);
    }

    @Override
    public Observable<BaseModel<UserEntity>> requestUserInfo() {
        return apiService.requestUserInfo();
    }

    @Override
    public Observable<BaseModel> requestModifyUserInfo(RequestBody body) {
        return apiService.requestModifyUserInfo(body);
    }

    @Override
    public Observable<BaseModel<List<ChapterBean>>> searchKnowledgePoint(String title) {
        return apiService.searchKnowledgePoint(title);
    }

    @Override
    public Observable<BaseModel<List<KnowledgeBean>>> getKnowledgeList() {
        return apiService.getKnowledgeList();
    }

    /**
     * Renamed on the way: this calls requestKnowledgePoint on the service.
     */
    @Override
    public Observable<BaseModel<List<ChapterBean>>> getKnowledgePoint(String sortId) {
        return apiService.requestKnowledgePoint(sortId);
    }

    @Override
    public Observable<BaseModel<ChapterBean>> requestKnowledgePointHeart(String knowId) {
        return apiService.requestKnowledgePointHeart(knowId);
    }

    @Override
    public Observable<BaseModel<WrongBean>> getWrongData(String userId) {
        return apiService.requestWrongData(userId);
    }

    /**
     * paperMode is sent as an int path segment. getExamWrongList takes the same pair of arguments
     * for wrong papers.
     */
    @Override
    public Observable<BaseModel<List<PaperData>>> getExamList(String userId, int paperMode) {
        return apiService.requestExamList(userId, paperMode);
    }

    @Override
    public Observable<BaseModel<List<PaperData>>> getConvocationNoticeList(String userId) {
        return apiService.requestConvocationNoticeList(userId);
    }

    @Override
    public Observable<BaseModel<PaperData>> requestPaperInfo(String userId, String paperId, String testId) {
        return apiService.requestPaperInfo(userId, paperId, testId);
    }

    /**
     * requestHandPaper and requestHandPaperScore take userId, paperId and testId and forward them
     * in that order. All three are strings, so swapping two still compiles but puts the values
     * into the wrong path positions.
     */
    @Override
    public Observable<BaseModel<PaperData>> requestHandPaper(String userId, String paperId, String testId) {
        return apiService.requestHandPaper(userId, paperId, testId);
    }

    @Override
    public Observable<BaseModel<PaperData>> requestHandPaperScore(String userId, String paperId, String testId) {
        return apiService.requestHandPaperScore(userId, paperId, testId);
    }

    @Override
    public Observable<BaseModel<List<RootNode>>> getChapterList() {
        return apiService.requestChapterList();
    }

    @Override
    public Observable<BaseModel<RecordBean>> getRecordData(String userId) {
        return apiService.requestRecordData(userId);
    }

    @Override
    public Observable<BaseModel<List<ChapterBean>>> getQuestionTypeList(String userId) {
        return apiService.requestQuestionTypeList(userId);
    }

    /**
     * type and isContinue are ints and are written into the path as decimal numbers.
     */
    @Override
    public Observable<BaseModel<List<QuestionBean>>> getQuestionByType(int type, String userId,
                                                                       int isContinue) {
        return apiService.requestQuestionByType(type, userId, isContinue);
    }

    @Override
    public Observable<BaseModel<List<QuestionBean>>> getQuestionByKnowledge(String knowId) {
        return apiService.requestQuestionByKnowledge(knowId);
    }

    @Override
    public Observable<BaseModel<List<QuestionBean>>> getWrongQuestion(String userId) {
        return apiService.requestWrongQuestion(userId);
    }

    /**
     * Despite the get prefix, this posts a new consultation body and returns an untyped BaseModel.
     */
    @Override
    public Observable<BaseModel> getOnlineConsult(RequestBody requestBody) {
        return apiService.requestOnlineConsult(requestBody);
    }

    @Override
    public Observable<BaseModel<List<FirstNode>>> getConsultList(String userId) {
        // getConsultList and requestConsultReplyList call different service methods that GET the
        // same URL for a given userId.
        return apiService.requestConsultList(userId);
    }

    @Override
    public Observable<BaseModel<FirstNode>> requestReplyDetailList(String problemId) {
        return apiService.requestReplyDetailList(problemId);
    }

    @Override
    public Observable<BaseModel> requestOnlineReply(RequestBody requestBody) {
        return apiService.requestOnlineReply(requestBody);
    }

    @Override
    public Observable<BaseModel<List<FirstNode>>> requestConsultReplyList(String userId) {
        return apiService.requestConsultReplyList(userId);
    }

    @Override
    public Observable<BaseModel<QuestionBean>> getAnswerPracticeQuestion(RequestBody requestBody) {
        return apiService.requestAnswerPracticeQuestion(requestBody);
    }

    /**
     * There are two overloads. This one sends id, answer and flag as path segments in a PUT; the
     * next posts a caller-built body. The argument types choose the endpoint.
     */
    @Override
    public Observable<BaseModel<QuestionBean>> requestAnswerExamQuestion(String id, String answer,
                                                                         int flag) {
        return apiService.requestAnswerExamQuestion(id, answer, flag);
    }

    @Override
    public Observable<BaseModel<QuestionBean>> requestAnswerExamQuestion(RequestBody requestBody) {
        return apiService.requestAnswerExamQuestion(requestBody);
    }

    @Override
    public Observable<BaseModel<ReportBean>> getDoExerciseNumber(RequestBody requestBody) {
        return apiService.requestDoExerciseNumber(requestBody);
    }

    @Override
    public Observable<BaseModel<ReportBean>> getExamTimes(RequestBody requestBody) {
        return apiService.requestExamTimes(requestBody);
    }

    @Override
    public Observable<BaseModel<ReportBean>> getStatisticalLearning() {
        return apiService.requestStatisticalLearning();
    }

    /**
     * The string is forwarded as a single path segment, so a comma-separated value stays one
     * segment.
     */
    @Override
    public Observable<BaseModel<List<ReportBean>>> requestExamStatistics(String tuotrId) {
        return apiService.requestExamStatistics(tuotrId);
    }

    @Override
    public Observable<BaseModel<List<NoticeBean>>> getNotificationAnnouncement() {
        return apiService.requestNotificationAnnouncement();
    }

    @Override
    public Observable<BaseModel<ChapterBean>> requestRandomPaper(RequestBody requestBody) {
        return apiService.requestRandomPaper(requestBody);
    }

    /**
     * The whole string goes into the single konwledgeIds form field of a url-encoded POST.
     */
    @Override
    public Observable<BaseModel<KnowledgeBean>> requestRandomKnowledgePoint(String knowledgeIds) {
        return apiService.requestRandomKnowledgePoint(knowledgeIds);
    }

    @Override
    public Observable<BaseModel> requestRandomQuestion(RequestBody requestBody) {
        return apiService.requestRandomQuestion(requestBody);
    }

    /**
     * Forwards to requestExamWrongList with the same argument order as getExamList.
     */
    @Override
    public Observable<BaseModel<List<PaperData>>> getExamWrongList(String userId, int paperMode) {
        return apiService.requestExamWrongList(userId,paperMode);
    }

    /**
     * Takes the same arguments as requestPaperInfo but calls the testWrong endpoint. It returns a
     * list of QuestionBean instead of one PaperData.
     */
    @Override
    public Observable<BaseModel<List<QuestionBean>>> getWrongTestData(String userId, String paperId, String testId) {
        return apiService.requestWrongTestData(userId,paperId,testId);
    }
}
