/*
 * Keeps a lazily created shared instance, an enabled flag set through setEnabled, and seven fixed
 * media addresses as public static strings.
 */
package com.alnelin;

public class VideoUrls {
    private static VideoUrls instance;

    /**
     * Builds the instance on the first call and returns that same instance afterwards.
     */
    public static VideoUrls getInstance() {
        if (instance == null) {
            instance = new VideoUrls();
        }
        return instance;
    }

    /**
     * Each address is a complete request with its query parameters filled in. The fields are
     * static and not final, so they can be read without getInstance and any caller can replace
     * them.
     */
    public static String iqiyiUrl = "http://cache.m.iqiyi.com/mus/208370401/0500706522b4828892510f8dd1378dc3/afbe8fd3d73448c9//20170727/0e/15/0d9ef71afb6741abb689c9ae15a25bf7.m3u8?qd_originate=tmts_py&tvid=740240600&bossStatus=0&qd_vip=0&px=&qd_src=3_31_312&prv=&previewType=&previewTime=&from=&qd_time=1502855086833&qd_p=76be2cf8&qd_asc=7e1e0c36a5144c43f834d944c1c358cf&qypid=740240600_04022000001000000000_2&qd_k=d1b572c200b95c9b93d0d13dd8d67906&vf=9ad140ef53e79933eea5b1ca2eaf9db2&np_tag=nginx_part_tag";
    public static String mgtvUrl = "http://disp.titan.mgtv.com/vod.do?fid=18AC7B609A6601486384202DF90A57A7&limitrate=0&file=/c1/2017/05/27_0/18AC7B609A6601486384202DF90A57A7_20170527_1_1_580.mp4&fmt=4&pno=1031";
    public static String lecloudUrl = "http://play.g3proxy.lecloud.com/vod/v2/MjU2LzEwLzQ3L2xldHYtdXRzLzE0L3Zlcl8wMF8yMi0xMTEyNDcwODg4LWF2Yy00MTk1NzMtYWFjLTQ4MDAwLTI3MDEyMDAtMTYxOTYzMjg5LTJlMTE1ZWUwMDg3YzVjYzhhOThlYzRjOTJjYzdlZjc2LTE1MDI0MzIxOTg4NDUubXA0?b=479&mmsid=66015930&tm=1502852366&key=078287f540699378a5ef5fc7d941ce48&platid=2&splatid=203&playid=2&tss=ios&vtype=13&cvid=82576312255&payff=0&pip=b2e5fc4e7824dc97ba2f3d4f9f04031d";
    public static String tiebaUrl = "http://tb-video.bdstatic.com/tieba-movideo/195584817_91ebba9e5bb0387825baa57136bd9f0b_b7ef3ad9.mp4";
    public static String qizhouqiUrl = "http://api.qizhouqi.com/resolve/115_a.php?url=bxpkp8u14jeg184b9";
    public static String cloud189Url = "http://download.cloud.189.cn/file/downloadFile.action?dlt=16&dt=1&expired=1503457472814&sk=457740521&ufi=1152221840900292&token=cloud3&sig=zpOUeKDMcZBVLx1vZOpVeud%2FJz4%3D";
    public static String sohuUrl = "http://hot.vrs.sohu.com/ipad3827756_4713173012823_6038077.m3u8?plat=6&prod=h5&uid=1502852965120037";

    /**
     * Starts false, the Java default for a boolean field, and changes only through setEnabled.
     */
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
