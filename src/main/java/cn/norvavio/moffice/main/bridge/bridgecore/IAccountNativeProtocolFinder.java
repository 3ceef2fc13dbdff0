/*
 * Supplies bridge entries as JSON strings; AccountProtocolHelper reads each one's className to
 * find classes to scan.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import java.util.Collection;

public interface IAccountNativeProtocolFinder {
  Collection<String> getBridges();
}
