/*
 * Hands a downloaded file back to its FileLoader.Slave. When the file is ready, it records the
 * file and its source on the slave, then runs the slave's optional onReady hook, which therefore
 * already sees both fields.
 */
package unnamed;

import java.io.File;

public final class FileDownloadCallback implements FileFetcher.Callback {
    public final FileLoader.Slave slave;
    public final FileSource source;

    @Override
    public final void onFileReady(File file) {
        FileLoader.Slave slave = this.slave;
        FileSource src = source;
        Preconditions.checkNotNull(slave, "$slave");
        Preconditions.checkNotNull(file, "file");
        slave.source = src;
        slave.file = file;
        Runnable extra = slave.onReady;
        if (extra != null) {
            extra.run();
        }
    }

    public FileDownloadCallback(FileLoader.Slave slave, FileSource source) {
        this.slave = slave;
        this.source = source;
    }
}
