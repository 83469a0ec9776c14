/*
 * Exposes native actions to the page in the WebView through @JavascriptInterface methods, which
 * the WebView calls on its own background thread; work that touches the UI or the WebView is
 * posted to mainHandler. Downloads run downloadVideo, FetchEpisodesRunnable, EpisodeSubscriber,
 * startDownload, VideoDownloadMapper in turn, with the activity's loading dialog acting as a busy
 * flag between ensureNotParsing and dismissLoading. request and requestBase decrypt a request
 * description and send it with OkHttp. The answer comes back through JsRequestCallback, which
 * calls the JavaScript function the page named.
 */
package com.alnelin.movie.web;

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
import com.alnelin.BaseRemote;
import com.alnelin.DownloadInstaller;
import com.alnelin.ErrorReporter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.JsRequestInfo;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.WebResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.ui.BaseActivity;
import com.alnelin.movie.ui.VideoDesActivity;
import com.alnelin.movie.ui.VideoPlayerActivity;
import com.alnelin.movie.ui.WebActivity;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebJsBridge {

    /**
     * Shared with EpisodeSubscriber, which logs through it.
     */
    static AppLogger logger = new AppLogger(WebJsBridge.class);

    /**
     * Checked for null only in getUniqueDeviceId, close, callJavascript, dismissLoading and
     * ensureNotParsing.
     */
    BaseActivity activity;
    QYWebView webView;

    public WebJsBridge(BaseActivity activity, QYWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where the WebView,
     * toasts and the loading dialog are used.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced with a new service by FetchEpisodesRunnable and by startDownload before each fetch.
     */
    VideoApiService apiService;

    @JavascriptInterface
    public String getUniqueDeviceId() {
        // Returns null instead of an id when there is no activity.
        return activity != null ? DeviceUtils.getImei(activity) : null;
    }

    @JavascriptInterface
    public void message(String requestData) {
        logger.debug("message :" + requestData);
    }

    /**
     * 下载安装
     * Only an APK on the app's own server is downloaded; any other URL is refused like an empty one.
     */
    @JavascriptInterface
    public int downloadApp(String url) {
        // Returns -1 when refused, and 1 once the installer download has been handed off.
        if (TextUtils.isEmpty(url) || !url.startsWith(ServerUrls.baseDomain)) {
            return -1;
        }
        DownloadInstaller.getInstance().startDownload(activity, url, 0);
        return 1;
    }

    /**
     * 关闭web页面
     */
    @JavascriptInterface
    public void close() {
        logger.debug("close");
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 弹出原生Toast
     */
    @JavascriptInterface
    public void toast(String text) {
        logger.debug("toast :" + text);
        // Posted because this method is called off the main thread.
        mainHandler.post(new ToastRunnable(this, text));
    }

    @JavascriptInterface
    public void inPage(String url) {
        logger.debug("inPage :" + url);
        // Opens the URL in a new WebActivity that slides in from the right.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(
                R.anim.slide_in_right, 0);
    }

    @JavascriptInterface
    public void downloadVideo(String videoId) {
        logger.debug("downloadVideo id:" + videoId);
        // Records an analytics event, then leaves all checks to FetchEpisodesRunnable on the main
        // thread; the page gets no result.
        MobclickAgent.onEvent(activity, "video_download");
        mainHandler.post(new FetchEpisodesRunnable(this, videoId));
    }

    /**
     * 参数前8位为密钥，其余为密文，解密后发起请求
     * Only the app's own server is asked: another URL gives -3, as a missing one does.
     */
    @JavascriptInterface
    public int request(String json) {
        logger.debug("request :" + json);
        try {
            if (StringUtils.isEmpty(json)) {
                return -1;
            }
            // Needs at least 8 characters; shorter input throws inside the try and yields -2.
            // Example: "ABCDEFGHxyz" uses key "ABCDEFGH" and ciphertext "xyz".
            String key = json.substring(0, 8);
            String d_params = json.substring(8, json.length());
            d_params = SignUtil.decrypt(d_params, key);
            if (StringUtils.isEmpty(d_params)) {
                return -4;
            }
            JsRequestInfo requestInfo = AppContext.getInstance().getGson().fromJson(d_params, JsRequestInfo.class);
            if (requestInfo == null) {
                return -2;
            }
            if (StringUtils.isEmpty(requestInfo.getUrl())) {
                return -3;
            }
            OkHttpClient okHttpClient = BaseRemote.getClient();
            // Decoded before the domain check, so the prefix is compared against the decoded URL,
            // and that decoded form is the one requested.
            String url = URLDecoder.decode(requestInfo.getUrl(), "UTF-8");
            if (!url.startsWith(ServerUrls.baseDomain)) {
                return -3;
            }
            Request.Builder builder = new Request.Builder().url(url);
            Map<String, String> headers = requestInfo.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> strE : headers.entrySet()) {
                    // header() replaces any earlier value with the same name instead of adding a
                    // second one.
                    builder.header(strE.getKey(), strE.getValue());
                }
            }
            // POST is used only when params are non-empty. A post with no params, and any method
            // other than post or head, is sent as GET.
            if ("post".equalsIgnoreCase(requestInfo.getMethod())) {
                Map<String, String> params = requestInfo.getParams();
                if (params != null && params.size() > 0) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, String> strE : params.entrySet()) {
                        form.add(strE.getKey(), strE.getValue());
                    }
                    builder.post(form.build());
                }
            } else if ("head".equalsIgnoreCase(requestInfo.getMethod())) {
                builder.head();
            }
            Call call = okHttpClient.newCall(builder.build());
            // Asynchronous: 1 only means the call was queued, and the page learns the outcome
            // later through its callback.
            call.enqueue(new JsRequestCallback(this, requestInfo));
            return 1;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // Reached only through an exception, such as input that is too short or a URL the builder
        // rejects.
        return -2;
    }

    /**
     * 参数整体解密后发起请求
     * Only the app's own server is asked: another URL gives -3, as a missing one does.
     */
    @JavascriptInterface
    public int requestBase(String json) {
        logger.debug("request :" + json);
        try {
            if (StringUtils.isEmpty(json)) {
                return -1;
            }
            // Unlike request, the whole string is decrypted with no key prefix; every later step
            // and return code matches request.
            String d_params = SignUtil.decrypt(json);
            if (StringUtils.isEmpty(d_params)) {
                return -4;
            }
            JsRequestInfo requestInfo = AppContext.getInstance().getGson().fromJson(d_params, JsRequestInfo.class);
            if (requestInfo == null) {
                return -2;
            }
            if (StringUtils.isEmpty(requestInfo.getUrl())) {
                return -3;
            }
            OkHttpClient okHttpClient = BaseRemote.getClient();
            String url = URLDecoder.decode(requestInfo.getUrl(), "UTF-8");
            if (!url.startsWith(ServerUrls.baseDomain)) {
                return -3;
            }
            Request.Builder builder = new Request.Builder().url(url);
            Map<String, String> headers = requestInfo.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> strE : headers.entrySet()) {
                    builder.header(strE.getKey(), strE.getValue());
                }
            }
            if ("post".equalsIgnoreCase(requestInfo.getMethod())) {
                Map<String, String> params = requestInfo.getParams();
                if (params != null && params.size() > 0) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, String> strE : params.entrySet()) {
                        form.add(strE.getKey(), strE.getValue());
                    }
                    builder.post(form.build());
                }
            } else if ("head".equalsIgnoreCase(requestInfo.getMethod())) {
                builder.head();
            }
            Call call = okHttpClient.newCall(builder.build());
            call.enqueue(new JsRequestCallback(this, requestInfo));
            return 1;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return -2;
    }

    @JavascriptInterface
    public int openVideoDesPage(String id, String index) {
        // Always returns 1; the id and index are passed to VideoDesActivity as strings.
        Intent intent = new Intent(activity, VideoDesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        activity.startActivity(intent);
        return 1;
    }

    @JavascriptInterface
    public String getIdAndIndex() {

        // Both tags must be Strings or absent. An absent tag prints as "null", so id "12" with no
        // index gives "12|null".
        String id = (String) webView.getTag(R.id.web_des_id);
        String index = (String) webView.getTag(R.id.web_des_index);

        return id + "|" + index;
    }

    @JavascriptInterface
    public int openQyVideo(String data) {
        logger.debug("openQyVideo json:" + data);
        // Returns 1 only when the data parses to status 0 and playResult finds a playable URL;
        // otherwise -1.
        if (!StringUtils.isEmpty(data)) {
            Gson gson = AppContext.getInstance().getGson();
            MovieResult result = gson.fromJson(data, MovieResult.class);
            if (result != null && result.getStatus() == 0) {
                boolean isOk = playResult(result, true);
                if (isOk) {
                    return 1;
                }
            }
        }
        return -1;
    }

    @JavascriptInterface
    public int playQyLive(String url, String title) {
        logger.debug("playQyLive url:" + url + " title:" + title);
        // Builds a result with a single quality, putting the URL in the HD slot with fixed from
        // and type labels. It then starts the player directly and always returns 1.
        MovieResult result = new MovieResult();
        MovieResult.MsgInfo msg = new MovieResult.MsgInfo();
        msg.setTitle(title);
        msg.setFrom("直播");
        msg.setType("电影");
        MovieResult.MovieInfo info = new MovieResult.MovieInfo();
        info.setUrl(url);
        msg.setHD(info);
        result.setMsg(msg);
        VideoPlayerActivity.start2(activity, result);
        return 1;
    }

    @JavascriptInterface
    public int playQyVideo(String id, String index, String jumpUrl, String jsName) {
        logger.debug("playQyVideo id:" + id + " index:" + index + " jumpUrl:" + jumpUrl + " jsonName" + jsName);
        // jumpUrl is only logged.
        return callJavascript(id, index, jsName);
    }

    @JavascriptInterface
    public int playQyVideo(String id, String index, String jsName) {
        logger.debug("playQyVideo id:" + id + " index:" + index + " jsonName" + jsName);
        return callJavascript(id, index, jsName);
    }

    private int callJavascript(String id, String index, String jsName) {
        // Returns -1 here; otherwise 1 once the parse task is posted.
        if (webView == null || activity == null) {
            return -1;
        }
        String backJs = null;
        if (!StringUtils.isEmpty(jsName)) {
            // Example: jsName "onDone" and id "42" give javascript:onDone(42), with the id
            // inserted unquoted; an empty jsName leaves backJs null.
            backJs = "javascript:" + jsName + "(" + id + ")";
        }

        mainHandler.post(new VideoParseTask(this, index, id, backJs));
        return 1;
    }

    final void dismissLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    /**
     * The loading dialog doubles as a busy flag. True means one is already showing and the caller
     * should stop. False means it is now shown (unless activity is null), and the caller must
     * finish with dismissLoading.
     */
    final boolean ensureNotParsing() {
        if (activity != null) {
            if (activity.isLoadingShowing()) {
                return true;
            }
            activity.showLoading(activity.getString(R.string.parsing));
        }
        return false;
    }

    public boolean playResult(MovieResult result, boolean isQy) {
        // Set before the checks, so the result stays marked even when false is returned.
        result.setIsIqying(isQy);
        MovieResult.MsgInfo msg = result.getMsg();
        if (msg != null) {
            // Any of HD, SD or SuperHD with a non-empty URL launches the same player with the
            // whole result. Returns false when msg is null or none has a URL.
            if (msg.getHD() != null && !StringUtils.isEmpty(msg.getHD().getUrl())) {
                VideoPlayerActivity.start2(activity, result);
                return true;
            }
            if (msg.getSD() != null && !StringUtils.isEmpty(msg.getSD().getUrl())) {
                VideoPlayerActivity.start2(activity, result);
                return true;
            }
            if (msg.getSuperHD() != null && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
                VideoPlayerActivity.start2(activity, result);
                return true;
            }

            return false;
        }
        return false;
    }

    public void startDownload(final String videoId, final String index) {
        final DownLoadHelp videoWrapper = DownLoadHelp.HELP;
        // Duplicate check by video id and index. VideoDownloadMapper adds the record, so a second
        // request for the same pair only shows a toast.
        final DownloadVideoInfo videoInfo = videoWrapper.isExistInfo(videoId, index);
        if (videoInfo != null) {
            ToastUtils.showToast(activity, activity.getString(R.string.download_url_exist));
            return;
        }
        apiService = ServiceFactory.create(VideoApiService.class);
        MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
        // Fetches the play info; VideoDownloadMapper then starts the download, and
        // DownloadObserver receives the returned play URL on the main thread.
        apiService.fetchPlayInfo(videoId, index).map(new VideoDownloadMapper(this, index, videoId))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(new DownloadObserver(this, videoId, index));

    }

    final MovieResult.MovieInfo selectQuality(MovieResult.MsgInfo msg) {
        MovieResult.MovieInfo info = null;
        // The preference values SHD, HD and SD pick that quality. When it is unset or unknown, or
        // the picked quality is absent, it falls back to HD, then SuperHD, then SD. Example: "SD"
        // with only HD present gives HD; with none present the result is null.
        String quality = AppContext.getString("quality", null);
        if (TextUtils.isEmpty(quality)) {
            if (msg.getHD() != null) {
                info = msg.getHD();
            } else if (msg.getSuperHD() != null) {
                info = msg.getSuperHD();
            } else if (msg.getSD() != null) {
                info = msg.getSD();
            }
        } else {
            switch (quality) {
                case "SHD":
                    info = msg.getSuperHD();
                    break;

                case "HD":
                    info = msg.getHD();
                    break;
                case "SD":
                    info = msg.getSD();
                    break;
            }
            if (info == null) {
                if (msg.getHD() != null) {
                    info = msg.getHD();
                } else if (msg.getSuperHD() != null) {
                    info = msg.getSuperHD();
                } else if (msg.getSD() != null) {
                    info = msg.getSD();
                }
            }
        }

        return info;
    }

    /**
     * 获取登录用户
     */
    @JavascriptInterface
    public void getAppLoginUser(final String appId, final String timestamp, final String sign, final String callback) {
        // Posted because loadUrl must run on the main thread.
        mainHandler.post(() -> {
            // 结果为JSON，放入JS字符串前需转义
            String escaped = buildLoginResult(appId, timestamp, sign).replace("\\", "\\\\").replace("\"", "\\\"");
            String jsName = "javascript:" + callback + "(\"" + escaped + "\")";
            webView.loadUrl(jsName);
        });
    }

    public String buildLoginResult(final String appId, final String timestamp, final String sign) {
        // Checks run in order and the first failure sets the code: 1 for no local app id, 2 for no
        // local key, 3 for an app id mismatch, 4 for a bad signature. Code 0 adds the device id.
        // Every outcome is returned as JSON.
        WebResult result = new WebResult();
        String localAppId = AppContext.getString("sp_key_game_appid", "");
        String localKey = AppContext.getString("sp_key_game_key", "");
        if (TextUtils.isEmpty(localAppId)) {
            result.setCode(1);
            result.setMsg("本地AppID未配置");
        } else if (TextUtils.isEmpty(localKey)) {
            result.setCode(2);
            result.setMsg("本地AppSecret未配置");
        } else if (!localAppId.equals(appId)) {
            result.setCode(3);
            result.setMsg("AppID错误");
        } else if (!verifySign(appId, timestamp, localKey, sign)) {
            result.setCode(4);
            result.setMsg("验证错误");
        } else {
            result.setCode(0);
            result.setMsg("返回成功");
            WebResult.DataBean data = new WebResult.DataBean();
            data.setDeviceid(DeviceUtils.getUniqueDeviceId(AppContext.getInstance()));
            result.setData(data);
        }

        return new Gson().toJson(result);
    }

    private boolean verifySign(final String appid, final String timestamp, final String localKey, final String sign) {
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(appid)
                .append(timestamp)
                .append(localKey);
        // Example: appid "a1", timestamp "100" and key "k" sign the string "a1100k"; the match
        // against sign is exact, case included.
        return SignUtil.sign(stringBuffer.toString()).equals(sign);
    }

    @JavascriptInterface
    public void openAliPay() {
        try {
            // Throws NameNotFoundException when the package with this fixed name is not installed;
            // that exception is reported and nothing opens.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.setPackage(packageInfo.packageName);
            // Queries the package's ACTION_MAIN activities and launches the first one found, in a
            // new task.
            List<ResolveInfo> infoList = activity.getPackageManager().queryIntentActivities(intent, 0);
            ResolveInfo info = infoList.iterator().next();
            if (info != null) {
                String packageName = info.activityInfo.packageName;
                String className = info.activityInfo.name;
                Intent launchInfo = new Intent(Intent.ACTION_MAIN);
                launchInfo.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                launchInfo.setComponent(new ComponentName(packageName, className));
                activity.startActivity(launchInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
    }

}
