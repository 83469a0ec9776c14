/*
 * Exposes methods that page JavaScript in a WebView can call: toasts, page navigation, app and
 * video downloads, playback, network requests limited to the app's server, and a sign check for a
 * login handshake. These calls arrive off the main thread, so view work is posted to handler, and
 * results go back by loading javascript: URLs that call a callback the page names. A video
 * download takes two steps: downloadVideo fetches the episodes, then startDownload fetches the
 * movie and MovieToDownloadMapper stores and starts it. checkParsing and cancelParsing bracket the
 * loading dialog around the episode fetch.
 */
package com.js.movie.web;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.JsRequestInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.WebResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.ui.BaseActivity;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.ui.VideoPlayerActivity;
import com.js.movie.ui.WebActivity;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.FileUtil;
import com.js.movie.util.Logger;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.ApkDownloadInstaller;
import com.alnelin.ErrorReporter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceBase;
import com.alnelin.ServiceFactory2;
import com.alnelin.movie.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * JS 桥
 */
public class WebJsBridge {

    /**
     * Static so that EpisodesObserver can log through it as well.
     */
    static Logger       logger         = new Logger(WebJsBridge.class);
    BaseActivity        activity;
    QYWebView           webView;
    /**
     * Bound to the main looper; JavaScript calls arrive on another thread and post their UI work
     * here.
     */
    Handler             handler        = new Handler(Looper.getMainLooper());
    /**
     * Overwritten by each episode fetch and each download start.
     */
    MovieService downloadService;

    public WebJsBridge(BaseActivity activity, QYWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String getUniqueDeviceId() {
        String imei = null;
        if (activity != null) {

            imei = DeviceUtil.getImei(activity);
        }
        return imei;
    }

    @JavascriptInterface
    public void message(final String msg) {
        logger.info("message :" + msg);
    }

    @JavascriptInterface
    public int downloadApp(String url) {
        // Only an APK on the app's own server is downloaded.
        if (TextUtils.isEmpty(url) || !url.startsWith(ServerUrls.baseDomain)) {
            // -1 for an empty URL or one outside ServerUrls.baseDomain; every other URL starts the
            // installer download and returns 1.
            return -1;
        } else {
            ApkDownloadInstaller.getInstance().download(activity, url, 0);
        }
        return 1;
    }

    @JavascriptInterface
    public void close() {
        logger.info("close");
        if (activity != null) activity.finish();
    }

    @JavascriptInterface
    public void toast(final String msg) {
        logger.info("toast :" + msg);
        // Posted because this call arrives on the WebView's JavaScript thread, not the main
        // thread.
        handler.post(new ToastRunnable(this, msg));
    }

    @JavascriptInterface
    public void inPage(String msg) {
        logger.info("inPage :" + msg);
        // msg is used as the URL of a new WebActivity, which then slides in from the right.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", msg);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    @JavascriptInterface
    public void downloadVideo(final String id) {
        logger.info("downloadVideo id:" + id);
        MobclickAgent.onEvent(activity, "video_download");
        // The fetch is posted to the main thread because checkParsing shows a loading dialog.
        handler.post(new FetchEpisodesRunnable(this, id));
    }

    // 参数：加密数据
    // 业务：对数据进行解密，按其中的描述发起网络请求，结果回调给页面js
    // 返回：1 表示已发起请求，负数为错误码
    @JavascriptInterface
    public int request(String encodeData) {
        logger.info("request :" + encodeData);
        try {
            if (StringUtil.isEmpty(encodeData)) return -1;
            // 前8位是key，后面是数据
            String key = encodeData.substring(0, 8);
            String dataStr = encodeData.substring(8, encodeData.length());
            // 解密
            dataStr = FileUtil.decrypt(dataStr, key);
            // -4 when decryption yields nothing.
            if (StringUtil.isEmpty(dataStr)) return -4;

            Gson gson = AppContext.getInstance().getGson();

            // JSON text null parses to null and gives -2; malformed JSON throws and also ends as
            // -2.
            JsRequestInfo bean = gson.fromJson(dataStr, JsRequestInfo.class);
            if (bean == null) return -2;
            String url = bean.getUrl();
            if (StringUtil.isEmpty(url)) return -3;

            OkHttpClient host = ServiceBase.getClient();
            // Decoded before the domain check, so a percent-encoded URL is compared in its decoded
            // form.
            url = URLDecoder.decode(url, "UTF-8");
            // Only the app's own server is asked; another URL gives -3, as a missing one does.
            if (!url.startsWith(ServerUrls.baseDomain)) return -3;
            Request.Builder builder = new Request.Builder().url(url);
            Map<String, String> headers = bean.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.ʻ(entry.getKey(), entry.getValue());
                }
            }
            // Only post and head change the method; any other value, null included, keeps OkHttp's
            // default GET. A post with no params also stays GET, because post() is only called
            // when the params map has entries.
            if ("post".equalsIgnoreCase(bean.getMethod())) {
                Map<String, String> body = bean.getParams();
                if (body != null && body.size() > 0) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entr : body.entrySet()) {
                        formBuilder.ʼ(entr.getKey(), entr.getValue());
                    }
                    builder.post(formBuilder.build());
                }
            } else if ("head".equalsIgnoreCase(bean.getMethod())) {
                builder.head();
            }
            // Asynchronous: the 1 returned means only that the call was queued, and the outcome
            // reaches the page later through RequestCallback.
            host.newCall(builder.build()).enqueue(new RequestCallback(this,bean));
        } catch (Exception e) {
            ErrorReporter.report(e);
            return -2;
        }
        return 1;
    }

    /**
     * 网络请求
     */
    @JavascriptInterface
    public int requestBase(String encodeData) {
        logger.info("request :" + encodeData);
        try {
            if (StringUtil.isEmpty(encodeData)) return -1;
            // Unlike request, the payload is plain Base64 with no key prefix and no decryption.
            String dataStr = FileUtil.decodeBase64(encodeData);
            if (StringUtil.isEmpty(dataStr)) return -4;

            Gson gson = AppContext.getInstance().getGson();

            JsRequestInfo bean = gson.fromJson(dataStr, JsRequestInfo.class);
            if (bean == null) return -2;
            String url = bean.getUrl();
            if (StringUtil.isEmpty(url)) return -3;

            OkHttpClient host = ServiceBase.getClient();
            url = URLDecoder.decode(url, "UTF-8");
            // Only the app's own server is asked; another URL gives -3, as a missing one does.
            if (!url.startsWith(ServerUrls.baseDomain)) return -3;
            Request.Builder builder = new Request.Builder().url(url);
            Map<String, String> headers = bean.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.ʻ(entry.getKey(), entry.getValue());
                }
            }
            if ("post".equalsIgnoreCase(bean.getMethod())) {
                Map<String, String> body = bean.getParams();
                if (body != null && body.size() > 0) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entr : body.entrySet()) {
                        formBuilder.ʼ(entr.getKey(), entr.getValue());
                    }
                    builder.post(formBuilder.build());
                }
            } else if ("head".equalsIgnoreCase(bean.getMethod())) {
                builder.head();
            }
            // Built the same way as in request, but the response goes to WebPresenter instead of
            // RequestCallback.
            host.newCall(builder.build()).enqueue(new WebPresenter(this,bean));
        } catch (Exception e) {
            ErrorReporter.report(e);
            return -2;
        }
        return 1;
    }

    /**
     * 剧集介绍页面
     * 参数：视频ID、Index索引
     */
    @JavascriptInterface
    public int openVideoDesPage(String id, String indexFromSrc) {
        Intent intent = new Intent(activity, VideoDesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", indexFromSrc);
        activity.startActivity(intent);
        return 1;
    }

    /**
     * 剧集介绍页面 web 端调用 返回id 和 index
     */
    @JavascriptInterface
    public String getIdAndIndex() {
        // A tag that is missing appears as the text null, giving "null|null" when neither tag is
        // set.
        String id = (String) webView.getTag(R.id.web_des_id);
        String index = (String) webView.getTag(R.id.web_des_index);
        String result = id + "|" + index;
        return result;
    }

    /**
     * 播放 视频
     */
    @JavascriptInterface
    public int openQyVideo(String json) {
        logger.info("openQyVideo json:" + json);
        // An empty string returns -1 without parsing.
        if (!StringUtil.isEmpty(json)) {
            Gson gson = AppContext.getInstance().getGson();
            MovieResult result = gson.fromJson(json, MovieResult.class);
            // -1 when the JSON parses to null, the status is not 0, or playMovie finds no stream
            // with a URL.
            if (result != null && result.getStatus() == 0 && playMovie(result, true)) {
                // 播放电影
                return 1;
            } else {
                // 播放电影失败
                return -1;
            }
        }
        return -1;
    }

    /**
     * 播放 直播
     */
    @JavascriptInterface
    public int playQyLive(String url, String title) {
        logger.info("playQyLive url:" + url + " title:" + title);
        // Wraps the live URL as the HD stream of a minimal result so the player can open it like a
        // movie.
        MovieResult movieResult = new MovieResult();
        MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
        msgInfo.setTitle(title);
        msgInfo.setFrom("直播");
        msgInfo.setType("电影");
        MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
        movieInfo.setUrl(url);
        msgInfo.setHD(movieInfo);
        movieResult.setMsg(msgInfo);
        VideoPlayerActivity.launch(activity, movieResult);
        return 1;
    }

    /**
     * 播放 视频
     */
    @JavascriptInterface
    public int playQyVideo(String id, String videoIndex, String jsonName) {
        logger.info("playQyVideo id:" + id + " index:" + videoIndex + " jsonName" + jsonName);
        return callJs(id, videoIndex, jsonName);
    }

    /**
     * 播放 视频
     */
    @JavascriptInterface
    public int playQyVideo(String id, String videoIndex, String jumpUrl, String jsonName) {
        logger.info("playQyVideo id:" + id + " index:" + videoIndex + " jumpUrl:" + jumpUrl + " jsonName" + jsonName);
        // Same as the three-argument overload; jumpUrl is only logged.
        return callJs(id, videoIndex, jsonName);
    }

    private int callJs(String id, String videoIndex, String jsonName) {
        // Returns -1 with no WebView or no activity; otherwise it posts an OpenNativeVideoTask
        // with the index, the id and an optional callback script. The id is put in unquoted, so id
        // 42 and jsonName cb give javascript:cb(42); an empty jsonName passes null.
        if (webView != null && activity != null) {
            String callbackscript = null;
            if (!StringUtil.isEmpty(jsonName))
                callbackscript = "javascript:" + jsonName + "(" + id + ")";
            else
                callbackscript = null;
            handler.post(new OpenNativeVideoTask(this, videoIndex, id, callbackscript));
            return 1;
        }
        return -1;
    }

    /** 清除loading状态 */
    final void cancelParsing() {
        if (activity != null) activity.dismissLoading();
    }

    /**
     * 当前页面正在剧集解析 return true
     */
    final boolean checkParsing() {
        // With no activity it returns false and shows nothing.
        if (activity != null) {
            if (activity.isPopupShowing()) {
                return true;
            }
            activity.showLoading(activity.getString(R.string.parsing));
        }
        return false;
    }


    public boolean playMovie(MovieResult result, boolean isIqiyi) {
        // The flag is set before any check, so it stays on the result even when false is returned.
        result.setIsIqying(isIqiyi);
        MovieResult.MsgInfo msgInfo = result.getMsg();
        // Checks HD, then SD, then super HD for a non-empty URL, and on the first hit launches the
        // player with the whole result. The order only decides which check passes, because the
        // same result is passed to the player in every case. Returns false when msg is null or no
        // stream has a URL.
        if (msgInfo != null) {
            if (msgInfo.getHD() != null && !StringUtil.isEmpty(msgInfo.getHD().getUrl())) {
                VideoPlayerActivity.launch(activity, result);
                return true;
            }
            if (msgInfo.getSD() != null && !StringUtil.isEmpty(msgInfo.getSD().getUrl())) {
                VideoPlayerActivity.launch(activity, result);
                return true;
            }
            if (msgInfo.getSuperHD() != null && !StringUtil.isEmpty(msgInfo.getSuperHD().getUrl())) {
                VideoPlayerActivity.launch(activity, result);
                return true;
            }
        }
        return false;
    }



    /** 下载入口 */
    public void startDownload(String id ,String index) {
        // A record already stored for this id and episode ends the call with a toast.
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.isExistInfo(id, index);
        if (downloadVideoInfo != null) {
            ToastUtil.show(activity, activity.getString(R.string.download_url_exist));
            return;
        }

        downloadService = ServiceFactory2.create(MovieService.class);
        MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
        // The fetch and the mapping run on the IO scheduler; DownloadObserver receives the mapped
        // URL on the main thread.
        downloadService.fetchMovie(id, index)
                .map(new MovieToDownloadMapper(this,index,id))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new DownloadObserver(this,id,index));
    }

    /**
     * 选取画质
     */
    final MovieResult.MovieInfo selectQuality(MovieResult.MsgInfo msgInfo) {
        // With no saved quality the order is HD, super HD, SD. A saved HD, SD or SHD is tried
        // first, and an unknown value or a missing stream falls back to that same order. For
        // example, a saved SD with only HD and super HD present gives HD. Returns null when all
        // three are null.
        MovieResult.MovieInfo info = null;
        String mQuality = AppContext.getString2("quality",null);
        if (TextUtils.isEmpty(mQuality)) {
            if (msgInfo.getHD() != null) {
                info = msgInfo.getHD();
            } else if (msgInfo.getSuperHD() != null) {
                info = msgInfo.getSuperHD();
            } else if (msgInfo.getSD() != null) {
                info = msgInfo.getSD();
            }
        } else {
            switch (mQuality) {
                case "HD":
                    info = msgInfo.getHD();
                    break;
                case "SD":
                    info = msgInfo.getSD();
                    break;
                case "SHD":
                    info = msgInfo.getSuperHD();
                    break;
            }
            if (info == null) {
                if (msgInfo.getHD() != null) {
                    info = msgInfo.getHD();
                } else if (msgInfo.getSuperHD() != null) {
                    info = msgInfo.getSuperHD();
                } else if (msgInfo.getSD() != null) {
                    info = msgInfo.getSD();
                }
            }
        }
        return info;
    }
    @JavascriptInterface
    public void getAppLoginUser(String appId, String username, String sign, String jsonName) {

        handler.post(() -> {
            String callBack = "javascript:" + jsonName + "('" +buildAuthResult(appId, username, sign)+ "')";
            webView.loadUrl(callBack);
        });
    }

    /**
     * Codes: 1 means no stored app id, 2 no stored secret, 3 an app id mismatch, 4 a sign
     * mismatch, and 0 success with the device id attached. The checks run in that order, so a
     * missing secret is reported even when the app id is also wrong.
     */
    public String buildAuthResult(String appId, String username, String sign) {
        WebResult result = new WebResult();
        // 找到 APPID
        String gameAppId = AppContext.getString2("sp_key_game_appid","");
        String gameAppSecret = AppContext.getString2("sp_key_game_key","");
        if (TextUtils.isEmpty(gameAppId)) {
            // 未配置APPID
            result.setCode(1);
            result.setMsg("本地AppID未配置");
        } else {
            if (TextUtils.isEmpty(gameAppSecret)) {
                // 未配置AppSecret
                result.setCode(2);
                result.setMsg("本地AppSecret未配置");
            } else {
               if (gameAppId.equals(appId)){
                   // AppID一致
                   if (verifySign(appId, username, gameAppSecret, sign)){
                       // 认证成功
                       result.setCode(0);
                       result.setMsg("返回成功");

                       WebResult.DataBean im = new WebResult.DataBean();
                       im.setDeviceid(DeviceUtil.getUniqueDeviceId(AppContext.getInstance()));
                       result.setData(im);
                   }else {
                       result.setCode(4);
                       result.setMsg("验证错误");
                   }
               }else {
                   // APPID错误
                   result.setCode(3);
                   result.setMsg("AppID错误");
               }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(result);
    }

    /**
     * 验证sign：md5(appid + username + appSecret) 与 sign 比较
     */
    private boolean verifySign(String appid, String username, String appSecret, String sign) {
        // Compared with equals, so letter case must match what FileUtil.md5 produces, and a null
        // sign gives false.
        String signStr = FileUtil.md5(appid + username + appSecret);
        return signStr.equals(sign);
    }


    @JavascriptInterface
    public void openAliPay() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; that
            // is reported and nothing opens.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.eg.android"
                    + ".AlipayGphone", 0);

            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(packageInfo.packageName);

            // 通过getPackageManager()的queryIntentActivities方法遍历
            List<ResolveInfo> resolveinfoList = activity.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            // Takes the first activity in that package that answers ACTION_MAIN.
            ResolveInfo resolveinfo = resolveinfoList.iterator().next();


            if (resolveinfo != null) {
                // packagename = 参数packname
                String packageName = resolveinfo.activityInfo.packageName;
                // 该APP的入口Activity[组织形式：packagename.mainActivityname]
                String className = resolveinfo.activityInfo.name;
                // LAUNCHER Intent
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK starts the activity in its own task; RESET_TASK_IF_NEEDED resets an
                // existing task for that app when it is brought forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                // 设置ComponentName参数1:packagename参数2:MainActivity路径
                ComponentName cn = new ComponentName(packageName, className);

                intent.setComponent(cn);
                activity.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
    }
}
