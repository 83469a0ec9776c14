// Stand-in for the app's content server, which can't be had: the video endpoints (depot lists,
// detail, episodes, play data and play sources, download links, rankings, topics, search). Field
// names are those of the app's beans (com.alnelin.movie.bean.*); every answer is computed from the
// request and the catalogue, and its links point back at this server.
package stubserver;

import static stubserver.ContentServer.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VideoEndpoints {

    private static final String[] VERSIONS = {"app/android_v1.2/", "app/android_v1.5.9/"};
    /** status of the video answers: 0 = ok; 1 = nothing there (unknown id, no more pages). */
    private static final int OK = 0;
    private static final int NONE = 1;

    private final Catalogue cat;

    VideoEndpoints(Catalogue cat) {
        this.cat = cat;
    }

    static void register(ContentServer server) {
        VideoEndpoints v = new VideoEndpoints(server.catalogue);
        for (String dir : VERSIONS) {
            server.encoded(dir + "getVodList.php", v::vodList);
            server.encoded(dir + "getVideoInfo.php", v::videoDes);
            server.encoded(dir + "getvideo.php", v::movie);
            server.encoded(dir + "play.php", v::movie);
            server.encoded(dir + "getjuji.php", v::episodes);
            server.encoded(dir + "down.php", v::down);
            server.encoded(dir + "resolve_err.php", r -> obj("code", 1));
            server.encoded(dir + "getTopHead.php", v::rankTabs);
            server.encoded(dir + "getTopList.php", v::rankList);
            server.encoded(dir + "getTopicType.php", v::topicTypes);
            server.encoded(dir + "getTopicList.php", v::topicList);
            server.encoded(dir + "getTopicVod.php", v::topicDetail);
            server.encoded(dir + "ser_default.php", v::searchDefault);
            server.encoded(dir + "ser_list.php", v::search);
            server.encoded(dir + "ser_suggest.php", v::suggest);
        }
    }

    // ---- depot ----

    /**
     * SjList: the videos of card cid (a type, 0 all, or a channel: its genres) filtered by genres
     * (key; "0" all), area and time (year; "全部" all, "更早" before the listed years), page
     * {@code page} of {@code size} (default 4; the app sends none). {@code current_page} echoes the
     * page; a page past the last (or a filter that matches nothing) has no {@code subjects}: the
     * depot marks "no more" on that (an empty list would keep it asking).
     */
    Object vodList(Request r) {
        int page = Math.max(r.intParam("page", r.intParam("current_page", 1)), 1);
        int cid = r.intParam("cid", 0);
        Catalogue.Channel channel = cat.channel(cid);
        List<Catalogue.Video> all = cat.filter(channel != null ? 0 : cid, r.param("genres"), r.param("area"), r.param("time"));
        if (channel != null) {
            all.retainAll(cat.ofGenres(channel.genres));
        }
        List<Object> subjects = new ArrayList<>();
        for (Catalogue.Video v : Catalogue.page(all, page, r.intParam("size", 4))) {
            subjects.add(sjVideo(v, r.base));
        }
        return obj("status", OK, "current_page", page, "subjects", subjects.isEmpty() ? null : subjects);
    }

    // ---- detail, episodes, play ----

    /**
     * VideoDesResult: the video, its episodes, related videos of its type and genres, and the
     * recommended apps (their packages are served under app/apk.php?id=).
     */
    Object videoDes(Request r) {
        Catalogue.Video v = cat.video(r.param("id"));
        if (v == null) {
            return obj("status", NONE);
        }
        List<Object> episodes = new ArrayList<>();
        for (int i = 1; i <= v.episodes; i++) {
            episodes.add(obj("index", i, "title", episodeTitle(v, i), "remark", i == v.episodes && !finished(v)));
        }
        List<Object> recommend = new ArrayList<>();
        for (Catalogue.Video o : cat.related(v, 6)) {
            recommend.add(videoInfo(o, r.base));
        }
        List<Object> sync = new ArrayList<>();
        List<Object> pub = new ArrayList<>();
        for (Catalogue.Video o : cat.byViews()) {
            if (o.id != v.id && o.year.equals(v.year) && sync.size() < 4) {
                sync.add(videoInfo(o, r.base));
            } else if (o.id != v.id && o.area.equals(v.area) && pub.size() < 4) {
                pub.add(videoInfo(o, r.base));
            }
        }
        List<Object> apps = new ArrayList<>();
        for (Catalogue.App a : cat.apps) {
            apps.add(obj("id", a.id, "name", a.name, "title", a.title, "iconUrl", r.base + "img/app" + a.id + "_s.png",
                    "downloadNum", a.downloadNum, "type", a.type));
        }
        return obj("status", OK, "currentVideo", videoInfo(v, r.base), "episodeInfos", episodes,
                "recommendVideos", recommend, "syncVideos", sync, "publicVideos", pub, "recommendApps", apps);
    }

    /** VPlayResult: one entry per episode, with the play page of the episode. */
    Object episodes(Request r) {
        Catalogue.Video v = cat.video(r.param("id"));
        if (v == null) {
            return obj("status", NONE);
        }
        List<Object> moves = new ArrayList<>();
        for (int i = 1; i <= v.episodes; i++) {
            moves.add(obj("title", String.valueOf(i), "url", r.base + "h5/play.html?id=" + v.id + "&index=" + i));
        }
        return obj("status", OK, "moves", moves);
    }

    /**
     * MovieResult of episode {@code index} (1 when blank or 0) on one play source: the source
     * {@code fromindex} (play.php), else the first source that {@code caton_list} (the sources the
     * app found stalling) does not name. An "mp4" source plays the clip in two qualities, an "hls"
     * source the playlist. Only an "mp4" source names itself in {@code from}: the app reports a play
     * start only for a named line, and offers the line switch after a stall only on an unnamed one.
     */
    Object movie(Request r) {
        Catalogue.Video v = cat.video(r.param("id"));
        int episode = episodeOf(r);
        if (v == null || episode < 1 || episode > v.episodes) {
            return obj("status", NONE);
        }
        int from;
        if (r.param("fromindex") != null) {
            from = r.intParam("fromindex", 0);
            if (from < 0 || from >= v.sources.size()) {
                return obj("status", NONE);
            }
        } else {
            from = firstUsableSource(v, r.param("caton_list", ""));
        }
        List<String> playfroms = new ArrayList<>();
        List<Integer> active = new ArrayList<>();
        for (int i = 0; i < v.sources.size(); i++) {
            playfroms.add(cat.source(v.sources.get(i)).name);
            active.add(i);
        }
        Catalogue.Source source = cat.source(v.sources.get(from));
        String q = "?v=" + v.id + "&e=" + episode;
        Map<String, Object> msg = obj("id", String.valueOf(v.id), "title", v.title, "index", String.valueOf(episode),
                "type", cat.typeName(v.cid), "pic", pic(v, r.base), "qkid", qkid(v),
                "video_type", String.valueOf(v.cid), "pktop", "1", "excess", "src=" + source.key,
                "priority_down", "", "cypher", 0, "isvip", false, "is_share", 1,
                "playfroms", playfroms, "currentfrom", from, "activefrom", active,
                "start_time", 0, "end_time", 0, "lastDuration", 0);
        if ("hls".equals(source.kind)) {
            msg.put("HD", stream(r.base + "media/hls/index.m3u8" + q));
        } else {
            msg.put("HD", stream(r.base + "media/clip.mp4" + q + "&q=hd"));
            msg.put("SD", stream(r.base + "media/clip.mp4" + q + "&q=sd"));
            msg.put("from", source.name);
        }
        return obj("status", OK, "msg", msg);
    }

    private int firstUsableSource(Catalogue.Video v, String stalled) {
        for (int i = 0; i < v.sources.size(); i++) {
            Catalogue.Source s = cat.source(v.sources.get(i));
            if (!stalled.contains(s.key) && !stalled.contains(s.name)) {
                return i;
            }
        }
        return 0;
    }

    /** DownResult: the stable download link of the episode (the MP4 clip when the video has one). */
    Object down(Request r) {
        Catalogue.Video v = cat.video(r.param("id"));
        int episode = episodeOf(r);
        if (v == null || episode < 1 || episode > v.episodes) {
            return obj("status", NONE);
        }
        String q = "?v=" + v.id + "&e=" + episode;
        String uri = v.sources.contains("mp4") ? r.base + "media/clip.mp4" + q : r.base + "media/hls/index.m3u8" + q;
        return obj("status", OK, "downUri", uri);
    }

    /** Episode index (1-based); blank or 0 (the app's "no episode chosen") is the first. */
    private static int episodeOf(Request r) {
        String index = Catalogue.trim(r.param("index"));
        if (index.isEmpty()) {
            return 1;
        }
        try {
            int episode = Integer.parseInt(index);
            return episode == 0 ? 1 : episode;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, Object> stream(String url) {
        return obj("url", url, "header", new LinkedHashMap<String, String>());
    }

    // ---- rankings ----

    /** RankCardResult: the ranking tabs. */
    Object rankTabs(Request r) {
        List<Object> tabs = new ArrayList<>();
        for (Catalogue.Ranking k : cat.rankings) {
            tabs.add(obj("id", k.id, "title", k.title));
        }
        return obj("status", OK, "webCard", tabs);
    }

    /**
     * RankVideosResult: ranking wcid (its order) over the videos of type filter_id (0 = all),
     * page current_page of size (default 10); status 1 once the page is past the end.
     */
    Object rankList(Request r) {
        Catalogue.Ranking ranking = cat.ranking(r.intParam("wcid", 0));
        if (ranking == null) {
            return obj("status", NONE, "videos", new ArrayList<>());
        }
        List<Catalogue.Video> page = Catalogue.page(cat.ranked(ranking, r.intParam("filter_id", 0)),
                r.intParam("current_page", 1), r.intParam("size", 10));
        List<Object> videos = new ArrayList<>();
        for (Catalogue.Video v : page) {
            videos.add(videoInfo(v, r.base));
        }
        return obj("status", videos.isEmpty() ? NONE : OK, "videos", videos);
    }

    // ---- topics ----

    /** SjCard: the topic types as tabs. */
    Object topicTypes(Request r) {
        List<Object> cards = new ArrayList<>();
        for (Catalogue.TopicType t : cat.topicTypes) {
            cards.add(obj("id", String.valueOf(t.id), "title", t.title));
        }
        return obj("status", OK, "cards", cards);
    }

    /** SjList: the topics of type id (0 = all), page current_page of size (default 10). */
    Object topicList(Request r) {
        int page = Math.max(r.intParam("current_page", 1), 1);
        List<Object> subjects = new ArrayList<>();
        for (Catalogue.Topic t : Catalogue.page(cat.topicsOfType(r.intParam("id", 0)), page, r.intParam("size", 10))) {
            subjects.add(topicItem(t, r.base));
        }
        return obj("status", OK, "current_page", page, "subjects", subjects);
    }

    /** SjDetail: topic id, its videos and the other topics of its type. */
    Object topicDetail(Request r) {
        Catalogue.Topic topic = cat.topic(r.intParam("id", 0));
        if (topic == null) {
            return obj("status", NONE);
        }
        List<Object> list = new ArrayList<>();
        for (Catalogue.Video v : cat.videosOf(topic)) {
            list.add(sjVideo(v, r.base));
        }
        List<Object> others = new ArrayList<>();
        for (Catalogue.Topic t : cat.topicsOfType(topic.type)) {
            if (t.id != topic.id) {
                others.add(topicItem(t, r.base));
            }
        }
        return obj("status", OK, "topic", topicItem(topic, r.base), "list", list, "subject", others);
    }

    // ---- search ----

    /** SResult before a search: the hint for the box and the most watched videos. */
    Object searchDefault(Request r) {
        List<Object> data = new ArrayList<>();
        for (Catalogue.Video v : Catalogue.page(cat.byViews(), 1, 6)) {
            data.add(sVideo(v, r.base));
        }
        return obj("code", 1, "key", cat.searchKeys.get(0), "cypher", "", "data", data);
    }

    /** SResult of keyword key: the videos whose title, actor, area, genre or type contain it. */
    Object search(Request r) {
        List<Object> data = new ArrayList<>();
        for (Catalogue.Video v : cat.search(r.param("key"))) {
            data.add(sVideo(v, r.base));
        }
        return obj("code", 1, "key", Catalogue.trim(r.param("key")), "cypher", "", "data", data);
    }

    /** SKeys: up to 8 titles and search keys that start with key. */
    Object suggest(Request r) {
        return obj("code", 1, "data", cat.suggest(r.param("key"), 8));
    }

    // ---- the shapes of the app's beans ----

    /** VideoInfo; index is the episode the app opens the video at (the first). */
    Map<String, Object> videoInfo(Catalogue.Video v, String base) {
        return obj("id", v.id, "title", v.title, "type", cat.typeName(v.cid), "index", "1",
                "pic", pic(v, base), "vPic", base + "img/v" + v.id + "_h.png", "clarity", v.clarity, "grade", v.grade,
                "des", v.des, "description", v.description, "actor", v.actor, "country", v.area,
                "notice", "", "nextRefreshTime", "", "qkid", qkid(v), "lock", false, "on_off", false, "from", 0);
    }

    /** SjVideo of a video; index as in VideoInfo. */
    Map<String, Object> sjVideo(Catalogue.Video v, String base) {
        return obj("id", v.id, "index", "1", "title", v.title, "img_url", pic(v, base), "type", 0);
    }

    /** SjVideo of a topic. */
    Map<String, Object> topicItem(Catalogue.Topic t, String base) {
        return obj("id", t.id, "index", String.valueOf(t.videos.size()), "title", t.title, "img_url", base + "img/t" + t.id + "_h.png", "type", 0);
    }

    /** SVideo. */
    Map<String, Object> sVideo(Catalogue.Video v, String base) {
        return obj("id", String.valueOf(v.id), "qkid", qkid(v), "title", v.title, "type", cat.typeName(v.cid),
                "img", pic(v, base), "actor", v.actor, "area", v.area, "time", v.year, "score", v.grade, "update", indexText(v));
    }

    static String pic(Catalogue.Video v, String base) {
        return base + "img/v" + v.id + ".png";
    }

    static String qkid(Catalogue.Video v) {
        return "qk" + v.id;
    }

    /** A series of an earlier year is complete; one of the newest year is still being added to. */
    private boolean finished(Catalogue.Video v) {
        return v.cid == 1 || v.year.compareTo(cat.years.get(0)) < 0;
    }

    /** What a list shows under the title: the clarity of a film, the episode state of a series. */
    String indexText(Catalogue.Video v) {
        if (v.cid == 1) {
            return v.clarity;
        }
        String unit = v.cid == 3 ? "期" : "集";
        return finished(v) ? v.episodes + unit + "全" : "更新至" + v.episodes + unit;
    }

    String episodeTitle(Catalogue.Video v, int i) {
        if (v.cid == 1) {
            return "正片";
        }
        return "第" + i + (v.cid == 3 ? "期" : "集");
    }
}
