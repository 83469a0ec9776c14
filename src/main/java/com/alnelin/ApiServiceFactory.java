package com.alnelin;

/**
 * ServiceFactory under the name the download screen uses.
 */
public class ApiServiceFactory {

    public static <T> T create(Class<T> service) {
        return ServiceFactory.create(service);
    }
}
