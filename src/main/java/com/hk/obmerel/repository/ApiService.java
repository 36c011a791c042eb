/*
 * Declares the app's HTTP endpoints for Retrofit. Each method maps to one relative path and fills
 * in its path segments, a request body, a form field or multipart parts from its arguments. It
 * returns an RxJava Observable, and the request is sent when that Observable is subscribed. Most
 * responses are typed as BaseModel of the expected payload, while methods returning a raw
 * BaseModel leave the payload untyped. downApk alone returns a bare ResponseBody, because it
 * fetches a file from an absolute URL instead of a BaseModel envelope.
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Path arguments are URL-encoded and substituted into their {name} segments, and a null path
 * argument makes Retrofit throw when the method is called. Methods carrying the JSON Headers
 * annotation send the caller's RequestBody as given, so the caller must already have serialized
 * it. requestRandomPaper posts a body without that annotation. requestAnswerExamQuestion is
 * overloaded: one version is a POST with a body, the other a PUT carrying id, answer and flag in
 * the path.
 */
public interface ApiService {

    /**
     * Takes no arguments and returns the banner list. Like every relative path here, it is
     * resolved against the base URL of the Retrofit instance that created the service.
     */
    @GET("banner/list")
    Observable<BaseModel<List<BannerBean>>> getBanner();

    //获取验证码  app/user/logon/code/手机号
    @GET("app/user/code/{path}/{mobile}")
    Observable<BaseModel> getVerificationCode(@Path("path") String path, @Path("mobile") String mobile);

    //*校验验证码  app/user/logon/code/手机号
    @GET("app/user/code/{path}/{code}/{mobile}")
    Observable<BaseModel<UserEntity>> verificationCode(@Path("path") String path, @Path("code") String code, @Path("mobile") String mobile);

    //注册
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/user/register")
    Observable<BaseModel> register(@Body RequestBody body);

    //登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/user/login")
    Observable<BaseModel<UserEntity>> login(@Body RequestBody body);

    //修改密码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/user/resetPwds")
    Observable<BaseModel> changePassword(@Body RequestBody body);

    /**
     * Posts to resetPwd, a different path from changePassword's resetPwds, so the two methods are
     * not interchangeable. Both return an untyped BaseModel.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/user/resetPwd")
    Observable<BaseModel> forgetPassword(@Body RequestBody body);

    //检测更新
    @GET("app/user/fanrenjk/{newVersion}")
    Observable<BaseModel<UpdateEntity>> checkUpdate(@Path("newVersion") int newVersion);

    //下载更新apk
    @GET
    Observable<ResponseBody> downApk(@Url String url);

    //修改用户头像
    @Multipart
    @POST("app/user/avatar")
    Observable<BaseModel<UserEntity>> upLoadDataImg(@PartMap Map<String, RequestBody> postDataMap,
                                                    @Part MultipartBody.Part imgFile);

    //获取用户信息
    @GET("app/user/getInfo")
    Observable<BaseModel<UserEntity>> requestUserInfo();

    //修改用户信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/user/userModify")
    Observable<BaseModel> requestModifyUserInfo(@Body RequestBody body);

    /**
     * The title becomes a single URL-encoded path segment. Matches come back as a list of
     * ChapterBean, the same element type that requestKnowledgePoint and requestQuestionTypeList
     * return.
     */
    @GET("app/know/getPointByTitle/{title}")
    Observable<BaseModel<List<ChapterBean>>> searchKnowledgePoint(@Path("title") String title);

    /**
     * Fetches the whole knowledge list with no arguments. requestRandomKnowledgePoint uses the
     * same KnowledgeBean type, but as a single object.
     */
    @GET("app/know/getKnowledge")
    Observable<BaseModel<List<KnowledgeBean>>> getKnowledgeList();

    /**
     * Lists the knowledge points for one sortId. DataProvideImpl exposes this as
     * getKnowledgePoint.
     */
    @GET("app/know/getKnowledgePoint/{sortId}")
    Observable<BaseModel<List<ChapterBean>>> requestKnowledgePoint(@Path("sortId") String sortId);

    /**
     * Fetches data for one knowId from the report/heat path, as a single ChapterBean rather than a
     * list.
     */
    @GET("app/report/heat/{knowId}")
    Observable<BaseModel<ChapterBean>> requestKnowledgePointHeart(@Path("knowId") String knowId);

    //获取错题记录
    @GET("app/know/wrong/{userId}")
    Observable<BaseModel<WrongBean>> requestWrongData(@Path("userId") String userId);

    //获取错卷
    @GET("app/testWrong/testList/{userId}/{paperMode}")
    Observable<BaseModel<List<PaperData>>> requestExamWrongList(@Path("userId") String userId, @Path("paperMode") int paperMode);

    //获取错卷的结果接口
    @GET("app/testWrong/examList/{userId}/{paperId}/{testId}")
    Observable<BaseModel<List<QuestionBean>>> requestWrongTestData(@Path("userId") String userId,
                                                                   @Path("paperId") String paperId,
                                                                   @Path("testId") String testId);

    //获取试卷
    @GET("app/test/testList/{userId}/{paperMode}")
    Observable<BaseModel<List<PaperData>>> requestExamList(@Path("userId") String userId, @Path("paperMode") int paperMode);

    //获取考试通知列表
    @GET("app/test/newTestList/{userId}")
    Observable<BaseModel<List<PaperData>>> requestConvocationNoticeList(@Path("userId") String userId);

    //获取试卷试题
    @GET("app/test/examList/{userId}/{paperId}/{testId}")
    Observable<BaseModel<PaperData>> requestPaperInfo(@Path("userId") String userId,
                                                      @Path("paperId") String paperId,
                                                      @Path("testId") String testId);

    //提交试卷分数接口
    @PUT("app/test/tatalScore/{userId}/{paperId}/{testId}")
    Observable<BaseModel<PaperData>> requestHandPaperScore(@Path("userId") String userId,
                                                           @Path("paperId") String paperId,
                                                           @Path("testId") String testId);

    //提交试卷接口
    @GET("app/test/handExam/{userId}/{paperId}/{testId}")
    Observable<BaseModel<PaperData>> requestHandPaper(@Path("userId") String userId,
                                                      @Path("paperId") String paperId,
                                                      @Path("testId") String testId);

    //提交考试答案
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/test/reply")
    Observable<BaseModel<QuestionBean>> requestAnswerExamQuestion(@Body RequestBody body);

    //修改考试答案
    @PUT("app/test/reply/{id}/{answer}/{flag}")
    Observable<BaseModel<QuestionBean>> requestAnswerExamQuestion(@Path("id") String id,
                                                                  @Path("answer") String answer,
                                                                  @Path("flag") int flag);

    /**
     * Loads the chapter tree as a list of RootNode, and the consultation calls return FirstNode
     * objects. requestConsultList and requestConsultReplyList both GET app/online/quiz/{userId},
     * so they request the same URL for a given userId. The exam calls requestPaperInfo,
     * requestHandPaper, requestHandPaperScore and requestWrongTestData all take userId, paperId
     * and testId as strings in that order. requestHandPaperScore is a PUT with no body.
     * requestRandomKnowledgePoint sends its argument as the form field konwledgeIds in a
     * url-encoded POST.
     */
    @GET("app/know/getSortList")
    Observable<BaseModel<List<RootNode>>> requestChapterList();

    //获取学习记录列表
    @GET("app/report/record/{userId}")
    Observable<BaseModel<RecordBean>> requestRecordData(@Path("userId") String userId);

    //获取题型列表
    @GET("app/know/getTypeList/{userId}")
    Observable<BaseModel<List<ChapterBean>>> requestQuestionTypeList(@Path("userId") String userId);

    //获取题型数据
    @GET("app/know/type/{type}/{userId}/{isContinue}")
    Observable<BaseModel<List<QuestionBean>>> requestQuestionByType(@Path("type") int type,
                                                                    @Path("userId") String userId,
                                                                    @Path("isContinue") int isContinue);

    //获取知识点题目
    @GET("app/know/questions/{knowId}")
    Observable<BaseModel<List<QuestionBean>>> requestQuestionByKnowledge(@Path("knowId") String knowId);

    //获取错题列表
    @GET("app/know/wrongList/{userId}")
    Observable<BaseModel<List<QuestionBean>>> requestWrongQuestion(@Path("userId") String userId);

    //新建在线咨询
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/online/quiz")
    Observable<BaseModel> requestOnlineConsult(@Body RequestBody body);


    //在线咨询列表app/online/quiz/20
    @GET("app/online/quiz/{userId}")
    Observable<BaseModel<List<FirstNode>>> requestConsultList(@Path("userId") String userId);

    //获取在线答疑详情列表
    @GET("app/online/answer/{problemId}")
    Observable<BaseModel<FirstNode>> requestReplyDetailList(@Path("problemId") String problemId);

    //在线答疑
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/online/answer")
    Observable<BaseModel> requestOnlineReply(@Body RequestBody body);

    //在线咨询app/online/quiz/21
    @GET("app/online/quiz/{userId}")
    Observable<BaseModel<List<FirstNode>>> requestConsultReplyList(@Path("userId") String userId);

    //获取练习答案 app/know/answer
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/know/answer")
    Observable<BaseModel<QuestionBean>> requestAnswerPracticeQuestion(@Body RequestBody body);

    //答题数量报表 app/report/volume
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/report/volume")
    Observable<BaseModel<ReportBean>> requestDoExerciseNumber(@Body RequestBody body);

    //考试次数报表 app/report/examNum
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/report/examNum")
    Observable<BaseModel<ReportBean>> requestExamTimes(@Body RequestBody body);

    //专项训练统计图表 app/report/learn
    @GET("app/report/learn")
    Observable<BaseModel<ReportBean>> requestStatisticalLearning();

    //考试统计图表 app/test/testCount/2,3
    @GET("app/test/testCount/{tuotrId}")
    Observable<BaseModel<List<ReportBean>>> requestExamStatistics(@Path("tuotrId") String tuotrId);

    //获取公告信息 system/notice
    @GET("system/notice/listApi")
    Observable<BaseModel<List<NoticeBean>>> requestNotificationAnnouncement();

    //生成随机答疑
    @POST("app/random/paper")
    Observable<BaseModel<ChapterBean>> requestRandomPaper(@Body RequestBody body);

    //app/random/getPaperList
    @FormUrlEncoded
    @POST("app/random/getPaperList")
    Observable<BaseModel<KnowledgeBean>> requestRandomKnowledgePoint(@Field("konwledgeIds") String knowledgeIds);

    //生成随机答疑的试题
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/random/questions")
    Observable<BaseModel> requestRandomQuestion(@Body RequestBody body);
}
