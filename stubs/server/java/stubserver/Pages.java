// Stand-in for the app's content server, which can't be had: the small web pages the app opens in
// its web view (ServerUrls: h5/help.html, h5/feedback.html, h5/disclaimer.html, h5/haowan.html and
// the episode play page h5/play.html?id=&index=, or ?par= as a shared link carries them).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class Pages {

    /** The 64-character link key of the stand-in link encoding (stubs/java com.qy.encrypt.RandomGetter). */
    private static final String LINK_KEY = "stand-in link key shared with the content server in stubs/ #0064";

    private Pages() {
    }

    /** The page NAME (h5/NAME.html), or null if there is none. */
    static String page(Catalogue cat, String name, Request r) {
        switch (name) {
            case "help":
                return html("帮助", "<p>在首页或搜索中找到视频，点开详情页即可播放、下载或投屏。</p>"
                        + "<p>下载的视频在“我的 - 缓存”中，可离线观看。</p>");
            case "feedback":
                return html("意见反馈", "<form method=\"post\" action=\"feedback\">"
                        + "<textarea name=\"text\" rows=\"5\"></textarea><br><button type=\"submit\">提交</button></form>");
            case "disclaimer":
                return html("免责声明", "<p>本服务器是测试用的替身，目录中的节目均为虚构示例。</p>");
            case "haowan":
                StringBuilder list = new StringBuilder("<ul>");
                for (Catalogue.Topic t : cat.topics) {
                    list.append("<li>").append(escape(t.title)).append("</li>");
                }
                return html("好玩", list.append("</ul>").toString());
            case "play":
                Map<String, String> link = r.param("par") != null ? linkParams(r.param("par")) : r.params();
                Catalogue.Video v = cat.video(link.get("id"));
                int index = parseIndex(link.get("index"));
                if (v == null || index < 1 || index > v.episodes) {
                    return html("无法播放", "<p>没有这一集。</p>");
                }
                String src = r.base + "media/clip.mp4?v=" + v.id + "&e=" + index;
                return html(v.title + " " + index, "<video src=\"" + src + "\" controls autoplay width=\"100%\"></video>");
            default:
                return null;
        }
    }

    /**
     * The fields of a shared link's par value: "k1=v1&k2=v2" XORed with the link key (as the
     * com.qy.encrypt.RandomGetter stand-in gives it) and written as URL-safe Base64 without padding,
     * the encoding of the com.qy.encrypt.Decryptor2 stand-in.
     */
    static Map<String, String> linkParams(String par) {
        Map<String, String> out = new LinkedHashMap<>();
        try {
            byte[] data = Base64.getUrlDecoder().decode(par.trim());
            byte[] key = LINK_KEY.getBytes(StandardCharsets.US_ASCII);
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ key[i % key.length]);
            }
            for (String pair : new String(data, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        } catch (IllegalArgumentException e) {
            // not a link of this encoding: no fields
        }
        return out;
    }

    /** An episode index, 1-based; blank or 0 (no episode chosen) is the first. */
    private static int parseIndex(String index) {
        try {
            int i = Integer.parseInt(Catalogue.trim(index));
            return i == 0 ? 1 : i;
        } catch (NumberFormatException e) {
            return index == null || index.trim().isEmpty() ? 1 : -1;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
