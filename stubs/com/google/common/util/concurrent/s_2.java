// Stand-in for a renamed Guava closing-future logger holder (library internal).
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public final class s_2 {
    public static final Logger logger = Logger.getLogger(s_2.class.getName());
}
