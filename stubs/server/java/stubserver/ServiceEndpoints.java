// Stand-in for the app's content server, which can't be had: the service endpoints - the app
// config (version info, ad slots, fun entry, speed-test files), the ad service, which has no ads
// and says so, the reports and statistics, which are recorded (ContentServer.received) and answered
// with success, and the IP lookup.
package stubserver;

import static stubserver.ContentServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ServiceEndpoints {

    /** The statistics actions (the act query value) of the report APIs. */
    private static final String[] ACTS = {"cnxh", "down", "runt", "play", "search2",
            "view", "collect", "start", "search", "vipv", "upapp", "share"};
    /**
     * The ad slots that the config points at this server's ad service (from 1 with a pid): the
     * ones whose code asks the app's own ad service for the pid and shows nothing on "no ad". The
     * other slots are left out (no ad network named at all).
     */
    private static final String[] OWN_AD_SLOTS = {"exit", "myPage", "flBanner", "imgSet",
            "videoPageTop", "videoPageMiddle", "videoPageBottom"};

    private final ContentServer server;
    private final Catalogue cat;

    private ServiceEndpoints(ContentServer server) {
        this.server = server;
        this.cat = server.catalogue;
    }

    static void register(ContentServer server) {
        ServiceEndpoints s = new ServiceEndpoints(server);
        server.encoded("api/config", s::config);
        server.plain("api/config/getUrl", r -> obj("taobaoInfo", obj("command", "", "url", "")));
        // The ad service: no ads.
        server.plain("code/i.php", s::noAd);
        server.plain("ads", s::noAd);
        // Ad show and click reports, statistics: recorded by the server, answered with success.
        server.plain("d.php", ServiceEndpoints::success);
        server.plain("cpc/click.php", ServiceEndpoints::success);
        server.plain("report/visit", ServiceEndpoints::success);
        server.plain("report/click", ServiceEndpoints::success);
        for (String act : ACTS) {
            server.plain("?act=" + act, ServiceEndpoints::success);
        }
        server.plain("?act=*", ServiceEndpoints::success);
        server.plain("h5/feedback", ServiceEndpoints::success);
        server.plain("service/getIpInfo.php", ServiceEndpoints::ipInfo);
    }

    static Object success(Request r) {
        return obj("code", 1);
    }

    /** PhAdResult with no ad: code 0 (1 would mean ads found) and an empty ad list. */
    Object noAd(Request r) {
        return obj("code", 0, "msg", "no ad", "data", obj("ads", new ArrayList<>()));
    }

    /**
     * The app config: version info (the app's own version unless a test raised it), the ad slots
     * (see OWN_AD_SLOTS), the fun entry (好玩) and the speed-test files, all linking to this server,
     * and the statistics switches. No hot channel or hot page: the main screen's 热点 tab then
     * shows the news feed.
     */
    Object config(Request r) {
        Map<String, Object> control = obj();
        int location = 1;
        for (String slot : OWN_AD_SLOTS) {
            control.put(slot, obj("from", 1, "pid", 100 + location, "location", location, "style", 0, "showTime", 5));
            location++;
        }
        Map<String, Object> fun = obj("url", r.base + "h5/haowan.html", "fun_icon", r.base + "img/fun_s.png",
                "count_down", cat.funCountDown, "is_taobao_open", 0);
        List<Object> testFiles = new ArrayList<>();
        for (Catalogue.SpeedFile f : cat.speedTestFiles) {
            testFiles.add(obj("id", f.id, "name", "speedtest_" + f.id + ".bin", "uri", r.base + "speedtest/" + f.bytes));
        }
        Map<String, Object> info = obj("versionInfo", versionInfo(r), "controlInfo", control,
                "haoWanInfo", fun, "testFileDownInfos", testFiles);
        // The statistics switches, all on: the app sends its statistics reports.
        for (String record : new String[] {"", "_record_like", "_record_play", "_record_down", "_record_search",
                "_record_time"}) {
            info.put("is_statistics" + record, 1);
        }
        return obj("code", 1, "configInfo", info);
    }

    /** VersionInfo of the offered version, with the download link, MD5 and size of its package. */
    private Map<String, Object> versionInfo(Request r) {
        int code = server.versionCode;
        byte[] apk = Files.updatePackage(code);
        return obj("versionCode", code, "versionName", server.versionName, "updateType", server.updateType,
                "downloadUrl", r.base + "app/update.apk?versionCode=" + code, "appMd5", Files.md5(apk),
                "appSize", String.format(java.util.Locale.ROOT, "%.1fKB", apk.length / 1024.0),
                "messages", cat.version.messages);
    }

    /** IPInfo of ip: the loopback and private addresses are the local network. */
    static Object ipInfo(Request r) {
        String ip = Catalogue.trim(r.param("ip"));
        boolean local = ip.isEmpty() || ip.startsWith("127.") || ip.startsWith("10.") || ip.startsWith("192.168.")
                || ip.equals("::1") || ip.matches("172\\.(1[6-9]|2\\d|3[01])\\..*");
        return obj("code", 0, "data", obj("ip", ip, "isp", local ? "内网" : "未知"));
    }
}
