/*
 * Wraps one TaobaoInfo holding a command string and a url; neither class has setters, so this code
 * never changes them.
 */
package com.alnelin.movie.bean;

public class TaoBaoActivityResult {
    private TaobaoInfo taobaoInfo;

    public TaobaoInfo getTaobaoInfo() {
        return taobaoInfo;
    }

    public static class TaobaoInfo {
        private String command;
        private String url;

        public String getCommand() {
            return command;
        }

        public String getUrl() {
            return url;
        }
    }
}
