// Stand-in for the app's content server, which can't be had: the page endpoints (home tabs and
// cards, channels, "guess you like", live channels and their streams, the news feed, image sets,
// news tabs). Field
// names are those of the app's beans; every answer is computed from the request and the catalogue.
package stubserver;

import static stubserver.ContentServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class PageEndpoints {

    private static final String[] VERSIONS = {"app/android_v1.2/", "app/android_v1.5.9/"};

    private final Catalogue cat;
    private final VideoEndpoints videos;
    private final AtomicInteger likeTurn = new AtomicInteger();

    private PageEndpoints(Catalogue cat) {
        this.cat = cat;
        this.videos = new VideoEndpoints(cat);
    }

    static void register(ContentServer server) {
        PageEndpoints p = new PageEndpoints(server.catalogue);
        for (String dir : VERSIONS) {
            server.encoded(dir + "getHead.php", p::homeTabs);
            server.encoded(dir + "getCard.php", p::homeCard);
            server.encoded(dir + "getColumn.php", p::homeCard);
            server.encoded(dir + "getApplanmu.php", p::cardChannels);
            server.encoded(dir + "getSubtvip.php", p::channels);
        }
        server.plain("index.php?r=api/default/GetChannelPageInfo", p::guessYouLike);
        server.plain("index.php?r=api/piaohua/GetPiaohuaIndex", p::liveIndex);
        server.plain("index.php?r=api/piaohua/GetPlayUrl", p::livePlayUrl);
        server.plain("api.php?action=get_content_list", p::newsList);
        server.plain("api.php?action=get_content_one", p::imageSet);
        server.plain("api/bd", p::newsTabs);
    }

    // ---- home ----

    /**
     * TabBean: a "推荐" tab (cid 0), then one tab per type with its depot filters (genres, areas,
     * years, each with "all" first) and two depot shortcuts: its most common genre and its newest
     * year.
     */
    Object homeTabs(Request r) {
        List<Object> cards = new ArrayList<>();
        cards.add(obj("cid", 0, "title", "推荐", "type", "0", "botton_title", "", "jump_url", "",
                "depot_key", new ArrayList<>(), "depot", depot(0)));
        for (Catalogue.Type t : cat.types) {
            List<Object> keys = new ArrayList<>();
            String genre = commonGenre(t.cid);
            if (genre != null) {
                keys.add(obj("title", cat.genreName(genre), "key", obj("genres", genre, "area", Catalogue.ALL, "time", Catalogue.ALL)));
            }
            String year = newestYear(t.cid);
            if (year != null) {
                keys.add(obj("title", year, "key", obj("genres", "0", "area", Catalogue.ALL, "time", year)));
            }
            cards.add(obj("cid", t.cid, "title", t.name, "type", "1", "botton_title", "全部" + t.name,
                    "jump_url", "", "depot_key", keys, "depot", depot(t.cid)));
        }
        return obj("cards", cards);
    }

    private Map<String, Object> depot(int cid) {
        List<Object> genres = new ArrayList<>();
        genres.add(obj("key", "0", "name", Catalogue.ALL));
        for (Catalogue.Genre g : cat.genres) {
            if (!cat.filter(cid, g.key, null, null).isEmpty()) {
                genres.add(obj("key", g.key, "name", g.name));
            }
        }
        List<Object> areas = new ArrayList<>();
        areas.add(obj("key", Catalogue.ALL, "name", Catalogue.ALL));
        for (String a : cat.areas) {
            areas.add(obj("key", a, "name", a));
        }
        List<Object> years = new ArrayList<>();
        years.add(obj("key", Catalogue.ALL, "name", Catalogue.ALL));
        for (String y : cat.years) {
            years.add(obj("key", y, "name", y));
        }
        years.add(obj("key", Catalogue.EARLIER, "name", Catalogue.EARLIER));
        return obj("genres", genres, "area", areas, "time", years);
    }

    private String commonGenre(int cid) {
        String best = null;
        int bestCount = 0;
        for (Catalogue.Genre g : cat.genres) {
            int count = cat.filter(cid, g.key, null, null).size();
            if (count > bestCount) {
                best = g.key;
                bestCount = count;
            }
        }
        return best;
    }

    private String newestYear(int cid) {
        List<Catalogue.Video> all = cat.filter(cid, null, null, null);
        return all.isEmpty() ? null : all.get(0).year;
    }

    /**
     * CardBean of card cid (getCard.php) or of the channel col (getColumn.php): status 1 with no
     * boxes when the catalogue has not changed since last_ts. Card 0 (推荐): a banner of the most
     * watched videos, the tools, one box per type; a type's card (cid 1-4): a banner of its most
     * watched, one box per genre; a channel's card (its cid or col): a banner, one box per type of
     * its genres. An unknown card has no boxes.
     */
    Object homeCard(Request r) {
        if (r.longParam("last_ts", 0) >= cat.updated) {
            return obj("status", 1, "last_ts", cat.updated, "boxes", new ArrayList<>());
        }
        if (r.param("col") != null) {
            Catalogue.Channel c = cat.channel(Catalogue.trim(r.param("col")));
            return card(c == null ? -1 : c.cid, r.base);
        }
        return card(r.intParam("cid", 0), r.base);
    }

    private Object card(int cid, String base) {
        List<Object> boxes = new ArrayList<>();
        Catalogue.Channel channel = cat.channel(cid);
        if (cid == 0) {
            boxes.add(box("banner", "热播", top(cat.byViews()), base));
            boxes.add(obj("type", "tool"));
            for (Catalogue.Type t : cat.types) {
                addBox(boxes, t.cid <= 2 ? "video" : "video_v", t.name, cat.filter(t.cid, null, null, null), base);
            }
        } else if (channel != null) {
            List<Catalogue.Video> all = cat.ofGenres(channel.genres);
            addBox(boxes, "banner", channel.name, top(all), base);
            for (Catalogue.Type t : cat.types) {
                List<Catalogue.Video> ofType = new ArrayList<>();
                for (Catalogue.Video v : all) {
                    if (v.cid == t.cid) {
                        ofType.add(v);
                    }
                }
                addBox(boxes, "video", t.name, ofType, base);
            }
        } else if (!cat.typeName(cid).isEmpty()) {
            addBox(boxes, "banner", "热播", top(cat.filter(cid, null, null, null)), base);
            for (Catalogue.Genre g : cat.genres) {
                addBox(boxes, "video", g.name, cat.filter(cid, g.key, null, null), base);
            }
        }
        return obj("status", 0, "last_ts", cat.updated, "boxes", boxes);
    }

    /** The three most watched of the list. */
    private static List<Catalogue.Video> top(List<Catalogue.Video> list) {
        List<Catalogue.Video> out = new ArrayList<>(list);
        out.sort((a, b) -> b.views - a.views);
        return out.subList(0, Math.min(3, out.size()));
    }

    private void addBox(List<Object> boxes, String type, String title, List<Catalogue.Video> list, String base) {
        if (!list.isEmpty()) {
            boxes.add(box(type, title, list, base));
        }
    }

    private Map<String, Object> box(String type, String title, List<Catalogue.Video> list, String base) {
        List<Object> items = new ArrayList<>();
        for (Catalogue.Video v : list) {
            items.add(videos.videoInfo(v, base));
        }
        return obj("type", type, "title", title, "from", 0, "pic", base + "img/v" + list.get(0).id + "_h.png", "videos", items);
    }

    // ---- channels ----

    /** CResult of getApplanmu.php: the home cards (推荐 and the types) as channels of the menu. */
    Object cardChannels(Request r) {
        List<Object> cars = new ArrayList<>();
        cars.add(obj("cid", 0, "title", "推荐", "img", r.base + "img/card0_s.png"));
        for (Catalogue.Type t : cat.types) {
            cars.add(obj("cid", t.cid, "title", t.name, "img", r.base + "img/card" + t.cid + "_s.png"));
        }
        return obj("status", 0, "cars", cars);
    }

    /** CResult of getSubtvip.php: the channels, each a card (its cid) with its picture. */
    Object channels(Request r) {
        List<Object> cars = new ArrayList<>();
        for (Catalogue.Channel c : cat.channels) {
            cars.add(obj("cid", c.cid, "title", c.name, "img", r.base + "img/" + c.id + "_s.png"));
        }
        return obj("status", 0, "cars", cars);
    }

    /**
     * LikeResult ("guess you like"): six videos; a channel_name naming a channel of the catalogue
     * gives that channel's, any other (the app's install channel) the most watched, each request
     * the next six of them in turn (the window's "change" button).
     */
    Object guessYouLike(Request r) {
        Catalogue.Channel c = cat.channel(Catalogue.trim(r.param("channel_name")));
        List<Catalogue.Video> pool = c != null ? cat.ofGenres(c.genres) : cat.byViews();
        List<Object> list = new ArrayList<>();
        int start = c != null ? 0 : likeTurn.getAndIncrement() * 6;
        for (int i = 0; i < Math.min(6, pool.size()); i++) {
            list.add(videos.videoInfo(pool.get((start + i) % pool.size()), r.base));
        }
        return obj("code", 1, "videos", list);
    }

    // ---- live ----

    /** LiveResult: the live sections with their channels. */
    Object liveIndex(Request r) {
        List<Object> sections = new ArrayList<>();
        for (Catalogue.LiveSection s : cat.live) {
            List<Object> channels = new ArrayList<>();
            for (Catalogue.LiveChannel c : s.channels) {
                channels.add(obj("id", c.id, "title", c.title, "img_url", r.base + "img/l" + c.id + "_h.png", "type", 0));
            }
            sections.add(obj("title", s.title, "data", channels));
        }
        return obj("code", 1, "data", sections);
    }

    /** LiveVideo: the stream of live channel id (the HLS playlist), code 0 for an unknown id. */
    Object livePlayUrl(Request r) {
        Catalogue.LiveChannel c = cat.liveChannel(r.param("id"));
        if (c == null) {
            return obj("code", 0);
        }
        return obj("code", 1, "playurl", r.base + "media/hls/index.m3u8?live=" + c.id);
    }

    // ---- news feed and image sets ----

    /** BaiduCard: the tabs of the news page. */
    Object newsTabs(Request r) {
        List<Object> cards = new ArrayList<>();
        for (Catalogue.NewsCard c : cat.newsCards) {
            cards.add(obj("id", c.id, "title", c.title));
        }
        return obj("code", 1, "cards", cards);
    }

    /**
     * HomeInfo: the items of category catid (25: the short videos, type 4 rows whose videoUrl is
     * the clip), newest first, size (default 10) of them; with refresh_mode 2 (load more) only
     * those older than news_id, with refresh_mode 1 (pull to refresh) only those newer than
     * news_id (the list's first), otherwise (3, a new load, or no news_id) from the newest; with
     * the category's banner items (position_data) where its card has some.
     */
    Object newsList(Request r) {
        int newsId = r.intParam("news_id", 0);
        int mode = r.intParam("refresh_mode", 1);
        boolean more = mode == 2 && newsId > 0;
        boolean newer = mode == 1 && newsId > 0;
        List<Object> data = new ArrayList<>();
        for (Catalogue.News n : cat.newsOf(r.intParam("catid", 0))) {
            if (data.size() < Math.max(r.intParam("size", 10), 1) && (!more || n.id < newsId) && (!newer || n.id > newsId)) {
                data.add(item(n, r.base));
            }
        }
        List<Object> banner = new ArrayList<>();
        for (Catalogue.NewsCard c : cat.newsCards) {
            if (c.banner != null && c.id.equals(Catalogue.trim(r.param("catid")))) {
                for (int id : c.banner) {
                    banner.add(item(cat.news(id), r.base));
                }
            }
        }
        return obj("code", 1, "data", data, "position_data", banner.isEmpty() ? null : banner);
    }

    /** ImgSetResult: image set id with its pictures and the other sets of its category. */
    Object imageSet(Request r) {
        Catalogue.News n = cat.news(r.intParam("id", 0));
        if (n == null) {
            return obj("code", 0);
        }
        List<Object> urls = new ArrayList<>();
        for (String u : images(n, r.base)) {
            urls.add(obj("url", u));
        }
        List<Object> relation = new ArrayList<>();
        for (Catalogue.News o : cat.newsOf(n.catId)) {
            if (o.id != n.id) {
                relation.add(item(o, r.base));
            }
        }
        return obj("code", 1, "data", obj("title", n.title, "from", n.from, "imgSetUrls", urls), "relation", relation);
    }

    private Map<String, Object> item(Catalogue.News n, String base) {
        Catalogue.Video v = n.video > 0 ? cat.video(n.video) : null;
        return obj("id", n.id, "catId", n.catId, "type", n.type, "title", n.title, "from", n.from,
                "imgUrls", images(n, base), "videoUrl", v == null ? null : base + "media/clip.mp4?v=" + v.id + "&e=1",
                "viewsNumber", n.views, "refresh", false, "cateType", n.catId);
    }

    private static List<String> images(Catalogue.News n, String base) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= n.images; i++) {
            out.add(base + "img/n" + n.id + "_" + i + "_h.png");
        }
        return out;
    }
}
