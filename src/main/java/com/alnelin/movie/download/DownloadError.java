package com.alnelin.movie.download;

/**
 * Why a download ended without a file.
 */
public class DownloadError {

    public enum ErrorType {
        /** The connection failed or broke off; the download can go on later. */
        NETWORK_ERROR,
        /** The URL is already being downloaded; that download goes on. */
        REPEAT_DOWNLOAD,
        /** The download was stopped on purpose. */
        STOP_DOWNLOAD,
        /** The server answered with an error status. */
        SERVER_ERROR,
        /** The file could not be written or does not match its MD5. */
        FILE_ERROR
    }

    private final ErrorType errorType;
    private final String message;

    public DownloadError(ErrorType errorType) {
        this(errorType, errorType.name());
    }

    public DownloadError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return errorType + ": " + message;
    }
}
