/*
 * Writes each stream source as a gzip-compressed file into a destination directory, using the
 * source's file name. writeAll opens each source's stream and passes it to compressToFile, which
 * copies it in 8 KB chunks through a GZIPOutputStream. writeAll then closes the input stream.
 */
package app.archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

class GzipFileWriter {

    private static void compressToFile(InputStream in, File out) throws IOException {
        if (in == null) {
            return;
        }

        byte[] buffer = new byte[8 * 1024];
        GZIPOutputStream outputStream = null;
        try {
            // finish writes the gzip trailer before closeQuietly runs, and any error it throws
            // goes to the caller.
            outputStream = new GZIPOutputStream(new FileOutputStream(out));
            int len;
            // The loop ends when read returns -1 at end of stream, and also on a read of zero
            // bytes.
            while ((len = in.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.finish();
        } finally {
            CommonUtils.closeQuietly(outputStream);
        }
    }

    static void writeAll(File dstDirectory, List<StreamSource> sources) {
        for (StreamSource source : sources) {
            InputStream inputStream = null;
            // An IOException while opening or compressing one source is swallowed, so the loop
            // moves on to the next source.
            try {
                inputStream = source.openStream();
                if (inputStream != null) {
                    compressToFile(inputStream, new File(dstDirectory, source.getFileName()));
                }
            } catch (IOException ignored) {
            } finally {
                CommonUtils.closeQuietly(inputStream);
            }
        }
    }
}
