// Stand-in for a renamed media3 codec-name pattern holder (library internal).
package codecselect;

import java.util.regex.Pattern;

public final class CodecPatterns {
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    private CodecPatterns() {}
}
