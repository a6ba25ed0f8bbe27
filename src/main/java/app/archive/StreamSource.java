package app.archive;

import java.io.InputStream;

/**
 * Interface used to get data about and access to raw data stored in an {@link InputStream}.
 * This is used to abstract that data source from its user.
 */
interface StreamSource {

    /**
     * Return specification of contents being accessed from this source.
     *
     * @return specification of contents being accessed
     */
    com.google.firebase.crashlytics.internal.model.CrashlyticsReport.FilesPayload.File getSpec();

    /**
     * Return name of file this source represents.
     *
     * @return name of file
     */
    String getFileName();

    /**
     * Open an {@link InputStream} for this source.
     * <p>
     * The caller of this method is responsible for closing the stream.
     *
     * @return {@link InputStream} for this source, or null if there is none
     */
    InputStream openStream();
}
