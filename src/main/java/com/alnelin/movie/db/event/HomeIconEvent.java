package com.alnelin.movie.db.event;

/**
 * EventBus event: the home button image setting changed, so MainActivity reloads the icon.
 */
public class HomeIconEvent {
}
