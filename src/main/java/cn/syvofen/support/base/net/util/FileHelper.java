/*
 * Path and file helpers that join a parent and child path with one separator, read a text file
 * line by line into a collection, and pick a free file name in a directory by adding a numbered
 * suffix.
 */
package cn.syvofen.support.base.net.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;

public final class FileHelper {
  private FileHelper() {
    throw new RuntimeException("cannot invoke");
  }

  public static String makesurePath(String parent, String child) {
    String result;
    // A separator is added only when neither side supplies one: ("a", "b") gives "a/b", while
    // ("a/", "b") and ("a", "/b") are concatenated as they are.
    if (parent.endsWith("/")) {
      result = parent + child;
    } else if (child.startsWith("/")) {
      result = parent + child;
    } else {
      result = parent + "/" + child;
    }
    return result;
  }

  public static <T extends Collection> void readFile2List(String path, T list) {
    // An empty path, a null list or a missing file return without touching the list; a read error
    // stops reading but keeps the lines already added, which have no line terminators.
    if (TextUtils.isEmpty(path)) return;
    if (list == null) return;

    File fp = new File(path);
    if (!fp.exists()) return;

    FileReader fr = null;
    BufferedReader br = null;
    try {
      fr = new FileReader(fp);
      br = new BufferedReader(fr);
      String line;
      while ((line = br.readLine()) != null) {
        list.add(line);
      }
    } catch (FileNotFoundException e) {
    } catch (IOException e) {

    } finally {
      if (fr != null) {
        try {
          fr.close();
        } catch (IOException e) {
        }
      }

      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
        }
      }
    }
  }

  public static String resolveConflictFileName(String parent, String name) {
    String retName;

    // parent/name
    final String toCheckFile = makesurePath(parent, name);

    if (new File(toCheckFile).exists()) {
      // The name is split at the last dot, so "a.tar.gz" becomes "a.tar(1).gz"; a name without a
      // dot, such as "data", becomes "data(1)".
      int dot = name.lastIndexOf('.');
      String fileName, extName = "";
      if (dot > -1) {
        fileName = name.substring(0, dot);
        extName = name.substring(dot);
      } else {
        fileName = name;
      }
      retName = fileName + "(1)" + extName;

      int count = 1;
      File file = new File(parent, retName);
      // Counts upward until no file has that name and returns only the name, not the full path.
      while (file.exists()) {
        retName = fileName + "(" + ++count + ")" + extName;
        file = new File(parent, retName);
      }
    } else {
      retName = name;
    }
    return retName;
  }
}
