// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.util;

import java.util.HashMap;

/**
 * Stand-in for the host's variable scope: an album object's variables by name.
 */
public class Scope extends HashMap<String, Object> {
}
