/*
 * Static factories that wrap files, paths and raw streams as Okio buffered sinks and sources, set
 * a timeout on the raw Okio sink or source, and return a KBufferedSink or KBufferedSource. Every
 * overload funnels into sink(OutputStream, long, TimeUnit) or source(InputStream, long, TimeUnit).
 * The File and Path overloads open the stream themselves, so the returned wrapper owns it and must
 * be closed. Overloads without a timeout use the read or write default.
 */
package cn.syvofen.support.base.io;

import cn.syvofen.support.base.io.wrapper.KBufferedSink;
import cn.syvofen.support.base.io.wrapper.KBufferedSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * read和write的默认超时时间不同，write更大
 */
public final class KNIO {

  /**
   * Read calls without a timeout get 3000 ms, and write calls without one get 6000 ms.
   */
  public static final long TIMEOUT_MILLIS_READ_DEFAULT = 3000L;
  public static final long TIMEOUT_MILLIS_WRITE_DEFAULT = 6000L;

  private KNIO() {
    // Throwing here also stops reflective instantiation of this static-only class.
    throw new IllegalStateException();
  }

  public static KBufferedSink sink(File file) throws IOException {
    return sink(
        file,
        TIMEOUT_MILLIS_WRITE_DEFAULT,
        TimeUnit.MILLISECONDS);
  }

  //要求OutputStream要被close掉，否则会泄漏
  public static KBufferedSink sink(OutputStream out) {
    return sink(out, TIMEOUT_MILLIS_WRITE_DEFAULT, TimeUnit.MILLISECONDS);
  }

  public static KBufferedSink sink(File file, long timeout, TimeUnit unit)
      throws IOException {
    // FileOutputStream truncates an existing file and throws FileNotFoundException if it cannot be
    // opened; the stream is then closed only through the returned sink.
    return sink(new FileOutputStream(file),
        timeout,
        unit);
  }

  public static KBufferedSink sink(Path path, OpenOption... options) throws IOException {
    return sink(path, TIMEOUT_MILLIS_WRITE_DEFAULT, TimeUnit.MILLISECONDS, options);
  }

  //要求OutputStream要被close掉，否则会泄漏
  public static KBufferedSink sink(OutputStream out, long timeout, TimeUnit unit) {
    Sink streamSink = Okio.sink(out);
    // With the defaults, sink(file) arrives here with 6000 and TimeUnit.MILLISECONDS.
    streamSink.timeout().timeout(timeout, unit);
    return new KBufferedSink(Okio.buffer(streamSink));
  }

  /**
   * @param path    文件路径
   * @param timeout 超时时间
   * @param unit    超时时间单位
   * @param options 打开的文件选项
   */
  public static KBufferedSink sink(Path path,
                                   long timeout,
                                   TimeUnit unit,
                                   OpenOption... options) throws IOException {
    // With no options, Files.newOutputStream uses CREATE, TRUNCATE_EXISTING and WRITE; any options
    // given replace that set.
    return sink(Files.newOutputStream(
        path,
        options),
        timeout,
        unit);
  }

  public static KBufferedSource source(File file) throws IOException {
    // A missing file throws FileNotFoundException before any wrapper exists, so nothing is left
    // open.
    return source(new FileInputStream(file),
        TIMEOUT_MILLIS_READ_DEFAULT,
        TimeUnit.MILLISECONDS);
  }

  /**
   * @param path    文件路径
   * @param options 打开的文件选项
   */
  public static KBufferedSource source(Path path, OpenOption... options) throws IOException {
    return source(path, TIMEOUT_MILLIS_READ_DEFAULT, TimeUnit.MILLISECONDS, options);
  }

  //要求InputStream要被close掉，否则会泄漏
  public static KBufferedSource source(InputStream in) {
    return source(in, TIMEOUT_MILLIS_READ_DEFAULT, TimeUnit.MILLISECONDS);
  }

  //要求InputStream要被close掉，否则会泄漏
  public static KBufferedSource source(File file, long timeout, TimeUnit unit)
      throws IOException {
    return source(new FileInputStream(file),
        timeout,
        unit);
  }

  public static KBufferedSource source(Path path, long timeout, TimeUnit unit, OpenOption... options)
      throws IOException {
    // With no options, Files.newInputStream opens the file for reading.
    return source(Files.newInputStream(
        path,
        options),
        timeout,
        unit);
  }

  //要求InputStream要被close掉，否则会泄漏
  public static KBufferedSource source(InputStream in, long timeout, TimeUnit unit) {
    // Like the sink path, the wrapped source gets its own timeout object.
    Source streamSource = Okio.source(in);
    streamSource.timeout().timeout(timeout, unit);
    return new KBufferedSource(Okio.buffer(streamSource));
  }

}
