// Stand-in for the app's content server, which can't be had: the catalogue it answers from. Loads
// stubs/server/catalogue.json (on the test class path as stubserver/catalogue.json) and offers the
// lookups, filters, sorts and page slices the endpoints compute their answers with.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Holds the whole content catalogue in memory, built by load() from the bundled JSON with Gson,
 * and answers the endpoints' questions from it. Lookups walk a list and give the first entry whose
 * id, key or name matches, else null (or "" for names). filter() underlies most video lists,
 * applying type, genre, area and year filters and ordering by year then views; ofGenres and ranked
 * start from its result. search, suggest and related build on byViews, and page() cuts any result
 * into pages. No method here changes the loaded data.
 */
final class Catalogue {

    /** The filter value that means "any", per filter: genre "0", area and year "全部", or empty. */
    static final String ALL = "全部";
    /** The year filter value for everything before the listed years. */
    static final String EARLIER = "更早";

    /**
     * Filled by Gson from JSON keys of the same names; a key missing from the file leaves its
     * field null or 0. Lists refer to each other by id or key: Topic.videos holds Video ids and
     * Video.genres holds Genre keys.
     */
    long updated;
    List<Type> types;
    List<Genre> genres;
    List<String> areas;
    /**
     * matchesYear takes the last entry as the oldest listed year for the EARLIER filter.
     */
    List<String> years;
    List<Source> sources;
    List<Video> videos;
    List<TopicType> topicTypes;
    List<Topic> topics;
    List<Ranking> rankings;
    List<Channel> channels;
    List<LiveSection> live;
    List<NewsCard> newsCards;
    List<News> news;
    List<App> apps;
    List<String> searchKeys;
    List<SpeedFile> speedTestFiles;
    Version version;
    int funCountDown;

    static final class Type { int cid; String name; }
    static final class Genre { String key; String name; }
    static final class Source { String key; String name; String kind; }
    static final class Video {
        int id; int cid; String title; List<String> genres; String area; String year; String actor;
        /**
         * grade is text that ranked parses as a number; year is compared as text, so only years of
         * equal length sort in date order.
         */
        String grade; String clarity; int views; int episodes; List<String> sources; String des; String description;
    }
    static final class TopicType { int id; String title; }
    static final class Topic { int id; int type; String title; List<Integer> videos; }
    static final class Ranking { int id; String title; String sort; }
    static final class Channel { String id; int cid; String name; List<String> genres; }
    static final class LiveSection { String title; List<LiveChannel> channels; }
    static final class LiveChannel { String id; String title; }
    static final class NewsCard { String id; String title; List<Integer> banner; }
    static final class News { int id; int catId; int type; String title; String from; int video; int views; int images; }
    static final class App { int id; String name; String title; String type; String downloadNum; }
    static final class SpeedFile { String id; long bytes; }
    static final class Version { int versionCode; String versionName; int updateType; String messages; }

    static Catalogue load() {
        // The leading slash makes the path absolute on the class path rather than relative to the
        // stubserver package.
        InputStream in = Catalogue.class.getResourceAsStream("/stubserver/catalogue.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/catalogue.json is not on the class path (run test-compile)");
        }
        // The catch is there for the IOException that closing the reader may throw; fromJson
        // reports bad JSON with Gson's own unchecked exceptions, which pass through.
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Catalogue.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lookups ----

    Video video(String id) {
        for (Video v : videos) {
            // The id is compared as text after trimming, so " 12 " finds video 12 but "012" does
            // not, and a null id becomes "" and finds nothing.
            if (String.valueOf(v.id).equals(trim(id))) {
                return v;
            }
        }
        return null;
    }

    Video video(int id) {
        return video(String.valueOf(id));
    }

    String typeName(int cid) {
        for (Type t : types) {
            if (t.cid == cid) {
                return t.name;
            }
        }
        // An unknown cid gives "" rather than null, so search can append the name directly.
        return "";
    }

    String genreName(String key) {
        for (Genre g : genres) {
            if (g.key.equals(key)) {
                return g.name;
            }
        }
        return "";
    }

    Source source(String key) {
        for (Source s : sources) {
            if (s.key.equals(key)) {
                return s;
            }
        }
        return null;
    }

    Topic topic(int id) {
        for (Topic t : topics) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    Ranking ranking(int id) {
        for (Ranking r : rankings) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    Channel channel(String idOrName) {
        for (Channel c : channels) {
            // A value equal to one channel's id and another's name finds whichever comes first in
            // the list.
            if (c.id.equals(idOrName) || c.name.equals(idOrName)) {
                return c;
            }
        }
        return null;
    }

    Channel channel(int cid) {
        for (Channel c : channels) {
            if (c.cid == cid) {
                return c;
            }
        }
        return null;
    }

    /** The videos of any of the genre keys, newest first, then most watched. */
    List<Video> ofGenres(List<String> keys) {
        List<Video> out = new ArrayList<>();
        // Starts from every video in filter's order (newest year, then most watched) and keeps it;
        // the break stops at the first matching key, so a video with several wanted genres is
        // added once. An empty key list gives an empty result.
        for (Video v : filter(0, null, null, null)) {
            for (String key : keys) {
                if (v.genres.contains(key)) {
                    out.add(v);
                    break;
                }
            }
        }
        return out;
    }

    LiveChannel liveChannel(String id) {
        for (LiveSection s : live) {
            for (LiveChannel c : s.channels) {
                // Sections and their channels are searched in order, so an id repeated across
                // sections finds the first; the id is trimmed as in video(String).
                if (c.id.equals(trim(id))) {
                    return c;
                }
            }
        }
        return null;
    }

    News news(int id) {
        for (News n : news) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    App app(String id) {
        for (App a : apps) {
            if (String.valueOf(a.id).equals(trim(id))) {
                return a;
            }
        }
        return null;
    }

    // ---- filters and sorts ----

    /**
     * The videos of type cid (0 or less: every type) that match the genre key, area and year
     * filters; a blank, "0" or "全部" filter matches everything. Newest first, then most watched.
     */
    List<Video> filter(int cid, String genre, String area, String year) {
        List<Video> out = new ArrayList<>();
        for (Video v : videos) {
            // A cid of 0 or less skips the type check.
            if (cid > 0 && v.cid != cid) {
                continue;
            }
            // The genre may be a key or a name: genreKeyOf turns a name into its key and returns
            // anything else unchanged, so for a key both checks test the same value.
            if (!isAll(genre) && !v.genres.contains(genre) && !v.genres.contains(genreKeyOf(genre))) {
                continue;
            }
            // Area is compared exactly, without the trimming isAll applies.
            if (!isAll(area) && !area.equals(v.area)) {
                continue;
            }
            if (!isAll(year) && !matchesYear(v.year, year)) {
                continue;
            }
            out.add(v);
        }
        // Year descending as text, ties by negated views ascending, i.e. most watched first: 2021
        // with 50 views, 2021 with 90 and 2020 with 999 come out as 90, 50, 999.
        out.sort(Comparator.comparing((Video v) -> v.year).reversed().thenComparing(v -> -v.views));
        return out;
    }

    /** A genre given by name instead of key is taken too. */
    private String genreKeyOf(String nameOrKey) {
        for (Genre g : genres) {
            if (g.name.equals(nameOrKey)) {
                return g.key;
            }
        }
        return nameOrKey;
    }

    private boolean matchesYear(String videoYear, String filter) {
        if (EARLIER.equals(filter)) {
            // A video counts as earlier when its year sorts before the last listed year as text:
            // with "2015" last, "2012" matches and "2015" does not.
            String oldest = years.get(years.size() - 1);
            return videoYear.compareTo(oldest) < 0;
        }
        return filter.equals(videoYear);
    }

    static boolean isAll(String filter) {
        // The value is trimmed first, so " 0 " and " 全部" also mean any.
        return filter == null || filter.trim().isEmpty() || "0".equals(filter.trim()) || ALL.equals(filter.trim());
    }

    /** The videos whose title, actor, area or genre names contain the keyword (case ignored). */
    List<Video> search(String keyword) {
        List<Video> out = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        // A blank keyword gives no results rather than every video.
        if (key.isEmpty()) {
            return out;
        }
        for (Video v : videos) {
            // Title, actor, area, each genre's display name (not its key) and the type name are
            // joined by spaces and lowercased with the same locale as the keyword, so a keyword
            // can also match across the space between two parts.
            StringBuilder text = new StringBuilder(v.title).append(' ').append(v.actor).append(' ').append(v.area);
            for (String g : v.genres) {
                text.append(' ').append(genreName(g));
            }
            text.append(' ').append(typeName(v.cid));
            if (text.toString().toLowerCase(Locale.ROOT).contains(key)) {
                out.add(v);
            }
        }
        // List.sort is stable, so videos with equal views keep catalogue order.
        out.sort(Comparator.comparing((Video v) -> -v.views));
        return out;
    }

    /** Titles, then search keys, that start with the prefix (case ignored), without repeats. */
    List<String> suggest(String prefix, int max) {
        List<String> out = new ArrayList<>();
        String p = prefix == null ? "" : prefix.trim().toLowerCase(Locale.ROOT);
        if (p.isEmpty()) {
            return out;
        }
        // Titles come in byViews order before the search keys, so under the max cap titles win the
        // places.
        List<String> pool = new ArrayList<>();
        for (Video v : byViews()) {
            pool.add(v.title);
        }
        pool.addAll(searchKeys);
        for (String s : pool) {
            // Repeats are detected by exact text, so the same words in different case can both
            // appear; a max of 0 or less gives an empty list. With prefix "ab", max 2 and titles
            // Abc, Abd, Abe in view order, the result is Abc, Abd.
            if (out.size() < max && s.toLowerCase(Locale.ROOT).startsWith(p) && !out.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    List<Video> byViews() {
        // Sorts a copy, so the loaded list keeps its file order.
        List<Video> out = new ArrayList<>(videos);
        out.sort(Comparator.comparing((Video v) -> -v.views));
        return out;
    }

    /** The ranking's order: "views" most watched, "grade" best rated, "year" newest first. */
    List<Video> ranked(Ranking ranking, int cid) {
        // The sorts below are stable over filter's year-then-views order, so videos with equal
        // grade or views stay newest first.
        List<Video> out = filter(cid, null, null, null);
        if ("grade".equals(ranking.sort)) {
            // Every grade of the type must parse as a double, or the sort throws
            // NumberFormatException.
            out.sort(Comparator.comparing((Video v) -> Double.parseDouble(v.grade)).reversed());
        } else if ("year".equals(ranking.sort)) {
            out.sort(Comparator.comparing((Video v) -> v.year).reversed().thenComparing(v -> -v.views));
        } else {
            // Any other sort value, null included, means most watched.
            out.sort(Comparator.comparing((Video v) -> -v.views));
        }
        return out;
    }

    /** Other videos of the same type first, then of a shared genre, most watched first. */
    List<Video> related(Video video, int max) {
        // Same-type videos first, then other-type videos sharing a genre, each group by views; the
        // video itself is left out by id. With max 3, two same-type videos and four sharing a
        // genre, the result is both same-type ones and the most watched genre match.
        List<Video> out = new ArrayList<>();
        for (Video v : byViews()) {
            if (v.id != video.id && v.cid == video.cid) {
                out.add(v);
            }
        }
        for (Video v : byViews()) {
            if (v.id != video.id && v.cid != video.cid && shareGenre(v, video)) {
                out.add(v);
            }
        }
        return out.size() > max ? new ArrayList<>(out.subList(0, max)) : out;
    }

    private static boolean shareGenre(Video a, Video b) {
        for (String g : a.genres) {
            if (b.genres.contains(g)) {
                return true;
            }
        }
        return false;
    }

    List<Video> videosOf(Topic topic) {
        List<Video> out = new ArrayList<>();
        // Keeps the topic's own order; ids without a video are skipped and a repeated id gives a
        // repeated entry.
        for (Integer id : topic.videos) {
            Video v = video(id);
            if (v != null) {
                out.add(v);
            }
        }
        return out;
    }

    List<Topic> topicsOfType(int type) {
        List<Topic> out = new ArrayList<>();
        for (Topic t : topics) {
            // A type of 0 or less gives every topic.
            if (type <= 0 || t.type == type) {
                out.add(t);
            }
        }
        return out;
    }

    /** The feed items of a category, newest (highest id) first. */
    List<News> newsOf(int catId) {
        List<News> out = new ArrayList<>();
        for (News n : news) {
            // A catId of 0 or less takes every item.
            if (catId <= 0 || n.catId == catId) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing((News n) -> -n.id));
        return out;
    }

    /** Page {@code page} (1-based; less than 1 is taken as 1) of {@code size} items. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int p = Math.max(page, 1);
        int s = size > 0 ? size : 10;
        // A non-positive size means 10. With 25 items and size 10, page 3 starts at 20 and holds
        // items 20 to 24, while page 4 starts at 30 and is empty; the offset is a long so the
        // multiplication cannot overflow int.
        long from = (long) (p - 1) * s;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        // Copied, so changing the page leaves the source list alone.
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + s)));
    }

    static String trim(String s) {
        // null becomes "" so callers can compare without a null check.
        return s == null ? "" : s.trim();
    }
}
