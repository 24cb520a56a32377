package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

/**
 * Source of data identified by a {@link Uri}.
 */
public interface UriDataSource extends DataReader {

  void addListener(DataSourceListener listener);

  long open(DataRequest request) throws IOException;

  /**
   * Returns the uri currently being read, if the source is open.
   *
   * @return The uri.
   */
  @Nullable
  Uri getUri();

  Map getResponseHeaders();

  void close() throws IOException;
}
