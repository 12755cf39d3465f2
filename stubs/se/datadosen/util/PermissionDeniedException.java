// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.util;

import java.io.IOException;

/**
 * Stand-in for the host's exception for a file that may not be written.
 */
public class PermissionDeniedException extends IOException {

    public PermissionDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
