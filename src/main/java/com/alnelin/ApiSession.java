package com.alnelin;

/**
 * The owner of a city-info request; CityJsCallback keeps it as its host.
 */
public class ApiSession {
}
