package com.alnelin;

/**
 * ServiceFactory under the name the statistics tracker uses.
 */
public class ServiceFactory2 {

    public static <T> T create(Class<T> service) {
        return ServiceFactory.create(service);
    }
}
