package com.alnelin;

/**
 * Answer to AppStartTracker.reportVideoUrl, the same as the search report's answer
 * (VersionStatSubscriber): a response code of 0 logs the statistical_error analytics event, any
 * other code, or a null result, stores the current version name under sp_ket_last_app_version.
 * Network errors are ignored.
 */
class VideoUrlObserver extends VersionStatSubscriber {
    final AppStartTracker owner;

    VideoUrlObserver(AppStartTracker owner) {
        super(StatsReporter.getInstance());
        this.owner = owner;
    }
}
