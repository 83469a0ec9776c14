package com.alnelin;

/**
 * ServiceFactory under the names the statistics tracker and the second copy's screens use.
 */
public class ServiceFactory2 {

    public static <T> T create(Class<T> service) {
        return ServiceFactory.create(service);
    }

    public static <T> T getService(Class<T> service) {
        return ServiceFactory.create(service);
    }

    public static <T> T createService(Class<T> service) {
        return ServiceFactory.create(service);
    }
}
